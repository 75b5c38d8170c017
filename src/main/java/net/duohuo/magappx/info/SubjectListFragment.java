package net.duohuo.magappx.info;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "subjectlist" page.
 */
public class SubjectListFragment extends TabFragment {
}

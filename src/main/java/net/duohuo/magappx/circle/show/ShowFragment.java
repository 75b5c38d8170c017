package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "showList" page.
 */
public class ShowFragment extends TabFragment {
}

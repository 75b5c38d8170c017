package net.duohuo.magappx.chat.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "nearby" page.
 */
public class NearByFragment extends TabFragment {
}

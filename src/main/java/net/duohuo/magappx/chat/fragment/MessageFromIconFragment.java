package net.duohuo.magappx.chat.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "message" page.
 */
public class MessageFromIconFragment extends TabFragment {
}

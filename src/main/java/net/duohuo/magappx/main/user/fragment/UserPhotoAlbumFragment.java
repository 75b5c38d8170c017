package net.duohuo.magappx.main.user.fragment;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The router's "userPhotoAlbum" page.
 */
public class UserPhotoAlbumFragment extends TabFragment {
}

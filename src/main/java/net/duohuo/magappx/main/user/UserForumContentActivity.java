/*
 * Sets the plain page layout and a title and does nothing else: no data is loaded and no input is
 * handled.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "userForumPost" page: opens with its title.
 */
public class UserForumContentActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        // The title is the literal route name.
        setTitle("userForumPost");
    }
}

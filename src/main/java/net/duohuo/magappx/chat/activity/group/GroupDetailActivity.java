/*
 * Opens an empty plain_page layout with the title "groupDetail". Nothing is read from the Intent
 * and no data is fetched.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "groupDetail" page: opens with its title.
 */
public class GroupDetailActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("groupDetail");
    }
}

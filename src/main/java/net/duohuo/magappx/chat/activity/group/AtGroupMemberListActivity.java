/*
 * Shows the plain_page layout titled "groupMemberListActivity". It has no extras, no data and no
 * state of its own.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "groupMemberListActivity" page: opens with its title.
 */
public class AtGroupMemberListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("groupMemberListActivity");
    }
}

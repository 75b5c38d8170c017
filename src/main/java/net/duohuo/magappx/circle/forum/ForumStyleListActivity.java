package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "forumThreadList" page: a circle's forum (extra "fid") in a
 * {@link ForumStyleListFragment}, titled with the forum's name.
 */
public class ForumStyleListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new ForumStyleListFragment());
    }
}

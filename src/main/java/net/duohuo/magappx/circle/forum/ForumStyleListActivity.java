package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.widget.FrameLayout;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "forumThreadList" page: a circle's forum (extra "fid") in a
 * {@link ForumStyleListFragment}, titled with the forum's name.
 */
public class ForumStyleListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        box.setId(R.id.tab_content);
        setContentView(box);
        if (savedInstanceState == null) {
            ForumStyleListFragment fragment = new ForumStyleListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.tab_content, fragment).commitNow();
        }
    }
}

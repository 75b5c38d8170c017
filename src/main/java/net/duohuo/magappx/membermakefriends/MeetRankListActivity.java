package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.fragment.MeetRankFragment;

/**
 * The meet ranking as a screen of its own (scheme "meetRank"): the tab's rank page.
 */
public class MeetRankListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_rank_list_activity);
        setTitle(getString(R.string.meet_rank_title));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MeetRankFragment()).commit();
        }
    }
}

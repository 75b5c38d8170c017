package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.widget.FrameLayout;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "showList" page: a show circle's posts (extra "circleId") in a
 * {@link ShowListFragment}, which brings its own navigation bar.
 */
public class ShowListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        box.setId(R.id.tab_content);
        setContentView(box);
        getNavigator().setVisible(false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.tab_content, new ShowListFragment()).commitNow();
        }
    }
}

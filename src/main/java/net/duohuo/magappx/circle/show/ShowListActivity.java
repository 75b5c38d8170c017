package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "showList" page: a show circle's posts (extra "circleId") in a
 * {@link ShowListFragment}, which brings its own navigation bar.
 */
public class ShowListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new ShowListFragment());
        getNavigator().setVisible(false);
    }
}

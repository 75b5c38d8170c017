/*
 * Loads no data: it shows the plain_page layout and sets the title to the literal key
 * "filter_activity".
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "filter_activity" page: opens with its title.
 */
public class FilterActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("filter_activity");
    }
}

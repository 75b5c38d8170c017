/*
 * Opens a page with the shared plain_page layout and titles it with the text "threadSort"; it
 * loads nothing and reads no intent extras.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "threadSort" page: opens with its title.
 */
public class ThreadSortActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("threadSort");
    }
}

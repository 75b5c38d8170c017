/*
 * Opens a page with the shared plain_page layout and titles it with the text "topicsearch"; it
 * loads nothing and reads no intent extras.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "topicsearch" page: opens with its title.
 */
public class AllTopicSearchActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("topicsearch");
    }
}

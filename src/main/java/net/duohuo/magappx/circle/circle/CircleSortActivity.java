package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The circles of a category (link key "grouplist"), titled by the "title" extra when given; for
 * now the page only opens with its title.
 */
public class CircleSortActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "圈子");
    }
}

package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The circle categories (link key "groupCateIndex"); for now the page only opens with its title.
 */
public class ClassifyAdditionActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("圈子分类");
    }
}

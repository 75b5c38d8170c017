package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * All merchants of a circle (link key "allBusiness"); for now the page only opens with its title.
 */
public class AllBusinessActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("全部商家");
    }
}

package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A merchant's stores (link key "storeActivity"); for now the page only opens with its title.
 */
public class StoreActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("门店");
    }
}

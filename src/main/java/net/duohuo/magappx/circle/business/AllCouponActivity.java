package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The coupons of a circle or a merchant (link key "allCoupon"); for now the page only opens with
 * its title.
 */
public class AllCouponActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("优惠券");
    }
}

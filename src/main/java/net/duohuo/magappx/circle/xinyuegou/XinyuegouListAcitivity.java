package net.duohuo.magappx.circle.xinyuegou;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The merchant list of a mall circle (link key "xygBusinessCircle"); for now the page only opens
 * with its title.
 */
public class XinyuegouListAcitivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        setTitle("商家");
    }
}

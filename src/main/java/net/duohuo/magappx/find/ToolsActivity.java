/*
 * Shows the shared plain_page layout under the literal title "toollist", after the base activity's
 * own creation steps have run.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The router's "toollist" page: opens with its title.
 */
public class ToolsActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("toollist");
    }
}

package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A page that could not be shown: the "errorTips" extra says why.
 */
public class ErrorActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_activity);
        setTitle("提示");
        ((TextView) findViewById(R.id.tips)).setText(getIntent().getStringExtra("errorTips"));
    }
}

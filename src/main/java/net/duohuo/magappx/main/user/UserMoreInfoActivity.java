package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * The last step of a registration when the site asks for more profile data (isOpenMoreData 1):
 * shows the new account's name (extra "name"); "完成" ends the registration as RegisterActivity
 * does otherwise, firing "loginSuccess" and going back to the main tabs.
 */
public class UserMoreInfoActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_more_info_activity);
        setTitle("完善资料");
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(EventBus.class).fireEvent(API.Event.loginSuccess);
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }
}

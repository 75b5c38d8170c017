package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A user who has not filled in a meet profile yet (scheme "mysticalPerson"; extras userId,
 * isRemind "true" when already reminded, itemPosition). The user can be reminded to complete it
 * (POST remindUserPerfectInfo: user_id); the screen then returns RESULT_OK with the same extras.
 */
public class MysticalPersonActivity extends MagBaseActivity {
    TextView remindV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystical_person_activity);
        setTitle("神秘人");
        remindV = (TextView) findViewById(R.id.remind);
        showReminded("true".equals(getIntent().getStringExtra("isRemind")));
        remindV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remind();
            }
        });
    }

    void showReminded(boolean reminded) {
        remindV.setEnabled(!reminded);
        remindV.setText(reminded ? "已提醒TA完善资料" : "提醒TA完善资料");
    }

    void remind() {
        Net.url(API.MemberMakeFriends.remindUserPerfectInfo).param("user_id", getIntent().getStringExtra("userId")).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                showReminded(true);
                getIntent().putExtra("isRemind", "true");
                setResult(Activity.RESULT_OK, getIntent());
            }
        });
    }
}

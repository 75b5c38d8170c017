package net.duohuo.magappx.makefriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Greets a user met in making friends (scheme "datingChatPay"; extra userId): the greeting is
 * sent with POST makeFriendsPayHiPair (user_id, content), which puts it at the top of their list
 * of greetings; whatever it costs is the server's to settle.
 */
public class SayHelloActivity extends MagBaseActivity {
    String userId;
    EditText contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.say_hello_activity);
        setTitle("打招呼");
        userId = getIntent().getStringExtra("userId");
        contentV = (EditText) findViewById(net.duohuo.core.R.id.content);
        getNavigator().setActionText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    void send() {
        String content = contentV.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入招呼内容");
            return;
        }
        Net.url(API.MakeFriends.makeFriendsPayHiPair).param("user_id", userId).param("content", content).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("招呼已发送");
                    finish();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}

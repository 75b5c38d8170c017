/*
 * Runs a private-message conversation with the user given by the uid extra. initView loads the
 * message list without paging and shows the send button only while the input has text. onCreate
 * then starts a timer that refreshes the list every five seconds. Sending posts the text; on
 * success, after half a second it resets hasFresh, refreshes the list and selects the last row.
 * onDestroy stops the timer.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("letterChat")
public class LetterChatActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    @ClickAlpha
    TextView chatBottomSend;
    @Extra(name = "name")
    String name;
    @Extra(name = "uid")
    String uid;
    /**
     * hasFresh limits the jump to the newest message to the first successful load after entering
     * the page or sending a message. Other refreshes then leave the scroll position alone.
     */
    private boolean hasFresh;
    private DataPageAdapter dataPageAdapter;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initView();
        // setRefresh must follow initView, because the timer task uses dataPageAdapter, which
        // initView creates.
        setRefresh();
    }
    private void setRefresh() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own background thread, not on the main thread.
                dataPageAdapter.refresh();
            }
        };
        // The first refresh comes 5000 ms after start and then every 5000 ms. At fixed rate, a
        // delayed run is followed by catch-up runs instead of the schedule drifting.
        timer.scheduleAtFixedRate(timerTask,5000,5000);
    }

    private void initView() {
        getNavigator().setTitle(name);
        dataPageAdapter = new DataPageAdapter(this,
                "https://community.example/mag/user/v1/UserNotify/userMessageList", LetterChatBean.class, LetterChatDataView.class);
        // uid must parse as a decimal integer; Integer.valueOf throws NumberFormatException for
        // any other string, including null.
        dataPageAdapter.param("uid", Integer.valueOf(uid));
        dataPageAdapter.param("page", 1);
        dataPageAdapter.addOnLoadSuccessCallBack(this);
        dataPageAdapter.cache();
        dataPageAdapter.singlePage();
        dataPageAdapter.next();
        mailChatLv.setAdapter(dataPageAdapter);
        mailChatLv.hideMoreView();
        mailChatEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" shows the send button, and deleting back to empty hides it
                // again.
                if (s.length() > 0) {
                    chatBottomSend.setVisibility(View.VISIBLE);

                } else {
                    chatBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.chat_bottom_send)
    void onClick() {
        String content = mailChatEt.getText().toString();
        // Empty input sends nothing. The field is cleared right after the request starts, before
        // the server answers.
        if (!TextUtils.isEmpty(content)) {
            sendMessage(content , Integer.valueOf(uid));
            mailChatEt.setText("");
        }
    }
    @Override
    public void onLoadSuccess(Task task, int page) {
        // All four conditions must hold: a non-null result, a successful result, page 1, and no
        // jump made since entering or since the last send.
        if (task.getResult()!= null&&task.getResult().success()&& page == 1&& !hasFresh) { //进入页面时 移到底部
            moveToLast();
            hasFresh = true;
        }
    }

    private void moveToLast() {
        // Selects the last row; for example, 15 rows select index 14.
        mailChatLv.setSelection(dataPageAdapter.getCount() - 1);
    }

    private void sendMessage(String content, int uid) {

        Net.url("https://community.example/mag/user/v1/UserNotify/userMessageSendMsg")
                .param("uid", uid)
                .param("content", content)
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // new Handler() binds to the looper of the thread running onResult and
                            // runs the block there after 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing hasFresh lets the next successful page-1 load jump
                                    // to the end again. The moveToLast call below acts on the rows
                                    // present before the refresh returns.
                                    hasFresh = false;
                                    dataPageAdapter.refresh();
                                    moveToLast();
                                }
                            }, 500);
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the task and the timer are cancelled so that no refresh runs after the activity is
        // destroyed.
        timerTask.cancel();
        timer.cancel();
    }
}

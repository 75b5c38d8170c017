/*
 * Sends a comment in three steps. The send action first makes sure the user is logged in, send
 * checks the input and picks a path, and post makes the request, running after upload when
 * pictures must go first. The url and parameter keys come entirely from the launching intent and
 * are read again at post time. The picture picker gets its picks back through onActivityResult.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.main.login.UserApi;


/**
 * Writes a comment and posts it to the "postUrl" extra: the text under the "contentKey" extra and,
 * when "picsKey" is given, pictures, uploaded first, as their aids joined by commas under picsKey.
 * "hint" is the field's hint. A posted comment ends the screen with RESULT_OK.
 */
public class CommentActivity extends MagBaseActivity {
    private EditText contentV;
    private PicUploadLayout picUploadLayout;
    private String picsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        setTitle("评论");
        contentV = (EditText) findViewById(R.id.contentV);
        picUploadLayout = (PicUploadLayout) findViewById(R.id.picuploadlayout);
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            contentV.setHint(hint);
        }
        picsKey = getIntent().getStringExtra("picsKey");
        // Without picsKey there is no parameter name to send pictures under, so the picker is
        // hidden.
        picUploadLayout.setVisibility(TextUtils.isEmpty(picsKey) ? View.GONE : View.VISIBLE);
        getNavigator().setActionText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // send is called only from the callback handed to afterLogin.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        send();
                    }
                });
            }
        });
    }

    private void send() {
        // Text of only spaces counts as empty; a comment needs some text or at least one picture.
        if (contentV.getText().toString().trim().isEmpty() && picUploadLayout.getPics().isEmpty()) {
            showToast("请输入内容");
            return;
        }
        // With no picsKey, or no pictures, uploading is skipped and post gets null, which leaves
        // the picture parameter out.
        if (TextUtils.isEmpty(picsKey) || picUploadLayout.getPics().isEmpty()) {
            post(null);
        } else {
            upload();
        }
    }

    /** Uploads the pictures one after another, then posts with their aids. */
    private void upload() {
        // This progress is hidden again in post on success or in failed on error.
        showProgress("图片上传中");
        Ioc.get(FileUploader.class).uploadPics(picUploadLayout.getPics(), new FileUploader.PicsCallback() {
            @Override
            public void done(String aids) {
                post(aids);
            }

            @Override
            public void failed(String msg) {
                // Nothing is posted, and the typed text and pictures remain, so sending again runs
                // the whole upload anew.
                hideProgress();
                showToast(TextUtils.isEmpty(msg) ? "图片上传失败" : msg);
            }
        });
    }

    private void post(String aids) {
        // post ends both the upload path and the text-only path, so the progress is hidden here
        // for either.
        hideProgress();
        Net net = Net.url(API.fixUrl(getIntent().getStringExtra("postUrl")));
        // The text is trimmed as in send, so a pictures-only comment sends an empty string under
        // contentKey.
        net.param(getIntent().getStringExtra("contentKey"), contentV.getText().toString().trim());
        if (aids != null) {
            net.param(picsKey, aids);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("评论成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The screen stays open with its input so the user can try again.
                    showToast(result.msg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the picker, so the pictures it asked for come back into its
        // list.
        picUploadLayout.onResult(requestCode, resultCode, data);
    }
}

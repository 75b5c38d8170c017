/*
 * onCreate puts the head card first in the layout and gives the four rows one shared listener.
 * onResume, on every return to the page, either resets the card to an empty UserInfo when logged
 * out or fetches the details without a progress dialog.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.UserInfo;

/**
 * The user centre (the router's "userInfo"): the user's head card over the user-centre info
 * (logged out, its reduced state), then rows to the user's posts and replies, card package, card
 * records and settings. It reloads each time it shows, so a login or an edit made meanwhile shows.
 */
public class UserInfoActivity extends MagBaseActivity {
    UserInfoHeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
        setTitle("我的");
        headView = new UserInfoHeadView(this);
        ((LinearLayout) findViewById(R.id.layout)).addView(headView.getRootView(), 0);
        View.OnClickListener entry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens without a login check; the other rows go on only when
                // headView.checkLogin() returns true.
                if (v.getId() == R.id.setting) {
                    UrlSchemeProxy.setting(getActivity()).go();
                } else if (headView.checkLogin()) {
                    if (v.getId() == R.id.my_posts) {
                        UrlSchemeProxy.userSharePost(getActivity()).go();
                    } else if (v.getId() == R.id.card_package) {
                        UrlSchemeProxy.cardwallet(getActivity()).go();
                    } else {
                        // This is the fallback branch: among the four wired ids, only card_record
                        // reaches it.
                        UrlSchemeProxy.cardRecord(getActivity()).go();
                    }
                }
            }
        };
        for (int id : new int[]{R.id.my_posts, R.id.card_package, R.id.card_record, R.id.setting}) {
            findViewById(id).setOnClickListener(entry);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!UserApi.checkLogin()) {
            // When logged out, the card gets an empty UserInfo and no request is made.
            headView.setData(new UserInfo());
            return;
        }
        Net.url(API.User.userDetailInfo).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed fetch leaves the card as it was.
                if (result.success()) {
                    headView.setData(result.getData().toJavaObject(UserInfo.class));
                }
            }
        });
    }
}

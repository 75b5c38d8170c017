/*
 * onCreate reads the user id, decides whether the page is one's own, adds the card and gift views
 * under the layout, and calls load(), which fills every view from a single GET. On one's own page
 * each picture opens a camera-or-album sheet. The picked result comes back through
 * onActivityResult, which hands it to the matching PicView by request code, and a finished upload
 * calls load() again so the new picture shows.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.BusinessCardDataView;
import net.duohuo.magappx.main.user.dataview.GiftBoxDataView;
import net.duohuo.magappx.main.user.model.GiftBean;
import net.duohuo.magappx.main.user.view.PicView;

/**
 * A user's home page (the router's "userHome", extra "userId"): background, head, name and sign,
 * the user's merchant card and gift box, from the user home call. On one's own page the head and
 * the background are pictures to set (taken or picked, then uploaded).
 */
public class UserHomeActivity extends MagBaseActivity {
    String userId;

    PicView backgroundV;
    PicView headV;
    BusinessCardDataView cardView;
    GiftBoxDataView giftView;
    /**
     * True only when the logged-in user's id, as text, equals the userId extra, e.g. id 12 and
     * extra "12"; a missing extra gives false.
     */
    boolean self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_activity);
        setTitle("个人主页");
        userId = getIntent().getStringExtra("userId");
        self = String.valueOf(Ioc.get(UserPreference.class).getUserId()).equals(userId);
        backgroundV = (PicView) findViewById(R.id.background);
        headV = (PicView) findViewById(R.id.head);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        cardView = new BusinessCardDataView(this);
        layout.addView(cardView.getRootView());
        giftView = new GiftBoxDataView(this);
        layout.addView(giftView.getRootView());
        if (self) {
            pickOnTap(backgroundV, IntentUtils.code_bg_came, IntentUtils.code_bg_pick);
            // 4097 and 4098 are the head's request codes; onActivityResult sends any code other
            // than the two background codes to headV.
            pickOnTap(headV, 4097, 4098);
            // One callback serves both pictures: after either upload, the whole page reloads.
            PicView.UploadSuccess reload = new PicView.UploadSuccess() {
                @Override
                public void onPicSuccess() {
                    load();
                }
            };
            backgroundV.setUploadSuccess(reload);
            headV.setUploadSuccess(reload);
        }
        load();
    }

    /** A tap on the picture asks: take one (camera code) or pick one from the album (pick code). */
    private void pickOnTap(final PicView picV, final int cameraCode, final int pickCode) {
        picV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet sheet = new ActionSheet(getActivity());
                sheet.setItems("拍照", "手机相册中选择");
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer index) {
                        // Item 0 is the camera; any other index opens the album.
                        if (index == 0) {
                            picV.getPicfromCamera(cameraCode);
                        } else {
                            picV.getPicFromPhoto(pickCode);
                        }
                    }
                });
                sheet.show(getActivity());
            }
        });
    }

    private void load() {
        Net.url(API.User.myHome).param("user_id", userId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the views keep what they showed before and only a toast appears.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                JSONObject data = result.getData();
                // head_pic is the background picture and head is the round avatar.
                backgroundV.loadView(SafeJsonUtil.getString(data, "head_pic"), R.color.image_def);
                headV.loadCircleView(SafeJsonUtil.getString(data, "head"), R.drawable.default_avatar, true);
                ((TextView) findViewById(R.id.name)).setText(SafeJsonUtil.getString(data, "name"));
                ((TextView) findViewById(R.id.signature)).setText(SafeJsonUtil.getString(data, "sign"));
                cardView.setData(data.getJSONObject("merchant_user").toJavaObject(MerchantUserBean.class));
                // The shared UserPreference records whether this page is one's own just before the
                // gift box gets its data.
                Ioc.get(UserPreference.class).isSelf = self;
                giftView.setData(data.getJSONObject("gift").toJavaObject(GiftBean.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves both pictures unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For example, code_bg_pick goes to backgroundV and 4098 goes to headV; headV also
        // receives any other code that ends with RESULT_OK.
        boolean background = requestCode == IntentUtils.code_bg_came || requestCode == IntentUtils.code_bg_pick;
        (background ? backgroundV : headV).onActivityResult(requestCode, data);
    }
}

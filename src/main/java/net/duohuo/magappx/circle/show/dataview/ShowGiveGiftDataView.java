/*
 * Shows the gift block of one JSON item: a count line, up to six giver avatars and a flipper that
 * rotates one line per gift. It falls back to an empty state when the gift list has no entries and
 * hides the block when data is null. bindView hides the avatars and removes the flipper children
 * each time before refilling them, so a reused view shows no stale gifts. Both click handlers run
 * only through UserApi.afterLogin; the icon opens a GiftPopWindow and, when the user gives a gift
 * there, calls the optional OnGiftViewListener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowGiveGiftDataView extends DataView<JSONObject> {

    LayoutInflater inflater;

    @BindView(R.id.item)
    View itemV;

    @BindView(R.id.gift_view)
    View giftView;

    @BindView(R.id.padding)
    View paddingV;

    @BindView(R.id.line)
    View lineV;

    @BindView(net.duohuo.core.R.id.text)
    TextView textView;

    @BindView(R.id.flipper)
    ViewFlipper fiipperV;

    //全部礼物头像
    @BindView(R.id.gift_head_all)
    ImageView giftHeadAllV;


    //头像
    @BindViews({R.id.gift_head1, R.id.gift_head2, R.id.gift_head3, R.id.gift_head4, R.id.gift_head5, R.id.gift_head6})
    FrescoImageView[] giftHeadsv;

    @BindView(R.id.gift_empty)
    View giftEmpty;

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;

    public ShowGiveGiftDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_give_gife_data_view, null);
        setView(view);
        inflater = LayoutInflater.from(context);
        // iconV is used right after setView, so it must already be bound by then; the gift icon
        // drawable is set once here, not in bindView.
        iconV.setImageResource(R.drawable.gift_icon_give);
    }


    @Override
    public void bindView(JSONObject data) {
        if (data == null) {
            itemV.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            iconV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
        } else {
            itemV.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.VISIBLE);
            iconV.setVisibility(View.VISIBLE);
            paddingV.setVisibility(View.VISIBLE);
            fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));

            // gift_giving_num is read as a string; for "12" the text becomes "12人送礼物" with only
            // the first two characters in the gife_red color. If the key is missing, the text view
            // keeps what it showed before.
            String numStr = data.getString("gift_giving_num");
            if (numStr != null) {
                SpannableString spannableString = new SpannableString(numStr + "人送礼物");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), 0, numStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }

            JSONArray jsonArray = SafeJsonUtil.getJSONArray(data, "gift_info");
            // Hiding all six avatar slots and removing every flipper child first matters because
            // the same view is bound again with other data; without it, earlier gifts would
            // linger.
            giftHeadAllV.setVisibility(View.GONE);
            for (int i = 0; i < giftHeadsv.length; i++) {
                giftHeadsv[i].setVisibility(View.GONE);
            }
            fiipperV.removeAllViews();
            // The count is capped at six to match the six avatar slots: a list of 9 gifts fills
            // slots 0 to 5, a list of 4 fills slots 0 to 3, and index i never passes the end of
            // giftHeadsv.
            int size = 6;
            if (jsonArray.size() <= 6) {
                size = jsonArray.size();
            }

            if (size > 0) {
                giftView.setVisibility(View.VISIBLE);
                giftEmpty.setVisibility(View.GONE);
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A null entry leaves its avatar slot hidden and adds no flipper line, so the
                    // flipper can hold fewer lines than size.
                    if (jsonObject != null) {
                        giftHeadsv[i].setVisibility(View.VISIBLE);
                        giftHeadsv[i].loadCircleView(jsonObject.getString("from_user_head"), R.drawable.default_avatar, true);

                        //filpper

                        String name = jsonObject.getString("from_user_name") + "送出 ";
                        // For giver A, gift Rose and sum_num 3 the line reads "A送出 Rose x3": the
                        // span over the first name.length() characters is grey_dark and the rest
                        // is gife_red. A missing gift name becomes an empty string before the
                        // count.
                        String giftName = (jsonObject.getString("name") == null ? "" : jsonObject.getString("name")) + " x" + jsonObject.getString("sum_num");
                        SpannableString spannableString = new SpannableString(name + giftName);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), name.length(), name.length() + giftName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_dark)), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        // This local textView shadows the field of the same name, so the count
                        // text in the header is not affected here.
                        TextView textView = new TextView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        // One line with an ellipsis at the end, so a long giver or gift name
                        // doesn't wrap inside the flipper.
                        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        textView.setMaxLines(1);
                        fiipperV.addView(textView);

                        textView.setText(spannableString);
                    }

                }

                // Flipping starts only when gifts exist and is stopped in the empty branch, so an
                // empty item doesn't keep rotating.
                fiipperV.startFlipping();
                giftHeadAllV.setVisibility(View.VISIBLE);
            } else {
                giftView.setVisibility(View.GONE);
                giftEmpty.setVisibility(View.VISIBLE);
                fiipperV.stopFlipping();
            }

        }
    }

    @OnClick(R.id.gift_head_all)
    public void giftHeadAllClick() {
        // getContext() is cast to Activity, so this view must sit in an Activity context. The link
        // is read from the current data when the login callback runs, and an empty or missing link
        // does nothing.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String link = getData().getString("link");
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                UrlScheme.toUrl(getContext(), link);
            }
        });

    }

    @OnClick(net.duohuo.core.R.id.icon)
    public void iconClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The pop window gets the item's to_user_id and id along with the fixed argument
                // 3; the listener is attached after show is called.
                GiftPopWindow giftPopWindow = new GiftPopWindow((Activity) getContext(), getData().getString("to_user_id"), getData().getString("id"), 3);
                giftPopWindow.show((Activity) getContext());
                giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onUserGivingGiftListener(JSONObject data) {
                        // Only onUserGivingGiftListener forwards to the owner, and only when a
                        // listener has been set; onGivingGiftListener is left empty.
                        if (onGiftViewListener != null) {
                            onGiftViewListener.onGiftViewListener();
                        }
                    }

                    @Override
                    public void onGivingGiftListener(JSONObject data) {

                    }
                });
            }
        });
    }

    /**
     * Set by the owner through setOnGiftViewListener and may stay null, which the call site
     * checks.
     */
    OnGiftViewListener onGiftViewListener;

    public void setOnGiftViewListener(OnGiftViewListener onGiftViewListener) {
        this.onGiftViewListener = onGiftViewListener;
    }

    public interface OnGiftViewListener {
        void onGiftViewListener();
    }
}

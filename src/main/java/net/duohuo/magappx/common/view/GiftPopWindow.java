/*
 * Shows a full-screen popup whose grid lists gifts fetched once, when the window is built, and
 * gives the chosen gift to a fixed user and content. A tap on the grid only records the selected
 * position and redraws the grid to highlight it. The give button reads that position from the
 * shared gifts array and posts it with the ids passed to the constructor. On success the window
 * closes; on failure it stays open with the server's message, so the user can try again. The list
 * request starts in the constructor, so the grid may be empty for a moment after show.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * The gift picker that slides up from the bottom: it loads the gifts on offer
 * (giftAllAvailableList, rows id, name, pic_url), the user taps one and then "赠送", and the gift
 * is given (userGivingGift with to_user_id, content_id, type and gift_id). The listener hears of the
 * gift when it is sent and of the server's data when the gift was given; the window then closes.
 * A tap above the sheet closes it.
 */
public class GiftPopWindow extends PopupWindow {
    private final Activity activity;
    private final String toUserId;
    private final String contentId;
    private final int type;
    /**
     * Filled only by the list request; the adapter and give both index into it by grid position.
     */
    private final JSONArray gifts = new JSONArray();
    private final BaseAdapter adapter;
    /**
     * Grid position of the chosen gift, -1 until the user taps one; give sends nothing while it is
     * -1.
     */
    private int selected = -1;
    private OnUserGivingGiftListener onUserGivingGiftListener;

    /**
     * @param toUserId  the user who gets the gift
     * @param contentId the content the gift is given for
     * @param type      the kind of that content, as the server counts it
     */
    public GiftPopWindow(Activity activity, String toUserId, String contentId, int type) {
        super(LayoutInflater.from(activity).inflate(R.layout.gift_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.toUserId = toUserId;
        this.contentId = contentId;
        this.type = type;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return gifts.size();
            }

            @Override
            public Object getItem(int position) {
                return gifts.getJSONObject(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = convertView != null ? convertView
                        : LayoutInflater.from(GiftPopWindow.this.activity).inflate(R.layout.gift_pop_item, parent, false);
                JSONObject gift = gifts.getJSONObject(position);
                ((FrescoImageView) item.findViewById(R.id.pic)).loadView(SafeJsonUtil.getString(gift, "pic_url"), R.color.image_def);
                ((TextView) item.findViewById(R.id.name)).setText(SafeJsonUtil.getString(gift, "name"));
                // Set on every bind, because a reused row view would otherwise keep the highlight
                // of the row it showed before.
                item.setBackgroundColor(ContextCompat.getColor(GiftPopWindow.this.activity,
                        position == selected ? R.color.grey_light : R.color.transparent));
                return item;
            }
        };
        GridView gridV = (GridView) getContentView().findViewById(R.id.grid);
        gridV.setAdapter(adapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                // Redraws all rows, so the old choice loses its highlight and the new one gets it.
                adapter.notifyDataSetChanged();
            }
        });
        getContentView().findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                give();
            }
        });
        Net.url(API.Common.giftAllAvailableList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed answer, or one without a list, leaves the grid empty; the request is
                // not retried.
                if (result.success() && result.getList() != null) {
                    gifts.addAll(result.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Anchored at the bottom of the activity's decor view; because the window matches its parent
     * in both directions, it fills the screen.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void give() {
        // With nothing chosen, a toast asks the user to pick a gift and no request is sent.
        if (selected < 0) {
            Ioc.get(IDialog.class).showToastShort(activity, "请选择礼物");
            return;
        }
        JSONObject gift = gifts.getJSONObject(selected);
        // This callback fires before the request is made, whatever the server answers later.
        if (onUserGivingGiftListener != null) {
            onUserGivingGiftListener.onGivingGiftListener(gift);
        }
        Net.url(API.Common.userGivingGift)
                .param("to_user_id", toUserId)
                .param("content_id", contentId)
                .param("type", type)
                .param("gift_id", SafeJsonUtil.getString(gift, "id"))
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only on success does the listener get the server's data and the window
                        // close; a failure shows the server's message and keeps the selection.
                        if (result.success()) {
                            Ioc.get(IDialog.class).showToastShort(activity, "赠送成功");
                            if (onUserGivingGiftListener != null) {
                                onUserGivingGiftListener.onUserGivingGiftListener(result.getData());
                            }
                            dismiss();
                        } else {
                            Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                        }
                    }
                });
    }

    public void setOnUserGivingGiftListener(OnUserGivingGiftListener onUserGivingGiftListener) {
        this.onUserGivingGiftListener = onUserGivingGiftListener;
    }

    public interface OnUserGivingGiftListener {
        /** The gift was given; data is what the server answered. */
        void onUserGivingGiftListener(JSONObject data);

        /** The chosen gift is being sent. */
        void onGivingGiftListener(JSONObject data);
    }
}

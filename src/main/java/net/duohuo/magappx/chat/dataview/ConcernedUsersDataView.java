/*
 * Inflates a contacts row and fills it from a ConcernedUsers bean, showing a section title only on
 * rows marked as the top of a group. A tap decides between an official account and a followed user
 * by scanning back from this row to the nearest group marker. It then starts ServiceChatActivity
 * or ChatView with the name, adding the id only for ChatView.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.ServiceChatActivity;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * A row of the contacts page. The first official account carries the title "官方客服", the first
 * followed user "好友(n)" with the adapter's friend_count. A tap opens the customer-service chat
 * for an official account, the chat with the user otherwise.
 */
public class ConcernedUsersDataView extends DataView<ConcernedUsers> {
    private final TextView sectionV, nameV, desV;
    private final FrescoImageView headV, headTagV;

    public ConcernedUsersDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_concerned_users, null);
        setView(view);
        sectionV = (TextView) view.findViewById(R.id.section);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
        view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    @Override
    public void bindView(ConcernedUsers data) {
        // A row marked both ways gets "官方客服", because officialTop is checked first.
        sectionV.setVisibility(data.isOfficialTop() || data.isUserTop() ? View.VISIBLE : View.GONE);
        if (data.isOfficialTop()) {
            sectionV.setText("官方客服");
        } else if (data.isUserTop()) {
            Object count = get("friend_count");
            // friend_count is shown through its toString, so 12 gives "好友(12)"; without a count
            // only "好友" shows.
            sectionV.setText(count == null ? "好友" : "好友(" + count + ")");
        }
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        headTagV.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.getCertPicUrl(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        desV.setVisibility(TextUtils.isEmpty(data.getDes()) ? View.GONE : View.VISIBLE);
    }

    private void onItemClick() {
        ConcernedUsers data = getData();
        Intent intent;
        if (isOfficial()) {
            intent = new Intent(context, ServiceChatActivity.class);
        } else {
            intent = new Intent(context, ChatView.class);
            // Only the user chat gets the user id; the service chat receives only the name.
            intent.putExtra("id", data.getUserId());
        }
        intent.putExtra("name", data.getName());
        context.startActivity(intent);
    }

    /** Official accounts come before the followed users, from the first one marked officialTop on. */
    private boolean isOfficial() {
        // Walks from this row toward the first one. With rows [officialTop A, B, userTop C, D], B
        // checks B and then A and is official, while D checks D and then C and is not. A row above
        // every marker counts as not official.
        for (int i = getPosition(); i >= 0; i--) {
            // The cast requires every item in the adapter to be a ConcernedUsers.
            ConcernedUsers row = (ConcernedUsers) getAdapter().getItem(i);
            if (row.isUserTop()) {
                return false;
            }
            if (row.isOfficialTop()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds a ReplyModel to a reply row. The content goes through TextFaceUtil.chatParseFaceLink, the
 * title gets the prefix "原文：", and the time is shown as given. The click listener is set once in
 * the constructor and reads the current data on each tap, so it follows rebinding. A null or empty
 * link makes the tap do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.ReplyModel;

/** One of the user's replies: the reply, the post it answers, and when. A tap opens the post. */
public class ReplyDataView extends DataView<ReplyModel> {
    private final TextView contentV;
    private final TextView titleV;
    private final TextView timeV;

    public ReplyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.reply_item, null);
        setView(view);
        contentV = (TextView) view.findViewById(R.id.content);
        titleV = (TextView) view.findViewById(R.id.title);
        timeV = (TextView) view.findViewById(R.id.time);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData() != null && !TextUtils.isEmpty(getData().getLink())) {
                    UrlScheme.toUrl(getContext(), getData().getLink());
                }
            }
        });
    }

    @Override
    public void bindView(ReplyModel data) {
        contentV.setText(TextFaceUtil.chatParseFaceLink(data.getContent()));
        // A null title gives just "原文：" instead of the "原文：null" that string concatenation would
        // produce.
        titleV.setText("原文：" + (data.getTitle() == null ? "" : data.getTitle()));
        timeV.setText(data.getTime());
    }
}

/*
 * Inflates the assistant history item, keeps its four views and fills them in bindView from an
 * AssistantMsg. The click listener is set once in the constructor and reads getData() at tap time,
 * so it follows whichever message the row was last bound to.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.AssistantMsg;

/** One past message of the community assistant; a tap opens its link. */
public class AssistantMsgDataView extends DataView<AssistantMsg> {
    private final TextView timeV, titleV, contentV;
    private final FrescoImageView picV;

    public AssistantMsgDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_assistant_history, null);
        setView(view);
        timeV = (TextView) view.findViewById(R.id.time);
        titleV = (TextView) view.findViewById(R.id.title);
        contentV = (TextView) view.findViewById(R.id.content);
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        });
    }

    @Override
    public void bindView(AssistantMsg data) {
        // createTime is shown as given, with no formatting.
        timeV.setText(data.getCreateTime());
        titleV.setText(data.getTitle());
        titleV.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        // The picture is hidden for an empty URL, but loadView is still called, with
        // R.color.image_def as the placeholder.
        picV.setVisibility(TextUtils.isEmpty(data.getPicUrl()) ? View.GONE : View.VISIBLE);
        picV.loadView(data.getPicUrl(), R.color.image_def);
        contentV.setText(data.getContent());
    }
}

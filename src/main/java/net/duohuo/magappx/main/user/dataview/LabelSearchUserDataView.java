/*
 * Shows a LabelSearchUserItem, or a subclass of it through the type parameter, as a row that opens
 * the user's home page on tap. The protected constructor lets a subclass inflate another layout.
 * It looks up the head, head_tag and signature ids and hands the whole view to UserNameDataView,
 * so any layout passed in needs those views. bindView loads the avatar, shows the badge only when
 * a cert picture URL exists, passes the item to the name view and fills the signature.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/** A user with the listed tag: avatar, badge, name and signature. A tap opens the user's home page. */
public class LabelSearchUserDataView<T extends LabelSearchUserItem> extends DataView<T> {
    private final FrescoImageView headV;
    private final FrescoImageView headTagV;
    private final TextView signV;
    private final UserNameDataView nameDataView;

    public LabelSearchUserDataView(Context context) {
        this(context, R.layout.label_search_user_item);
    }

    /** The same row in another layout that holds the same views. */
    protected LabelSearchUserDataView(Context context, int layout) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layout, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
        signV = (TextView) view.findViewById(R.id.signature);
        nameDataView = new UserNameDataView(context, view);
        // The listener reads getData at tap time, so it follows whatever item is bound now. Before
        // the first bind it does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData() != null) {
                    UrlSchemeProxy.userHome(getContext()).userId(getData().getUserId()).go();
                }
            }
        });
    }

    @Override
    public void bindView(T data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        headTagV.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCertPicUrl())) {
            headTagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
        // A null or empty sign shows "暂无签名" in its place.
        signV.setText(TextUtils.isEmpty(data.getSign()) ? "暂无签名" : data.getSign());
    }
}

package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.dataview.UserNameDataView;

/** A member: avatar, badge, name, signature and when last seen. A tap opens the member's home page. */
public class NearByDataView extends DataView<NearByUserInfo> {
    private final FrescoImageView headV;
    private final FrescoImageView headTagV;
    private final TextView signV;
    private final TextView timeV;
    private final UserNameDataView nameDataView;

    public NearByDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
        signV = (TextView) view.findViewById(R.id.signature);
        timeV = (TextView) view.findViewById(R.id.time);
        nameDataView = new UserNameDataView(context, view);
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
    public void bindView(NearByUserInfo data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        headTagV.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCertPicUrl())) {
            headTagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
        signV.setText(TextUtils.isEmpty(data.getSign()) ? "暂无签名" : data.getSign());
        timeV.setText(data.getTime());
    }
}

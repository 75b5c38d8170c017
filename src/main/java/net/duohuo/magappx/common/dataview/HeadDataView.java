/*
 * Shows a user's avatar, with a certification badge over it when the user has a badge URL, and
 * opens that user's home page when the avatar is tapped. It binds onto an existing head view
 * passed in by the caller rather than inflating its own.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;

public class HeadDataView extends DataView<User> {
    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    public HeadDataView(Context context, View headView) {
        super(context, headView);
    }

    @Override
    public void bindView(User data) {
        // A null user returns at once, so the views keep whatever they showed before.
        if (data == null) return;
        // The avatar URL goes through API.fixUrl, with default_avatar as the fallback.
        head.loadView(API.fixUrl(data.getHead()), R.drawable.default_avatar, true);
        // An empty or null badge URL hides the badge; any other value is passed to loadView
        // without fixUrl.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
    }

    @OnClick(R.id.head)
    public void headClick() {
        // With no user bound yet, a tap does nothing.
        if (getData() == null)
            return;
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }
}

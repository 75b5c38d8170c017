/*
 * Shows one circle member as a list row. Name and sex go through a UserNameDataView built over the
 * row's name_box, and the avatar loads as a circle. A null item leaves the row unchanged. Tapping
 * the row applies touch-alpha feedback and opens the user page for the bound item's user id.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ForumMemeberDataView extends DataView<ForumMemberItem> {

    @BindView(R.id.head)
    FrescoImageView headV;//头像

    @BindView(R.id.sex)
    ImageView sexV;

    @BindView(R.id.name)
    TextView nameV;

    UserNameDataView nameDataView;

    /**
     * Reused across binds; bindView overwrites name and sex before passing it on.
     */
    User user = new User();

    public ForumMemeberDataView(Context context) {
        super(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_member_item, null);
        setView(view);

        // Given only the name_box container rather than the whole row.
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(ForumMemberItem data) {
        if (data == null) {
            return;
        }

        user.setName(data.getName());
        user.setSex(data.getSex());
        nameDataView.setData(user);


        headV.asCircle(10);
        headV.loadView(data.getHead(), R.color.image_def);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        // Reads the user id from getData() at tap time, so it follows the most recently set item.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}

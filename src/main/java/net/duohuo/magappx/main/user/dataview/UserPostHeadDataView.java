package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The head of the user's content list. With "show" (the posts tab) it offers to post new content;
 * with null (the replies tab) it shows nothing.
 */
public class UserPostHeadDataView extends DataView<String> {
    private final View postV;

    public UserPostHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_post_head_view, null);
        setView(view);
        postV = view.findViewById(R.id.post);
        postV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.showPost(getContext()).go();
                    }
                });
            }
        });
    }

    @Override
    public void bindView(String type) {
        postV.setVisibility("show".equals(type) ? View.VISIBLE : View.GONE);
    }
}

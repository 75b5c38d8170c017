/*
 * Sets up the list screen with an empty-state image and text but attaches no adapter, so no
 * certification rows are loaded.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/** The user's certifications. */
@SchemeName("userAuthentication")
public class UserAuthenticationActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("我的认证");
        MagListView listV = (MagListView) findViewById(R.id.listview);
        // Inflating the stub replaces it in the layout; the returned view then becomes the list's
        // empty view.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_content);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无认证");
        listV.setEmptyView(emptyView);
    }
}

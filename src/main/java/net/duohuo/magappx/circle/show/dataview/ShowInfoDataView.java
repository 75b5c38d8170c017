/*
 * Inflates a circle's header from circle_info_head and binds a ShowInfo's icon, name and
 * description into it. The share button is set up once in the constructor: it is hidden when no
 * Share is given, and otherwise opens a SharePopWindow over the given activity with that Share.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * Head of a show circle's detail page: icon, name and description, and a share button that shares
 * the given Share (with the given share type), hidden when there is none.
 */
public class ShowInfoDataView extends DataView<ShowInfo> {
    private final FrescoImageView iconV;
    private final TextView nameV;
    private final TextView desV;

    public ShowInfoDataView(final Activity activity, int type, final Share share) {
        super(activity);
        setView(LayoutInflater.from(activity).inflate(R.layout.circle_info_head, null));
        // The icon view's id comes from the core library's resources, not the app's R.
        iconV = (FrescoImageView) getRootView().findViewById(net.duohuo.core.R.id.icon);
        nameV = (TextView) getRootView().findViewById(R.id.name);
        desV = (TextView) getRootView().findViewById(R.id.des);
        View shareV = getRootView().findViewById(R.id.share);
        shareV.setVisibility(share == null ? View.GONE : View.VISIBLE);
        // The type is written onto the caller's Share object itself, so the caller sees that
        // change too.
        if (share != null) {
            share.type = type;
        }
        shareV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even without a Share, but the button is then GONE and
                // cannot be tapped.
                SharePopWindow window = new SharePopWindow(activity, true);
                window.setShare(share);
                window.show(activity);
            }
        });
    }

    @Override
    public void bindView(ShowInfo data) {
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }
}

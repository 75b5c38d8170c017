/*
 * Turns one PraiseItem into a row. The constructor inflates the layout and builds the avatar and
 * name views once, and each bindView call hands the same user to both and sets the time text as
 * given. The click listener is set up before any data exists and reads getData() only when tapped,
 * so a reused row opens the user it currently shows.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;

/**
 * A user who applauded (layout praise_item): avatar, name with its marks and when; a tap opens the
 * user's home page.
 */
public class PraiseDataView extends DataView<PraiseItem> {
    private final HeadDataView headDataView;
    private final UserNameDataView nameDataView;
    private final TextView timeV;

    public PraiseDataView(Context context) {
        super(context, View.inflate(context, R.layout.praise_item, null));
        View root = getRootView();
        headDataView = new HeadDataView(context, root.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, root.findViewById(R.id.name_box));
        timeV = (TextView) root.findViewById(R.id.time);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item bound at tap time, not the one bound when the row was
                // built.
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser().getId()).go();
            }
        });
    }

    @Override
    public void bindView(PraiseItem data) {
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        timeV.setText(data.getCreateTimeStr());
    }
}

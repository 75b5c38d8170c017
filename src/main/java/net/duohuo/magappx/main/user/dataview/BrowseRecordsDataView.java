/*
 * A swipeable list row for one browse-history record kept in the local DhDB. The record's title is
 * shown in the des view; tapping it opens the record's url. Tapping delete removes the record from
 * the database, refreshes the owning DbBeanAdapter and closes the swipe menu.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class BrowseRecordsDataView extends DataView<BrowseRecordsDbBean> {

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @Inject
    DhDB db;

    @BindView(R.id.des)
    TextView desV;

    public BrowseRecordsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.browse_record_item, null));
    }
    @Override
    public void bindView(BrowseRecordsDbBean dbBean) {
        // A null title spannable is shown as an empty string rather than passed to setText.
        desV.setText(dbBean.getTitleSpannable()==null? "":dbBean.getTitleSpannable());
    }

    @OnClick(R.id.des)
    public void desClick(){
        // A click before any data is bound does nothing.
        if(getData()!=null){
            UrlScheme.toUrl(getContext(),getData().url);
        }
    }

    @OnClick(R.id.delete)
    public void deleteClick(){
        // If no database was injected, the delete tap has no effect at all.
        if(db!=null){
            db.delete(getData());
            ((DbBeanAdapter)getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }
    }
}

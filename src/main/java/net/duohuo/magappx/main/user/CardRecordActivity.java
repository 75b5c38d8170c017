/*
 * Shows a paged list of card records in a grey, top-padded list, loading rows from the merchant
 * card list endpoint.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.CardRecordItemDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

@SchemeName("cardRecord")
public class CardRecordActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // grey_bg already holds the bound colour here, because Butter Knife binding runs inside
        // setContentView in the base activity.
        listView.setBackgroundColor(grey_bg);
        // 15 dp of top padding, converted to pixels for this device's density.
        listView.setPadding(0, IUtil.dip2px(this,15),0,0);
        setTitle("卡券记录");

        DataPageAdapter adapter = new DataPageAdapter(this, "http://api.example/mag/user/v1/Card/merchantCardList", CardRecordItem.class, CardRecordItemDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
    }
}

package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The circles of a category (link key "grouplist", extras "cateId", "type", "title"; "-1" the
 * user's own circles), rows of {@link CircleListRightDataView} from the circle list. Opened with
 * "isChoose" true, a tap picks the circle (and with "isDirectPost", goes on to post in it).
 */
public class CircleSortActivity extends MagBaseActivity {
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "圈子");
        listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.Circle.circleNormalList, CircleListRightItem.class, CircleListRightDataView.class);
        JSONObject catObj = new JSONObject();
        catObj.put("isChoose", Boolean.parseBoolean(getIntent().getStringExtra("isChoose")));
        catObj.put("isDirectPost", Boolean.parseBoolean(getIntent().getStringExtra("isDirectPost")));
        adapter.set("catObj", catObj);
        adapter.param("cat_id", getIntent().getStringExtra("cateId"));
        adapter.param("type", getIntent().getStringExtra("type"));
        listView.setAdapter(adapter);
        adapter.next();
    }
}

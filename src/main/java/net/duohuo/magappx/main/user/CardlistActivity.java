/*
 * Lists the user's member cards in two tabs that share one list view and one adapter field. The
 * left tab holds usable cards, parsed from data.list, and the right tab holds used or expired
 * cards, parsed from the data array. Each tab switch builds a fresh adapter, replaces the field,
 * resets the empty-state text and attaches the adapter to the list. Only the left tab's adapter
 * has a click listener, so only usable cards open their link.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("cardlist")
public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener  {

    @BindView(R.id.column_layout)
    View columnLayoutV;
    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.text_left)
    TextView textLeftV;
    @BindView(R.id.list_line_left)
    View listLineLeftV;
    @BindView(R.id.text_right)
    TextView textRightV;
    @BindView(R.id.list_line_right)
    View listLineRightV;

    TextView emptyTextV;

    DataPageAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("会员卡");
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // 15 dp of top padding, converted to pixels.
        listV.setPadding(0, IUtil.dip2px(this,15),0,0);
        //填充数据为空的展示
        ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        // The stub can be inflated only once, so the placeholder views are looked up by their own
        // ids afterwards.
        emptyBox.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView imageV = (ImageView) findViewById(R.id.list_empty_image);

        // Must be set before setDataList runs, because each tab loader writes its own empty-state
        // text into this view.
        emptyTextV = (TextView) findViewById(R.id.list_empty_text);

        imageV.setImageResource(R.drawable.exception_no_content);
        listV.setEmptyView(emptyView);

        // The screen starts on the left tab, matching the line visibility set above.
        setDataList();
    }

    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // The left tab is rebuilt from scratch on every tap, even when it is already selected.
        setDataList();
    }

    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }
    //待使用
    private void setDataList() {
        emptyTextV.setText("暂无可用卡券");
        adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class );
        adapter.setOnItemClickListener(this);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result yields null; on success the list is read from data.list.
                if(result.success()){
                    List dataList = new ArrayList<>();
                    JSONObject json = result.json();
                    JSONObject data = json.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    dataList = JSON.parseArray(jsonArray.toJSONString(), Card.class);
                    return dataList;
                }
                return null;
            }
        });
        // The left tab starts loading with refresh(), while the right tab uses next().
        adapter.refresh();
        listV.setAdapter(adapter);
    }
    //过期、历史
    private void setRightAdapter() {
        emptyTextV.setText("暂无历史卡券 ");
        adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/user/v1/card/vipUsedCardPage", Ticket.class, TicketView.class );
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    List dataList = new ArrayList<>();
                    JSONObject json = result.json();
                    // Here the cards sit directly in the data array rather than under data.list as
                    // in the left tab.
                    JSONArray jsonArray = json.getJSONArray("data");
                    dataList = JSON.parseArray(jsonArray.toJSONString(), Ticket.class);
                    return dataList;
                }
                return null;
            }
        });
        adapter.next();
        listV.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Only Card rows open a link; right-tab rows are Tickets and get no listener in any case.
        if(data instanceof Card){
            Card card = (Card) data;
            UrlScheme.toUrl(getActivity(), card.getLink());
        }
    }
}

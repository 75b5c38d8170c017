/*
 * Lists the user's member cards from a paged endpoint. When one is tapped, it opens
 * SendTicketActivity with that card, the type "card" and the incoming from value. From onResume to
 * onStop it listens for send_card_success_close and finishes when it arrives, so a completed send
 * in SendTicketActivity closes this list as well.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

public class SelectCardActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    DataPageAdapter adapter;
    EventBus bus;
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * Defaults to an empty string and is forwarded unchanged to SendTicketActivity, which compares
     * it with "single".
     */
    @Extra(name = "from", def = "")
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cardlist);
        setTitle("选择会员卡");
        // Adds 15dp of top padding, converted to pixels for this screen's density.
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        setDataList();
        //事件
        bus = Ioc.get(EventBus.class);
        // Runs once, before onResume first registers the listener for the same event name.
        bus.clearEvents("send_card_success_close");
        //空界面
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView emptyimg = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptytext = (TextView) findViewById(R.id.list_empty_text);
        emptyimg.setImageResource(R.drawable.exception_no_content);
        emptytext.setText("暂无可用卡券 ");

        listV.setEmptyView(empty);
    }

    private void setDataList() {
        // The card list and the ticket list share this endpoint; type 2 asks for cards here, while
        // SelectTicketActivity passes 1.
        adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/user/v1/Card/getUserCardList", Card.class, CardView.class);
        adapter.param("type", 2);
        adapter.setOnItemClickListener(this);
        // The first page load is started before the adapter is attached to listV.
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object data, int position) {
        Intent intent = new Intent(getActivity(), SendTicketActivity.class);
        intent.putExtra("type", "card");
        intent.putExtra("card", (Card) data);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered under this class name on every resume and removed under the same key in
        // onStop. As a result, only a screen that is not stopped closes on the event.
        bus.registerListener("send_card_success_close", this.getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event retEvent) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("send_card_success_close", this.getClass().getName());
    }
}

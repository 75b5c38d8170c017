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
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * Lists the user's coupons from the same paged endpoint the card list uses, selected by type 1.
 * Tapping one opens SendTicketActivity with the type "ticket", the Ticket and the incoming from
 * value. While the screen is between onResume and onStop, a send_card_success_close event finishes
 * it, which is how a completed send also closes this list.
 */
public class SelectTicketActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    DataPageAdapter adapter;
    EventBus bus;
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * Defaults to an empty string; SendTicketActivity treats "single" specially.
     */
    @Extra(name = "from", def = "")
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        setTitle("选择优惠券");
        setDataList();
        //事件
        bus = Ioc.get(EventBus.class);
        // Called before onResume registers the listener for this event name.
        bus.clearEvents("send_card_success_close");

        // 15dp of top padding, converted to pixels for the device density.
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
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
        adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/user/v1/Card/getUserCardList", Ticket.class, TicketView.class);
        // Type 1 selects coupons; SelectCardActivity uses 2 on the same endpoint for member cards.
        adapter.param("type", 1);
        adapter.setOnItemClickListener(this);
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object data, int position) {
        Intent intent = new Intent(getActivity(), SendTicketActivity.class);
        intent.putExtra("type", "ticket");
        intent.putExtra("ticket", (Ticket) data);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by class name and removed with that key in onStop, so a stopped
        // list stays open when the event fires.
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

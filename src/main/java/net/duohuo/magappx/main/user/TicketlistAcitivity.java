/*
 * Shows the coupon list: the empty-state stub is inflated and set up first, then a paging adapter
 * over couponPage is created, asked for its next page and attached.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * The router's "ticketlist" page: the user's usable coupons (API.User.couponPage), as the card
 * wallet's coupon entry opens it.
 */
public class TicketlistAcitivity extends MagBaseActivity {
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("优惠券");
        listV = (MagListView) findViewById(R.id.listview);
        // A ViewStub can be inflated only once, so this screen sets up its empty view a single
        // time in onCreate.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_content);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无可用优惠券");
        listV.setEmptyView(emptyView);
        // Items from couponPage are read as Ticket and shown by TicketView.
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.couponPage, Ticket.class, TicketView.class);
        adapter.next();
        listV.setAdapter(adapter);
    }
}

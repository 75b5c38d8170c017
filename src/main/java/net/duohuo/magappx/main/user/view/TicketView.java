package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Ticket;

/**
 * A coupon: its value, name, condition, merchant, count and expiry. In a list a tap goes to the
 * adapter's item click listener; it can also stand alone in a container ({@link #addToView}).
 */
public class TicketView extends DataView<Ticket> {
    private final TextView moneyV;
    private final TextView nameV;
    private final TextView desV;
    private final TextView businessNameV;
    private final TextView numV;
    private final TextView expireV;

    public TicketView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_view, null);
        setView(view);
        moneyV = (TextView) view.findViewById(R.id.money);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        businessNameV = (TextView) view.findViewById(R.id.shopname);
        numV = (TextView) view.findViewById(R.id.number);
        expireV = (TextView) view.findViewById(R.id.time);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                }
            }
        });
    }

    /** Puts this coupon's view into container, as its last child. */
    public void addToView(ViewGroup container) {
        container.addView(getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindView(Ticket ticket) {
        moneyV.setText(ticket.getMoney());
        nameV.setText(ticket.getName());
        desV.setText(ticket.getDes());
        businessNameV.setText(ticket.getBusinessName());
        numV.setText("x" + ticket.getNum());
        expireV.setVisibility(TextUtils.isEmpty(ticket.getExpireTime()) ? View.GONE : View.VISIBLE);
        expireV.setText("有效期至 " + ticket.getExpireTime());
    }
}

/*
 * Shows one coupon in the ticket_view layout. The constructor finds six text views once, and
 * bindView fills them from a Ticket. The value and condition are shown as the strings given, the
 * count as "x" plus the number, and the expiry line only when there is an expiry.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Ticket;

/** A coupon: its value, name, condition, merchant, count and expiry. */
public class TicketView extends WalletItemView<Ticket> {
    private final TextView moneyV;
    private final TextView nameV;
    private final TextView desV;
    private final TextView businessNameV;
    private final TextView numV;
    private final TextView expireV;

    public TicketView(Context context) {
        super(context, R.layout.ticket_view);
        View view = getRootView();
        moneyV = (TextView) view.findViewById(R.id.money);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        businessNameV = (TextView) view.findViewById(R.id.shopname);
        numV = (TextView) view.findViewById(R.id.number);
        expireV = (TextView) view.findViewById(R.id.time);
    }

    @Override
    public void bindView(Ticket ticket) {
        // The value is shown exactly as the server string, with no currency sign or formatting
        // added.
        moneyV.setText(ticket.getMoney());
        nameV.setText(ticket.getName());
        desV.setText(ticket.getDes());
        businessNameV.setText(ticket.getBusinessName());
        // A count of 2 shows as "x2".
        numV.setText("x" + ticket.getNum());
        // Hidden when there is no expiry; the text is still filled in but does not show then.
        expireV.setVisibility(TextUtils.isEmpty(ticket.getExpireTime()) ? View.GONE : View.VISIBLE);
        expireV.setText("有效期至 " + ticket.getExpireTime());
    }
}

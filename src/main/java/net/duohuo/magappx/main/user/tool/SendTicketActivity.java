/*
 * Shows the chosen coupon or member card and sends it. initView reads the type and the item from
 * the intent, renders the item into container, and shows the count field only when more than one
 * may be given. send validates the count and requests cardGiveSend with the item id, count,
 * message and give type. In onResult it fires send_card_success_close, which closes the selection
 * list. It then fires send_card_success with the returned data plus the current user id, and
 * finishes.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

public class SendTicketActivity extends MagBaseActivity {
    @BindView(R.id.contain)
    ViewGroup container;
    @ClickAlpha
    @BindView(R.id.send)
    View sendV;
    @BindView(R.id.num)
    EditText numV;
    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.numlayout)
    View numlayoutV;

    EventBus bus;

    /**
     * Empty by default; "single" limits the send to one item and sets give_type 2.
     */
    @Extra(name = "from", def = "")
    String from;

    /**
     * Only the value "ticket" is treated as a coupon, and every other value as a card; initView
     * fills just one of ticket and card to match.
     */
    String type;
    Ticket ticket;
    Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ticket);
        initView();
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("send_card_success");
        // This listener lives from onCreate to onDestroy, so a send_card_success fired while this
        // screen exists also finishes it.
        bus.registerListener("send_card_success", this.getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event retEvent) {
                finish();
                return true;
            }
        });
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        if ("ticket".equals(type)) {
            setTitle("发优惠券");
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");
            TicketView ticketView = new TicketView(getActivity());
            ticketView.addToView(container);
            ticketView.setData(ticket);

            // A "single" send forces the available count to 1, which hides the count field below.
            if (from.equals("single")) {
                ticket.setNum(1);
            }

            // Example: a coupon with num 3 shows the count field, while num 1 hides it and the
            // request then sends a count of 1.
            numlayoutV.setVisibility(ticket.getNum() > 1 ? View.VISIBLE : View.GONE);
        } else {
            setTitle("发会员卡");
            card = (Card) getIntent().getSerializableExtra("card");
            CardView cardView = new CardView(getActivity());
            cardView.addToView(container);
            cardView.setData(card);

            if (from.equals("single")) {
                card.setNum(1);
            }

            // Same rule as for coupons, applied to the card's count.
            numlayoutV.setVisibility(card.getNum() > 1 ? View.VISIBLE : View.GONE);
        }
        InputNumUtil.IntegerStyle(numV, null);
    }

    @OnClick(R.id.send)
    public void send() {
        // While the count field is visible, empty text or exactly "0" is refused before any
        // parsing.
        if (numlayoutV.getVisibility() != View.GONE && (TextUtils.isEmpty(numV.getText().toString()) || "0".equals(numV.getText().toString()))) {
            showToast("请填写发放数量！");
            return;
        }

        // If the text of a hidden field does not parse, for example an empty one, the limit check
        // is skipped and the send goes ahead. A visible count that does not parse is rejected.
        try {
            int giveNum = Integer.parseInt(numV.getText().toString());
            // Example: entering 5 for a coupon with num 3 stops with the over-limit toast;
            // entering 3 goes on to the request.
            if ((ticket != null && giveNum > ticket.getNum()) ||
                    (card != null && giveNum > card.getNum())) {
                showToast("超出数量!");
                return;
            }
        } catch (Exception e) {
            if (numlayoutV.getVisibility() != View.GONE) {
                showToast("超出数量!");
                return;
            }
        }
        Net net = Net.url("http://api.example/mag/user/v1/Card/cardGiveSend");
        // Uses the id of whichever item initView filled, chosen by the same type test.
        net.param("id", "ticket".equals(type) ? ticket.getId() : card.getId());
        // A hidden count field always sends 1 and ignores any text it holds.
        net.param("num", numlayoutV.getVisibility() == View.GONE ? 1 : numV.getText().toString());
        // With no message entered, a default greeting matching the item type is sent instead.
        net.param("des", TextUtils.isEmpty(desV.getText()) ? ("ticket".equals(type) ? "送你一张优惠券~" : "送你一张会员卡~") : desV.getText());
        // give_type is 2 for a "single" send and 1 otherwise.
        net.param("give_type", from.equals("single") ? 2 : 1);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result ret) {
                JSONObject jReult = ret.getData();
                // The event payload is the server's data object with the sending user's id added.
                jReult.put("user_id", Ioc.get(UserPreference.class).getUserId());
                // The close event fires first, so the selection list that opened this screen
                // finishes as well.
                Ioc.get(EventBus.class).fireEvent("send_card_success_close");
                Ioc.get(EventBus.class).fireEvent("send_card_success", jReult);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, using the same class-name key.
        bus.unregisterListener("send_card_success", this.getClass().getName());
    }
}

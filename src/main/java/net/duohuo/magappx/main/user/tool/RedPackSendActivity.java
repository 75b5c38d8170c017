/*
 * Builds a red packet from three inputs (the amount, the count and an optional greeting) and
 * recomputes the shown total on every edit. The current tab decides three things: whether the
 * amount is per packet or the whole total, which type is sent, and whether a click number goes
 * with it. pay() posts the packet and stores the returned order id in pendingOrderId, then leaves
 * for the payment page. The next onResume consumes that id once to ask whether the order is paid.
 * The id must therefore be set before the payment page takes the screen away.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RedTabView;

/**
 * Sends a red packet: a lucky one (random shares of the total), a plain one (each the same
 * amount) or a share one (random shares, opened after the given number of clicks on the shared
 * link). "塞钱进红包" asks the server for an order and opens its payment page; back here, the
 * server is asked whether the order is paid, and only then does the screen close with RESULT_OK
 * and the packet (JSON) in "infos".
 */
public class RedPackSendActivity extends MagBaseActivity {
    /**
     * The click numbers the share packet offers; the first one is the default until the action
     * sheet picks another.
     */
    private static final String[] CLICK_NUMBERS = {"1", "3", "5", "10"};

    @BindView(R.id.money) EditText moneyV;
    @BindView(R.id.num) EditText numV;
    @BindView(R.id.des) EditText desV;
    @BindView(R.id.to_pay) TextView toPayV;
    @BindView(R.id.money_all) TextView moneyTv;
    @BindView(R.id.tab) RedTabView tabView;
    @BindView(R.id.random_hint) View randomHintV;
    @BindView(R.id.random_write_hint) View randomWriteHintV;
    @BindView(R.id.rl_share_hint) View rlShareHintV;
    @BindView(R.id.click_number_hint) TextView clickNumberHintV;
    @BindColor(R.color.grey_light_deep) int grey_light_deep;
    @BindColor(R.color.grey_dark) int grey_dark;

    private String clickNumber = CLICK_NUMBERS[0];
    /** The order whose payment is to be checked when the screen shows again. */
    private String pendingOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pack_send_activity);
        setTitle("发红包");
        tabView.setTabs("拼手气红包", "普通红包", "分享红包");
        tabView.setOnTabChangeListener(new RedTabView.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                showTab();
            }
        });
        // One watcher serves both the amount and the count field, because the total and the button
        // colours depend on both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        moneyV.addTextChangedListener(watcher);
        numV.addTextChangedListener(watcher);
        clickNumberHintV.setText(clickNumber + "次");
        // Run once at start so the hints and the total match the tab shown first, before any tab
        // change.
        showTab();
    }

    /** Lucky and share packets split the total at random; only a share packet has a click number. */
    private void showTab() {
        int tab = tabView.getCurrentTab();
        // Tabs are 0 lucky, 1 plain and 2 share, so only the plain packet hides the random-split
        // hints.
        randomHintV.setVisibility(tab == 1 ? View.GONE : View.VISIBLE);
        randomWriteHintV.setVisibility(tab == 1 ? View.GONE : View.VISIBLE);
        rlShareHintV.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        showTotal();
    }

    private double money() {
        return SafeJsonUtil.getDouble(moneyV.getText().toString());
    }

    private int num() {
        // The parsed value is cut toward zero by the cast, so a count typed as 2.9 is treated as
        // 2.
        return (int) SafeJsonUtil.getDouble(numV.getText().toString());
    }

    /** The total: the amount, or for a plain packet the amount of each times their number. */
    private double total() {
        // For example, 5 in the amount field and a count of 3 give 15.00 on the plain tab but 5.00
        // on the lucky or share tab.
        return tabView.getCurrentTab() == 1 ? money() * num() : money();
    }

    private void showTotal() {
        // Formatted to two decimals, so a total of 15 shows as ¥15.00.
        moneyTv.setText("¥" + new DecimalFormat("0.00").format(total()));
        // Only changes the button's colours; the button stays clickable, which is why pay() checks
        // the same two conditions again.
        boolean ready = money() > 0 && num() > 0;
        toPayV.setBackgroundColor(ready ? getResources().getColor(R.color.red) : grey_light_deep);
        toPayV.setTextColor(ready ? getResources().getColor(R.color.white) : grey_dark);
    }

    @OnClick(R.id.click_number)
    public void clickNumberClick() {
        String[] items = new String[CLICK_NUMBERS.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = CLICK_NUMBERS[i] + "次";
        }
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setItems(items);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // The action sheet's index is used to look up the value in CLICK_NUMBERS, so the
                // sheet's items must be built in the same order as the array.
                clickNumber = CLICK_NUMBERS[index];
                clickNumberHintV.setText(clickNumber + "次");
            }
        });
        actionSheet.show(this);
    }

    @OnClick(R.id.to_pay)
    public void pay() {
        if (money() <= 0) {
            showToast("请填写金额");
            return;
        }
        if (num() <= 0) {
            showToast("请填写红包个数");
            return;
        }
        int tab = tabView.getCurrentTab();
        Net net = Net.url(API.Common.readPackSend);
        // The server type is the tab plus one: lucky 1, plain 2, share 3.
        net.param("type", tab + 1);
        // This sends the computed total rather than the typed amount, so a plain packet of 5 × 3
        // is sent as 15.00.
        net.param("money", new DecimalFormat("0.00").format(total()));
        net.param("num", num());
        // An empty greeting is replaced by the default wish before sending.
        net.param("des", TextUtils.isEmpty(desV.getText()) ? "恭喜发财，大吉大利" : desV.getText().toString());
        if (tab == 2) {
            // Only the share tab sends a click number; for the other tabs the chosen number is
            // ignored.
            net.param("click_number", clickNumber);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // The order id must be stored before the payment page opens, because onResume runs
                // when the user comes back and looks for it.
                pendingOrderId = SafeJsonUtil.getString(result.getData(), "order_id");
                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(result.getData(), "pay_url"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first show and after unrelated returns; with no pending order
        // there is nothing to check.
        if (TextUtils.isEmpty(pendingOrderId)) {
            return;
        }
        final String orderId = pendingOrderId;
        // Cleared before the request so that a later resume does not check the same order again.
        // If this check says unpaid, the user has to press pay again, which creates a new order.
        pendingOrderId = null;
        Net net = Net.url(API.Common.checkPaySuccess);
        net.param("order_id", orderId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                if (result.success() && SafeJsonUtil.getBoolean(data, "paid")) {
                    // Other screens listening for paySuccess get the same data that is returned in
                    // "infos".
                    Ioc.get(EventBus.class).fireEvent(API.Event.paySuccess, data);
                    Intent intent = new Intent();
                    intent.putExtra("infos", data.toJSONString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("红包未支付");
                }
            }
        });
    }
}

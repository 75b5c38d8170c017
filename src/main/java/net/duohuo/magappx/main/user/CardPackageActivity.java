/*
 * Acts as a menu for the user's member cards, tickets and an optional shop coupon link. With extra
 * type "select", the card and ticket entries open selection screens and pass along the "from"
 * extra; otherwise they follow the normal list schemes. While the activity is open, a
 * "send_card_success" event on the shared EventBus ends it with RESULT_OK and the card's JSON. The
 * listener is registered in onCreate and removed in onDestroy under the same key, the class name.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

@SchemeName("cardwallet")
public class CardPackageActivity extends MagBaseActivity {

    /**
     * Both extras default to an empty string when absent, so "select" mode is off unless it is
     * asked for.
     */
    @Extra(name="from", def="")
    String from;
    @Extra(name="type", def="")
    String type;
    //事件传递
    EventBus bus;

    @OnClick(R.id.card)
    public void toCardList(){
        // Comparing from the literal keeps this check safe even if type were null.
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectCardActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        }else{
            UrlSchemeProxy.cardlist(getActivity()).go();
        }
    }

    @OnClick(R.id.ticket)
    public void toTicket(){
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectTicketActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        }else{
            UrlSchemeProxy.ticketlist(getActivity()).go();
        }
    }

    @BindView(R.id.shopping_mall_ticket)
    View shoppingMallTicketV;
    @OnClick(R.id.shopping_mall_ticket)
    public void shoppingMallTicketClick() {
        UrlScheme.toUrl(getActivity(), Ioc.get(SiteConfig.class).mag_shop_coupon_url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        setTitle("我的卡包");
        bus  =Ioc.get(EventBus.class);
        // Events already held under this name are cleared before the listener is registered.
        bus.clearEvents("send_card_success");
        bus.registerListener("send_card_success", getClass().getName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event eventName) {
                Intent intent = new Intent();
                // The event's first parameter must be a JSONObject; it is serialised and handed
                // back under the "cardinfor" key.
                intent.putExtra("cardinfor", ((JSONObject)eventName.getParams()[0]).toJSONString());

                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
        // The coupon entry shows only outside select mode and only when the site config has a
        // non-empty coupon URL.
        shoppingMallTicketV.setVisibility(!"select".equals(type)
                && !TextUtils.isEmpty(Ioc.get(SiteConfig.class).mag_shop_coupon_url) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same name and key used at registration, so this activity's listener
        // stops receiving card events.
        bus.unregisterListener("send_card_success", getClass().getName());
    }

}

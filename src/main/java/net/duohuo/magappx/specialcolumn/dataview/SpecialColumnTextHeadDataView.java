/*
 * Shows the header of a text course from a JSON object: title, author name and avatar, a web view
 * of rich text, and a buy panel. bindView reads fields through SafeJsonUtil. It shows the buy
 * panel only when has_buy is -1. The tap handlers either open the author's page or run a purchase
 * flow, which depends on login state and buy_type. The owner sets a BuyRefreshCallback that is
 * told to reload after a login or a successful content purchase.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.main.login.UserApi;

public class SpecialColumnTextHeadDataView extends DataView<JSONObject> {
	
	@BindView(R.id.webview)
	MagWebView webView;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.buy_layout)
	View buyLayoutV;
	@BindView(R.id.buy_des)
	TextView buyDesV;
	
	public SpecialColumnTextHeadDataView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dataview_textcourse_head, null);
		setView(view);		
		webView.isNestedScrolling(false);
	}
	
	public void setBuyRefreshCallback(BuyRefreshCallback buySucessCallback) {
		this.buySucessCallback = buySucessCallback;
	}

	/**
	 * Stays null unless setBuyRefreshCallback is called; the content-purchase path checks for null
	 * before using it.
	 */
	BuyRefreshCallback buySucessCallback;
	
	public interface BuyRefreshCallback{
		void onRefresh();
	}
	
	@Override
	public void bindView(JSONObject data) {
		titleV.setText(SafeJsonUtil.getString(data,"title"));
		nameV.setText(SafeJsonUtil.getString(data,"user.name"));
		headV.loadView(SafeJsonUtil.getString(data,"user.head"),R.color.image_def,true);
		ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
		// With has_buy equal to -1 the price text is shown in the buy panel; any other value hides
		// the panel and lets the web view wrap its content.
		if (SafeJsonUtil.getInteger(data, "has_buy") == -1) {
			buyLayoutV.setVisibility(View.VISIBLE);
			buyDesV.setText(SafeJsonUtil.getString(data, "price_str"));
		} else {
			buyLayoutV.setVisibility(View.GONE);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		
		webView.loadFromNet(SafeJsonUtil.getString(data, "richtext_url"));
		// layoutParams is the same object read above, so re-applying it puts any height change
		// into effect.
		webView.setLayoutParams(layoutParams);
	}
	
	@OnClick({R.id.head, R.id.name})
	public void toUserHome() {
		// The user id comes from the nested "user.user_id" path of the bound JSON; the avatar and
		// the name both lead here.
		UrlSchemeProxy.userHome(getContext())
		.userId(SafeJsonUtil.getString(getData(), "user.user_id"))
		.go();
	}
	
	@OnClick(R.id.buy)
	public void onBuy() {
		// When not logged in, no purchase is attempted; after login the owner is asked to refresh,
		// so a later tap buys with the new session.
		if (!UserApi.checkLogin()) {
			UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					buySucessCallback.onRefresh();
				}
			});
		} else {
			// A buy_type of "column" opens column_link, which is read with get(), not from the
			// bound JSON. "content" calls the buy API with the item id. Any other value does
			// nothing.
			String buyType = SafeJsonUtil.getString(getData(), "buy_type");
			if ("column".equals(buyType)) {
				if (!TextUtils.isEmpty(get("column_link").toString())) 
					UrlScheme.toUrl(getContext(), get("column_link").toString());
			} else if ("content".equals(buyType)) {
				Net net = Net.url(API.SpecialColumn.buyContent);
				net.param("id", SafeJsonUtil.getString(getData(), "id"));
				net.get(new Task<Result>() {
					@Override
					public void onResult(Result value) {
						// A successful purchase triggers the refresh, so the owner can reload and
						// rebind with has_buy no longer -1.
						if (value.success()) {
							if (buySucessCallback != null) {
								buySucessCallback.onRefresh();
							}							
						} else {
							// Only the result code "200001" gets a response: a dialog offering to
							// recharge. Other failures show nothing here.
							if ("200001".equals(value.code())) {
								Ioc.get(IDialog.class).showDialog(SpecialColumnTextHeadDataView.this.getContext(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
									@Override
									public void onClick(int which) {
										// Only the positive button, labelled for recharge, opens
										// the recharge page; cancel just closes the dialog.
										if (which == DialogInterface.BUTTON_POSITIVE) {
											UrlScheme.toUrl(SpecialColumnTextHeadDataView.this.getContext(), API.SpecialColumn.recharge);
										}
									}
								});
							}
						}
					}
				});
			}
		}
	}
	
}

/*
 * Shows one CircleItem with a join or leave button chosen by isIsjoined. A tap on either button
 * first passes through the login gate. Leaving then needs confirmation, and joining goes straight
 * to toggleJoin. toggleJoin posts the request, flips the item's state only on success, redraws if
 * the view still shows that item, and fires the change event so other views can follow.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A circle row of type "circle_item": icon, name, description and a join (add) or leave (exit)
 * button. Leaving asks first; after a successful request the button flips and
 * "circle_join_change" is fired with the circle id and the new state. A tap on the row opens the
 * circle's link.
 */
public class CircleDataView extends DataView<CircleItem> {
    /**
     * The ids come from two resource classes: icon and add from the core module's R, the others
     * from the app's R.
     */
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDotV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;

    public CircleDataView(Context context) {
        super(context);
        // The layout is attached here, after the super constructor; the @BindView fields are used
        // only once it has been set.
        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_item, null));
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.loadView(data.getIconSmall(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        // The message dot is hidden on every bind; no data ever shows it here.
        msgDotV.setVisibility(View.GONE);
        // add and exit are exact opposites, so exactly one button is visible for any item.
        addV.setVisibility(data.isIsjoined() ? View.GONE : View.VISIBLE);
        exitV.setVisibility(data.isIsjoined() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // context is cast to Activity, so this view must be created with an Activity context or
        // the tap throws a ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The joined state is read after login, not at tap time, so it reflects the data
                // bound when the callback runs.
                if (getData().isIsjoined()) {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only the positive button leaves the circle; any other choice closes
                            // the dialog without a request.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                toggleJoin();
                            }
                        }
                    });
                } else {
                    toggleJoin();
                }
            }
        });
    }

    /**
     * The item is captured before the request, so the result always applies to the circle that was
     * tapped, even if the view is rebound meanwhile.
     */
    private void toggleJoin() {
        final CircleItem item = getData();
        // The endpoint follows the current state: a joined item posts to cancelAttention,
        // otherwise to circleAttention.
        Net net = Net.url(item.isIsjoined() ? API.Show.cancelAttention : API.Show.circleAttention);
        net.param("circle_id", item.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing changes, so the button keeps its old state.
                if (result.success()) {
                    // The flip is made on the shared CircleItem, so any list holding the same
                    // object sees the new state.
                    item.setIsjoined(!item.isIsjoined());
                    // A recycled view may now show another item; it is redrawn only when it still
                    // holds the item that was changed.
                    if (item == getData()) {
                        notifyChange();
                    }
                    // Fired on every success, whether or not the view was redrawn, with the id and
                    // the new joined value.
                    Ioc.get(EventBus.class).fireEvent("circle_join_change", item.getId(), item.isIsjoined());
                }
            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // Opens whatever link the current item holds, through UrlScheme.
        UrlScheme.toUrl(context, getData().getLink());
    }
}

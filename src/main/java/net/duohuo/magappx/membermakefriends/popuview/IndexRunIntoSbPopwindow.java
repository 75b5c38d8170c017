/*
 * Shows a popup that presents another member: a picture, a title, a connection line and the member
 * id, all passed to the constructor. Binding fills the view fields and the white colour before the
 * constructor uses them to style and fill the card. Tapping the id text closes the popup and then
 * notifies an optional ClickCallback. The close button only closes it.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;

/**
 * 交友首页弹出的层
 */
public class IndexRunIntoSbPopwindow extends PopupWindow{

    @BindView(R.id.layout_popu)
    View layoutPopuV;


    /**
     * Filled from the colour resource during binding. shapeRect reads it right after, so binding
     * must run first.
     */
    @BindColor(R.color.white)
    int white;

    @BindView(R.id.img)
    ImageView picV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.connect)
    TextView connectV;

    @BindView(net.duohuo.core.R.id.text)
    TextView textV;
    Context mContext;
    String memberUrl;
    /**
     * Optional listener, set or replaced through addClickCallback. It stays null if that method is
     * never called.
     */
    ClickCallback clickCallback;

    public IndexRunIntoSbPopwindow (Context context, Drawable pic,String title,String connect, String memberId) {
        super(LayoutInflater.from(context).inflate(R.layout.index_run_into_sb_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // Must come before the styling and setText calls below, because every bound field is null
        // until binding runs.
        ButterKnife.bind(this, getContentView());
        setFocusable(true);
        // Styles the card container with the value IUtil.dip2px gives for 10 and the bound white
        // colour.
        ShapeUtil.shapeRect(layoutPopuV,IUtil.dip2px(context,10),white);
        mContext = context;
        picV.setImageDrawable(pic);
        titleV.setText(title);
        connectV.setText(connect);
        // The member id goes into the text view that also acts as the clickable link.
        textV.setText(memberId);
    }

    @OnClick(net.duohuo.core.R.id.text)
    public void textClick(){
        // The popup closes before the callback runs. There is no dismiss override here, so the
        // close is immediate.
        dismiss();
        if(clickCallback != null) clickCallback.clickCallback();
    }

    @OnClick(R.id.close)
    public void closeClick(){
        dismiss();
    }

    public void addClickCallback(ClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void clickCallback();
    }
}

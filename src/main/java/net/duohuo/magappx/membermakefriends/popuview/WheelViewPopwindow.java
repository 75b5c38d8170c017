/*
 * Shows a picker popup with a single scrolling wheel of weights or heights. It starts at the value
 * passed in and reports each new selection through a SetCallBack. The constructor builds the list
 * of labels for the chosen type, works out the start index from the given value, and puts a
 * freshly inflated WheelView into the bound container. Selections are delivered as soon as the
 * wheel settles, so the confirm button only closes the popup.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.WheelView;

public class WheelViewPopwindow extends PopupWindow{
    @BindView(R.id.view)
    LinearLayout layout;

    @BindView(net.duohuo.core.R.id.title)
    TextView titlevV;

    /**
     * 1 selects the weight list. Any other value selects the height list.
     */
    int mtype = 0;
    /**
     * The label of the last wheel selection, such as "65kg". It stays empty until the wheel
     * reports a selection.
     */
    String selectedItem = "";
    Context mContext;

    SetCallBack setCallBack;

    public  WheelViewPopwindow(Context context,String title,int city_w,int type) {
        super(LayoutInflater.from(context).inflate(R.layout.wheel_view_popwindow, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        setFocusable(true);
        mContext = context;
        mtype = type;

        int pos = 0;

        List<String> list = new ArrayList<>();
        list.clear();

        // Weight labels run from "40kg" to "150kg", which is 111 items, because the loop ends
        // before 151.
        if(type == 1){    //体重
            for (int i = 40; i<151 ;i++){
                list.add(i+"kg");
            }
            // Converts the given value to an index into the list: 65 gives 65 - 40 = 25, which is
            // "65kg". Values below 40 or above 150 fall outside the list.
            pos = city_w -40;
        }else{      //身高
            for (int i = 140; i<251 ;i++){
                list.add(i+"cm");
            }
            // Height uses 140 as its base: 175 gives index 35, which is "175cm" in the 140 to 250
            // list.
            pos = city_w -140;
        }

        // Empties the container before adding the single wheel view.
        layout.removeAllViews();
        titlevV.setText(title);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);
        wheelView.setItems(list);
        wheelView.setSeletion(pos);
        // Runs on each selection. It stores the label and forwards it at once, so the caller hears
        // about every change, not only the final confirmed value.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedItem = item;
                if(setCallBack!=null) setCallBack.setCallBack(item);
            }
        });
        layout.addView(view);

    }

    /**
     * 点击确定
     */
    @OnClick(R.id.confirm)
    public void confirmClikc(){
        // Confirming sends no value, because the callback has already received each selection.
        dismiss();

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void addSetCallBack( SetCallBack setCallBack){
        this.setCallBack = setCallBack;
    }

    public interface SetCallBack {
        void setCallBack(String type);
    }
}

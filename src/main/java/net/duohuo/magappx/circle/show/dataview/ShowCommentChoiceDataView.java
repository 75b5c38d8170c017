/*
 * Shows a filter bar above a comment list with a poster-only toggle, a hot tab and an order tab
 * that flips between "最早" and "最新". Each tap reports the change through CommentChoiceCallback. The
 * flags posterOnly, isHot and isAsc hold the current choice. The hot and order handlers each dim
 * the other tab, so at most one of the two underlines is shown after a tap. View and colour fields
 * are filled by ShowCommentChoiceDataView_ViewBinding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView extends DataView {


    @BindView(R.id.hotline)
     View hotlineV;
    @BindView(R.id.orderline)
     View orderlineV;

    @BindView(R.id.poster)
     TextView posterV;
    @BindView(R.id.order)
     TextView orderV;
    @BindView(R.id.hot)
     TextView hotV;

    @BindView(R.id.ordericon)
     ImageView ordericonV;
    @BindView(R.id.hoticon)
     ImageView hoticonV;

    @BindColor(R.color.link)
     int link;
    @BindColor(R.color.grey_light)
     int grey_light;
    @BindColor(R.color.grey_dark)
     int grey_dark;


    /**
     * Starting state: all comments, hot off, ascending order.
     */
    boolean posterOnly = false;
    boolean isHot  = false;
    boolean isAsc  = true;

    /**
     * Takes an existing root view instead of inflating item_show_comment_choice.
     */
    public ShowCommentChoiceDataView(Context context, View rootView) {
        super(context, rootView);
    }

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied
        // until a parent adds it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice,null);
        setView(rootView);
    }

    @Override
    public void bindView(Object data) {
        // Null data hides the whole choice bar with GONE; any non-null data shows it. Data whose
        // toString is "video" also hides the poster toggle with INVISIBLE, which keeps its space.
        if(data == null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
            if(data.toString().equals("video")){
                getRootView().findViewById(R.id.poster).setVisibility(View.INVISIBLE);
            }
        }


    }

    @OnClick({R.id.poster})
    public void onSelectPoster() {
        // Each tap inverts the filter; the dark text and dark border mark it active, the light
        // ones inactive.
        posterOnly = !posterOnly;
        posterV.setTextColor(posterOnly ? grey_dark :grey_light);
        posterV.setBackgroundResource(posterOnly ? R.drawable.btn_rectangle_grey_dark_border: R.drawable.btn_rectangle_grey_border);
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isPoster(posterOnly);
        }
    }

    /**
     * Selecting hot resets the order tab to its dimmed look and sets isAsc false. As a result, the
     * next order tap flips isAsc to true and shows "最早" with icon_down_f.
     */
    @OnClick({R.id.hotlayout})
    public void onSelectHot() {
        hotlineV.setVisibility(View.VISIBLE);
        hotV.setTextColor(grey_dark);

        orderlineV.setVisibility(View.INVISIBLE);
        orderV.setTextColor(grey_light);
        orderV.setText("最早");
        ordericonV.setImageResource(R.drawable.icon_down_n);

        isAsc = false;
        isHot = true;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isHot(isHot);
        }
    }

    @OnClick({R.id.orderlayout})
    public void onSeclectOrder() {
        // Taps alternate from the initial true: the first sends order(false) with "最新" and
        // icon_up_f, and the next sends order(true) with "最早" and icon_down_f.
        isAsc  = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早": "最新");
        ordericonV.setImageResource(isAsc  ? R.drawable.icon_down_f : R.drawable.icon_up_f);

        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);

        // Leaving hot mode sends no isHot(false); the receiver only gets order(isAsc).
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    /**
     * Optional; every handler checks it for null, so taps before setCommentChoiceCallback only
     * change the look.
     */
    CommentChoiceCallback commentChoiceCallback;

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    /**
     * Gets the new state after each change: isPoster from the toggle, isHot(true) from the hot tab
     * and order from the order tab.
     */
    public interface CommentChoiceCallback {
        void isPoster(boolean poster);
        void isHot(boolean ishot);
        void order(boolean asc);
    }

}

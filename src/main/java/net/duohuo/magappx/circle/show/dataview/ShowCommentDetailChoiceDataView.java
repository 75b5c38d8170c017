/*
 * Variant of the comment filter bar that inflates the same item_show_comment_choice layout. At
 * construction it hides the poster toggle and the hot tab, leaving only the order tab, and
 * bindView sets a fixed hint text. Order taps flip isAsc and report through this class's own
 * CommentChoiceCallback; nothing here calls its isPoster or isHot.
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

public class ShowCommentDetailChoiceDataView extends DataView {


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

    @BindView(R.id.comment_hint)
    TextView commentHintV;


    boolean posterOnly = false;
    boolean isHot  = false;
    boolean isAsc  = true;

    public ShowCommentDetailChoiceDataView(Context context) {
        super(context);
        // posterV and hotV are used right after setView, so their binding must be in place by the
        // time setView returns.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice,null);
        setView(rootView);
        // INVISIBLE rather than GONE keeps both hidden controls' space, so the order tab keeps its
        // position.
        posterV.setVisibility(View.INVISIBLE);
        hotV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindView(Object data) {
        // Null data collapses the bar and non-null data shows it; in both cases the hint text is
        // then set.
        if(data == null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }
        commentHintV.setText("I 全部回复");
    }


    @OnClick({R.id.orderlayout})
    public void onSeclectOrder() {
        // Starting from true, the first tap sends order(false) and shows "最新" with icon_down_f;
        // the second sends order(true) and shows "最早" with icon_up_f.
        isAsc  = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早": "最新");
        ordericonV.setImageResource(isAsc  ? R.drawable.icon_up_f : R.drawable.icon_down_f);

        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);

        // isHot is never set true in this class; this line only keeps it false.
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    /**
     * Optional; the null check makes order taps before setCommentChoiceCallback purely visual.
     */
    CommentChoiceCallback commentChoiceCallback;

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    public interface CommentChoiceCallback {
        void isPoster(boolean poster);
        void isHot(boolean ishot);
        void order(boolean asc);
    }

}

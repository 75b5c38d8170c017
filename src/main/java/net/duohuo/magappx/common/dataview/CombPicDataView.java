/*
 * Lays out a combined block of three or four tappable pictures below a top spacing view, arranged
 * according to the item's style. bindView accepts any object but draws only a CombPicItem: it
 * loads each picture and stores the matching item in that picture's tag. picClick later reads that
 * tag to open the link. resetVisible switches the two RelativeLayout rows and their line views to
 * pick which pictures show. The box height is set once in the constructor.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.CombPicItem;

public class CombPicDataView extends DataView<Object> {

    @BindView(R.id.comb_pic_item)
    View combPicItemV;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirstV;
    @BindView(R.id.rl_second)
    RelativeLayout rlSeondV;
    @BindView(R.id.line_first)
    View lineFirstV;
    @BindView(R.id.line_second)
    View lineScondV;
    @BindView(R.id.firstPic)
    @ClickAlpha
    FrescoImageView firstPicV;
    @BindView(R.id.secondPic)
    @ClickAlpha
    FrescoImageView secondPicV;
    @BindView(R.id.thirdPic)
    @ClickAlpha
    FrescoImageView thirdPicV;
    @BindView(R.id.fourthPic)
    @ClickAlpha
    FrescoImageView forthPicV;
    @BindView(R.id.rl_second_pic)
    @ClickAlpha
    FrescoImageView rlSecondPic;
    @BindView(R.id.rl_first_pic)
    @ClickAlpha
    FrescoImageView rlFirstPic;
    @BindView(R.id.comb_pic_box)
    ViewGroup combPicBoxV;
    
    TopBlankDataView topBlankDataView;

    public CombPicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comb_pic_layout, null));

        ViewGroup root = (ViewGroup) getRootView();
        topBlankDataView = new TopBlankDataView(context,root.findViewById(R.id.top_blank));

        // The box is 40% of the display width tall, for example 432 px on a 1080 px wide screen.
        ViewGroup.LayoutParams layoutParams = combPicBoxV.getLayoutParams();
        layoutParams.height = (int) ((IUtil.getDisplayWidth()/10f) * 4);
        combPicBoxV.setLayoutParams(layoutParams);


    }

    @Override
    public void bindView(Object data) {

        CombPicItem combPicItem = null;
        // Anything that is not a CombPicItem, null included, hides the whole block.
        if (data!= null && data instanceof CombPicItem) {

            combPicItem =(CombPicItem)data;
        }

        boolean gone = combPicItem == null;
        combPicItemV.setVisibility(gone ? View.GONE : View.VISIBLE);

        if (gone) return;

        List<CombPicItem.ItemsBean> items = combPicItem.getItems();
        // The block is hidden again when the item has no pictures.
        gone = items==null || items.size() == 0;
        combPicItemV.setVisibility(gone ? View.GONE : View.VISIBLE);

        if (gone) return;

        int styleInt = combPicItem.getStyle();
        topBlankDataView.setData(combPicItem.getTopBlank());
        // Style 1 needs at least four items. Items 1 and 2 are placed crosswise, item 1 in
        // thirdPicV and item 2 in secondPicV, and each tag gets the same item as its picture, so a
        // tap opens the link of the picture shown.
        if (1 == styleInt) {
            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(2).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(3).getPic(), R.color.image_def);

            resetVisible(false,false);

            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(2));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(3));
        } else if (2 == styleInt) {

            // Style 2 needs three items; it shows the second RelativeLayout and puts item 2 in
            // rlSecondPic.
            resetVisible(false,true);
            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(1).getPic(), R.color.image_def);
            rlSecondPic.loadView(items.get(2).getPic(), R.color.image_def);

            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(1));
            rlSecondPic.setTag(items.get(2));
        } else if (3 == styleInt) {

            // Style 3 needs three items; it shows the first RelativeLayout, puts item 0 in
            // rlFirstPic and puts items 1 and 2 in the third and fourth pictures.
            resetVisible(true,false);

            rlFirstPic.loadView(items.get(0).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(2).getPic(), R.color.image_def);

            rlFirstPic.setTag(items.get(0));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(2));
        }

    }


    /**
     * Each flag either shows its RelativeLayout and hides the matching line view, or does the
     * reverse: resetVisible(false, true) hides rl_first, shows line_first, shows rl_second and
     * hides line_second.
     */
    public void resetVisible(boolean isRLFirst,boolean isRLSecond){

            rlFirstV.setVisibility(isRLFirst ? View.VISIBLE : View.GONE);
            rlSeondV.setVisibility(isRLSecond ? View.VISIBLE : View.GONE);

            lineFirstV.setVisibility(isRLFirst ? View.GONE : View.VISIBLE);
            lineScondV.setVisibility(!isRLSecond ? View.VISIBLE : View.GONE);



    }

    @OnClick({R.id.firstPic, R.id.secondPic, R.id.thirdPic, R.id.fourthPic, R.id.rl_second_pic, R.id.rl_first_pic})
    public void picClick(View view) {
        // Depends on bindView having set the tapped picture's tag to its CombPicItem.ItemsBean.
        CombPicItem.ItemsBean itemsBean= (CombPicItem.ItemsBean) view.getTag();
        UrlScheme.toUrl(context,itemsBean.getLink());
    }
}

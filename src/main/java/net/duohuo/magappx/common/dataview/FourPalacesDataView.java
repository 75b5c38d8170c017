/*
 * Shows a block with an optional title, an optional "more" button and up to four picture tiles.
 * The constructor inflates the layout, derives the tile size once from the screen width and sets
 * the height on every picture view. bindView shows or hides the header parts, decides from the
 * item count which of the four tile layouts are visible, and then fills the tiles in item order.
 * Each tile's children are read by position: 0 is the picture, 1 the picture-count label and 2 the
 * title text.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FourPalacesDataView extends DataView<FourPalacesBean> {
    @BindView(R.id.pic1)
    FrescoImageView firstPicV;
    @BindView(R.id.pic2)
    FrescoImageView secondPicV;
    @BindView(R.id.pic3)
    FrescoImageView thirdPicV;
    @BindView(R.id.pic4)
    FrescoImageView forthPicV;
    @BindView(R.id.item1)
    RelativeLayout firstlayoutV;
    @BindView(R.id.item2)
    RelativeLayout secondlayoutV;
    @BindView(R.id.item3)
    RelativeLayout thirdlayoutV;
    @BindView(R.id.item4)
    RelativeLayout forthlayoutV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    View moreV;
    /**
     * Pixel size for every tile picture, computed once in the constructor and reused on each bind.
     */
    int picWidth;
    int picHight;
    RelativeLayout[] layouts;

    private TopBlankDataView topBlankDataView;

    public FourPalacesDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_fourpalaces, null);
        // Two tiles per row share the display width less 27dp; with a 1080 px display and 27dp at
        // 81 px, each tile is (1080 - 81) / 2 = 499 px wide.
        picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 27)) / 2;
        // The height keeps a 294:212 ratio, and the int cast truncates: 499 * 212 / 294 = 359.8,
        // which gives 359.
        picHight = (int) (picWidth * 212f / 294f);
        // The bound picture fields are used only after this call.
        setView(view);
        // The cast requires each picture's parent in the layout to be a RelativeLayout, or it
        // throws ClassCastException.
        RelativeLayout.LayoutParams beforePicLayoutParams = (RelativeLayout.LayoutParams) firstPicV.getLayoutParams();
        beforePicLayoutParams.height = picHight;
        firstPicV.setLayoutParams(beforePicLayoutParams);
        RelativeLayout.LayoutParams afterPicLayoutParams = (RelativeLayout.LayoutParams) secondPicV.getLayoutParams();
        afterPicLayoutParams.height = picHight;
        secondPicV.setLayoutParams(afterPicLayoutParams);
        RelativeLayout.LayoutParams afterPicLayoutParams1 = (RelativeLayout.LayoutParams) thirdPicV.getLayoutParams();
        afterPicLayoutParams1.height = picHight;
        thirdPicV.setLayoutParams(afterPicLayoutParams1);
        RelativeLayout.LayoutParams afterPicLayoutParams2 = (RelativeLayout.LayoutParams) forthPicV.getLayoutParams();
        afterPicLayoutParams2.height = picHight;
        forthPicV.setLayoutParams(afterPicLayoutParams2);
        // The array order matches the item index used in bindView, so item 0 fills item1 and so
        // on.
        layouts = new RelativeLayout[]{firstlayoutV, secondlayoutV, thirdlayoutV, forthlayoutV};
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
    }

    @Override
    public void bindView(FourPalacesBean object) {
        // The top blank value is handed on as a string.
        topBlankDataView.setData("" + object.getTop_blank());
        if (object.isTitle_show()) {
            titleV.setText(object.getTitle());
            titleV.setVisibility(View.VISIBLE);
        } else {
            titleV.setVisibility(View.GONE);
        }
        moreV.setVisibility(object.isMore_show() ? View.VISIBLE : View.GONE);
        // getItems() must not be null; an empty list leaves all four tiles GONE and skips the
        // loop.
        int size = object.getItems().size();
        // Every tile is reset to GONE first, so only the branch below decides which tiles show for
        // this bind.
        firstlayoutV.setVisibility(View.GONE);
        secondlayoutV.setVisibility(View.GONE);
        thirdlayoutV.setVisibility(View.GONE);
        forthlayoutV.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the unused second tile's space in the layout; the
        // three-item case does the same with the fourth tile.
        if (size == 1) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.INVISIBLE);
        } else if (size == 2) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.INVISIBLE);
        } else if (size > 0) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.VISIBLE);
        }


        for (int i = 0; i < 4; i++) {
            if (size > i) {
                final FourPalacesBean.ItemsBean itemBean = object.getItems().get(i);
                RelativeLayout layout = layouts[i];
                TextView textView = (TextView) layout.getChildAt(2);
                // The title gets LinearRecommendDataView's touch listener, and its text comes from
                // parseTopicLink.
                textView.setOnTouchListener(new LinearRecommendDataView.LinkMovementMethodOverride());
                textView.setText(TextFaceUtil.parseTopicLink(itemBean.getTitle()));

                List<FourPalacesBean.ItemsBean.PicsArrBean> pics_arr = itemBean.getPics_arr();
                FrescoImageView picV = (FrescoImageView) layout.getChildAt(0);
                PicSetUitl.assemblyPicWithRadius(picV);
                picV.setWidthAndHeight(picWidth, picHight);
                // an item with no pictures shows the placeholder
                picV.loadView(pics_arr != null && !pics_arr.isEmpty() ? API.fixUrl(pics_arr.get(0).getUrl()) : "", R.color.image_def);
                TextView picCount = (TextView) layout.getChildAt(1);
                // The count badge appears only with two or more pictures; for example, three
                // pictures show "3图".
                if (pics_arr != null && pics_arr.size() > 1) {
                    picCount.setVisibility(View.VISIBLE);
                    picCount.setText(pics_arr.size() + "图");
                } else {
                    picCount.setVisibility(View.GONE);
                }

                // itemBean is final so the listener keeps this tile's item; a click first records
                // the title and link, then opens the link.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrowseRecords.browseRecords(itemBean.getTitle(), itemBean.getLink());
                        UrlScheme.toUrl(getContext(), itemBean.getLink());
                    }
                });
            }
        }


    }

    @OnClick(R.id.more)
    public void toMore(View view) {
        // A null or empty more link makes the tap do nothing.
        if (!TextUtils.isEmpty(getData().getMore_link())) {
            UrlScheme.toUrl(getContext(), getData().getMore_link());
        }
    }

}

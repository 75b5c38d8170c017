/*
 * Shows two waterfall cards side by side, built from the first two flow items of a
 * TopicApplaudItem. The constructor inflates the layout and sizes both cover images; bindView
 * fills each card by index. The click handlers pass index 0 or 1 on to three actions: toggling
 * applause over the network, opening the content view, or opening the author's home. An applause
 * result changes the shared FlowItemBean first, and the card is repainted only if this view still
 * shows that same bean.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicApplaudDataView extends DataView<TopicApplaudItem> {
    /**
     * Kept as a single view so the right card can be hidden when only one flow item exists.
     */
    @BindView(R.id.big_pic_list_two) View bigPicListTwoV;
    @BindViews({R.id.covermap, R.id.covermap_two}) FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two}) TextView[] picNumberVs;

    @BindViews({R.id.head, R.id.head_two}) FrescoImageView[] headVs;

    @BindViews({R.id.user_name, R.id.user_name_two}) TextView[] userNameVs;

    @BindViews({R.id.applaudicon, R.id.applaudicon_two}) ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two}) TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2}) TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two}) FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2}) ImageView[] iconPlays;

    /**
     * The pixel width of one card, worked out once in the constructor and used for both covers.
     */
    private final int width;

    public TopicApplaudDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Two cards share the display width minus a 15dp gap. Example: at 1080px wide and density
        // 3, dip2px gives 45, so (1080-45)/2 = 517 by integer division.
        width = (IUtil.getDisplayWidth() -IUtil.dip2px(context, 15))/2;

        for (FrescoImageView picView : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picView.getLayoutParams();
            layoutParams.width = width;
            // Keeps a 308:414 width-to-height ratio; multiplying before dividing keeps precision.
            // With width 517 this gives 414*517/308 = 694.
            layoutParams.height = 414*width/308;
            picView.setWidthAndHeight(width,layoutParams.height);
            picView.setLayoutParams(layoutParams);
            GifsControllerListener listener = new GifsControllerListener(picView,context);
            picView.setControllerListener(listener);
        }


    }

    @Override
    public void bindView(TopicApplaudItem item) {
        // On null or empty data the method returns early, so the views keep whatever an earlier
        // bind put in them.
        if(item == null || item.getFlowItem() == null || item.getFlowItem().size() == 0){
            return;
        }
        List<TopicApplaudItem.FlowItemBean> flowItem = item.getFlowItem();
        if(flowItem.size() == 1) {
            // INVISIBLE rather than GONE, so the hidden right card still takes its space in the
            // layout.
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        }else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        // Capped at 2 because each view array has exactly two slots; a third flow item would run
        // past their ends.
        int size = flowItem.size() <= 2 ? flowItem.size() : 2;
        for (int i = 0; i < size; i++) {
            TopicApplaudItem.FlowItemBean flowItemBean = flowItem.get(i);
            // A null bean is skipped, and its card keeps its earlier contents.
            if(flowItemBean == null){
                continue;
            }
            // With no pictures the cover shows the placeholder.
            if(flowItemBean.getPicsArr() != null && flowItemBean.getPicsArr().size() > 0) {
                picVs[i].loadView(flowItemBean.getPicsArr().get(0).getTburl(), R.color.image_def);
            } else {
                picVs[i].loadView("", R.color.image_def);
            }
            // The play icon shows only when the item has a non-empty video URL.
            if(TextUtils.isEmpty(flowItemBean.getVideoUrl())){
                iconPlays[i].setVisibility(View.GONE);
            }else{
                iconPlays[i].setVisibility(View.VISIBLE);
            }
            int picsCount = flowItemBean.getPicsCount();
            // The count badge appears only for more than one picture; for example, a count of 3 is
            // shown as "3图".
            if(picsCount>1) {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(picsCount + "图");
            }else {
                picNumberVs[i].setVisibility(View.GONE);
            }
            // Every non-null bean is expected to carry a user, because getUser() is dereferenced
            // here and below without a check.
            headVs[i].loadView(flowItemBean.getUser().getHead(), R.drawable.default_avatar,true);
            if(TextUtils.isEmpty(flowItemBean.getUser().getCertPicUrl())) {
                headTag[i].setVisibility(View.GONE);
            }else{
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(flowItemBean.getUser().getCertPicUrl(), R.color.image_def);
            }
            des[i].setText(TextFaceUtil.chatParseFaceLink(flowItemBean.getContent()));
            userNameVs[i].setText(flowItemBean.getUser().getName());
            // Filled and empty praise icons mirror the isIsApplaud flag; applaudForNet repaints
            // with the same rule.
            applaudiconVs[i].setImageResource(flowItemBean.isIsApplaud()?R.drawable.btn_praise_w_f:R.drawable.btn_praise_w_n);
            // A count of zero shows the text label instead of the number 0.
            applaudsCountVs[i].setText(flowItemBean.getApplaudCount()==0?"赞":flowItemBean.getApplaudCount()+"");
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick(){
        // Left card's applause box; the right one passes index 1.
        applaudForNet(0);
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick(){
        applaudForNet(1);
    }

    /**
     * The guard covers only null and empty lists. Index 1 also needs a second flow item to exist.
     */
    public void applaudForNet(final int index){
        if (getData() == null || getData().getFlowItem() == null||getData().getFlowItem().size() == 0) {
            return;
        }
        final TopicApplaudItem.FlowItemBean bean = getData().getFlowItem().get(index);
        // The flag is captured at tap time, so both the chosen endpoint and the later update use
        // the state the user saw.
        final boolean isApplaudOne = bean.isIsApplaud();
        // The context is cast to Activity, so this view must be built with an Activity. The
        // request is sent only from the login callback.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // An applauded item sends a cancel request; otherwise it sends an add request.
                Net net = Net.url(isApplaudOne?"http://api.example/mag/circle/v1/show/contentCancelApplaud":"http://api.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id",bean.getId());
                // The request runs without a progress indicator.
                net.showProgress(false);
                net.post(new Task<Result>(){
                    @Override
                    public void onResult(Result obj) {
                        // On failure nothing changes, so the icon and count still show the state
                        // from before the tap.
                        if (!obj.success()) {
                            return;
                        }
                        // Once the server accepts, count and flag are updated from the captured
                        // state. Example: applauded with count 5 sends a cancel, then the count
                        // becomes 4 and the flag false.
                        bean.setApplaudCount(bean.getApplaudCount()+(isApplaudOne?-1:1));
                        bean.setIsApplaud(!isApplaudOne);
                        // The view may have been rebound to other data while the request was in
                        // flight. The bean is already updated, so its next bind shows the new
                        // state, but this view repaints only if the same bean still sits at this
                        // index.
                        if (getData() == null || getData().getFlowItem() == null
                                || getData().getFlowItem().size() <= index
                                || getData().getFlowItem().get(index) != bean) {
                            return;
                        }
                        applaudiconVs[index].setImageResource(bean.isIsApplaud()?R.drawable.btn_praise_w_f:R.drawable.btn_praise_w_n);
                        applaudsCountVs[index].setText(bean.getApplaudCount()==0?"赞":bean.getApplaudCount()+"");
                    }
                });
            }
        });
    }

    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        itemToDetail(0);
    }
    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        itemToDetail(1);
    }

    /**
     * Opens the content view by the flow item's id. Only null data is checked here; the flow list
     * and the index must already be valid.
     */
    private void itemToDetail(int index) {
        if(getData() == null){
            return;
        }
        UrlSchemeProxy.showView(context).id(getData().getFlowItem().get(index).getId()).go();
    }

    @OnClick({R.id.head, R.id.user_name})
    public void headClick() {
        headToHome(0);
    }

    @OnClick({R.id.head_two, R.id.user_name_two})
    public void headTwoClick() {
        headToHome(1);
    }
    /**
     * Opens the author's home page for the card at `index`, under the same preconditions as
     * itemToDetail.
     */
    private void headToHome(int index) {
        if(getData() == null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getFlowItem().get(index).getUser().getId()).go();
    }
}

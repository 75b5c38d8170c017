/*
 * Renders a titled block of up to three videos: a large cover with two smaller tiles below it,
 * each with a picture, title and duration. The constructor sizes the three images from the screen
 * width. bindView fills the tiles from the first list items and hides the rest. The click handlers
 * map each tile to a list position through toVideoDetail. maxCount is shared by binding and clicks
 * and holds how many tiles the last bind with items filled.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoGridHomeItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoGridDataView extends DataView<VideoGridHomeItem> {


    private int maxCount;

    public VideoGridDataView(Context context) {
        super(context);
        View rootV = LayoutInflater.from(context).inflate(R.layout.item_video_grid,
                null);
        setView(rootV);
        // picCoverVs is read below, so this sizing must stay after setView.
        int width = IUtil.getDisplayWidth();
        int pandding = IUtil.dip2px(context, 12);
        width = width - pandding * 2;
        // The cover spans the screen less 12dp on each side, at a 290:155 ratio. For example, a
        // 1080 px screen with 12dp = 36 px gives a width of 1008 and a height of 1008*155/290 =
        // 538 after integer division.
        setParam(picCoverVs[0], width, width * 155 / 290);
        // The two small tiles split the width minus a 12dp gap, at 142:100. With 1008 and 36 that
        // is (1008-36)/2 = 486 wide and 486*100/142 = 342 high.
        int childWidth = (width - IUtil.dip2px(context, 12)) / 2;
        setParam(picCoverVs[1], childWidth, childWidth * 100 / 142);
        setParam(picCoverVs[2], childWidth, childWidth * 100 / 142);
    }


    /**
     * Writes the size into the view's layout params and also passes it to the image view through
     * setWidthAndHeight.
     */
    public void setParam(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setWidthAndHeight(width, height);
    }


    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindViews({R.id.pic_cover, R.id.pic_small_left, R.id.pic_small_right})
    FrescoImageView[] picCoverVs;

    @BindViews({R.id.pic_cover_title, R.id.pic_left_title, R.id.pic_right_title})
    TextView[] titleVs;

    @BindViews({R.id.pic_cover_duration, R.id.pic_left_duration, R.id.pic_right_duration})
    TextView[] durationVs;

    @BindViews({R.id.cover_box, R.id.pic_left_box, R.id.pic_right_box})
    View[] boxVs;

    @Override
    public void bindView(VideoGridHomeItem data) {
        titleV.setText(data.getTitle());
        List<VideoListBean> list = data.getList();
        // A null or empty list hides all three boxes and returns without changing maxCount.
        if (list == null || data.getList().isEmpty()) {
            for (int i = 0; i < boxVs.length; i++) {
                boxVs[i].setVisibility(View.GONE);
            }
            return;
        }
        // Caps the tiles at three. A list of 5 gives maxCount 3; a list of 2 gives 2, and the loop
        // below hides the third box.
        maxCount = data.getList().size() <= 3 ? data.getList().size() : 3;
        for (int i = 0; i < maxCount; i++) {
            VideoListBean interestEntity = data.getList().get(i);
            // A null item is skipped, so its box keeps whatever visibility and content the
            // previous bind left.
            if (interestEntity == null) {
                continue;
            }
            picCoverVs[i].loadView(interestEntity.getCover_pic_url(), R.color.image_def);
            titleVs[i].setText(interestEntity.getTitle());
            durationVs[i].setText(interestEntity.getDuration());
            boxVs[i].setVisibility(View.VISIBLE);
        }
        for (int i = maxCount; i < boxVs.length; i++) {
            boxVs[i].setVisibility(View.GONE);
        }
    }


    /**
     * The cover maps to list position 0, the left tile to 1 and the right tile to 2. The left and
     * right tiles also react to taps on their title text.
     */
    @OnClick(R.id.pic_cover)
    public void picCoverClick() {
        toVideoDetail(0);
    }


    @OnClick({R.id.pic_small_left, R.id.pic_left_title})
    public void picLeftClick() {
        toVideoDetail(1);
    }


    @OnClick({R.id.pic_small_right, R.id.pic_right_title})
    public void picRightClick() {
        toVideoDetail(2);
    }


    /**
     * Opens the link of the item at pos only when pos is below maxCount, so a tap on an unfilled
     * tile does nothing. A null item in that slot is ignored as well.
     */
    public void toVideoDetail(int pos) {
        if (pos < maxCount) {
            VideoListBean interestEntity = getData().getList().get(pos);
            if (interestEntity != null) {
                UrlScheme.toUrl(context, interestEntity.getLink());
            }
        }
    }

    @OnClick(R.id.album)
    public void albumClick(){
        // The album entry uses the block's own link, not a video's link.
        UrlScheme.toUrl(context, getData().getLink());
    }
}

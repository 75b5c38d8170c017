/*
 * Renders one forum thread as a card: the author's avatar and badge, a name row, the time, the
 * title, pictures or videos, the reply count and the applaud state. The constructor inflates the
 * layout, sizes the three thumbnails and puts them and their play icons into arrays, so bindView
 * can reach them by position. bindView stores the item and writes a tag into each picture view:
 * its index for a picture, or its index plus 4 for a video. click reads that tag to choose between
 * the video player and the photo pager. Other taps open the author's home, the thread link or its
 * reply section, or a share popup, or toggle applaud with a POST after login and then call
 * notifyChange to render again.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * 微博样式
 */

public class FroumDataViewStyleWeiBo extends DataView<ForumDataItem> {

    /**
     * Fields marked with BindView are assigned by FroumDataViewStyleWeiBo_ViewBinding, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    /**
     * The outer picture area. bindView hides it when there are no pictures, and click treats a tap
     * on it like a tap on the card's top row.
     */
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    /**
     * The large picture, used only when the item has exactly one entry in pics. Its tag is 0 for a
     * picture or 4 for a video.
     */
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    /**
     * The play overlay for bigPicV. It is visible only when that single entry has a video URL.
     */
    @BindView(R.id.video_play)
    ImageView imageViewV;
    /**
     * The play overlays for pic1V to pic3V, kept in the same order in the videoPlay array.
     */
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    /**
     * Shows the reply count, or the label "评论" when the count is "0".
     */
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.share)
    LinearLayout shareV;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;
    @BindView(R.id.applaudicon)
    ImageView zanV;
    /**
     * Shows the applaud count or the label "赞". Its color follows the applaud state.
     */
    @BindView(R.id.pic_zan)
    TextView numnberZan;

    /**
     * A single User object that each bind call refills with medal, name and level. This is why the
     * medal is cleared explicitly when the item has no user.
     */
    User user = new User();
    UserNameDataView userNameDataView;
    Context contextV;
    @Inject
    UserPreference preference;

    /**
     * The most recently bound item. click reads its pics and share info, and the applaud request
     * captures it.
     */
    ForumDataItem threadContent;

    /**
     * The side length of each thumbnail, worked out in setPic. height is set equal to it, so the
     * thumbnails are square.
     */
    int width;

    int height;
    Share share;
    SharePopWindow window;
    MagBaseActivity activity;
    /**
     * Indexed 0 to 2, the same as the pics list. Tags and loops in bindView and click depend on
     * that order matching.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;

    /**
     * The context is cast to MagBaseActivity, so this card must be created with that kind of
     * activity. setPic and both arrays use the bound view fields, so they come after setView.
     */
    public FroumDataViewStyleWeiBo(Context context) {
        super(context);
        this.contextV = context;
        activity = (MagBaseActivity) context;
        View v = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        this.setView(v);
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
        userNameDataView = new UserNameDataView(context, v);

    }

    public void setPic(){
        // Fits three thumbnails across the screen after taking away 30dp. For example, a 1080px
        // display at density 3 gives (1080 - 90) / 3 = 330px per thumbnail.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // A GifsControllerListener is attached to each image view once, here, and every later load
        // into that view reuses it.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Writes the size into the layout params and also into the image view's own width and height,
     * so the two always agree.
     */
    public void layoutPic(FrescoImageView imageV, int width, int height) {
        ViewGroup.LayoutParams WPImgLP = imageV.getLayoutParams();
        WPImgLP.width = width;
        WPImgLP.height = height;
        imageV.setWidthAndHeight(width, height);
        imageV.setLayoutParams(WPImgLP);

    }

    /**
     * Called for each item, possibly on a view that showed another item before. Every view whose
     * state depends on the item is therefore set on both branches.
     */
    @Override
    public void bindView(ForumDataItem threadContent) {
        this.threadContent = threadContent;
        headV.loadView(threadContent.getUserHead(), R.drawable.default_avatar, true);
        // With no user, the badge is hidden and the medal cleared, so a reused card does not keep
        // the last author's values.
        if (threadContent.getUser() != null) {
            if (TextUtils.isEmpty(threadContent.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(threadContent.getUser().getCertPicUrl(), R.color.image_def);
            }
            user.setMedalPicUrl(threadContent.getUser().getMedalPicUrl());
        } else {
            headTag.setVisibility(View.GONE);
            user.setMedalPicUrl(null);
        }
        user.setName(threadContent.getUserName());
        user.setLevel(API.fixUrl(threadContent.getGroup_ico_src()));
        userNameDataView.setData(user);
        timeV.setText(threadContent.getLastpost());
        titleV.setText(threadContent.getTitleSpannable());
        // Read threads show their title in light grey. click marks the item as read and calls
        // notifyChange, and that runs this line again.
        titleV.setTextColor(ContextCompat.getColor(context, threadContent.isReadContent() ? R.color.grey_light : R.color.grey_dark));

        List<ForumDataItem.PicsData> pics = threadContent.getPics();

        // Reset all three thumbnails before filling them. INVISIBLE keeps their space in the row,
        // and the play icons are hidden so none are left over from a previous item.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }

        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown. With 5 pictures the loop fills pic1V to pic3V,
            // while the pager opened from click still gets all non-video pictures.
            int forNum = pics.size() > 3 ? 3 : pics.size();
            for (int i = 0; i < forNum; i++) {
                // A single entry uses bigPicV and hides the grid. Any other count fills the grid
                // one slot at a time.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);
                    // The tag records position and kind. For pics [picture, video], pic1V gets tag
                    // 0 and pic2V gets tag 5.
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }

        // The reply count arrives as a string, so zero is detected by comparing with "0".
        if (threadContent.getReplyCount().equals("0")) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(threadContent.getReplyCount());
        }
        if (threadContent.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        // Shows the label "赞" in place of a zero count.
        if (threadContent.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(threadContent.getApplaudCount() + "");
        }
    }

    @OnClick(R.id.more)
    public void moreClick() {
        showToast("");
    }

    /**
     * One handler for every tappable view, chosen by view id. The picture cases read the tag that
     * bindView stored.
     */
    @OnClick({R.id.head, R.id.pic_box, R.id.pic_layout_single_pic, R.id.comment, R.id.share, R.id.thumbs_up, R.id.pic1, R.id.pic2, R.id.pic3, net.duohuo.core.R.id.top})
    public void click(View v) {
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (v.getId()) {
            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3: {
                // tags of 4 and above mark videos, lower tags are picture indexes
                int index = (int) v.getTag();
                // Tags 4, 5 and 6 point to pics entries 0, 1 and 2. For example, tag 5 sends the
                // video URL and thumbnail of pics.get(1) as "url" and "urlPic".
                if (index >= 4) {
                    String url = "";
                    String urlPic = "";
                    if (index == 4) {
                        url = pics.get(0).getVideoUrl();
                        urlPic = pics.get(0).getTburl();
                    }
                    if (index == 5) {
                        url = pics.get(1).getVideoUrl();
                        urlPic = pics.get(1).getTburl();
                    }
                    if (index == 6) {
                        url = pics.get(2).getVideoUrl();
                        urlPic = pics.get(2).getTburl();
                    }
                    Intent intent = new Intent(context, VideoPicActivity.class);

                    intent.putExtra("url", url);
                    intent.putExtra("urlPic", urlPic);
                    context.startActivity(intent);
                    // The zoom transition can only be applied when the context is an Activity.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                } else {
                    // The pager gets only non-video entries, all of them and not just the three
                    // shown, so the index is shifted down by the number of videos before it. Example:
                    // for pics [video, pic, pic], tapping tag 2 gives videoNum 1, so the pager
                    // receives two images and opens at index 1.
                    int videoNum = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            videoNum++;
                        }
                    }
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // The array is sized to the pictures only. For three entries with one video,
                    // it holds 2 URLs.
                    String[] pic = new String[pics.size() - videoNum];
                    int index1 = 0;
                    int pagerIndex = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            if (i == index) {
                                pagerIndex = index1;
                            }
                            // Uses the full URL when there is one, and falls back to the thumbnail
                            // URL otherwise.
                            if (TextUtils.isEmpty(pics.get(i).getUrl())) {
                                pic[index1] = pics.get(i).getTburl();
                            } else {
                                pic[index1] = pics.get(i).getUrl();
                            }
                            index1++;
                        }
                    }
                    intent.putExtra("pics", pic);
                    intent.putExtra("index", pagerIndex);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                }
                break;
            }
            case R.id.head:
                // Opens the author's home page using the item's user id.
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                break;
            case net.duohuo.core.R.id.top:
            case R.id.pic_box: {
                // Records the visit in browse history and as a read record under "forum_item",
                // then marks the item as read. The re-render that greys the title is posted 500 ms
                // later, and the thread link is opened straight away.
                BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
                ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
                getData().setReadContent(true);
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyChange();
                    }
                }, 500);
                UrlScheme.toUrl(context, getData().getLink());
                break;
            }
            case R.id.comment: {
                // Opens the same thread link with go_reply=1 added to its query.
                UrlScheme.toUrl(context, UrlUtils.addGetUrlParameter(getData().getLink(), "go_reply=1"));
                break;
            }
            case R.id.share: {
                List<ForumDataItem.ShareInfo> shareInfo = threadContent.getShareInfo();
                // Nothing happens when the item has no share info. Otherwise only the first entry
                // is used.
                if (shareInfo == null || shareInfo.isEmpty()) {
                    return;
                }
                share = new Share();
                share.platforms = "ALL";
                share.pic = shareInfo.get(0).getSharePic();
                share.type = 0;
                share.url = shareInfo.get(0).getShareUrl();
                share.description = shareInfo.get(0).getDes();
                share.title = shareInfo.get(0).getTitle();
                // Sets the chat share type and uses the thread link as the chat target.
                share.shareType = share.shareChat;
                share.typeText = "";
                share.toChatUrl = getData().getLink();
                setShare();
                break;
            }
            case R.id.thumbs_up: {
                final ForumDataItem item = threadContent;
                // The callback runs once the user is logged in. contextV must be an Activity for
                // this cast to succeed.
                UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // Repeated taps that come too fast are ignored, so at most one request is
                        // sent.
                        if (OnClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The current state picks the endpoint: an item that is already applauded
                        // sends a cancel, and any other item sends an add.
                        String url = item.isApplaud()
                                ? "http://forum.example/mag/circle/v1/Forum/contentCancelApplaud"
                                : "http://forum.example/mag/circle/v1/Forum/contentAddApplaud";
                        Net request = Net.url(url);
                        request.param("content_id", item.getTid());
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The state and count change only when the server reports
                                    // success. For example, an applauded item with count 7 becomes
                                    // not applauded with count 6, and notifyChange then redraws
                                    // the card. item was captured when tapped, so it is the item
                                    // that gets updated.
                                    item.setApplaud(!item.isApplaud());
                                    item.setApplaudCount(item.isApplaud() ? item.getApplaudCount() + 1 : item.getApplaudCount() - 1);
                                    FroumDataViewStyleWeiBo.this.notifyChange();
                                }
                            }
                        });
                    }
                });

                break;
            }
        }
    }

    /**
     * Opens the share popup for the Share built in click, with the share card hidden. The popup is
     * anchored to the hosting activity.
     */
    private void setShare() {
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
        }
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.hideShareCard();
        window.show(activity);
    }

    private void addApplaud(String url, String contentId) {
        Net request = Net.url(url);
        request.param("content_id", contentId);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    threadContent.setApplaud(!threadContent.isApplaud());
                    if (threadContent.isApplaud()) {
                        threadContent.setApplaudCount(threadContent.getApplaudCount() + 1);
                    }
                }
            }
        });
    }

    /**
     * Shows a short toast through the IDialog that Ioc provides.
     */
    public void showToast(String content) {
        Ioc.get(IDialog.class).showToastShort(context, content);
    }

}

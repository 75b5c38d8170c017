/*
 * Renders one forum post as a friend-circle style list row and handles taps on it. The constructor
 * inflates the layout and sizes the three thumbnails from the screen width. It also groups the
 * thumbnail and play-icon views into arrays that share an index. bindView fills the row from a
 * ForumDataItem and tags each picture view with an integer, which click reads back: a tag below 4
 * is a photo position, and 4 plus a position marks a video. click opens the post, the author's
 * home, a video player or a photo pager, or toggles the like through a network request that
 * updates the bound item when it succeeds.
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
import net.duohuo.core.fresco.FrescoImageView;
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
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FroumDataViewStyleFriend extends DataView<ForumDataItem> {


    @Inject
    UserPreference preference;

    @BindView(net.duohuo.core.R.id.top)
    LinearLayout topV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    @BindView(R.id.video_play)
    ImageView imageViewV;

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


    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;
    /**
     * Thumbnail size in pixels, computed by setPic and applied to all three grid pictures.
     */
    int width;
    int height;
    MagBaseActivity activity;

    /**
     * Slot i of this array and of videoPlay hold the same grid position, so a picture and its play
     * icon are always addressed through the same i.
     */
    FrescoImageView[] picVs;

    ImageView[] videoPlay;

    /**
     * The item last passed to bindView; click reads its pictures, like state, id and counts, so a
     * row must be bound before it can be tapped.
     */
    ForumDataItem threadContent;
    Context contextV;

    /**
     * A single User object is reused for every bind, so every field set on it is overwritten on
     * each call, including the medal that is set to null when the item has no user.
     */
    User user = new User();
    UserNameDataView userNameDataView;

    public FroumDataViewStyleFriend(Context context) {
        super(context);
        this.contextV = context;
        // The cast throws ClassCastException unless the row is created with a MagBaseActivity as
        // its context.
        activity = (MagBaseActivity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null);
        setView(view);
        setPic();
        // The arrays copy the current field references, so they can only be built once the picture
        // and play-icon fields have been set.
        picVs = new FrescoImageView[]{
                pic1V, pic2V, pic3V
        };
        videoPlay = new ImageView[]{
                imageView1V, imageView2V, imageView3V
        };

        userNameDataView = new UserNameDataView(context, view);

    }

    /**
     * 按屏幕宽度设置三张小图的尺寸，并为图片添加动图监听
     */
    public void setPic() {
        // Splits the screen width, less 30dp, into three columns; for example, 1080px at density 3
        // gives (1080 - 90) / 3 = 330 wide.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        // Keeps a 95:68 aspect ratio, so a width of 330 gives a height of 236.
        height = (int) (width / 95.0f * 68);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // Every image view, including the single big picture, gets its own GifsControllerListener.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }



    /**
     * Writes the size into the layout params and also hands it to setWidthAndHeight, then
     * reapplies the params so the new size takes effect.
     */
    public void layoutPic(FrescoImageView frescoImageView, int width, int height) {
        ViewGroup.LayoutParams params = frescoImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        frescoImageView.setWidthAndHeight(width, height);
        frescoImageView.setLayoutParams(params);
    }
    @Override
    public void bindView(ForumDataItem data) {

        this.threadContent = data;
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        // The certificate badge shows only when the user has a non-empty certificate picture url;
        // otherwise it is hidden.
        if(data.getUser()!=null){
            if(TextUtils.isEmpty(data.getUser().getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            }else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(),R.color.image_def);
            }
            user.setMedalPicUrl(data.getUser().getMedalPicUrl());
        }else {
            // Without a user object, the certificate badge and medal are cleared so a previous
            // row's badge and medal do not stay.
            headTag.setVisibility(View.GONE);
            user.setMedalPicUrl(null);
        }
        user.setName(data.getUserName());
        // The group icon url is passed through API.fixUrl before being stored as the user's level.
        user.setLevel(API.fixUrl(data.getGroup_ico_src()));
        userNameDataView.setData(user);
        timeV.setText(data.getLastpost());


        titleV.setText(data.getTitleSpannable());
        // Posts already read use grey_light and unread ones use grey_dark; a tap on the row sets
        // the read flag.
        titleV.setTextColor(ContextCompat.getColor(context, data.isReadContent() ? R.color.grey_light : R.color.grey_dark));

        // The row is reused, so all three slots are reset on every bind. INVISIBLE, unlike GONE,
        // keeps an unused slot's space, so the pictures that are shown stay in their columns.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }

        final List<ForumDataItem.PicsData> list = data.getPics();
        if (list != null && list.size() != 0) {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown; with five pictures only slots 0 to 2 are filled,
            // and the rest appear only in the photo pager.
            int maxSize = 3;
            if (list.size() <= 3) {
                maxSize = list.size();
            }
            for (int i = 0; i < maxSize; i++) {
                // A single picture uses the big view. Since i is 0 here, it is tagged 0 for a
                // photo or 4 for a video.
                if(list.size()==1){
                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(list.get(i).getVideoUrl())){
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    }else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4+i);
                    }


                    PicSetUitl.picWithRadius(bigPicV);

                    bigPicV.loadView(list.get(i).getTburl(),R.color.image_def);
                    picBoxV.setVisibility(View.GONE);

                }else {
                    // With two or three pictures, the big view and its play icon are hidden and
                    // slot i shows picture i. A photo is tagged i and a video 4+i, so a video in
                    // slot 1 gets tag 5.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);

                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(list.get(i).getTburl(),R.color.image_def);

                    if(TextUtils.isEmpty(list.get(i).getVideoUrl())){
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    }else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(4+i);
                    }
                }

            }
        }else{
            // With no pictures, the whole picture area and its grid are hidden.
            layoutPicBoxV.setVisibility(View.GONE);

            picBoxV.setVisibility(View.GONE);
        }

        //点击数/回复数
        clickNumberV.setText(threadContent.getClick() + "·" + threadContent.getReplyCount()+"评论");
        // The like state chooses both the icon and the count colour.
        if (data.isApplaud()){  //已赞
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        }else{  //未赞
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }
        // A zero count shows the word 赞 instead of a number.
        if (data.getApplaudCount() == 0 ){
            numnberZan.setText("赞");
        }else{
            numnberZan.setText(data.getApplaudCount() + "");
        }

    }

    /**
     * Fills the grid from the item's video list instead of its pictures. Index 0 of both local
     * arrays is the big picture and its play icon; slots 1 to 3 take the first three video covers,
     * each tagged 4 plus its position so click treats it as a video. The video list needs at least
     * three entries.
     */
    public void setPicView() {
        List<ForumDataItem.VideoData> videoDatas;
        FrescoImageView[] views = new FrescoImageView[]{
                bigPicV, pic1V, pic2V, pic3V
        };
        ImageView[] num = new ImageView[]{
                imageViewV, imageView1V, imageView2V, imageView3V
        };
        videoDatas = threadContent.getVideoDatas();
        for (int i = 0; i < 3; i++) {
            views[i + 1].loadView(videoDatas.get(i).getPic(), R.color.image_def);
            views[0].setVisibility(View.GONE);
            num[i + 1].setVisibility(View.VISIBLE);
            views[i + 1].setTag(4 + i);
        }
    }


    /**
     * All eight clickable views are routed to this method, and the switch picks the action by view
     * id.
     */
    @OnClick({net.duohuo.core.R.id.top, R.id.head, R.id.thumbs_up, R.id.pic_layout_single_pic, R.id.pic_box, R.id.pic1, R.id.pic2, R.id.pic3})
    public void click(View view) {
        List<ForumDataItem.PicsData> imgList = threadContent.getPics();//本身的图片地址
        switch (view.getId()) {
            // A tap on the row or on the picture box records the browse and the read, marks the
            // item read, and posts notifyChange 500 ms later so the title colour updates. It then
            // opens the post's link.
            case net.duohuo.core.R.id.top:
            case R.id.pic_box: {
                //浏览记录
                BrowseRecords.browseRecords(getData().getTitle(),getData().getLink());
                //阅读记录
                ReadRecordUtil.saveReadRecord(getData().getTid(),"forum_item");
                //变色
                getData().setReadContent(true);
                //局部刷新
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyChange();
                    }
                }, 500);


                UrlScheme.toUrl(context, getData().getLink());
            }
            break;

            case R.id.head: {
                // Opens the author's home page by user id.
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            }
            break;

            case R.id.thumbs_up:{
                // Liking requires a login; the request is sent from the login callback.
                UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {

                // A tap that follows too closely on the last one returns before any request is
                // sent.
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                Net request = null;
                // The current like state picks the request: a liked post sends the cancel request,
                // an unliked one sends the add request.
                if (threadContent.isApplaud()) {   //已赞
                    request = Net.url("http://app.example/mag/circle/v1/Forum/contentCancelApplaud");
                } else {        //未赞
                    request = Net.url("http://app.example/mag/circle/v1/Forum/contentAddApplaud");
                }

                // Pins the item that was tapped, so the response updates that item even if the row
                // has been bound to another item in the meantime.
                final ForumDataItem item = threadContent;
                request.param("content_id", threadContent.getTid());//帖子id
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            //统计加减一
                            item.setApplaud(!item.isApplaud());
                            item.setApplaudCount(item.isApplaud() ? item.getApplaudCount() + 1 : item.getApplaudCount() - 1);
                            notifyChange();
                        }
                    }
                });

            }

        });

        }
            break;

            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:{
                // Reads back the integer tag set by bindView or setPicView.
                int index = (int) view.getTag();
                // Tags 4, 5 and 6 open the video player for pictures 0, 1 and 2.
                if (index >= 4) {
                    String videoUrl = "";
                    String picUrl = "";
                    if (index == 4) {
                        videoUrl = imgList.get(0).getVideoUrl();
                        picUrl = imgList.get(0).getTburl();
                    }
                    if (index == 5) {
                        videoUrl = imgList.get(1).getVideoUrl();
                        picUrl = imgList.get(1).getTburl();
                    }
                    if (index == 6) {
                        videoUrl = imgList.get(2).getVideoUrl();
                        picUrl = imgList.get(2).getTburl();
                    }
                    Intent intent = new Intent(context, VideoPicActivity.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("urlPic", picUrl);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                    break;
                }
                int num = 0;
                //点击图片之前的视频数
                int numBefore = 0;
                // Counts all videos, and separately the videos that sit before the tapped
                // position.
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i).getVideoUrl())) {
                        num = num + 1;
                        if (i < index) {
                            numBefore = numBefore + 1;
                        }
                    }
                }

                Intent intent = new Intent(context, PhotoPagerActivity.class);

                //过滤视频
                String[] stringList = new String[imgList.size() - num];
                int j = 0;
                // The pager array holds only photos, using each photo's full url when present and
                // its thumbnail url otherwise.
                for (int i = 0; i < imgList.size(); i++) {
                    if (TextUtils.isEmpty(imgList.get(i).getVideoUrl())){

                        if (TextUtils.isEmpty(imgList.get(i).getUrl())) {
                            stringList[j] = imgList.get(i).getTburl();
                        } else {
                            stringList[j] = imgList.get(i).getUrl();
                        }
                        j++;
                    }
                }
                intent.putExtra("pics", stringList);
                // The tap position is shifted past earlier videos. For photo, video, photo,
                // tapping the third picture gives tag 2 with one video before it, so the pager
                // opens at index 1 of a two-photo array.
                intent.putExtra("index", index-numBefore);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }
            break;
        }
    }

}

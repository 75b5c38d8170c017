/*
 * Shows one forum post as a list row and routes taps on it. The constructor inflates the layout,
 * sizes the three grid thumbnails and gives each image view a listener that marks animated images.
 * bindView fills author, time, title, click count and either one large picture or a three-picture
 * grid, and keeps the item in threadContent. click reads that same item to open the post, the
 * author page, a photo pager or a share panel. The share tap fills the share and collect fields
 * before calling share(), which builds the popup from them, so that order matters.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/*帖子page*/
public class ForumItemDataView extends DataView<ForumDataItem> {
    @BindView(R.id.head)
    FrescoImageView headV;//头像
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;//时间
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;//标题
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;//单张图大图
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;//三张图的容器
    @BindView(R.id.video_play)
    ImageView imageViewV;//播放按钮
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
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    TextView zanV;

    /**
     * Static, so it is shared by every instance; toUrl overwrites it on each share tap and returns
     * it.
     */
    private static String preLink = "";

    /**
     * share() reads isManage here to decide whether to offer the manage action, while the delete
     * check fetches UserPreference through Ioc instead.
     */
    @Inject
    UserPreference preference;

    /**
     * Item from the last bindView call; bindView must run before click or share, which read
     * pictures and author id from it.
     */
    ForumDataItem threadContent;
    /**
     * One User reused across binds; bindView overwrites name and level each time before handing it
     * to userNameDataView.
     */
    User user = new User();
    Activity activity;
    /**
     * Side length in pixels of each square grid thumbnail, computed once in the constructor and
     * applied to all three.
     */
    int width, height;

    public ForumItemDataView(Context context) {
        super(context);
        activity = ((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);

        // Splits the screen width minus 30dp of spacing into three equal squares; at 1080px wide
        // and density 3, (1080 - 90) / 3 = 330px per side.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // Each image view gets its own listener because the marker is set on that view's own
        // hierarchy.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

        // Wraps the inflated row so the author name and the level icon set in bindView are shown
        // by UserNameDataView.
        userNameDataView = new UserNameDataView(context, view);
    }

    /**
     * Fresco listener that turns a GIF marker overlay on or off for its view, depending on whether
     * the final image is animated.
     */
    class GifsControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;
        Context context;
        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            //图片开始加载时调用
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            // Fresco passes a non-null Animatable only for animated images; the else branch clears
            // the marker, since bindView loads other images into the same view later.
            if (anim != null) {
                // 动图加上 GIF 标记
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            //图片加载失败时调用
        }

        @Override
        public void onRelease(String id) {

        }
    }


    /**
     * Sets the size both on the layout params and on FrescoImageView itself, then reassigns the
     * params so the view is laid out again; the view must already have layout params, as views
     * inside an inflated layout do.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(layoutParams);
    }

    UserNameDataView userNameDataView;

    /**
     * Refreshes every shown field from the item; both picture areas are shown or hidden on every
     * call, so neither keeps the previous item's state.
     */
    @Override
    public void bindView(ForumDataItem data) {
        this.threadContent = data;

        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);

        user.setName(data.getUserName());
        // The group icon URL, normalised by API.fixUrl, goes into the User's level slot.
        user.setLevel(API.fixUrl(data.getGroup_ico_src()));
        userNameDataView.setData(user);

        timeV.setText(data.getLastpost());
        titleV.setText(data.getTitleSpannable());

        List<ForumDataItem.PicsData> pics = data.getPics();

        // One or two pictures show only the first, enlarged; null or empty hides it. Its tag 0 is
        // the start index that click passes to the photo pager.
        boolean isSingle = pics != null && pics.size() > 0 && pics.size() < 3;//取第一张图
        if (isSingle) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            bigPicV.setTag(0);
        }
        bigPicV.setVisibility(isSingle ? View.VISIBLE : View.GONE);



        // Three or more pictures fill the grid with the first three. Each thumbnail's tag holds
        // its index, so a tap on pic3 opens the pager at 2.
        boolean showPicBox = pics != null && pics.size() > 2;
        if (showPicBox) {
            pic1V.loadView(pics.get(0).getTburl(), R.color.image_def);
            pic2V.loadView(pics.get(1).getTburl(), R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(), R.color.image_def);
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);
        }
        picBoxV.setVisibility(showPicBox ? View.VISIBLE : View.GONE);
        clickNumberV.setText(data.getClick());
    }

    /**
     * One handler for every tap in the row, chosen by view id; threadContent is read before the
     * switch, so bindView must have run.
     */
    @OnClick({R.id.pic_box, R.id.layout, net.duohuo.core.R.id.top, R.id.pic_layout_single_pic, R.id.share, R.id.thumbs_up, R.id.comment, R.id.pic1, R.id.pic2, R.id.pic3, R.id.head})
    public void click(View view) {

        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (view.getId()) {
            // Comment, the body layout and the header all open the post's own link.
            case R.id.comment:
            case R.id.layout:
            case net.duohuo.core.R.id.top:
                //帖子详情
                UrlScheme.toUrl(context, getData().getLink());
                LogUtil.i("xsx","进入详情");
                break;


            case R.id.head: //用户主页
                LogUtil.i("xsx","进入用户主页");
                // The author page is opened from the UserApi.afterLogin callback rather than
                // directly.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                    }
                });
                break;

            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
            case R.id.pic_box:  //查看大图
                LogUtil.i("xsx", "查看大图");
                try {
                    // The tag set in bindView gives the start index. If the tag is not an Integer
                    // or the picture list is null, the exception is caught and the post link opens
                    // instead.
                    int index =(int) view.getTag();
                    LogUtil.i("xsx", "参数：" + index);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // Every picture URL is passed, not only the visible ones: with 5 pictures and
                    // a tap on pic2, the pager gets 5 URLs and starts at index 1.
                    String[] picss = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        picss[i] = pics.get(i).getTburl();
                    }
                    intent.putExtra("pics", picss);
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                }catch (Exception e) {
                    UrlScheme.toUrl(context, getData().getLink());
                }
                break;
            case R.id.share:    //分享
                LogUtil.i("xsx", "分享");
                try{
                    // New Share and Collect objects are built on each share tap; share() reads
                    // them from these fields.
                    share = new Share();
                    share.platforms = "ALL";
                    if(pics != null && pics.size() > 0) {
                        share.pic = pics.get(0).toString();
                    }else {
                        share.pic = null;
                    }
                    share.type = 0;
                    // toUrl rewrites the post link before it goes into the share payload.
                    share.url =toUrl(getData().getLink());

                    share.shareType = share.shareChat;
                    share.typeText = "";

                    collect = new Collect();
                    collect.setPic("");
                    collect.setUserId("");
                    collect.setLink("");
                    collect.setTitle("嘿嘿");
                    collect.setValue("");
                }catch (Exception e) {
                    LogUtil.i("xsx", "error: " + e.getMessage());
                }
            share();
            break;
            case R.id.thumbs_up:    //点赞

                LogUtil.i("xsx", "点赞");
                // Like the author link, the like action runs from the login callback.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        thumbsUp();
                    }
                });
                break;

        }
    }

    /**
     * String.replace swaps every occurrence of the token for magapp, and API.fixUrl then
     * normalises the result, which is also stored in the static preLink.
     */
    private String toUrl(String link) {
        preLink = link.replace("magdemoappInfo", "magapp");
        preLink = API.fixUrl(preLink);
        return preLink;
    }

    private void thumbsUp() {
        //点赞
    }

    /**
     * Set by the share tap in click and read by share(); share stays null until the first share
     * tap.
     */
    Share share;
    Collect collect;
    SharePopWindow window;

    /**
     * Builds and shows the share popup from share and collect. Delete is added when the post's
     * author id equals the current user's id, and manage is added when the preference marks the
     * user as a manager.
     */
    private void share() {
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        LogUtil.i("xsx", "shareData: " + share);
        window = new SharePopWindow(activity);
        window.setShare(share);
        window.setCollect(collect);
        // String concatenation turns the current user's id into text so it can be compared with
        // the post's author id, which must be non-null for equals to run.
        if (threadContent.getUserId().equals("" + Ioc.get(UserPreference.class).getUserId())) {
            window.addDelete(new SharePopWindow.DeleteCallBack() {
                @Override
                public void onDelte() {

                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                        @Override
                        public void onClick(int button_id) {
                            // Only the positive button counts as confirmation; any other button
                            // shows no toast.
                            if (button_id == Dialog.BUTTON_POSITIVE) {
                                showToast("删除成功");
                            }
                        }
                    }).show();
                }
            });
        }

        if (preference.isManage) {
            window.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    ManageComp.manageShow(context, threadContent.getUserId());
                }
            });
        }


        window.show(activity);
    }

    /**
     * Short toast through the IDialog service from Ioc; share() also uses it when no payload
     * exists yet.
     */
    public void showToast(String str) {
        Ioc.get(IDialog.class).showToastShort(context, str);
    }
}

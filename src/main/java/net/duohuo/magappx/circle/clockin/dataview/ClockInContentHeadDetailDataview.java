/*
 * Renders the header of a check-in post detail from a ShowDetail. It inflates its own layout and
 * delegates the avatar, the user name and the picture grid to child data views. bindView fills the
 * header, records touch positions on the text, and sets up the follow button. A long press on the
 * text opens a copy popup at the last touch point. Tapping follow changes the button immediately,
 * sends the request, and restores the previous state if the request fails. Tapping the circle row
 * opens the circle's check-in list, and tapping the location opens a map.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentHeadDetailDataview extends DataView<ShowDetail> {


    @BindView(R.id.circle_icon)
    FrescoImageView circleIconV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.location_name)
    TextView locationNameV;
    @BindView(R.id.location_box)
    LinearLayout locationBoxV;

    @BindView(R.id.applauds)
    TextView applaudsV;


    @BindView(R.id.attention)
    TextView attentionV;

    /**
     * Resolved once at bind time and used by openState as the follow button's text colour in its
     * two states.
     */
    @BindColor(R.color.white)
    int white;

   @BindColor(R.color.link)
    int link;


    @BindView(R.id.commentboxtop)
    View smallTopV;
    Context mContext;
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;

    /**
     * Last touch position inside contentV. The touch listener writes it and the long-click
     * listener reads it to place the copy popup, so it always reflects the touch that started the
     * long press.
     */
    int x;
    int y;

    public ClockInContentHeadDetailDataview(Context context) {
        super(context);
        mContext = context;
        // The layout is inflated with no parent and is then installed through setView, so
        // getRootView() below returns this inflated tree.
        setView(LayoutInflater.from(context).inflate(R.layout.clockin_detail_head, null));
        View rootView = getRootView();

        headDataView = new HeadDataView(context,rootView.findViewById(R.id.head_box));

        nameDataView = new UserNameDataView(context,rootView.findViewById(R.id.name_box));

        // The pic_box_show container is hidden, and pictures are shown only through picBoxDataView
        // on pic_box.
        rootView.findViewById(R.id.pic_box_show).setVisibility(View.GONE);
        picBoxDataView = new PicBoxDataView(context,rootView.findViewById(R.id.pic_box));
        // The grid spans the display width minus 20dp. For example, on a 1080 px wide screen where
        // 20dp is 60 px, the width is 1020 px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context,20));
        picBoxDataView.fullWidth(true);
        picBoxDataView.detailMode(true);


    }


    @Override
    public void bindView(ShowDetail show) {
        // show.getCircle() is dereferenced below without a check, so the ShowDetail must carry a
        // circle.
        headDataView.setData(show.getUser());
        nameDataView.setData(show.getUser());
        circleIconV.loadView(show.getCircle().getIconSmall(), R.color.image_def);
        circleNameV.setText(show.getCircle().getName());
        timeV.setText(show.getCreateTimeStr());
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setText(show.getContentSpannable());
        // The emptiness test uses the spannable text that was just set. Visibility further down
        // uses the raw content string instead.
        if(!TextUtils.isEmpty(contentV.getText().toString())){
            contentV.setOnLongClickListener(onLongClickListener);
            // Returning false leaves the touch unconsumed, so LinkMovementMethod still handles
            // link taps and the long click can still fire.
            contentV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    x = (int) event.getX();
                    y = (int) event.getY();
                    return false;
                }
            });
        }
        contentV.setVisibility(TextUtils.isEmpty(show.getContent())?View.GONE:View.VISIBLE);
        locationNameV.setText(show.getLocation());
        locationBoxV.setVisibility(TextUtils.isEmpty(show.getLocation())?View.GONE:View.VISIBLE);
        // The applause row and its marker view are shown together, and only when the count is
        // positive.
        if(show.getApplaudCount()>0){
            smallTopV.setVisibility(View.VISIBLE);
            applaudsV.setVisibility(View.VISIBLE);
            applaudsV.setText(show.getApplaudSpannable());
            applaudsV.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            smallTopV.setVisibility(View.GONE);
            applaudsV.setVisibility(View.GONE);
        }

        // When the post has a video, each picture is given the video URL through
        // setVideoThumbnail. This changes the list items in place before the grid receives them.
        String videoUrl = show.getVideoUrl();
        if(!TextUtils.isEmpty(videoUrl)){
            List<Pic> pics = show.getPics();
            if(pics!=null && pics.size()>0){
                for(int i=0 ;i<pics.size();i++){
                    pics.get(i).setVideoThumbnail(videoUrl);
                }
            }

        }

        picBoxDataView.setData(show.getPics());

        // Rebinding takes the follow state from the server data again and overwrites any local
        // change.
        isFans=show.isFans();
        int userId = Ioc.get(UserPreference.class).getUserId();
        User user = show.getUser();
       // The follow button is hidden on the user's own post. When the post has no user, the
       // visibility is left as it was.
       if(user!=null){
           attentionV.setVisibility(user.getId()==userId?View.GONE:View.VISIBLE);
       }

        openState();
    }
    @OnClick(R.id.circle_line)
    public void circleClick() {
        UrlScheme.toUrl(context, UrlScheme.appcode + "://punchCardList?circle_id=" +getData().getCircle().getId());
    }

    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The text is read when the long press starts, so the copy action copies the text as
            // it was at that moment.
            String textC = contentV.getText().toString();
            final CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(textC.trim());
                    cmb.getText();
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);
            // Returning false reports the long click as not consumed.
            return false;
        }
    };
    private void showToast(String s) {
        IDialog dialog = Ioc.get(IDialog.class);
        dialog.showToastShort(context, s);

    }


    /**
     * Local follow state, seeded in bindView and flipped by attentionToNet. openState draws it.
     */
    private boolean isFans = false;
    @OnClick(R.id.attention)
    public void attionV(View view) {
        ShowDetail data = getData();
        if (data == null) {
            return;
        }
        // A logged-out user is sent to login. If not yet following, the follow request is sent at
        // once. If already following, a confirmation dialog appears and only its positive button
        // sends the removal.
        if (UserApi.checkLogin()) {
            if (!isFans) {
                attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd",false);
            } else {
                IDialog dialog = Ioc.get(IDialog.class);
                dialog.showDialog(context, "提示", "是否取消好友关注我?", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation",true);
                        }
                    }
                });
            }
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }


    /**
     * isRemove states which action is being sent. On failure, isFans = isRemove restores the old
     * value. Following: false becomes true, and falls back to false on failure. Unfollowing: true
     * becomes false, and falls back to true on failure.
     */
    public void attentionToNet(String url,final boolean isRemove) {
        // The local state and button flip before the request goes out, and are restored if the
        // request does not succeed.
        isFans = !isFans;
        openState();
        Net request = Net.url(url);
        request.param("remove_his",isRemove);
        // getData().getUser() must be non-null here, because the target user id is read from it.
        request.param("user_id", getData().getUser().getId());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success the optimistic value already set is kept, so nothing needs to change.
                if (result.success()) {
                    if (isRemove){

                    }else {

                    }
                } else {
                    isFans = isRemove;
                    openState();
                }
            }

            @Override
            public void onError() {
                isFans = isRemove;
                openState();
            }
        });
    }
    /**
     * Maps isFans to the button's label, text colour and background. It is called after every
     * change to isFans.
     */
    public void openState() {
        attentionV.setText(isFans ? "已关注" : "关注TA");
        attentionV.setTextColor(isFans ? link:white);
        attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_s);

    }

    @OnClick(R.id.location_box)
    public void locationBoxClick() {

        Intent intent = new Intent(context, ChatMapActivity.class);
        // Latitude and longitude are converted with SafeJsonUtil.getDouble before being passed to
        // the map screen. isWatching is always set to true here.
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);




    }

}

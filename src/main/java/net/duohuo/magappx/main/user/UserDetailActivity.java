/*
 * Shows and edits the current user's profile. onCreate lays out the screen and hides the tag and
 * certification sections according to SiteConfig flags, then loadUserInfo fetches the profile into
 * userInfo and bindView fills the views. Birth date and sex are changed on userInfo first and then
 * sent one field at a time through toNet. The signature and tags are edited on other screens,
 * whose results make onActivityResult reload the profile. Avatar changes go from camera or album
 * to a crop screen and then to uploadPic, with pictemp carrying the image path across these steps
 * and across activity recreation.
 */
package net.duohuo.magappx.main.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailActivity extends MagBaseActivity {

    private static final int REQUESTCODE = 0x1026;

    /**
     * Request codes for the avatar flow: camera capture, album pick, then the crop screen.
     * onActivityResult branches on these, and any other code falls through to a profile reload.
     */
    private static final int code_head_came = 0x1001;


    private static final int code_head_pick = 0x1002;

    private static final int code_image_zoom = 0x1005;

    /**
     * Absolute path of the avatar image file in the cache dir. It is set before the camera or
     * album is launched, used as crop input and output, and saved in onSaveInstanceState so it
     * survives recreation of the activity while another app is in front.
     */
    String pictemp ="";

    private boolean isuploadpic;

    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.head)
    @ClickAlpha
    FrescoImageView headV;
    @BindView(R.id.birth_date)
    @ClickAlpha
    TextView birthDateV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.sex)
    TextView sexV;
    @BindView(R.id.sex_line)
    @ClickAlpha
    View sexLineV;
    @BindView(R.id.avatar_layout)
    @ClickAlpha
    View avatarLayoutV;
    @BindView(R.id.signature_layout)
    @ClickAlpha
    View signatureLayoutV;
    @BindView(R.id.label)
    TextView labelV;
    @BindView(R.id.other_info)
    TextView otherInfoV;
    @BindView(R.id.label_layout)
    View labelLayoutV;
    @BindView(R.id.padding)
    View paddingV;
    @BindView(R.id.authentication_layout)
    View authenticationLayoutV;
    @BindView(R.id.padding_view)
    View paddingViewV;
    /**
     * Profile from the last successful myInfo load; it stays null until then, so the click
     * handlers that read it return early.
     */
    private UserInfo userInfo;
    @Inject
    SiteConfig config;
    private UserPreference userPreference;
    @BindColor(R.color.white)
    int white;
    /**
     * Supplies the user id sent with every update and upload, and stores the new avatar url after
     * an upload.
     */
    UserPreference preference;
    @BindString(R.string.user_sex_boy)
    String boy;
    @BindString(R.string.user_sex_girl)
    String girl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the avatar path written by onSaveInstanceState.
        if (savedInstanceState != null) {
            pictemp = savedInstanceState.getString("pictemp");
        }
        setContentView(R.layout.activity_user_detail);
        preference=Ioc.get(UserPreference.class);
        navigatorBar.setVisibility(View.VISIBLE);
        setTitle("个人资料");

        // With both flags off, the whole extra section, its header and both spacers are hidden.
        // Otherwise the header shows and each block follows its own flag together with its spacer;
        // for example, isOpenMyTag true and isOpenCert false keeps label and padding and hides
        // authentication and padding_view.
        if (!config.isOpenMyTag && !config.isOpenCert) {
            otherInfoV.setVisibility(View.GONE);
            labelLayoutV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
            authenticationLayoutV.setVisibility(View.GONE);
            paddingViewV.setVisibility(View.GONE);
        } else {
            otherInfoV.setVisibility(View.VISIBLE);
            labelLayoutV.setVisibility(config.isOpenMyTag ? View.VISIBLE : View.GONE);
            paddingV.setVisibility(config.isOpenMyTag ? View.VISIBLE : View.GONE);
            authenticationLayoutV.setVisibility(config.isOpenCert ? View.VISIBLE : View.GONE);
            paddingViewV.setVisibility(config.isOpenCert ? View.VISIBLE : View.GONE);
        }
        loadUserInfo();

    }

    private void bindView() {
        if (userInfo == null) {
            return;
        }
        headV.loadCircleView(userInfo.getHead(),R.drawable.default_avatar,true);
        nameV.setText(userInfo.getName());
        String sign=userInfo.getSign();
        // An empty or null sign shows a placeholder but is stored as "", so the signature editor
        // opens with empty content instead of the placeholder text.
        if(TextUtils.isEmpty(sign)){
            sign="暂无签名";
            userInfo.setSign("");
        }
        signatureV.setText(sign);
        // Sex code "0" shows the secret label, "1" shows the boy string, and any other value shows
        // the girl string.
        if("0".equals(userInfo.getSex())){
            sexV.setText("保密");
        }else{
            sexV.setText("1".equals(userInfo.getSex())?boy:girl);
        }
        birthDateV.setText(userInfo.getBirth());
        // A count of zero shows the unset text; otherwise the count is placed inside a fixed text,
        // for example 3.
        if (userInfo.getSelectedTagCount() == 0) {
            labelV.setText("未设置");
        } else {
            labelV.setText("已选" + userInfo.getSelectedTagCount() + "个");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadUserInfo() {
        // On success the data object is turned back into a JSON string and mapped onto UserInfo
        // before bindView redraws. On failure only a toast appears, and userInfo keeps its
        // previous value.
        Net.url("http://app.example/mag/user/v1/user/myInfo").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    bindView();
                } else {
                    showToast("error");
                }

            }
        });
    }


    @OnClick(R.id.birth_layout)
    public void birthDateClick() {
        if (userInfo == null) {
            return;
        }
        // A missing birth date starts the picker at 1980-01-01, and this default is also written
        // into userInfo.
        if(TextUtils.isEmpty(userInfo.getBirth())){
            userInfo.setBirth("1980-01-01");
        }
        // Expects year-month-day parts. The month is lowered by one because DatePickerDialog
        // months are zero-based, so "1980-01-01" gives year 1980, month 0, day 1.
        final String birth[]= userInfo.getBirth().split("-");
        userInfo.year= Integer.parseInt(birth[0]);
        userInfo.month= Integer.parseInt(birth[1])-1;
        userInfo.day= Integer.parseInt(birth[2]);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Adds the month back, so March 5 1990 becomes "1990-3-5". SimpleDateFormat
                // parsing accepts single-digit fields against yyyy-MM-dd.
                String picked = year + "-" + (month + 1) + "-" + dayOfMonth;
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(picked);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // Rejects any date after now. Today itself passes because the parsed date is
                    // at midnight, which is not after the current instant.
                    if (Calendar.getInstance().before(instance)) {
                        showToast("选择时间不能大于当前时间");
                        return;
                    }
                    // The model is updated before the request, so bindView in toNet's callback
                    // shows the new value.
                    userInfo.setBirth(picked);
                    toNet("birth", userInfo.getBirth());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
                , userInfo.year, userInfo.month, userInfo.day);
        datePickerDialog.show();
    }


    @OnClick(R.id.sex_line)
    public void sexLineClick(View view) {

        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setItems(new String[]{boy, girl});
        actionSheet.show(this);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer result) {
                // Action sheet index 0 (boy) maps to sex 1 and is sent as "1"; index 1 (girl) maps
                // to 0 and is sent as "2", matching the codes bindView reads.
                int sex = result == 0 ? 1 : 0;
                if (userInfo == null) {
                    return;
                }
                userInfo.setSex(sex ==0 ? "2" : "1");
                toNet("sex", sex == 0 ? "2" : "1");
            }
        });
    }

    /**
     * Sends a single field update together with the user id. An empty value is dropped without a
     * request, and on success the screen redraws from the already changed userInfo.
     */
    private void toNet(String key, String value) {
        if(TextUtils.isEmpty(value)){
            return;
        }
        Net net = Net.url("http://app.example/mag/user/v1/user/updateUser");
        net.param(key, value + "");
        net.param("user_id",preference.getUserId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    showToast("修改成功!");
                    bindView();
                } else {
                    showToast("error,请重试!");
                }
            }
        });
    }

    @OnClick(R.id.avatar_layout)
    public void avatarLayoutClick(View view) {
        isuploadpic=true;
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setItems(new String[]{"拍照", "手机相册中选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer result) {
                // Index 0 is the camera item; any other index opens the album.
                boolean isCameraClicked = result==0;
                if (isCameraClicked) {
                    getPicfromCamera(code_head_came);
                } else {
                    getPicFromPhoto(code_head_pick);
                }
            }
        });
        actionSheet.show(getActivity());
    }

    @OnClick(R.id.signature_layout)
    public void signatureLayoutClick(View view) {
        if (userInfo == null) {
            return;
        }
        // The user id goes to the edit screen as common JSON parameters, so that screen posts the
        // "sign" field to the update endpoint itself. Its result returns under
        // IntentUtils.code_start_simple_edit and reaches the reload branch of onActivityResult.
        JSONObject obj=new JSONObject();
        try {
            obj.put("user_id",preference.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UrlSchemeProxy.simple_edit(this)
                .url("http://app.example/mag/user/v1/user/updateUser")
                .contentKey("sign")
                .title("修改签名")
                .commonJsonStr(obj.toString())
                .content(userInfo.getSign())
                .goForResult(IntentUtils.code_start_simple_edit);
    }

    public void getPicfromCamera(int code) {
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the cache dir.
        File tempFile = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        pictemp = tempFile.getAbsolutePath();

        Uri fileUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "net.duohuo.magapp.rwcyh.fileprovider", tempFile);;
        } else {
            fileUri = Uri.fromFile(tempFile);;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path when the activity is destroyed and recreated while the camera app
        // is in front.
        outState.putString("pictemp", pictemp);
    }

    public void getPicFromPhoto(int code) {
        File tempFile = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // Here the path serves only as the crop output, because the album returns its own file as
        // the input.
        pictemp = tempFile.getAbsolutePath();

        Intent target = new Intent(getActivity(), PicPickAlbumActivity.class);
        // Asks the album screen for a single pick. Its result is a JSON array of paths, which
        // onActivityResult reads.
        target.putExtra("single",true);
        startActivityForResult(target, code);
    }

    @OnClick(R.id.label_layout)
    public void labelLayoutClick() {
        Intent intent = new Intent(getActivity(), UserLabelActivity.class);
        // Request code 100 has no branch of its own, so a successful return reloads the profile
        // and refreshes the tag count.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.authentication_layout)
    public void authenticationLayoutClick() {
        Intent intent = new Intent(getActivity(), UserAuthenticationActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for every request code.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode==code_head_came){
            // A camera shot is cropped in place: pictemp is both input and output, with a compress
            // value of "30".
            UrlSchemeProxy.image_zoom(this)
                    .file(pictemp)
                    .topath(pictemp)
                    .compress("30")
                    .goForResult(code_image_zoom);
        }else if(requestCode==code_head_pick){
            // Only the first path of the returned JSON array is cropped into pictemp. If parsing
            // fails, the avatar stays unchanged.
            String result = data.getStringExtra("result");
            try {
                JSONArray resultArray = new JSONArray(result);
                String inputFile = resultArray.getString(0);
                UrlSchemeProxy.image_zoom(this)
                        .file(inputFile)
                        .topath(pictemp)
                        .compress("30")
                        .goForResult(code_image_zoom);
            }catch (Exception e){
            }
        }else if(requestCode==code_image_zoom){
            //压缩并上传文件
            File zoom= PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
            Bitmap temp= PhotoUtil.getLocalImage(zoom, 400, 400);
            ImageUtil.toRoundCorner(temp,temp.getWidth()/2);
            // Shows the cropped local file at once, before the upload finishes, with the default
            // avatar as the placeholder.
            headV.loadLocalImage(zoom.getAbsolutePath(),R.drawable.default_avatar);
            uploadPic(1,zoom);
        }else{
            // Any other successful request, such as the tag screen or the signature editor,
            // reloads the profile and reports RESULT_OK (-1) to the caller.
            loadUserInfo();
            setResult(-1);
        }
    }


    /**
     * Uploads the cropped avatar file with the user id and shows no progress indicator.
     */
    private void uploadPic(int position,File temp) {
        String url="http://app.example/mag/user/v1/user/changUserHead";
        Net net=Net.url(url);
        net.param("image",temp);
        net.param("user_id", preference.getUserId());
        net.showProgress(false);
        net.upload(new Task<Result>() {
                       @Override
                       public void onResult(Result result) {
                           if(result.success()){
                               showToast("图片上传成功!");

                               // On success the new avatar url is stored in preference and sent to
                               // the chat service. The "changeUserHead" event then lets other
                               // listeners refresh, and the profile is reloaded. An empty url
                               // skips only the store and the sync.
                               String avatar=(String)result.get("data");
                               if(!TextUtils.isEmpty(avatar)){
                                   preference.setHead(avatar);
                                   preference.commit();
                                   syncChatInfor();
                               }
                               Ioc.get(EventBus.class).fireEvent("changeUserHead");
                               loadUserInfo();
                           }else{
                               showToast(result.msg());
                           }
                       }
                   }
                );
    }

    /**
     * Sends the stored avatar url as icon_url to the chat-group user endpoint; the callback
     * ignores the result.
     */
    private void syncChatInfor(){
        Net net=Net.url("http://app.example/mag/easemob/ChatGroups/updateUserInfo");
        net.param("icon_url",preference.head);
        net.get(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    @Override
    public void finish() {
        // Every close reports RESULT_OK, so the caller always sees a successful result.
        setResult(RESULT_OK);
        super.finish();
    }
}

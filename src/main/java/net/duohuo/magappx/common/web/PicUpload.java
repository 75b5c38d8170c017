/*
 * Lets a web page hosted in BaseWebActivity take a photo or pick pictures, compress them and
 * upload them, reporting every step back through webObj.jsCallBack. A caller starts with
 * onPickPic, getPicFromCamera or getPicFromPhoto, and the host activity must forward its
 * onActivityResult here, which sends camera results as type 1 and album results as type 2 to
 * compressPhoto. compressPhoto runs Luban asynchronously; on success it stores the photo's
 * metadata in photoInfoObj and calls uploadPic. uploadPic first sends a small base64 preview
 * tagged with a generated key, then hands a RichContent.Pic to the file uploader, whose callback
 * reports success or failure with that same key. fromType 1 selects the "camera…" callback names
 * and any other value the "picPick…" names.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUpload {
    BaseWebActivity activity;
    WebObj webObj;
    /**
     * Holds the camera output path between getPicFromCamera and onActivityResult; it stays null if
     * no capture was started on this instance.
     */
    String picTemp;
    /**
     * onActivityResult matches on these two codes, so they must differ from other request codes
     * the activity uses.
     */
    private static final int code_image_came = 0x1001;
    private static final int code_image_pick = 0x1002;
    String token;
    boolean isUpload = false;
    /**
     * Set by compressPhoto's success callback just before it calls uploadPic, so uploadPic reads
     * the info of the file it is uploading.
     */
    JSONObject photoInfoObj;

    public PicUpload(BaseWebActivity activity) {
        this.activity = activity;
        this.webObj = activity.webobj;
    }
    public void getPicFromCamera() {
        // The fixed file name means every capture overwrites default_image.jpg in the app's
        // external pictures directory.
        File sdcardTempFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!sdcardTempFile.exists()) {
            sdcardTempFile.mkdirs();
        }
        sdcardTempFile = new File(sdcardTempFile, "default_image.jpg");
        // The camera app writes into this file, so it gets a FileProvider content URI; the
        // authority must match a provider declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.rwcyh.fileprovider" , sdcardTempFile);
        picTemp = sdcardTempFile.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Write permission goes to every activity that can handle the capture intent, because
        // which camera app the user picks is not known in advance.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        //这样就将文件的存储方式和uri指定到了Camera应用中

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, code_image_came);
    }
    /**
     * 从相册获取图片
     */
    public void getPicFromPhoto(){
        Intent intent = new Intent(activity,PicPickAlbumActivity.class);
        activity.startActivityForResult(intent, code_image_pick);
    }

    public void getPicFromPhoto(int limitNum) {
        Intent intent = new Intent(activity,PicPickAlbumActivity.class);
        // With a limit of zero or less, no "limit" extra is sent and the picker applies its own
        // default.
        if(limitNum > 0){
            intent.putExtra("limit",limitNum);
        }
        activity.startActivityForResult(intent, code_image_pick);
    }

    public void onPickPic() {
        String[] layouts={"拍照", "从手机选择"};
        ActionSheet actionSheet=new ActionSheet(activity);
        actionSheet.setItems(layouts);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object obj) {
                // Index 0 opens the camera and index 1 opens the album with no limit; any other
                // index does nothing.
                int position = (int)obj;
                if(position == 1){
                    getPicFromPhoto();
                }else if(position == 0){
                    getPicFromCamera();
                }
            }
        });
        actionSheet.show(activity);
    }

    private void uploadPic(File file, int fromType) {
        // The preview comes first; an empty string means the image could not be decoded, and then
        // neither the preview nor the upload happens.
        String dataBase64 = bitmapToString(file);
        if (TextUtils.isEmpty(dataBase64)) {
            showToast("一张图片异常,长传失败");
            return;
        }
        // The prefix turns the base64 into a data URI that the page can use directly as an image
        // source.
        String data = "data:image/jpg;base64," + dataBase64;
        if (!file.getAbsolutePath().toLowerCase().endsWith(".gif") && !PhotoUtil.isGifFile(file)) {
            String fileName = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                    + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".jpg";
        } else {
            String fileName = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                    + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif";
        }

        org.json.JSONObject resultObj = new org.json.JSONObject();
        // The long and the first int are added numerically before string concatenation, so millis
        // 5000, randoms 42 and 7 give the key "5042_7".
        String key = System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000);
        try {
            resultObj.put("key", key);
            resultObj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The preview event fires before the upload starts, so the page can show a placeholder
        // under key that the later success or failure event updates.
        webObj.jsCallBack(fromType == 1 ? "cameraPreview" : "picPickPreview", resultObj);
        RichContent.Pic pic=new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // The remote pic_url is copied into url; fromType is then read back from the
                // serialized Pic to choose the event name.
                pic.url=pic.pic_url;
                JSONObject obj1=JSON.parseObject(JSON.toJSONString(pic));
                webObj.jsCallBack(obj1.getIntValue("fromType") == 1 ? "cameraSuccess" : "picPickSuccess", obj1);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                JSONObject obj1=JSON.parseObject(JSON.toJSONString(pic));
                // Falls back to a generic network message when the uploader set no custom error.
                obj1.put("msg",TextUtils.isEmpty(pic.customErrorMsg) ? "网络异常" : pic.customErrorMsg);
                webObj.jsCallBack(obj1.getIntValue("fromType") == 1 ? "cameraFail" : "picPickFail", obj1);
            }
        });
        pic.isUpload=false;
        // The uploader starts from the local path; pic_url is only read back in the success
        // callback.
        pic.url= file.getAbsolutePath();
        // photoInfoObj is a field that compressPhoto sets to this file's info just before the
        // upload, and metadata is attached only when that result is non-empty.
        if(photoInfoObj!=null&&photoInfoObj.size()>0){
            pic.time_stamp = photoInfoObj.getString("date");
            pic.latitude = photoInfoObj.getString("latitude");
            pic.longitude = photoInfoObj.getString("longitude");
        }
        // key and fromType travel with the Pic so the callbacks can match the preview and choose
        // the event names.
        pic.key=key;
        pic.fromType =fromType;
        FileUploaderUtil.getFileUploader("1",pic).uploadPic(pic);
    }

    private void uploadFail(String key, int fromType) {
        org.json.JSONObject resultObj = new org.json.JSONObject();
        try {
            resultObj.put("key", key);
            resultObj.put("msg", "网络异常");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webObj.jsCallBack(fromType == 1 ? "cameraFail" : "picPickFail", resultObj);
        isUpload = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == code_image_came) {
            //拍照
            if (StringUtils.isEmpty(picTemp)) {
                showToast("文件不存在");
                return;
            }
            try {
                // This catch only covers exceptions thrown while compression is being set up;
                // errors during compression go to onError instead.
                compressPhoto(picTemp,1);
            } catch (Exception e) {
                showToast("拍照出现异常");
            }
        } else if (requestCode == code_image_pick) {
            //调取手机相册
            String resultStr = intent.getStringExtra("result");
            try {
                JSONArray paths=new JSONArray(resultStr);
                for(int i=0;i<paths.length();i++){
                    compressPhoto(paths.getString(i), 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void compressPhoto(String path, int type){
        // Metadata is read from the original path before compression and applied later in
        // onSuccess.
        final JSONObject photoInfo = PhotoUtil.getPhotoInfo(path);
        // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter also passes empty
        // paths and .gif files through unchanged, so animated GIFs keep their frames.
        Luban.with(activity).load(path).ignoreBy(100)
                .setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio())
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Assigned right before uploadPic, in the same call, so the metadata belongs to
                // this file.
                photoInfoObj = photoInfo;
                uploadPic(file,type);
            }

            @Override
            public void onError(Throwable throwable) {
                // A compression failure only shows a toast; the page gets no fail callback for
                // this picture.
                showToast("一张图片异常,长传失败");
            }
        }).launch();
    }

    public void showToast(String toast) {
        Ioc.get(IDialog.class).showToastShort(activity, toast);
    }


    /**
     * Loads a downscaled bitmap and returns it PNG-encoded as base64 without line breaks, or "" if
     * the file cannot be loaded. PNG is lossless, so Android ignores the quality argument of 30.
     */
    private String bitmapToString(File f) {
        Bitmap bitmap = PhotoUtil.getLocalImage(f,100,100);
        if(bitmap == null){
            return "";
        }
        ImageUtil.zoomBitmap(bitmap, 50, 50);
        StringBuffer resultStr = new StringBuffer();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
            baos.flush();
            baos.close();
            byte[] bytes = baos.toByteArray();
            resultStr.append(Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultStr.toString();
    }



}

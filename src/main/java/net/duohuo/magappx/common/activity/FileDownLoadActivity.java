/*
 * Downloads the file at the url extra into the cache directory, shows its progress, and reveals an
 * open button when it is done. onCreate builds the cache name from an MD5 of the url plus the file
 * name. If that file already exists, a background request compares its length with the server's
 * content length, and then either shows the open button or downloads again. After a download
 * succeeds, toNetDelete posts encryptAid and url to a delete-attachment endpoint and ignores the
 * reply. openClick tries a type-specific open intent first, then a generic one, then shows a
 * toast.
 */
package net.duohuo.magappx.common.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.util.OpenFileUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class FileDownLoadActivity extends MagBaseActivity{

    @Extra
    String encryptAid;

    @BindView(R.id.open)
    TextView openV;

    @BindView(R.id.file_name)
    TextView fileNameV;

    @BindView(R.id.down_progress)
    ProgressBar progressBar;

    @Extra
    String filename;
    
    @Extra
    String  url;

    private File file;
    /**
     * Starts at -1 and is changed only by onProgress.
     */
    private int percent = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);
        setTitle("文件");
        // Without a url the screen keeps just its layout: no file is chosen and no download
        // starts.
        if(TextUtils.isEmpty(url)){
            return ;
        }
        // The label is set before the fallback below. With an empty filename the label stays
        // empty, while the cache name uses the url's last path segment, for example "report.pdf"
        // from ".../a/report.pdf".
        fileNameV.setText(filename);
        if(TextUtils.isEmpty(filename)){
            filename = StringUtils.substringAfterLast(url,"/");
        }
       
        String name = filename ;
        // Prefixing the MD5 of the url keeps same-named files from different urls apart. If
        // encoding throws, the name drops the prefix and uses only the url's last segment.
        try{
            name =  MD5Encoder.encode(url)+filename;
        }catch (Exception e){
            name = StringUtils.substringAfterLast(url,"/");
        }
        file = new File(FileUtil.getCacheDir(), toFileName(name));
        if(file.exists()){
            //本地已存在有可能的断点续传文件
            new AsyncTask<Void, Void, Long>(){
                @Override
                protected Long doInBackground(Void... voids) {
                    return getContentLength(url);
                }

                @Override
                protected void onPostExecute(Long contentLength) {
                    super.onPostExecute(contentLength);
                    // getContentLength returns -1 on failure or when the length is zero, and this
                    // never equals file.length(). So a failed check always leads to loadFile.
                    if(contentLength == file.length()){
                        progressBar.setVisibility(View.GONE);
                        openV.setVisibility(View.VISIBLE);
                    }else{
                        loadFile();
                    }
                }
            }.execute();

        }else{
            loadFile();
        }

    }

    /**
     * Replaces the platform separator and '/' with '_', and turns "." into "_" and ".." into "__".
     * The result is therefore a single name inside the cache directory. A null name gives "".
     */
    private static String toFileName(String name) {
        if (name == null) {
            return "";
        }
        String result = name.replace(File.separatorChar, '_').replace('/', '_');
        if (".".equals(result) || "..".equals(result)) {
            result = result.replace('.', '_');
        }
        return result;
    }

    public void loadFile( ) {
        Net net = Net.url(url);
        net.showProgress(false);
        net.download(file.getAbsolutePath(), new Task<File>() {

            @Override
            public void onError() {
                super.onError();
                Toast.makeText(FileDownLoadActivity.this,"稍后请重试！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long current, long total) {
                super.onProgress(current, total);
                // The product is computed as a long before the cast, so large sizes do not
                // overflow: 512 of 2048 bytes gives 25. The cap stops current from going past
                // total and pushing the bar above 100.
                percent = (int) (current * 100 / total);
                if(percent>100){
                    percent = 100;
                }
                progressBar.setProgress(percent);
            }

            @Override
            public void onResult(File file) {
                // A null or missing result leaves the progress bar showing and skips the server
                // delete.
                if(file == null || !file.exists()){
                    return ;
                }
                progressBar.setVisibility(View.GONE);
                openV.setVisibility(View.VISIBLE);
                // The server-side delete is requested only after the local file exists.
                toNetDelete();
            }
        });

    }
    /**
     * Fire-and-forget: the result callback is empty, and errors fall to Task's default handling.
     */
    private void toNetDelete() {
        Net net = Net.url(API.Download.delAttachment);
        net.showProgress(false);
        net.param("encryptAid", encryptAid);
        net.param("url", url);
        net.post(new Task() {
            @Override
            public void onResult(Object v) {

            }


        });
    }
    @OnClick(R.id.open)
    public void openClick(final View view){
        // Any exception, whether from building the typed intent or from starting it, falls back to
        // the generic intent. A second failure shows a toast.
        try {
            startActivity(OpenFileUtil.openFile(this, file.getAbsolutePath()));
        } catch (Exception e) {
            try {
                startActivity(OpenFileUtil.getAllIntent(this, file.getAbsolutePath()));
            }catch (Exception es){
                Toast.makeText(FileDownLoadActivity.this,"没有可以打开此文件的应用",Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Synchronous, so it must run off the main thread; onCreate calls it from doInBackground. It
     * builds a new OkHttp client on each call. A zero length, a failed response or an IOException
     * all give -1, and the response is closed on both response paths.
     */
    private long getContentLength(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = new OkHttpClient.Builder().build().newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength == 0 ? -1 : contentLength;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }
}

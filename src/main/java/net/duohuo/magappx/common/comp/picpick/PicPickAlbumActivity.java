/*
 * Lists the device's pictures or videos, newest first, in a grid and returns the chosen file paths
 * to the caller as a JSON array string under "result". onCreate reads the intent options, loads
 * every existing media path into paths once, and then the adapter and the click listener both map
 * a grid position onto paths, shifting by one when a camera cell takes position 0. In multiple
 * mode each tap toggles a path in picked, whose order numbers the cells, and the navigator's done
 * action returns picked. In single mode, or after a camera shot, a one-element list is returned at
 * once. cameraPath goes through the saved state so a recreated activity can still find the
 * camera's file.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures (or, with loaderVideo "true", videos) from the device's media, newest first, and
 * hands back the picked files' paths as a JSON array text in the result's "result".
 * <p>
 * Extras: "single" (boolean) hands back the first one tapped; "limit" (int, default 9) caps a
 * multiple pick, handed back by the done action; "iscamera" 1 puts a camera cell first, whose photo
 * is handed back at once.
 */
public class PicPickAlbumActivity extends MagBaseActivity {
    /**
     * Request code that ties takePhoto's launch to the check in onActivityResult.
     */
    private static final int code_camera = 0x1101;

    /**
     * Every readable media path from loadMedia, in query order; with a camera cell, grid position
     * p shows paths[p - 1].
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Chosen paths in tap order; a cell's number is its index here plus one, and onPick only adds
     * while the size is below limit.
     */
    private final List<String> picked = new ArrayList<>();
    private boolean single;
    private boolean camera;
    private boolean video;
    private int limit;
    /**
     * The file the camera app is told to write; set just before launch and restored in onCreate.
     */
    private String cameraPath;
    private BaseAdapter adapter;
    private final View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            done(picked);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first because the activity can be recreated while the camera app is in front,
        // and onActivityResult needs this path.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        setContentView(R.layout.pic_pick_album_activity);
        single = getIntent().getBooleanExtra("single", false);
        limit = getIntent().getIntExtra("limit", 9);
        video = "true".equals(getIntent().getStringExtra("loaderVideo"));
        // The camera cell exists only for pictures; video mode turns it off whatever iscamera
        // says.
        camera = !video && getIntent().getIntExtra("iscamera", 0) == 1;
        setTitle(video ? "视频" : "相册");
        // Single mode gets no done action because its first tap already returns.
        if (!single) {
            getNavigator().setActionText(doneText(), doneListener);
        }
        // Filled before the adapter is made, so the first getCount already sees the whole list.
        loadMedia();
        GridView grid = (GridView) findViewById(R.id.grid);
        adapter = new Adapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (camera && position == 0) {
                    takePhoto();
                } else {
                    // With a camera cell, position 3 maps to paths[2]; without one, position 3
                    // maps to paths[3].
                    onPick(paths.get(camera ? position - 1 : position));
                }
            }
        });
    }

    /**
     * Asks the media store for the DATA column sorted by DATE_MODIFIED descending. Null paths and
     * files no longer on disk are skipped. A null cursor leaves paths empty, so the grid shows at
     * most the camera cell.
     */
    private void loadMedia() {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                paths.add(path);
            }
        }
        cursor.close();
    }

    /**
     * Toggles a path. A picked path is removed and later numbers drop by one. Otherwise it is
     * added while below limit, or a toast names the limit; with limit 9 and nine picked, a tenth
     * tap only toasts. The action text and all cells are then refreshed so the numbers stay right.
     */
    private void onPick(String path) {
        if (single) {
            List<String> one = new ArrayList<>();
            one.add(path);
            done(one);
            return;
        }
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() < limit) {
            picked.add(path);
        } else {
            showToast("最多选择" + limit + "张");
        }
        getNavigator().setActionText(doneText(), doneListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * With two picked and limit 9 this gives "完成(2/9)".
     */
    private String doneText() {
        return "完成(" + picked.size() + "/" + limit + ")";
    }

    /**
     * fastjson turns the list into text such as ["/a.jpg","/b.jpg"]; an empty pick gives "[]".
     */
    private void done(List<String> result) {
        Intent data = new Intent();
        data.putExtra("result", JSON.toJSONString(result));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Makes a take_photo folder in the app's external pictures dir and names the file by the
     * current millis. The camera gets a FileProvider content URI with write permission, so it
     * writes the full-size picture into that file.
     */
    private void takePhoto() {
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "net.duohuo.magapp.rwcyh.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, code_camera);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns only if the camera reported success and the file was really written; a cancelled
        // shot leaves the picker open.
        if (requestCode == code_camera && resultCode == RESULT_OK && new File(cameraPath).exists()) {
            List<String> one = new ArrayList<>();
            one.add(cameraPath);
            done(one);
        }
    }

    /**
     * Adds one to the count for the camera cell and gives null as that cell's item; getView uses
     * the null to show the camera view and hide the picture and check mark.
     */
    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size() + (camera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return camera && position == 0 ? null : paths.get(camera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PicPickAlbumActivity.this).inflate(R.layout.pic_pick_album_item, parent, false);
            }
            String path = (String) getItem(position);
            FrescoImageView picV = (FrescoImageView) convertView.findViewById(R.id.pic);
            TextView checkV = (TextView) convertView.findViewById(R.id.check);
            convertView.findViewById(R.id.camera).setVisibility(path == null ? View.VISIBLE : View.GONE);
            picV.setVisibility(path == null ? View.GONE : View.VISIBLE);
            if (path != null) {
                picV.loadLocalImage(path, R.color.image_def);
            }
            // The camera cell's null is never in picked, so it gets -1 and no number; the second
            // path picked shows "2".
            int index = picked.indexOf(path);
            checkV.setVisibility(path == null || single ? View.GONE : View.VISIBLE);
            checkV.setText(index >= 0 ? String.valueOf(index + 1) : "");
            checkV.setSelected(index >= 0);
            return convertView;
        }
    }
}

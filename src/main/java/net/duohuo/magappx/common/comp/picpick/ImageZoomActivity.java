package net.duohuo.magappx.common.comp.picpick;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at the "file" extra to the square in its middle, shown as it will be; done
 * writes that square as a JPEG to the "topath" extra (which may be the same file) and ends with
 * RESULT_OK. "compress" is the JPEG quality, 0 to 100 (100 when it isn't a number).
 */
public class ImageZoomActivity extends MagBaseActivity {
    /** The longest side of the square written. */
    private static final int MAX_SIDE = 1080;

    private Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_activity);
        setTitle("裁剪");
        String file = getIntent().getStringExtra("file");
        Bitmap bitmap = file == null ? null : PhotoUtil.getLocalImage(new File(file), MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            showToast("图片无法打开");
            finish();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > MAX_SIDE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
        }
        ((ImageView) findViewById(R.id.image)).setImageBitmap(square);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        int quality;
        try {
            quality = Integer.parseInt(getIntent().getStringExtra("compress"));
        } catch (NumberFormatException e) {
            quality = 100;
        }
        try (OutputStream out = new FileOutputStream(getIntent().getStringExtra("topath"))) {
            square.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            showToast("保存失败");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}

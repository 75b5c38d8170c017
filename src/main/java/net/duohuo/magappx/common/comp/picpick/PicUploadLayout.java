package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the pictures chosen for a post, each with a delete mark, and an add cell while fewer
 * than the limit are chosen; add opens the album (PicPickAlbumActivity) from the hosting activity,
 * which passes its result on to {@link #onResult}.
 */
public class PicUploadLayout extends HorizontalScrollView {
    public static final int code_pic_pick = 0x1201;

    private final LinearLayout row;
    private final List<String> pics = new ArrayList<>();
    private static final int limit = 9;
    private OnPicChangeListener onPicChangeListener;

    public interface OnPicChangeListener {
        void onPicChange(List<String> pics);
    }

    public PicUploadLayout(Context context) {
        this(context, null);
    }

    public PicUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
        refresh();
    }

    /** The local paths of the chosen pictures, in order. */
    public List<String> getPics() {
        return pics;
    }

    public void setOnPicChangeListener(OnPicChangeListener onPicChangeListener) {
        this.onPicChangeListener = onPicChangeListener;
    }

    /** Opens the album for as many pictures as may still be added. */
    public void pickPics() {
        Intent intent = new Intent(getContext(), PicPickAlbumActivity.class);
        intent.putExtra("limit", limit - pics.size());
        ((Activity) getContext()).startActivityForResult(intent, code_pic_pick);
    }

    /** Takes the album's pictures; true when the result was the album's. */
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != code_pic_pick) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<String> result = JSON.parseArray(data.getStringExtra("result"), String.class);
            if (result != null) {
                for (String path : result) {
                    if (pics.size() < limit && !pics.contains(path)) {
                        pics.add(path);
                    }
                }
                changed();
            }
        }
        return true;
    }

    private void changed() {
        refresh();
        if (onPicChangeListener != null) {
            onPicChangeListener.onPicChange(pics);
        }
    }

    private void refresh() {
        row.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final String path : pics) {
            View cell = inflater.inflate(R.layout.pic_upload_item, row, false);
            ((FrescoImageView) cell.findViewById(R.id.pic)).loadLocalImage(path, R.color.image_def);
            cell.findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pics.remove(path);
                    changed();
                }
            });
            row.addView(cell);
        }
        if (pics.size() < limit) {
            View add = inflater.inflate(R.layout.pic_upload_add, row, false);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPics();
                }
            });
            row.addView(add);
        }
    }
}

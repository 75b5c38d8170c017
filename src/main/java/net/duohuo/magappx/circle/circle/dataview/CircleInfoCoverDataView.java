package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * The cover of a circle's top post (layout circle_info_cover): {"pic", "title", "link"}, the
 * picture across the screen at the width:height given by {@link #setParams}; a tap opens the link.
 */
public class CircleInfoCoverDataView extends DataView<JSONObject> {
    private final FrescoImageView picV;
    private final TextView titleV;
    private int width;
    private int height;

    public CircleInfoCoverDataView(Context context) {
        super(context, View.inflate(context, R.layout.circle_info_cover, null));
        picV = (FrescoImageView) getRootView().findViewById(R.id.pic);
        titleV = (TextView) getRootView().findViewById(R.id.title);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData(), "link"));
            }
        });
    }

    /** The cover's size in any unit; without both, the cover is half as high as wide. */
    public void setParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void bindView(JSONObject data) {
        int w = IUtil.getDisplayWidth();
        int h = width > 0 && height > 0 ? w * height / width : w / 2;
        picV.getLayoutParams().height = h;
        picV.setWidthAndHeight(w, h);
        picV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data, "title"));
    }
}

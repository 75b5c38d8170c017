/*
 * Binds a circle's header from a JSON object: icon, name, description and one count line. The
 * views are found once in the constructor. Each bind only sets text and the image, so the same
 * view can be rebound to another circle.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

/**
 * The header block of a circle's page with its basic information (layout
 * circle_basic_information): {"icon", "name", "des", "user_count", "content_count"}.
 */
public class CircleBasicInfomationDataView extends DataView<JSONObject> {
    private final FrescoImageView iconV;
    private final TextView nameV;
    private final TextView desV;
    private final TextView countV;

    public CircleBasicInfomationDataView(Context context) {
        super(context, View.inflate(context, R.layout.circle_basic_information, null));
        View root = getRootView();
        iconV = (FrescoImageView) root.findViewById(R.id.icon);
        nameV = (TextView) root.findViewById(R.id.name);
        desV = (TextView) root.findViewById(R.id.des);
        // One TextView carries both counts, so the layout has no separate member and content
        // fields.
        countV = (TextView) root.findViewById(R.id.count);
    }

    @Override
    public void bindView(JSONObject data) {
        iconV.loadView(SafeJsonUtil.getString(data, "icon"), R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(data, "name"));
        desV.setText(SafeJsonUtil.getString(data, "des"));
        // Joined as fixed labels and numbers: user_count 12 and content_count 30 give "成员 12  内容
        // 30", with two spaces before the second label.
        countV.setText("成员 " + SafeJsonUtil.getInteger(data, "user_count") + "  内容 " + SafeJsonUtil.getInteger(data, "content_count"));
    }
}

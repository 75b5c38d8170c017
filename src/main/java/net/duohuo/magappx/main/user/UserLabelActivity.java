/*
 * Fetches the tag groups once, builds one inflated group view per group with a FlowLayout of tag
 * views, and records the ids of tags already chosen in selectedIds. Each tap toggles its tag's id
 * in that list and restyles the tag through showTag. save() joins the list into one
 * comma-separated parameter, posts it, and closes the page only on success.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * The user's tags, by group: a tap selects or unselects a tag, and "保存" saves the selection and
 * closes with RESULT_OK. The groups come as a list of {"group_name", "tag": [{"id", "name",
 * "selected" (1 when chosen)}]}.
 */
@SchemeName("tagedit")
public class UserLabelActivity extends MagBaseActivity {
    private LinearLayout boxV;
    /**
     * Ids in the order they were chosen, loaded ones first; save() sends them in this order.
     */
    private final List<String> selectedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        setTitle("我的标签");
        boxV = (LinearLayout) findViewById(R.id.box);
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Net.url(API.User.getTagsByMyHome).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed call or a missing list leaves the page empty; saving then posts an
                // empty tag_ids.
                if (result.success() && result.getList() != null) {
                    showGroups(result.getList());
                }
            }
        });
    }

    private void showGroups(JSONArray groups) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            // Inflated without attaching, then added to boxV once all its tags are in place.
            View groupV = inflater.inflate(R.layout.user_label_group, boxV, false);
            ((TextView) groupV.findViewById(R.id.title)).setText(SafeJsonUtil.getString(group, "group_name"));
            FlowLayout tagsV = (FlowLayout) groupV.findViewById(R.id.tags);
            JSONArray tags = SafeJsonUtil.getJSONArray(group, "tag");
            for (int j = 0; j < tags.size(); j++) {
                JSONObject tag = tags.getJSONObject(j);
                final String id = SafeJsonUtil.getString(tag, "id");
                final TextView tagV = (TextView) inflater.inflate(R.layout.user_label_tag, tagsV, false);
                tagV.setText(SafeJsonUtil.getString(tag, "name"));
                if (SafeJsonUtil.getBoolean(tag, "selected")) {
                    selectedIds.add(id);
                }
                // The starting look follows the server's selected flag.
                showTag(tagV, selectedIds.contains(id));
                tagV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove() returns true when the id was in the list, so one tap unselects
                        // a chosen tag and the next tap selects it again, appended at the end.
                        if (!selectedIds.remove(id)) {
                            selectedIds.add(id);
                        }
                        showTag(tagV, selectedIds.contains(id));
                    }
                });
                tagsV.addView(tagV);
            }
            boxV.addView(groupV);
        }
    }

    /**
     * Selected tags get white text on the link colour; the others get dark grey text on grey.
     */
    private void showTag(TextView tagV, boolean selected) {
        tagV.setSelected(selected);
        tagV.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.grey_dark));
        tagV.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.text_link : R.color.grey_bg));
    }

    private void save() {
        StringBuilder ids = new StringBuilder();
        for (String id : selectedIds) {
            // A comma goes before every id but the first: ["3", "7"] gives "3,7", and an empty
            // list gives "".
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        Net net = Net.url(API.User.saveTagsByMyHome);
        net.param("tag_ids", ids.toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure the page and the selection stay, and only the message is shown.
                    showToast(result.msg());
                }
            }
        });
    }
}

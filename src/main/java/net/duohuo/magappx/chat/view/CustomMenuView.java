/*
 * A horizontal LinearLayout that rebuilds its buttons from a fastjson array on every setMenus
 * call. Each button takes an equal share of the width and keeps its own menu object. A tap either
 * routes the menu's link through UrlScheme.toUrl or, when sub has entries, shows a PopupMenu
 * anchored to that button. The popup's item ids are indexes into sub.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.UrlScheme;

/**
 * The community assistant's menu bar: one button per menu item [{name, link, sub: [{name, link}]}].
 * A button opens its link, or, when it has sub items, a list of them that open theirs.
 */
public class CustomMenuView extends LinearLayout {

    public CustomMenuView(Context context) {
        this(context, null);
    }

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMenus(JSONArray menus) {
        // Clears the old buttons so that repeated calls do not stack new ones after them.
        removeAllViews();
        // A null array leaves the bar empty instead of throwing.
        for (int i = 0; menus != null && i < menus.size(); i++) {
            final JSONObject menu = menus.getJSONObject(i);
            TextView button = new TextView(getContext());
            button.setText(menu.getString("name"));
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(v, menu);
                }
            });
            // Zero width with weight 1 shares the space equally: three menus each get a third of
            // the bar.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void onMenuClick(View anchor, JSONObject menu) {
        final JSONArray sub = menu.getJSONArray("sub");
        // A missing or empty sub means the button opens its own link directly.
        if (sub == null || sub.isEmpty()) {
            UrlScheme.toUrl(getContext(), menu.getString("link"));
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < sub.size(); i++) {
            // Uses index i as both the item id and the order, so the click can map straight back
            // into sub.
            popup.getMenu().add(0, i, i, sub.getJSONObject(i).getString("name"));
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item id indexes the final sub array captured above; returning true marks the
                // click as handled.
                UrlScheme.toUrl(getContext(), sub.getJSONObject(item.getItemId()).getString("link"));
                return true;
            }
        });
        popup.show();
    }
}

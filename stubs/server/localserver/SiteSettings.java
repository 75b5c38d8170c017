// Stand-in for the app's community server: the site configuration.
package localserver;

import static localserver.CommunityServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The site configuration the app reads at start: SiteConfig's fields by their names, and "tabs",
 * the main tabs (title, link, navi_title_color, style, navi_middle), each link a page of the
 * app's scheme; "tabcontent", the circle the home tab shows (the one the video tab names), and
 * "seekUrl", the search page ({@link SearchVideoRoutes}). Tests change values with {@link CommunityServer#config}.
 */
class SiteSettings {
    final JSONObject config = new JSONObject(true);

    SiteSettings(CommunityServer server) {
        config.put("make_friends_domain", "http://app.example/");
        config.put("pay_column_domain", "http://app.example/");
        config.put("global_coding_open_status", 0);
        config.put("isOpenMoreData", 0);
        config.put("open_invite_register", "0");
        config.put("register_invite_code_required", "0");
        config.put("global_invite_register_tip", "");
        config.put("user_is_open_big_pic", "0");
        config.put("pic_compress_ratio", 80);
        config.put("seekUrl", server.url() + "/mag/search/v1/search/page");
        config.put("tabcontent", new JSONObject(true).fluentPut("circle_id", "1"));
        JSONArray tabs = new JSONArray();
        tabs.add(tab("首页", "community://showMultiplelist"));
        tabs.add(tab("视频", "community://showStaggeredVideolist?circle_id=1"));
        tabs.add(tab("遇见", "community://meet"));
        tabs.add(tab("消息", "community://message"));
        tabs.add(tab("我的", "community://userInfo"));
        config.put("tabs", tabs);
        server.route("/mag/index/v2/index/config", c -> ok(config));
    }

    private static JSONObject tab(String title, String link) {
        JSONObject tab = new JSONObject(true);
        tab.put("title", title);
        tab.put("link", link);
        tab.put("navi_title_color", "#333333");
        tab.put("style", 0);
        tab.put("navi_middle", 0);
        return tab;
    }
}

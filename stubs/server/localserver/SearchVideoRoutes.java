// Stand-in for the app's community server: search, paid columns and video.
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.CommunityServer.Call;

/**
 * The endpoints of search (tools, hot words and the search page), paid columns and the video community.
 * <p>
 * Money: each user has a balance of coins, none at first, kept in {@link #balances}; no endpoint
 * raises it (recharging is the server's web page), so only a test's own code may put coins there.
 * A purchase (a content, a column, a video, the membership) goes through only when the balance
 * covers its price, which it then takes; else it fails with code 200001. What a user bought
 * unlocks the content (has_buy) or the video (pay.need_pay) in the replies that follow.
 * <p>
 * Tests seed what the site's managers set up with the hooks {@link #tool}, {@link #hotWord},
 * {@link #column}, {@link #content}, {@link #video}, {@link #album} and {@link #track}; media files
 * are served (as a short JSON body) under /media/.
 */
public class SearchVideoRoutes {
    static final String SITE = "http://app.example/";
    /** The price of the video membership, which unlocks every video. */
    public static final int VIP_PRICE = 30;

    /** Coins per user id; absent means none. */
    public final Map<Integer, Integer> balances = new HashMap<>();
    /** What each user bought, newest first: "column:1", "content:2", "video:3", "vip". */
    final Map<Integer, List<String>> bought = new HashMap<>();
    final List<JSONObject> tools = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    final List<JSONObject> columns = new ArrayList<>();
    final List<JSONObject> contents = new ArrayList<>();
    final List<JSONObject> videos = new ArrayList<>();
    final List<JSONObject> albums = new ArrayList<>();
    final List<JSONObject> tracks = new ArrayList<>();
    /** Comments on contents and videos, newest first; "on" is "content:ID" or "video:ID". */
    final List<JSONObject> comments = new ArrayList<>();
    private final CommunityServer server;

    SearchVideoRoutes(CommunityServer server) {
        this.server = server;
        server.route("/mag/config/v1/Tools/toolsDefaultGetFour", c -> {
            JSONObject reply = ok(null);
            reply.put("list", new JSONArray(new ArrayList<Object>(tools.subList(0, Math.min(4, tools.size())))));
            JSONArray words = new JSONArray();
            for (String word : hotWords) {
                words.add(object("name", word));
            }
            reply.put("hot_search_word_list", words);
            reply.put("operative_config", new JSONArray());
            return reply;
        });

        server.route("/mag/search/v1/search/page", this::searchPage);

        server.route("/api/content/v1/contentView", c -> {
            JSONObject content = find(contents, c.param("id"));
            return content == null ? fail("404", "内容不存在") : ok(contentView(c.session.user, content));
        });
        server.route("/api/content/v1/buyContent", c -> {
            JSONObject content = find(contents, c.param("id"));
            if (content == null) {
                return fail("404", "内容不存在");
            }
            if (content.getIntValue("price") == 0) {
                return fail("column_only", "请订阅专栏后查看");
            }
            return buy(c, "content:" + content.getIntValue("id"), content.getIntValue("price"));
        });
        server.route("/api/column/v1/buyColumn", c -> {
            JSONObject column = find(columns, c.param("id"));
            return column == null ? fail("404", "专栏不存在") : buy(c, "column:" + column.getIntValue("id"), column.getIntValue("price"));
        });
        server.route("/api/column/v1/pageBuyColumn", c -> boughtPage(c, "column:"));
        server.route("/api/content/v1/pageBuyContent", c -> boughtPage(c, "content:"));
        server.route("/api/v1/comment/commentList", c -> page(commentsOn("content:" + c.param("content_id")), c));
        server.route("/api/v1/comment/commentReply", c -> comment(c, contents, "content:", c.param("content_id")));

        server.route("/mag/livevideo/v1/Video/videoDetail", c -> {
            JSONObject video = find(videos, c.param("id"));
            return video == null ? fail("404", "视频不存在") : ok(videoDetail(c.session.user, video));
        });
        server.route("/mag/livevideo/v1/Video/buyVideo", c -> {
            JSONObject video = find(videos, c.param("id"));
            return video == null ? fail("404", "视频不存在") : buy(c, "video:" + video.getIntValue("id"), video.getIntValue("price"));
        });
        server.route("/mag/livevideo/v1/Video/buyVip", c -> buy(c, "vip", VIP_PRICE));
        server.route("/mag/livevideo/v1/Video/videoReplyList", c -> page(commentsOn("video:" + c.param("id")), c));
        server.route("/mag/livevideo/v1/Video/contentAddComment", c -> comment(c, videos, "video:", c.param("id")));
        server.route("/mag/livevideo/v1/Video/playNumCount", c -> {
            JSONObject video = find(videos, c.param("id"));
            if (video == null) {
                return fail("404", "视频不存在");
            }
            video.put("plays", video.getIntValue("plays") + 1);
            return ok(null);
        });
        server.route("/mag/livevideo/v1/Video/videoSearch", c -> {
            String keywords = c.param("keywords");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject video : videos) {
                if (keywords.isEmpty() || video.getString("title").contains(keywords)) {
                    found.add(searchItem(video));
                }
            }
            if (keywords.isEmpty()) {
                // recommended: the most played first
                found.sort((a, b) -> find(videos, b.getString("id")).getIntValue("plays") - find(videos, a.getString("id")).getIntValue("plays"));
            }
            return page(found, c);
        });
        server.route("/mag/livevideo/v1/Video/albumList", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject album : albums) {
                JSONObject row = object("albumId", album.get("id"), "title", album.get("title"), "desc", album.get("desc"));
                row.put("coverPicTburl", albumVideos(album).isEmpty() ? "" : albumVideos(album).get(0).getString("cover"));
                rows.add(row);
            }
            return page(rows, c);
        });
        server.route("/mag/livevideo/v1/Video/columnList", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject album : albums) {
                JSONArray list = new JSONArray();
                for (JSONObject video : albumVideos(album)) {
                    if (list.size() < 3) {
                        list.add(object("cover_pic_url", video.get("cover"), "title", video.get("title"),
                                "duration", String.format("%02d:%02d", video.getIntValue("duration") / 60, video.getIntValue("duration") % 60),
                                "link", videoLink(video)));
                    }
                }
                rows.add(object("title", album.get("title"), "list", list,
                        "link", "community://videoAlbum?albumId=" + album.get("id") + "&title=" + encode(album.getString("title"))));
            }
            return page(rows, c);
        });
        server.route("/mag/voice/v1/VoiceConfig/voiceList", c -> page(tracks, c));
    }

    // ---- test hooks: what the site's managers set up ----

    /** A tool offered on the search screen (the first four show). */
    public void tool(String name, String link) {
        synchronized (server) {
            tools.add(object("name", name, "icon", media("tool" + tools.size() + ".png"), "link", link));
        }
    }

    /** A hot search word. */
    public void hotWord(String word) {
        synchronized (server) {
            hotWords.add(word);
        }
    }

    /** A paid column by author, at price coins (0: its contents are sold one by one); its id. */
    public int column(User author, String title, String des, int price) {
        synchronized (server) {
            JSONObject column = object("id", columns.size() + 1, "title", title, "des", des, "price", price,
                    "pic", media("column" + (columns.size() + 1) + ".jpg"));
            column.put("user", object("user_id", author.id, "name", author.name, "head", author.head));
            columns.add(column);
            return column.getIntValue("id");
        }
    }

    /**
     * A content of the column: type "text", "audio" or "video", sold alone at price coins, or (price
     * 0) only with its column, free when the column is too; duration in seconds. Its id.
     */
    public int content(int columnId, String type, String title, int price, int duration) {
        synchronized (server) {
            int id = contents.size() + 1;
            contents.add(object("id", id, "column_id", columnId, "type", type, "title", title, "price", price,
                    "duration", duration, "media", media("content" + id + (type.equals("audio") ? ".mp3" : ".mp4"))));
            return id;
        }
    }

    /** A video at price coins (0: free), of duration seconds, with a trial of trySeconds; its id. */
    public int video(String title, int price, int duration, int trySeconds) {
        synchronized (server) {
            int id = videos.size() + 1;
            videos.add(object("id", id, "title", title, "price", price, "duration", duration, "try", trySeconds,
                    "plays", 0, "source", "视频社区", "url", media("video" + id + ".mp4"), "cover", media("video" + id + ".jpg")));
            return id;
        }
    }

    /** An album of the videos with these ids; its id. */
    public int album(String title, String desc, Integer... videoIds) {
        synchronized (server) {
            JSONArray ids = new JSONArray();
            ids.addAll(java.util.Arrays.asList(videoIds));
            albums.add(object("id", albums.size() + 1, "title", title, "desc", desc, "videos", ids));
            return albums.size();
        }
    }

    /** A background music track for short videos. */
    public void track(String name) {
        synchronized (server) {
            tracks.add(object("name", name, "url", media("track" + tracks.size() + ".mp3")));
        }
    }

    // ---- replies ----

    private JSONObject contentView(User user, JSONObject content) {
        JSONObject column = find(columns, content.getString("column_id"));
        boolean open = unlocked(user, content, column);
        int id = content.getIntValue("id");
        JSONObject data = object("id", id, "title", content.get("title"), "pic", column.get("pic"),
                "richtext_url", SITE + "api/content/v1/richtext?id=" + id, "duration", content.get("duration"),
                "user", column.get("user"), "has_buy", open ? 1 : -1,
                "column_link", "community://columnHome?columnId=" + column.get("id"));
        if (content.getIntValue("price") > 0) {
            data.put("buy_type", "content");
            data.put("price_str", content.getIntValue("price") + "金币");
        } else {
            data.put("buy_type", "column");
            data.put("price_str", "订阅专栏 " + column.getIntValue("price") + "金币");
        }
        if (open) {
            data.put(content.getString("type").equals("audio") ? "audio_url" : "video_url",
                    content.getString("type").equals("text") ? "" : content.getString("media"));
        }
        // the neighbours in the same column
        JSONObject prev = null;
        JSONObject next = null;
        for (JSONObject other : contents) {
            if (other.get("column_id").equals(content.get("column_id"))) {
                if (other.getIntValue("id") < id) {
                    prev = other;
                } else if (other.getIntValue("id") > id && next == null) {
                    next = other;
                }
            }
        }
        data.put("prev_link", prev == null ? "" : contentLink(prev));
        data.put("next_link", next == null ? "" : contentLink(next));
        return data;
    }

    private boolean unlocked(User user, JSONObject content, JSONObject column) {
        if (content.getIntValue("price") == 0 && column.getIntValue("price") == 0) {
            return true;
        }
        List<String> mine = user == null ? new ArrayList<>() : bought(user);
        return mine.contains("content:" + content.get("id")) || mine.contains("column:" + column.get("id"));
    }

    private JSONObject videoDetail(User user, JSONObject video) {
        List<String> mine = user == null ? new ArrayList<>() : bought(user);
        boolean needPay = video.getIntValue("price") > 0 && !mine.contains("video:" + video.get("id")) && !mine.contains("vip");
        JSONObject pay = object("need_pay", needPay, "tip", "该视频需购买或开通会员后观看",
                "price_str", video.getIntValue("price") + "金币购买", "try_see_seconds", video.get("try"),
                "buy_link", SITE + "mag/livevideo/v1/Video/buyVideo?id=" + video.get("id"),
                "vip_link", SITE + "mag/livevideo/v1/Video/buyVip", "vip_pic", "");
        return object("id", video.get("id"), "title", video.get("title"), "video_url", video.get("url"),
                "cover_pic_url", video.get("cover"), "is_audio", false, "duration", video.get("duration"),
                "content_url", SITE + "mag/livevideo/v1/Video/content?id=" + video.get("id"), "pay", pay);
    }

    private JSONObject searchItem(JSONObject video) {
        return object("id", video.get("id"), "coverPicTburl", video.get("cover"), "title", video.get("title"),
                "source", video.get("source"), "duration", video.get("duration"), "link", videoLink(video));
    }

    /** Takes price coins from the caller's balance for key, when it covers them. */
    private JSONObject buy(Call c, String key, int price) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        List<String> mine = bought(user);
        if (mine.contains(key)) {
            return fail("bought", "已购买");
        }
        int balance = balances.getOrDefault(user.id, 0);
        if (balance < price) {
            return fail("200001", "余额不足");
        }
        balances.put(user.id, balance - price);
        mine.add(0, key);
        return ok(object("balance", balance - price));
    }

    /** The caller's purchases of one kind ("column:" or "content:"), newest first. */
    private JSONObject boughtPage(Call c, String kind) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String key : bought(user)) {
            if (!key.startsWith(kind)) {
                continue;
            }
            String id = key.substring(kind.length());
            JSONObject item = find(kind.equals("column:") ? columns : contents, id);
            JSONObject column = kind.equals("column:") ? item : find(columns, item.getString("column_id"));
            rows.add(object("picCover", column.get("pic"), "title", item.get("title"),
                    "simpleDes", kind.equals("column:") ? column.get("des") : column.get("title"),
                    "priceStr", item.getIntValue("price") + "金币", "btnStr", "已购",
                    "link", kind.equals("column:") ? "community://columnHome?columnId=" + id : contentLink(item)));
        }
        return page(rows, c);
    }

    /** content, and comment_id when it answers a comment: a comment on the item of that id. */
    private JSONObject comment(Call c, List<JSONObject> items, String kind, String id) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        if (find(items, id) == null) {
            return fail("404", "内容不存在");
        }
        String text = c.param("content").trim();
        if (text.isEmpty()) {
            return fail("empty", "请输入内容");
        }
        JSONObject comment = object("id", comments.size() + 1, "on", kind + id, "content", text,
                "create_time_str", "刚刚", "user", object("id", user.id, "name", user.name, "head", user.head));
        JSONObject answered = find(comments, c.param("comment_id"));
        if (answered != null) {
            comment.put("reply", object("name", answered.getJSONObject("user").get("name"), "content", answered.get("content")));
        }
        comments.add(0, comment);
        return ok(comment);
    }

    private List<JSONObject> commentsOn(String on) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getString("on").equals(on)) {
                rows.add(comment);
            }
        }
        return rows;
    }

    private List<JSONObject> albumVideos(JSONObject album) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : album.getJSONArray("videos")) {
            list.add(find(videos, String.valueOf(id)));
        }
        return list;
    }

    private List<String> bought(User user) {
        return bought.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private static String contentLink(JSONObject content) {
        String type = content.getString("type");
        String key = type.equals("audio") ? "columnAudioView" : type.equals("video") ? "columnVideoView" : "columnArticleView";
        return "community://" + key + "?contentId=" + content.get("id");
    }

    private static String videoLink(JSONObject video) {
        return "community://videoContent?contentId=" + video.get("id");
    }

    /** The url of a media file the server serves (its body is a short JSON reply). */
    private String media(String name) {
        server.route("/media/" + name, c -> ok(null));
        return SITE + "media/" + name;
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject item : list) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The site's search page (SiteConfig.seekUrl), a web page: the posts whose text holds every
     * one of the keywords (space separated), newest first, only those of circle_id or fid when one
     * is given; then the people whose name holds them. Each is a link of the app's scheme.
     */
    private JSONObject searchPage(Call c) {
        String[] words = c.param("keywords").trim().split("\\s+");
        String circle = c.param("circle_id").isEmpty() ? c.param("fid") : c.param("circle_id");
        StringBuilder posts = new StringBuilder();
        StringBuilder people = new StringBuilder();
        List<ForumShowRoutes.Post> all = server.forumShow.posts;
        for (int i = all.size() - 1; i >= 0; i--) {
            ForumShowRoutes.Post p = all.get(i);
            if (holds(p.text, words) && (circle.isEmpty() || circle.equals(String.valueOf(p.circle.id)))) {
                link(posts, (p.thread ? "community://threadInfo?tid=" : "community://showView?id=") + p.id, p.text);
            }
        }
        for (User u : server.accounts.users) {
            if (holds(u.name, words)) {
                link(people, "community://userHome?userId=" + u.id, u.name);
            }
        }
        return CommunityServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>搜索结果</title></head><body>"
                + "<h3>帖子</h3>" + (posts.length() == 0 ? "<p>没有找到</p>" : "<ul>" + posts + "</ul>")
                + "<h3>用户</h3>" + (people.length() == 0 ? "<p>没有找到</p>" : "<ul>" + people + "</ul>")
                + "</body></html>");
    }

    private static boolean holds(String text, String[] words) {
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static void link(StringBuilder out, String href, String text) {
        out.append("<li><a href=\"").append(href).append("\">")
                .append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</a></li>");
    }

    private static JSONObject object(Object... pairs) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}

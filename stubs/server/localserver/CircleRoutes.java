// Stand-in for the app's community server: circles, businesses and clock-in.
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localserver.CommunityServer.Call;
import localserver.ForumShowRoutes.Circle;
import localserver.ForumShowRoutes.Post;

/**
 * The endpoints of circles, businesses and clock-in, answering from what is stored. The circles,
 * their members, the posts with their applause and who follows whom are those of
 * {@link ForumShowRoutes} (which also answers joining and leaving a circle, following a user and
 * a forum's detail); kept here:
 * <ul>
 * <li>per circle, what the circle lists and business pages show besides: "icon", "link", its
 * category "cat_id" and "cat_name" (the circle tree and a category's list), and for a business
 * circle "cover", "share", "float_ad", "cats" ({@link #more});</li>
 * <li>merchants: an account's shop, {"user_id", "circle_id", "cat_id", "name", "head", "des",
 * "tags", "shop_address", "lat", "lng", "open_business_home", and what its home shows: "pic",
 * "level_pic", "shop_time", "coupons", "pics", "phone", "title", "content", "shop_count",
 * "detail_url", "shop"}; its likes, the distance to the viewer (from where the viewer was last
 * {@link #place placed}) and whether the viewer is in its circle are worked out per call;</li>
 * <li>clock-in posts, newest first.</li>
 * </ul>
 * Tests seed what earlier users did with the public hooks.
 */
public class CircleRoutes {
    private static final String C = "/mag/circle/v1/", M = "/mag/user/v1/Merchant/";
    private final CommunityServer server;
    /** Circle id → what circle rows and business pages show besides the circle's own fields. */
    final Map<Integer, JSONObject> more = new HashMap<>();
    final List<JSONObject> merchants = new ArrayList<>();
    /** Merchant user id → the users who like it. */
    final Map<String, Set<Integer>> likes = new HashMap<>();
    /** Clock-in posts by id: "id", "user_id", "circle_id", "content", "pics", "location", "lat", "lng", "time". */
    public final Map<String, JSONObject> clockIns = new LinkedHashMap<>();
    /** User id → {lat, lng} the user was last seen at. */
    final Map<Integer, double[]> places = new HashMap<>();
    private int lastId;

    CircleRoutes(CommunityServer server) {
        this.server = server;
        server.route(C + "circle/circleHotList", c -> {
            List<Circle> list = new ArrayList<>(server.forumShow.circles);
            list.sort((a, b) -> b.members.size() - a.members.size());
            return page(rows(list, c), c);
        });
        server.route(C + "circle/circleNewList", c -> {
            List<Circle> list = new ArrayList<>();
            for (Circle circle : server.forumShow.circles) {
                if (circle.name.contains(c.param("name"))) {
                    list.add(circle);
                }
            }
            return page(rows(list, c), c);
        });
        server.route("/mag/user/v1/user/userCircle", c -> {
            List<Circle> list = new ArrayList<>();
            for (Circle circle : server.forumShow.circles) {
                for (User member : circle.members) {
                    if (member.id == c.intParam("user_id", 0)) {
                        list.add(circle);
                    }
                }
            }
            JSONObject reply = page(rows(list, c), c);
            reply.put("circleNumber", String.valueOf(list.size()));
            return reply;
        });
        server.route(C + "circle/circleGroup", this::tree);
        server.route(C + "circle/circleList", this::category);
        server.route(C + "show/circleView", c -> {
            Circle circle = circle(c.param("circle_id"));
            return circle == null ? fail("404", "圈子不存在") : ok(json("id", circle.id, "name", circle.name,
                    "icon", row(circle, c).get("icon_small"), "des", circle.des, "isjoined", joined(circle, c)));
        });
        server.route(C + "show/applaudPage", c -> {
            Post post = null;
            for (Post p : server.forumShow.posts) {
                post = p.id == c.intParam("content_id", 0) ? p : post;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (User user : post == null ? new LinkedHashSet<User>() : post.applauds) {
                rows.add(json("user", user(user), "create_time_str", ForumShowRoutes.when(post.applaudTimes.getOrDefault(user.id, post.time))));
            }
            JSONObject reply = page(rows, c);
            reply.put("applaud_count", String.valueOf(post == null ? 0 : post.applauds.size()));
            return reply;
        });

        server.route(M + "businessCircleHome", c -> {
            Circle circle = circle(c.param("circle_id"));
            if (circle == null) {
                return fail("404", "商家圈不存在");
            }
            JSONObject data = (JSONObject) more(circle).clone();
            data.put("name", circle.name);
            return ok(data);
        });
        server.route(M + "businessList", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : merchants) {
                if (m.getString("circle_id").equals(c.param("circle_id"))
                        && (c.param("cat_id").isEmpty() || c.param("cat_id").equals(m.getString("cat_id")))) {
                    rows.add(merchant(m, c));
                }
            }
            return page(rows, c);
        });
        server.route(M + "businessHome", c -> {
            JSONObject m = merchant(c.param("user_id"));
            return m == null ? fail("404", "商家不存在") : ok(merchant(m, c));
        });
        server.route(M + "businessLike", c -> {
            JSONObject m = merchant(c.param("user_id"));
            if (c.session.user == null) {
                return needLogin();
            }
            if (m == null) {
                return fail("404", "商家不存在");
            }
            Set<Integer> set = likes.computeIfAbsent(m.getString("user_id"), k -> new LinkedHashSet<>());
            if (!set.remove(c.session.user.id)) {
                set.add(c.session.user.id);
            }
            return ok(json("is_like", set.contains(c.session.user.id), "click", set.size()));
        });

        server.route(C + "PunchCard/contentNew", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : clockIns.values()) {
                if (post.getString("circle_id").equals(c.param("circle_id"))) {
                    rows.add(0, clockIn(post, c));
                }
            }
            return page(rows, c);
        });
        server.route(C + "PunchCard/contentView", c -> {
            JSONObject post = clockIns.get(c.param("id"));
            return post == null ? fail("404", "打卡不存在") : ok(clockIn(post, c));
        });
        server.route(C + "PunchCard/contentDel", c -> {
            JSONObject post = clockIns.get(c.param("id"));
            if (c.session.user == null) {
                return needLogin();
            }
            if (post == null) {
                return fail("404", "打卡不存在");
            }
            if (post.getIntValue("user_id") != c.session.user.id) {
                return fail("403", "只能删除自己的打卡");
            }
            clockIns.remove(c.param("id"));
            return ok(null);
        });
    }

    // ---- test hooks ----

    /**
     * owner made a circle (through {@link ForumShowRoutes#circle}); what its rows and business pages
     * show besides ("icon", "link", "cat_id", "cat_name", "cover", "share", "float_ad", "cats") may be put into the object
     * returned by {@link #more}.
     */
    public Circle addCircle(String name, String des, User owner) {
        Circle circle = server.forumShow.circle(name, owner);
        circle.des = des;
        return circle;
    }

    /** The user joined the circle earlier. */
    public void join(Circle circle, User user) {
        synchronized (server) {
            circle.members.add(user);
        }
    }

    /** What the circle's rows and business pages show besides its own fields. */
    public JSONObject more(Circle circle) {
        synchronized (server) {
            return more.computeIfAbsent(circle.id, k -> new JSONObject(true));
        }
    }

    /** The account opened a shop in the circle; its other fields may be put in after. */
    public JSONObject addMerchant(User owner, Circle circle, String name) {
        synchronized (server) {
            JSONObject m = json("user_id", String.valueOf(owner.id), "circle_id", String.valueOf(circle.id), "cat_id", "",
                    "name", name, "head", owner.head, "des", "", "tags", new JSONArray(), "open_business_home", "1");
            merchants.add(m);
            return m;
        }
    }

    /**
     * The sub-boards of the circle's forum, as a forum's detail lists them under "children":
     * [{"name", "icon", "des", "link"}] (from {@link #more}).
     */
    public JSONArray children(Circle circle) {
        synchronized (server) {
            JSONArray children = more(circle).getJSONArray("children");
            return children == null ? new JSONArray() : children;
        }
    }

    /** Whether the user likes the merchant. */
    public boolean likes(User user, User merchant) {
        synchronized (server) {
            return likes.getOrDefault(String.valueOf(merchant.id), new LinkedHashSet<>()).contains(user.id);
        }
    }

    /** The user's phone last reported this place. */
    public void place(User user, double lat, double lng) {
        synchronized (server) {
            places.put(user.id, new double[]{lat, lng});
        }
    }

    /** The user clocked in in the circle, with text and pictures; "location", "lat" and "lng" may be put in after. */
    public JSONObject addClockIn(User user, Circle circle, String content, String... pics) {
        synchronized (server) {
            String id = String.valueOf(++lastId);
            JSONObject post = json("id", id, "user_id", user.id, "circle_id", String.valueOf(circle.id), "content", content,
                    "pics", new JSONArray(new ArrayList<Object>(Arrays.asList(pics))), "location", "",
                    "time", System.currentTimeMillis());
            clockIns.put(id, post);
            return post;
        }
    }

    /** Whether user follows other (as {@link ForumShowRoutes} keeps it). */
    public boolean follows(User user, User other) {
        synchronized (server) {
            return server.forumShow.follows(user.id, other.id);
        }
    }

    // ---- replies ----

    private Circle circle(String id) {
        for (Circle circle : server.forumShow.circles) {
            if (String.valueOf(circle.id).equals(id)) {
                return circle;
            }
        }
        return null;
    }

    private Object more(Circle circle, String key, Object def) {
        JSONObject more = this.more.get(circle.id);
        return more != null && more.containsKey(key) ? more.get(key) : def;
    }

    private static boolean joined(Circle circle, Call c) {
        return circle.members.contains(c.session.user);
    }

    /**
     * The circle tree: per category (its "cat_name" in {@link #more}), in the order they first come,
     * the circles two to a row, the first row of a category under its name:
     * [{"title", "item": [{"name", "icon_url", "link", "post_today"}]}].
     */
    private JSONObject tree(Call c) {
        Map<String, List<Circle>> cats = new LinkedHashMap<>();
        for (Circle circle : server.forumShow.circles) {
            cats.computeIfAbsent((String) more(circle, "cat_name", ""), k -> new ArrayList<>()).add(circle);
        }
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<Circle>> cat : cats.entrySet()) {
            List<Circle> list = cat.getValue();
            for (int i = 0; i < list.size(); i += 2) {
                JSONArray items = new JSONArray();
                for (Circle circle : list.subList(i, Math.min(i + 2, list.size()))) {
                    long posts = server.forumShow.posts.stream().filter(p -> p.circle == circle && p.time >= today).count();
                    JSONObject row = row(circle, c);
                    items.add(json("name", circle.name, "icon_url", row.get("icon_small"), "link", row.get("link"), "post_today", posts));
                }
                rows.add(json("title", i == 0 ? cat.getKey() : "", "item", items));
            }
        }
        return page(rows, c);
    }

    /**
     * cat_id: the circles of that category ("cat_id" in {@link #more}; "-1": those the user joined)
     * under a title row: [{"title", "catid"}, {"id", "catid", "name", "des", "icon_url", "link", "joined"}, ...].
     */
    private JSONObject category(Call c) {
        String cat = c.param("cat_id");
        List<JSONObject> rows = new ArrayList<>();
        for (Circle circle : server.forumShow.circles) {
            if ("-1".equals(cat) ? joined(circle, c) : cat.equals(more(circle, "cat_id", ""))) {
                if (rows.isEmpty()) {
                    rows.add(json("title", "-1".equals(cat) ? "我的圈子" : more(circle, "cat_name", ""), "catid", cat));
                }
                JSONObject row = row(circle, c);
                rows.add(json("id", row.get("id"), "catid", cat, "name", circle.name, "des", circle.des,
                        "icon_url", row.get("icon_small"), "link", row.get("link"), "joined", joined(circle, c)));
            }
        }
        return page(rows, c);
    }

    /** A circle as list rows show it: {"id", "name", "des", "icon_small", "link", "isjoined"}. */
    private JSONObject row(Circle circle, Call c) {
        return json("id", String.valueOf(circle.id), "name", circle.name, "des", circle.des,
                "icon_small", more(circle, "icon", "http://pic.example/circle" + circle.id + ".png"),
                "link", more(circle, "link", "community://showList?circleId=" + circle.id),
                "isjoined", joined(circle, c));
    }

    private List<JSONObject> rows(List<Circle> circles, Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Circle circle : circles) {
            rows.add(row(circle, c));
        }
        return rows;
    }

    private JSONObject merchant(String userId) {
        for (JSONObject m : merchants) {
            if (m.getString("user_id").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    /** The merchant with the likes, the caller's like, the caller in its circle and the distance to the caller. */
    private JSONObject merchant(JSONObject m, Call c) {
        JSONObject data = (JSONObject) m.clone();
        Set<Integer> set = likes.getOrDefault(m.getString("user_id"), new LinkedHashSet<>());
        User user = c.session.user;
        data.put("click", set.size());
        data.put("is_like", user != null && set.contains(user.id));
        Circle circle = circle(m.getString("circle_id"));
        data.put("is_attention", circle != null && joined(circle, c));
        double[] at = user == null ? null : places.get(user.id);
        String distance = "";
        if (at != null && m.containsKey("lat")) {
            double lat = m.getDoubleValue("lat"), dLat = Math.toRadians(lat - at[0]);
            double dLng = Math.toRadians(m.getDoubleValue("lng") - at[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            distance = km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
        }
        data.put("distance", distance);
        return data;
    }

    /** A clock-in post as its detail and its rows read it. */
    private JSONObject clockIn(JSONObject post, Call c) {
        User author = null;
        for (User u : server.accounts.users) {
            author = u.id == post.getIntValue("user_id") ? u : author;
        }
        Circle circle = circle(post.getString("circle_id"));
        JSONArray pics = new JSONArray();
        for (Object url : post.getJSONArray("pics")) {
            pics.add(json("url", url, "tburl", url, "width", 600, "height", 400));
        }
        User me = c.session.user;
        return json("id", post.get("id"), "user", user(author), "circle", circle == null ? new JSONObject() : row(circle, c),
                "create_time_str", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(post.getLongValue("time"))),
                "content", post.get("content"), "pics", pics, "location", post.get("location"),
                "lat", post.getString("lat"), "lng", post.getString("lng"), "applaud_count", 0, "comment_count", 0,
                "is_fans", me != null && server.forumShow.follows(me.id, author.id));
    }

    /** A user as rows show one: {"id", "name", "head"}. */
    private static JSONObject user(User user) {
        return json("id", user.id, "name", user.name, "head", user.head);
    }

    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }
}

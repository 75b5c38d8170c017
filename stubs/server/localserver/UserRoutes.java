// Stand-in for the app's community server: the user centre (profile, settings, black list, cards, red packets).
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import localserver.CommunityServer.Call;

/**
 * The endpoints of the user centre: the profile (fields, avatar, background, tags), the settings
 * (privacy, notifications, location), the black list, cards and coupons (held, given, claimed),
 * red packets (an order the server keeps; no payment is ever made here, so an order stays
 * unpaid), people by interest tag or certification class, the member lists and the user's own
 * posts and replies. Tests seed what earlier users and the site did with the public hooks.
 */
public class UserRoutes {
    private static final String U = "/mag/user/v1/";
    private final CommunityServer server;
    private int ids;
    /** Tag groups {group_id, group_name, tag: [{id, name, link, is_highlight, color}]}. */
    private final List<JSONObject> tagGroups = new ArrayList<>();
    /** Certifications {group_id, group_name, tag: [{id, name, link}]} (a tag is a class). */
    private final List<JSONObject> certs = new ArrayList<>();
    /** class id → the users certified in it. */
    private final Map<Integer, List<User>> classes = new HashMap<>();
    private final Map<User, List<User>> blacks = new HashMap<>();
    /** user → his notification settings (key → 1 on, 0 off). */
    private final Map<User, JSONObject> notify = new HashMap<>();
    /** user → when he last called the user centre (ms). */
    private final Map<User, Long> active = new HashMap<>();
    /** user → the background picture uploaded last. */
    public final Map<User, String> backgrounds = new HashMap<>();
    /** Cards and coupons held: {id, type (1 coupon, 2 card), name, money, des, pic, business_name, num, link} and owner. */
    private final List<Held> held = new ArrayList<>();
    /** Gifts of cards sent to a chat: id → {held (the card given), left, claimed by}. */
    private final Map<String, Gift> gifts = new HashMap<>();
    /** Red packet orders: id → {order_id, type, money, num, des, click_number, paid}. */
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> posts = new ArrayList<>(), replies = new ArrayList<>();

    private static class Held {
        User owner;
        JSONObject card;
    }

    private static class Gift {
        Held from;
        int left;
        final List<User> claimed = new ArrayList<>();
    }

    UserRoutes(CommunityServer server) {
        this.server = server;
        // profile
        on(U + "user/updateUser", (c, me) -> {
            for (String key : new String[]{"sex", "birth", "sign"}) {
                if (c.params.containsKey(key)) {
                    String v = c.param(key);
                    if (key.equals("sex") && !v.matches("[012]") || key.equals("birth") && !v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                        return fail("invalid", "参数错误");
                    }
                    if (key.equals("sex")) {
                        me.sex = v;
                    } else if (key.equals("birth")) {
                        me.birth = v;
                    } else {
                        me.sign = v;
                    }
                }
            }
            return ok(null);
        });
        on(U + "user/changUserHead", (c, me) -> upload(c, "image", url -> me.head = url));
        on(U + "User/changeHeadpic", (c, me) -> upload(c, "file", url -> backgrounds.put(me, url)));
        on(U + "user/getTagsByMyHome", (c, me) -> {
            JSONObject reply = ok(null);
            JSONArray list = new JSONArray();
            for (JSONObject g : tagGroups) {
                JSONArray tags = new JSONArray();
                for (Object t : g.getJSONArray("tag")) {
                    JSONObject tag = (JSONObject) t;
                    tags.add(json("id", tag.get("id"), "name", tag.get("name"), "selected", me.tags.contains(tag.getInteger("id")) ? 1 : 0));
                }
                list.add(json("group_name", g.get("group_name"), "tag", tags));
            }
            return reply.fluentPut("list", list);
        });
        on(U + "user/saveTagsByMyHome", (c, me) -> {
            List<Integer> chosen = new ArrayList<>();
            for (String id : c.param("tag_ids").split(",")) {
                if (!id.isEmpty() && tag(tagGroups, Integer.parseInt(id)) == null) {
                    return fail("no_tag", "标签不存在");
                }
                if (!id.isEmpty()) {
                    chosen.add(Integer.parseInt(id));
                }
            }
            me.tags.clear();
            me.tags.addAll(chosen);
            return ok(null);
        });
        // settings
        on(U + "UserNotify/clearLocation", (c, me) -> ok(null));
        on(U + "user/privacyChatSetting", (c, me) -> setting(c, 1, v -> me.privacyChat = v));
        on(U + "user/homePageSetting", (c, me) -> setting(c, 4, v -> me.homeVisible = v));
        on(U + "User/activityRoleSetting", (c, me) -> setting(c, 3, v -> me.activityRole = v));
        on("/mag/user/v2/userNotify/notifySettingGet", (c, me) -> ok(notify(me)));
        on("/mag/user/v2/userNotify/notifySettingUpdate", (c, me) -> {
            if (!notify(me).containsKey(c.param("key"))) {
                return fail("no_key", "设置项不存在");
            }
            notify(me).put(c.param("key"), c.intParam("value", 0) == 1 ? 1 : 0);
            return ok(null);
        });
        // black list
        on(U + "User/blacks", (c, me) -> page(rows(blacks(me), u -> true), c));
        on(U + "User/blackDelete", (c, me) -> blacks(me).removeIf(u -> u.id == c.intParam("black_id", 0))
                ? ok(null) : fail("not_black", "该用户不在黑名单中"));
        // cards and coupons
        on(U + "Card/vipCardPage", (c, me) -> ok(json("list", slice(cards(me, 2, true), c))));
        on(U + "card/vipUsedCardPage", (c, me) -> ok(slice(cards(me, 2, false), c)));
        on(U + "Card/couponPage", (c, me) -> page(cards(me, 1, true), c));
        on(U + "Card/getUserCardList", (c, me) -> page(cards(me, c.intParam("type", 2), true), c));
        on(U + "Card/merchantCardList", (c, me) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Held h : held) {
                if (h.owner == me) {
                    JSONObject card = h.card;
                    rows.add(json("name", card.get("name"), "business_name", card.get("business_name"), "business_icon_url",
                            card.get("business_icon"), "type", card.getString("type"), "card_pic_url", card.get("pic"), "link", card.get("link")));
                }
            }
            return page(rows, c);
        });
        on(U + "Card/cardGiveSend", (c, me) -> {
            Held h = held(c.param("id"));
            int num = c.intParam("num", 0);
            if (h == null || h.owner != me) {
                return fail("no_card", "卡券不存在");
            }
            if (num <= 0 || num > h.card.getIntValue("num")) {
                return fail("num", "超出数量");
            }
            h.card.put("num", h.card.getIntValue("num") - num);
            Gift gift = new Gift();
            gift.from = h;
            gift.left = num;
            String id = String.valueOf(++ids);
            gifts.put(id, gift);
            return ok(json("id", id, "name", h.card.get("name"), "num", num, "des", c.param("des"),
                    "user_name", me.name, "user_head", me.head));
        });
        on(U + "Card/receiveCard", (c, me) -> {
            Gift gift = gifts.get(c.param("id"));
            if (gift == null) {
                return fail("no_gift", "卡券不存在");
            }
            if (gift.claimed.contains(me)) {
                return ok(2);
            }
            if (gift.left == 0) {
                return ok(3);
            }
            gift.left--;
            gift.claimed.add(me);
            hold(me, gift.from.card.getIntValue("type"), gift.from.card.getString("name"), gift.from.card.getString("business_name"), 1);
            return ok(1);
        });
        // red packets: the order is made here and paid (or not) elsewhere; nothing here pays it
        on("/mag/operative/v2/redPacket/sendRedPacket", (c, me) -> {
            if (!c.param("money").matches("\\d+(\\.\\d+)?") || Double.parseDouble(c.param("money")) <= 0 || c.intParam("num", 0) <= 0) {
                return fail("invalid", "请填写金额和个数");
            }
            String id = String.valueOf(++ids);
            JSONObject order = json("order_id", id, "user_id", me.id, "type", c.intParam("type", 1), "money", c.param("money"),
                    "num", c.intParam("num", 0), "des", c.param("des"), "click_number", c.param("click_number"), "paid", false);
            orders.put(id, order);
            return ok(json("order_id", id, "pay_url", "http://app.example/mag/pay/v1/pay/order?order_id=" + id));
        });
        on("/mag/operative/v2/RedPacket/checkPaySuccess", (c, me) -> {
            JSONObject order = orders.get(c.param("order_id"));
            return order == null || order.getIntValue("user_id") != me.id ? fail("no_order", "订单不存在") : ok(order.clone());
        });
        // a user's home page
        server.route("/mag/user/v2/user/userHomev2", this::home);
        // people by tag or certification class
        on(U + "user/interestInPeopleList", (c, me) -> page(groups(tagGroups, c.param("tag_group_id")), c));
        on(U + "User/getAllCertAndClass", (c, me) -> page(groups(certs, c.param("cert_id")), c));
        on(U + "user/userTagDetailsPage", (c, me) -> people(c, tagGroups, id -> user -> user.tags.contains(id)));
        on(U + "User/getUserListByClass", (c, me) -> people(c, certs, id -> user -> classes.getOrDefault(id, Collections.emptyList()).contains(user)));
        // members: type 1 newest registered, 2 online (used the user centre in the last 15 minutes)
        server.route(U + "User/newRegisterAndLastActive", c -> {
            note(c);
            List<User> users = new ArrayList<>(server.accounts.users);
            Collections.reverse(users);
            boolean online = c.intParam("type", 1) == 2;
            long now = System.currentTimeMillis();
            List<JSONObject> rows = rows(users, u -> !online || now - active.getOrDefault(u, 0L) < 15 * 60000);
            for (JSONObject row : rows) {
                row.put("time", online ? "在线" : "新注册");
            }
            return page(rows, c);
        });
        // my posts and replies
        on(U + "user/userContentList", (c, me) -> page(mine(posts, me), c));
        on(U + "User/userReplyList", (c, me) -> page(mine(replies, me), c));
    }

    // ---- test hooks: what the site and earlier users did (under the server's lock, as requests are) ----

    /** The site offers a tag group with these tags; returns the group id (tag ids follow on). */
    public int tagGroup(String name, String... tags) {
        synchronized (server) {
            return group(tagGroups, name, 1, tags);
        }
    }

    /** The user chose the tag (as on the tags screen). */
    public void chooseTag(User user, String tagName) {
        synchronized (server) {
            user.tags.add(find(tagGroups, tagName).getInteger("id"));
        }
    }

    /** The site certifies the users in a class of a certification (both made if new). */
    public void certify(String cert, String className, User... users) {
        synchronized (server) {
            JSONObject group = null;
            for (JSONObject g : certs) {
                group = g.getString("group_name").equals(cert) ? g : group;
            }
            if (group == null) {
                group(certs, cert, 2);
                group = certs.get(certs.size() - 1);
            }
            JSONObject cls = find(certs, className);
            if (cls == null) {
                cls = tagJson(++ids, className, 2);
                group.getJSONArray("tag").add(cls);
            }
            Collections.addAll(classes.computeIfAbsent(cls.getInteger("id"), k -> new ArrayList<>()), users);
        }
    }

    /** who put blocked on his black list. */
    public void block(User who, User blocked) {
        synchronized (server) {
            blacks(who).add(blocked);
        }
    }

    /** blocked is taken off who's black list (e.g. from another device). */
    public void unblock(User who, User blocked) {
        synchronized (server) {
            blacks(who).remove(blocked);
        }
    }

    /** A merchant gave the user num of a card (type 2) or coupon (type 1); returns its id. */
    public String hold(User user, int type, String name, String business, int num) {
        synchronized (server) {
            Held h = new Held();
            h.owner = user;
            String id = String.valueOf(++ids);
            h.card = json("id", id, "type", type, "name", name, "money", type == 1 ? "10" : "", "des", type == 1 ? "满100可用" : "",
                    "pic", "http://app.example/card/" + id + ".png", "business_name", business, "business_icon",
                    "http://app.example/business/" + business.hashCode() + ".png", "num", num, "link", "http://app.example/mag/user/v1/card/cardView?id=" + id);
            held.add(h);
            return id;
        }
    }

    /** The user posted in a circle; returns the post's id. */
    public int post(User user, String title, String circle) {
        synchronized (server) {
            int id = ++ids;
            posts.add(0, json("id", id, "uid", user.id, "user", json("id", user.id, "user_id", user.id, "name", user.name, "head", user.head),
                    "time", time(), "type_info", "发布了内容", "title", title, "theme", circle, "theme_link", "community://showList?circle_id=1",
                    "link", "http://app.example/mag/circle/v1/show/view?id=" + id, "comment_count", 0, "applaud_count", 0, "is_applaud", false));
            return id;
        }
    }

    /** The user replied to a post. */
    public void reply(User user, int postId, String content) {
        synchronized (server) {
            for (JSONObject post : posts) {
                if (post.getIntValue("id") == postId) {
                    post.put("comment_count", post.getIntValue("comment_count") + 1);
                    replies.add(0, json("uid", user.id, "content", content, "time", time(), "title", post.get("title"), "link", post.get("link")));
                }
            }
        }
    }

    // ---- helpers ----

    /** Routes a call that needs a logged-in user, and notes the user as active. */
    private void on(String path, BiFunction<Call, User, JSONObject> handler) {
        server.route(path, c -> {
            note(c);
            return c.session.user == null ? needLogin() : handler.apply(c, c.session.user);
        });
    }

    private void note(Call c) {
        if (c.session.user != null) {
            active.put(c.session.user, System.currentTimeMillis());
        }
    }

    private JSONObject upload(Call c, String field, java.util.function.Consumer<String> store) {
        byte[] file = c.files.get(field);
        if (file == null || file.length == 0) {
            return fail("no_file", "请选择图片");
        }
        String path = "/upload/" + (++ids) + "_" + file.length + ".jpg";
        // served back where the url points, as the pictures uploaded for posts are
        server.route(path, x -> CommunityServer.bytes(file));
        String url = "http://app.example" + path;
        store.accept(url);
        return ok(url);
    }

    private static JSONObject setting(Call c, int max, java.util.function.IntConsumer store) {
        int v = c.intParam("type", -1);
        if (v < 0 || v > max) {
            return fail("invalid", "参数错误");
        }
        store.accept(v);
        return ok(null);
    }

    private JSONObject notify(User me) {
        return notify.computeIfAbsent(me, k -> {
            JSONObject s = new JSONObject(true);
            for (String key : new String[]{"push", "private_chat", "weather", "comment", "attention", "at", "praise",
                    "friend", "chat_apply", "group", "money"}) {
                s.put(key, 1);
            }
            return s;
        });
    }

    private List<User> blacks(User me) {
        return blacks.computeIfAbsent(me, k -> new ArrayList<>());
    }

    static List<JSONObject> rows(List<User> users, Predicate<User> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (User u : users) {
            if (which.test(u)) {
                rows.add(json("user_id", u.id, "name", u.name, "head", u.head, "sex", u.sex, "sign", u.sign, "cert_pic_url", ""));
            }
        }
        return rows;
    }

    /** The user's cards (type 2) or coupons (type 1): usable (some left) or used up. */
    private List<JSONObject> cards(User me, int type, boolean usable) {
        List<JSONObject> rows = new ArrayList<>();
        for (Held h : held) {
            if (h.owner == me && h.card.getIntValue("type") == type && h.card.getIntValue("num") > 0 == usable) {
                rows.add(h.card);
            }
        }
        return rows;
    }

    private Held held(String id) {
        for (Held h : held) {
            if (h.card.getString("id").equals(id)) {
                return h;
            }
        }
        return null;
    }

    /** Page p (from 1) of size step of rows, as an array. */
    private static JSONArray slice(List<JSONObject> rows, Call c) {
        return page(rows, c).getJSONArray("list");
    }

    private int group(List<JSONObject> groups, String name, int type, String... tags) {
        int id = ++ids;
        JSONArray list = new JSONArray();
        for (String tag : tags) {
            list.add(tagJson(++ids, tag, type));
        }
        groups.add(json("group_id", String.valueOf(id), "group_name", name, "tag", list));
        return id;
    }

    private static JSONObject tagJson(int id, String name, int type) {
        return json("id", id, "name", name, "link", "community://finduserlist?type=" + type + "&tag_id=" + id, "is_highlight", "0", "color", "");
    }

    /** The groups, or only the one with that id when the id is given. */
    private static List<JSONObject> groups(List<JSONObject> groups, String id) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : groups) {
            if (id.isEmpty() || g.getString("group_id").equals(id)) {
                rows.add(g);
            }
        }
        return rows;
    }

    private static JSONObject tag(List<JSONObject> groups, int id) {
        for (JSONObject g : groups) {
            for (Object t : g.getJSONArray("tag")) {
                if (((JSONObject) t).getIntValue("id") == id) {
                    return (JSONObject) t;
                }
            }
        }
        return null;
    }

    private static JSONObject find(List<JSONObject> groups, String name) {
        for (JSONObject g : groups) {
            for (Object t : g.getJSONArray("tag")) {
                if (((JSONObject) t).getString("name").equals(name)) {
                    return (JSONObject) t;
                }
            }
        }
        return null;
    }

    /**
     * user_id: the user's name, head, sign and background ("head_pic"), his merchant card
     * ("merchant_user", from the shop he opened, {@link CircleRoutes#addMerchant}; its
     * merchant_user_id empty if none) and his gift box ("gift": the gifts given for his posts, each
     * kind with how many gave it, and the givers).
     */
    private JSONObject home(Call c) {
        note(c);
        User user = server.accounts.byId(c.intParam("user_id", 0));
        if (user == null) {
            return fail("no_user", "用户不存在");
        }
        JSONObject card = json("merchant_user_id", "");
        for (JSONObject m : server.circle.merchants) {
            if (m.getString("user_id").equals(String.valueOf(user.id))) {
                card = json("merchant_user_id", m.get("user_id"), "merchant_name", m.get("name"), "merchant_head", m.get("head"),
                        "des", m.get("des"), "phone", m.get("phone"), "shop_address", m.get("shop_address"),
                        "open_business_home_page", "1".equals(m.get("open_business_home")) ? 1 : 0);
            }
        }
        Map<String, java.util.Set<User>> givers = new java.util.LinkedHashMap<>();
        java.util.Set<User> rank = new java.util.LinkedHashSet<>();
        for (ForumShowRoutes.Post p : server.forumShow.posts) {
            for (Object[] given : p.author == user ? p.gifts : Collections.<Object[]>emptyList()) {
                givers.computeIfAbsent(String.valueOf(((Object[]) given[1])[0]), k -> new java.util.HashSet<>()).add((User) given[0]);
                rank.add((User) given[0]);
            }
        }
        JSONArray giftList = new JSONArray();
        for (Map.Entry<String, java.util.Set<User>> e : givers.entrySet()) {
            giftList.add(json("pic_url", "http://pic.example/gift" + e.getKey() + ".png", "count_gift_user", e.getValue().size()));
        }
        JSONArray rankList = new JSONArray();
        for (User u : rank) {
            rankList.add(json("user_id", u.id, "name", u.name, "head", u.head));
        }
        return ok(json("user_id", user.id, "name", user.name, "head", user.head, "sign", user.sign,
                "head_pic", backgrounds.getOrDefault(user, ""), "merchant_user", card,
                "gift", json("gift_list", giftList, "rank_list", rankList,
                        "rank_link", "http://app.example/mag/operative/v1/Gift/rank?user_id=" + user.id,
                        "gift_link", "http://app.example/mag/operative/v1/Gift/userGift?user_id=" + user.id)));
    }

    /** tag_id, sex (0 all, 1 men, 2 women): the users the tag or class holds, with "tag_name". */
    private JSONObject people(Call c, List<JSONObject> groups, java.util.function.IntFunction<Predicate<User>> has) {
        JSONObject tag = tag(groups, c.intParam("tag_id", 0));
        if (tag == null) {
            return fail("no_tag", "标签不存在");
        }
        int sex = c.intParam("sex", 0);
        Predicate<User> in = has.apply(tag.getIntValue("id"));
        return page(rows(server.accounts.users, u -> in.test(u) && (sex == 0 || String.valueOf(sex).equals(u.sex))), c)
                .fluentPut("tag_name", tag.get("name"));
    }

    private static List<JSONObject> mine(List<JSONObject> rows, User me) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.getIntValue("uid") == me.id) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}

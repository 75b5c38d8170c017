// Stand-in for the app's community server: making friends (cards, likes, rank, dating profile).
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import localserver.CommunityServer.Call;

/**
 * The endpoints of making friends: the dating cards (addon "friend": index, matching friends, likes,
 * greetings) and meet (api/meet: cards, operations, the rank, who likes whom, the dating profile,
 * privacy, a user's meet page).
 * <p>
 * Each user has a dating profile (nickname, role, birthday, height, weight, about_me, emotion,
 * make_friends, pics [{aid, pic}], the privacy flags "1"/"-1", lat/lng when the app sent them);
 * it is complete (is_perfect_info) when nickname, birthday, height and weight are set. Only complete
 * profiles show as cards and in the rank. An opinion of one user on another is 1 like, 3 super like
 * or -1 dislike; two who like each other match. Members (made only by {@link #makeMember}) may super
 * like, chat with anyone, see who likes them and set the member-only privacy switches; others are
 * refused with code 10002 and the tips of the membership offer. The privacy flags ("1" hides)
 * keep the user out of the cards (is_meet_hide: they get a notice instead of cards) and the rank
 * (is_list_hide), and hide their active time and online state, distance and dynamics from others. A
 * user's last call here is their last activity. Photos are kept by aid: those of the profile and
 * those uploaded (CommonRoutes' uploads).
 */
public class MeetRoutes {
    static final String NO_RIGHT = "10002";
    static final String[] FLAGS = {"is_hide_online_time", "is_hide_distance", "is_meet_hide", "is_list_hide", "is_hide_dynamic"};
    static final String[] FIELDS = {"nickname", "role", "birthday", "height", "weight", "about_me", "emotion", "make_friends"};

    private final CommunityServer server;
    /** The add-on's settings: bg_pic, member_icon, member_banner, buy_member_url, role_name and the choices. */
    public final JSONObject config = new JSONObject(true);
    final Map<Integer, JSONObject> profiles = new HashMap<>();
    /** from → (to → opinion). */
    final Map<Integer, Map<Integer, Integer>> opinions = new HashMap<>();
    final Set<Integer> members = new HashSet<>();
    /** user → last activity (ms). */
    final Map<Integer, Long> seen = new HashMap<>();
    /** user → greetings to them, newest first ({user_id, content}). */
    final Map<Integer, LinkedList<JSONObject>> greetings = new HashMap<>();
    /** user → their dynamics' pictures ({tburl, url, content, video_url}). */
    final Map<Integer, JSONArray> dynamics = new HashMap<>();

    MeetRoutes(CommunityServer server) {
        this.server = server;
        config.put("bg_pic", "http://app.example/static/meet_bg.png");
        config.put("member_icon", "http://app.example/static/meet_member_icon.png");
        config.put("member_banner", "http://app.example/static/meet_member_banner.png");
        config.put("buy_member_url", "http://app.example/meet/buyMember");
        config.put("role_name", "身份");
        config.put("role_list", JSONArray.parseArray("[\"学生\",\"上班族\",\"自由职业\"]"));
        config.put("emotion_list", JSONArray.parseArray("[\"单身\",\"恋爱中\",\"保密\"]"));
        config.put("make_friends_list", JSONArray.parseArray("[\"找对象\",\"交朋友\",\"聊聊天\"]"));
        String addon = "/mag/addon/v1/friend/";
        String meet = "/api/meet/v1/";
        on(addon + "index", (c, me) -> {
            JSONObject data = new JSONObject(true);
            data.put("bg_pic", config.get("bg_pic"));
            data.put("head", pic(me));
            data.put("is_perfect", perfect(me) ? "1" : "0");
            return ok(data);
        });
        on(addon + "getMatchingFriends", (c, me) -> page(cards(me), c));
        on(addon + "getHiUser", (c, me) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : greetings.getOrDefault(me.id, new LinkedList<>())) {
                User from = user(g.getIntValue("user_id"));
                JSONObject row = new JSONObject(true);
                row.put("user_id", from.id);
                row.put("name", profile(from).getString("nickname"));
                row.put("head", pic(from));
                row.put("content", g.getString("content"));
                rows.add(row);
            }
            return page(rows, c);
        });
        on(addon + "payHiPair", (c, me) -> {
            User to = user(c.intParam("user_id", 0));
            if (to == null) {
                return fail("1006", "用户不存在");
            }
            if (c.param("content").trim().isEmpty()) {
                return fail("missing", "招呼内容不能为空");
            }
            LinkedList<JSONObject> list = greetings.computeIfAbsent(to.id, k -> new LinkedList<>());
            list.removeIf(g -> g.getIntValue("user_id") == me.id);
            JSONObject g = new JSONObject(true);
            g.put("user_id", me.id);
            g.put("content", c.param("content"));
            list.addFirst(g);
            return ok(null);
        });
        on(addon + "saveLike", (c, me) -> {
            User to = user(c.intParam("user_id", 0));
            int type = c.intParam("type", 0);
            if (to == null || to == me) {
                return fail("1006", "用户不存在");
            }
            if (type != 1 && type != -1) {
                return fail("type", "操作错误");
            }
            opinions.computeIfAbsent(me.id, k -> new HashMap<>()).put(to.id, type);
            JSONObject data = new JSONObject();
            data.put("is_pair", matched(me, to) ? 1 : 0);
            return ok(data);
        });
        on(meet + "cardList", (c, me) -> {
            JSONObject p = profile(me);
            if (!c.param("lat").isEmpty()) {
                p.put("lat", c.param("lat"));
                p.put("lng", c.param("lng"));
            }
            JSONObject data = new JSONObject(true);
            data.put("is_perfect_info", perfect(me) ? "1" : "0");
            if (perfect(me) && "1".equals(p.getString("is_meet_hide"))) {
                JSONObject tips = new JSONObject(true);
                tips.put("title", "你已隐身");
                tips.put("des", "隐身时别人遇不见你，你也遇不见别人");
                tips.put("text", "去设置");
                tips.put("link", "community://meetEdit");
                data.put("tips", tips);
            }
            JSONObject reply = page(perfect(me) && !data.containsKey("tips") ? cards(me) : new ArrayList<>(), c);
            reply.put("data", data);
            return reply;
        });
        on(meet + "toEncounterOperation", (c, me) -> {
            User to = user(c.intParam("user_id", 0));
            String type = c.param("type");
            if (to == null || to == me) {
                return fail("1006", "用户不存在");
            }
            boolean member = members.contains(me.id);
            if ("3".equals(type) && !member) {
                return noRight("超级喜欢是会员特权", "成为会员，即可超级喜欢，让TA第一眼看到你！");
            }
            if ("4".equals(type) && !member && !matched(me, to)) {
                return noRight("相互喜欢后才能聊天", "成为会员，即可直接和TA聊天！");
            }
            if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
                opinions.computeIfAbsent(me.id, k -> new HashMap<>()).put(to.id, "2".equals(type) ? -1 : Integer.parseInt(type));
            } else if (!"4".equals(type)) {
                return fail("type", "操作错误");
            }
            JSONObject data = new JSONObject();
            data.put("is_matching", matched(me, to) ? 1 : 0);
            return ok(data);
        });
        on(meet + "cancelLike", (c, me) -> {
            User to = user(c.intParam("user_id", 0));
            if (to == null || !likes(me, to)) {
                return fail("not_like", "你还没有喜欢TA");
            }
            opinions.get(me.id).remove(to.id);
            return ok(null);
        });
        on(meet + "listLikeMe", (c, me) -> likeList(c, me, (u, v) -> likes(u, v), !members.contains(me.id)));
        on(meet + "listMyLike", (c, me) -> likeList(c, me, (u, v) -> likes(v, u), false));
        on(meet + "listMatching", (c, me) -> likeList(c, me, (u, v) -> matched(u, v), false));
        on(meet + "makeFriendInfo", (c, me) -> {
            JSONObject data = new JSONObject(true);
            data.putAll(profile(me));
            data.remove("pics");
            data.put("pic_list", profile(me).getJSONArray("pics"));
            for (String key : new String[]{"role_name", "role_list", "emotion_list", "make_friends_list", "buy_member_url"}) {
                data.put(key, config.get(key));
            }
            data.put("is_perfect_info", perfect(me) ? "1" : "0");
            data.put("is_have_privacy_set", members.contains(me.id) ? "1" : "0");
            data.put("privacy_set_tips", tips("获取更多隐私权限", "成为会员，即刻享受更多隐私权限和会员权益！"));
            return ok(data);
        });
        on(meet + "saveMakeFriendInfo", (c, me) -> {
            JSONObject p = profile(me);
            for (String key : FIELDS) {
                if (c.params.containsKey(key)) {
                    p.put(key, c.param(key).trim());
                }
            }
            if (c.params.containsKey("aids")) {
                JSONArray pics = new JSONArray();
                for (String aid : c.param("aids").split(",")) {
                    JSONObject kept = null;
                    for (Object pic : p.getJSONArray("pics")) {
                        kept = aid.equals(((JSONObject) pic).getString("aid")) ? (JSONObject) pic : kept;
                    }
                    if (kept == null && server.common.uploads.containsKey(aid)) {
                        // a picture just uploaded, at the address the upload gave it (see CommonRoutes)
                        kept = new JSONObject(true).fluentPut("aid", aid).fluentPut("pic", "http://app.example/pic/" + aid + ".jpg");
                    }
                    if (kept != null) {
                        pics.add(kept);
                    }
                }
                p.put("pics", pics);
            }
            JSONObject data = new JSONObject();
            data.put("is_perfect_info", perfect(me) ? "1" : "0");
            return ok(data);
        });
        on(meet + "savePrivacySet", (c, me) -> {
            boolean member = members.contains(me.id);
            for (int i = 0; i < 4; i++) {
                if (!member && "1".equals(c.param(FLAGS[i]))) {
                    return noRight("获取更多隐私权限", "成为会员，即刻享受更多隐私权限和会员权益！");
                }
            }
            for (String flag : FLAGS) {
                if (c.params.containsKey(flag)) {
                    profile(me).put(flag, "1".equals(c.param(flag)) ? "1" : "-1");
                }
            }
            return ok(null);
        });
        open(meet + "makeFriendsHomepage", (c, me) -> {
            User u = user(c.intParam("user_id", 0));
            if (u == null) {
                return fail("1006", "用户不存在");
            }
            JSONObject p = profile(u);
            JSONObject data = card(u, me);
            data.put("about_me", p.getString("about_me"));
            data.put("is_self", u == me ? "1" : "0");
            data.put("is_like", me != null && likes(me, u) ? "1" : "-1");
            JSONArray pics = new JSONArray();
            for (Object pic : p.getJSONArray("pics")) {
                pics.add(new JSONObject().fluentPut("pic", ((JSONObject) pic).getString("pic")));
            }
            if (pics.isEmpty() && !u.head.isEmpty()) {
                pics.add(new JSONObject().fluentPut("pic", u.head));
            }
            data.put("pic_list", pics);
            boolean hide = u != me && "1".equals(p.getString("is_hide_dynamic"));
            data.put("dynamic", hide ? new JSONArray() : dynamics.getOrDefault(u.id, new JSONArray()));
            JSONObject share = new JSONObject(true);
            share.put("title", p.getString("nickname") + "的交友主页");
            share.put("des", p.getString("about_me"));
            share.put("url", "http://app.example/meet/home?user_id=" + u.id);
            share.put("qr_link", share.getString("url"));
            data.put("share_url", share);
            return ok(data);
        });
        open(meet + "makeFriendsList", (c, me) -> {
            List<User> ranked = new ArrayList<>();
            for (User u : server.accounts.users) {
                if (perfect(u) && !"1".equals(profile(u).getString("is_list_hide"))) {
                    ranked.add(u);
                }
            }
            ranked.sort((a, b) -> likers(b) != likers(a) ? likers(b) - likers(a) : a.id - b.id);
            List<JSONObject> rows = new ArrayList<>();
            for (User u : ranked) {
                rows.add(row(u, me));
            }
            return page(rows, c);
        });
        open(meet + "listLatelyOnline", (c, me) -> {
            List<User> online = new ArrayList<>();
            for (User u : server.accounts.users) {
                if (u != me && seen.containsKey(u.id) && perfect(u) && !"1".equals(profile(u).getString("is_hide_online_time"))) {
                    online.add(u);
                }
            }
            online.sort((a, b) -> Long.compare(seen.get(b.id), seen.get(a.id)));
            List<JSONObject> rows = new ArrayList<>();
            for (User u : online) {
                rows.add(new JSONObject(true).fluentPut("user_id", "" + u.id).fluentPut("pic_url", pic(u)));
            }
            return page(rows, c);
        });
    }

    // ---- test hooks: what users did earlier ----

    /** Sets fields of the user's dating profile (key, value, key, value...), as they saved it; they were active then. */
    public synchronized void profile(User user, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            profile(user).put(keyValues[i], keyValues[i + 1]);
        }
        seen.put(user.id, System.currentTimeMillis());
    }

    /** A photo of the user's dating profile. */
    public synchronized void addPic(User user, String aid, String url) {
        profile(user).getJSONArray("pics").add(new JSONObject(true).fluentPut("aid", aid).fluentPut("pic", url));
    }

    /** from liked (1), super liked (3) or disliked (-1) to. */
    public synchronized void opinion(User from, User to, int opinion) {
        opinions.computeIfAbsent(from.id, k -> new HashMap<>()).put(to.id, opinion);
    }

    /** from greeted to. */
    public synchronized void greet(User from, User to, String content) {
        greetings.computeIfAbsent(to.id, k -> new LinkedList<>()).addFirst(new JSONObject(true)
                .fluentPut("user_id", from.id).fluentPut("content", content));
    }

    /** The user became a member (as by paying for it, which the app does on the web). */
    public synchronized void makeMember(User user) {
        members.add(user.id);
    }

    /** A picture the user posted among their dynamics. */
    public synchronized void addDynamic(User user, String pic, String content) {
        dynamics.computeIfAbsent(user.id, k -> new JSONArray()).add(new JSONObject(true)
                .fluentPut("tburl", pic).fluentPut("url", pic).fluentPut("content", content).fluentPut("video_url", ""));
    }

    /** The user's opinion on to: 1, 3, -1, or 0 for none. */
    public synchronized int opinionOf(User from, User to) {
        return opinions.getOrDefault(from.id, new HashMap<>()).getOrDefault(to.id, 0);
    }

    /** A copy of the user's dating profile. */
    public synchronized JSONObject profileOf(User user) {
        return (JSONObject) profile(user).clone();
    }

    /** The greetings the user got, newest first ({user_id, content}). */
    public synchronized List<JSONObject> greetingsTo(User user) {
        return new ArrayList<>(greetings.getOrDefault(user.id, new LinkedList<>()));
    }

    // ---- state ----

    /** Routes a call that needs a logged-in user, who is then seen active. */
    private void on(String path, BiFunction<Call, User, JSONObject> handler) {
        server.route(path, c -> c.session.user == null ? needLogin() : open(c, handler));
    }

    /** Routes a call open to all (me is null when logged out). */
    private void open(String path, BiFunction<Call, User, JSONObject> handler) {
        server.route(path, c -> open(c, handler));
    }

    private JSONObject open(Call c, BiFunction<Call, User, JSONObject> handler) {
        if (c.session.user != null) {
            seen.put(c.session.user.id, System.currentTimeMillis());
        }
        return handler.apply(c, c.session.user);
    }

    User user(int id) {
        return server.accounts.byId(id);
    }

    JSONObject profile(User u) {
        return profiles.computeIfAbsent(u.id, k -> {
            JSONObject p = new JSONObject(true);
            for (String key : FIELDS) {
                p.put(key, "");
            }
            p.put("nickname", u.name);
            p.put("birthday", u.birth);
            for (String flag : FLAGS) {
                p.put(flag, "-1");
            }
            p.put("pics", new JSONArray());
            return p;
        });
    }

    boolean perfect(User u) {
        JSONObject p = profile(u);
        for (String key : new String[]{"nickname", "birthday", "height", "weight"}) {
            if (p.getString(key).isEmpty() || "0".equals(p.getString(key))) {
                return false;
            }
        }
        return true;
    }

    boolean likes(User from, User to) {
        int o = opinionOf(from, to);
        return o == 1 || o == 3;
    }

    boolean matched(User a, User b) {
        return likes(a, b) && likes(b, a);
    }

    int likers(User u) {
        int n = 0;
        for (User other : server.accounts.users) {
            n += likes(other, u) ? 1 : 0;
        }
        return n;
    }

    /** The user's first photo, else their head. */
    String pic(User u) {
        JSONArray pics = profile(u).getJSONArray("pics");
        return pics.isEmpty() ? u.head : pics.getJSONObject(0).getString("pic");
    }

    /** The users shown to me as cards: complete, not hiding, not judged by me yet. */
    List<JSONObject> cards(User me) {
        List<JSONObject> rows = new ArrayList<>();
        for (User u : server.accounts.users) {
            if (u != me && perfect(u) && !"1".equals(profile(u).getString("is_meet_hide")) && opinionOf(me, u) == 0) {
                rows.add(card(u, me));
            }
        }
        return rows;
    }

    /** A user as a card (viewer may be null). */
    JSONObject card(User u, User viewer) {
        JSONObject p = profile(u);
        JSONObject card = new JSONObject(true);
        card.put("user_id", u.id);
        card.put("nickname", p.getString("nickname"));
        card.put("pic_url", pic(u));
        card.put("birthday_age", age(p.getString("birthday")));
        card.put("height", p.getString("height"));
        card.put("weight", p.getString("weight"));
        card.put("distance", distance(u, viewer));
        card.put("active_time_str", activeTime(u));
        card.put("is_super_like_me", viewer != null && opinionOf(u, viewer) == 3 ? "1" : "0");
        card.put("member_group_ico", members.contains(u.id) ? new JSONArray().fluentAdd(config.get("member_icon")) : new JSONArray());
        return card;
    }

    /** A user as a row of the rank and the like lists. */
    JSONObject row(User u, User viewer) {
        JSONObject card = card(u, viewer);
        JSONObject row = new JSONObject(true);
        row.put("user_id", "" + u.id);
        row.put("nickname", card.get("nickname"));
        row.put("birthday_age", card.get("birthday_age"));
        row.put("information", Stream.of(unit(card.getString("height"), "cm"), unit(card.getString("weight"), "kg"), card.getString("distance"))
                .filter(part -> !part.isEmpty()).collect(Collectors.joining("，")));
        row.put("pic_url", card.get("pic_url"));
        row.put("pic_min_url", card.get("pic_url"));
        row.put("distance", card.get("distance"));
        Long last = seen.get(u.id);
        boolean online = last != null && System.currentTimeMillis() - last < 5 * 60000 && !"1".equals(profile(u).getString("is_hide_online_time"));
        row.put("is_online", online ? "1" : "0");
        row.put("is_like", viewer != null && likes(viewer, u) ? "1" : "-1");
        row.put("member_group_ico", card.get("member_group_ico"));
        return row;
    }

    /** A page of the users that relate to me as test says; members_only: only the membership offer. */
    JSONObject likeList(Call c, User me, BiFunction<User, User, Boolean> test, boolean membersOnly) {
        List<JSONObject> rows = new ArrayList<>();
        for (User u : server.accounts.users) {
            if (!membersOnly && u != me && test.apply(u, me)) {
                rows.add(row(u, me));
            }
        }
        JSONObject reply = page(rows, c);
        if (membersOnly) {
            reply.put("data", new JSONObject(true).fluentPut("member_author", new JSONObject(true)
                    .fluentPut("pic_url", config.get("member_banner")).fluentPut("buy_member_url", config.get("buy_member_url"))));
        }
        return reply;
    }

    static String unit(String value, String unit) {
        return value.isEmpty() ? "" : value + unit;
    }

    static String age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁";
        } catch (RuntimeException e) {
            return "";
        }
    }

    String activeTime(User u) {
        Long last = seen.get(u.id);
        if (last == null || "1".equals(profile(u).getString("is_hide_online_time"))) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - last) / 60000;
        return minutes < 1 ? "刚刚活跃" : minutes < 60 ? minutes + "分钟前活跃"
                : minutes < 1440 ? minutes / 60 + "小时前活跃" : minutes / 1440 + "天前活跃";
    }

    /** The distance between the two users' last places, "" when unknown or hidden by u. */
    String distance(User u, User viewer) {
        JSONObject a = profile(u);
        if (viewer == null || "1".equals(a.getString("is_hide_distance")) || !a.containsKey("lat") || !profile(viewer).containsKey("lat")) {
            return "";
        }
        JSONObject b = profile(viewer);
        double lat1 = Math.toRadians(a.getDoubleValue("lat")), lat2 = Math.toRadians(b.getDoubleValue("lat"));
        double dLng = Math.toRadians(a.getDoubleValue("lng") - b.getDoubleValue("lng"));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    JSONObject tips(String title, String des) {
        return new JSONObject(true).fluentPut("title", title).fluentPut("des", des).fluentPut("is_jump_url", "1")
                .fluentPut("buy_member_url", config.get("buy_member_url"));
    }

    /** The refusal of what only members may do, with the tips of the membership offer. */
    JSONObject noRight(String title, String des) {
        JSONObject reply = fail(NO_RIGHT, title);
        reply.put("data", new JSONObject().fluentPut("tips", tips(title, des)));
        return reply;
    }
}

// Stand-in for the app's community server: forums and shows (posts, topics, places).
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import localserver.CommunityServer.Call;

/**
 * The endpoints of forums and shows. Circles hold show posts, topics, moderators and members; a
 * circle's forum (fid = the circle's id) holds threads. Posts and threads share one numbering and
 * one applause call. The lists answer from what was stored: posts newest first (a post written in
 * the app keeps its place and topic), applause and comments per post (kept with the common
 * comments, which hold their applause; a reply belongs to its comment), who follows whom, who
 * joined which circle, gifts given and each user's gold (none at first; a gift costs its price). Place search answers from a small stored place list.
 * Tests seed what earlier users did with the hooks ({@link #circle}, {@link #post}, ...), which
 * hold the server's lock as requests do.
 */
public class ForumShowRoutes {
    /** A circle: its forum has the same id. */
    public static class Circle {
        public final int id;
        public final String name;
        public String des = "";
        public final User owner;
        public final List<User> moderators = new ArrayList<>();
        public final Set<User> members = new LinkedHashSet<>();
        /** topic name → the topic. */
        public final Map<String, Topic> topics = new LinkedHashMap<>();
        /** How its forum lists threads: "" plain rows, "weibo", "friend", "friends" or "grid". */
        public String forumStyle = "";

        Circle(int id, String name, User owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    /** A circle's topic; posts name it by its name, links by its id. */
    public static class Topic {
        public final int id;
        public final Circle circle;
        public final String name;
        public String des = "";

        Topic(int id, Circle circle, String name) {
            this.id = id;
            this.circle = circle;
            this.name = name;
        }
    }

    /** A show post, or a forum thread (with a title). */
    public static class Post {
        public final int id;
        public final Circle circle;
        public final User author;
        public final String text;
        public final boolean thread;
        public final long time = System.currentTimeMillis();
        /** "", "pintu" or "friends". */
        public String style = "";
        /** A show post's video; a thread's picture that is a video's cover. */
        public String video = "";
        public String topic = "";
        /** How often a thread was viewed. */
        public int views;
        /** "name": a place the author gave. */
        public String place = "";
        public final List<String> pics = new ArrayList<>();
        public final Set<User> applauds = new LinkedHashSet<>();
        /** user id → when that user applauded. */
        public final Map<Integer, Long> applaudTimes = new HashMap<>();
        /** {user, text, the comment's id in the common comments}. */
        public final List<Object[]> comments = new ArrayList<>();
        /** comment id → the ids of the replies to it, oldest first. */
        public final Map<String, List<String>> replies = new HashMap<>();
        /** {giver, gift}. */
        public final List<Object[]> gifts = new ArrayList<>();

        Post(int id, Circle circle, User author, String text, boolean thread) {
            this.id = id;
            this.circle = circle;
            this.author = author;
            this.text = text;
            this.thread = thread;
        }
    }

    private static final String[][] PLACES = {
            {"天安门广场", "北京市东城区东长安街", "39.9087", "116.3975"},
            {"故宫博物院", "北京市东城区景山前街4号", "39.9163", "116.3972"},
            {"北京南站", "北京市丰台区永外大街车站路12号", "39.8652", "116.3786"},
            {"外滩", "上海市黄浦区中山东一路", "31.2400", "121.4900"},
            {"上海火车站", "上海市静安区秣陵路303号", "31.2494", "121.4559"},
            {"西湖", "杭州市西湖区龙井路1号", "30.2420", "120.1485"},
    };
    /** id, name, price in gold. */
    private static final Object[][] GIFTS = {{1, "鲜花", 1}, {2, "蛋糕", 10}};

    private final CommunityServer server;
    private int lastPost;
    private int lastTopic;
    public final List<Circle> circles = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    /** user id → the ids of the users they follow. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** user id → gold. */
    public final Map<Integer, Integer> gold = new HashMap<>();

    ForumShowRoutes(CommunityServer server) {
        this.server = server;
        String show = "/mag/circle/v1/show/";
        server.route(show + "contentNewv3", c -> page(shows(c, false), c));
        server.route(show + "contentNew", c -> page(shows(c, false), c));
        server.route(show + "contentHotv2", c -> page(shows(c, true), c));
        server.route(show + "showView", this::showView);
        server.route(show + "contentTopicApplaud", this::topicApplaud);
        server.route(show + "showDel", this::delete);
        server.route(show + "contentAdd", this::add);
        server.route("/mag/circle/v2/show/showCommentv2", this::comments);
        server.route("/mag/circle/v2/show/showReplyList", this::replies);
        server.route("/mag/circle/v2/show/contentAddComment", this::addComment);
        for (String base : new String[]{show, "/mag/circle/v1/Forum/"}) {
            server.route(base + "contentAddApplaud", c -> applaud(c, true));
            server.route(base + "contentCancelApplaud", c -> applaud(c, false));
        }
        server.route("/mag/circle/v2/show/listVideo", this::videoGrid);
        server.route(show + "topicPage", c -> page(topics(c, null), c));
        server.route(show + "topicSearch", this::topicSearch);
        server.route(show + "pageTopicUserList", this::ranking);
        server.route(show + "topicInfo", this::topicInfo);
        server.route(show + "circleAttention", c -> join(c, true));
        server.route(show + "circleCancleAttention", c -> join(c, false));
        server.route("/mag/circle/v2/forum/forumView", c -> page(threads(c), c));
        server.route("/mag/circle/v1/forum/forumDetail", this::forumDetail);
        server.route("/mag/circle/v1/forum/forumFansList", this::forumFans);
        server.route("/mag/user/v1/UserRelation/fansAdd", c -> follow(c, true));
        server.route("/mag/user/v1/UserRelation/removeRelation", c -> follow(c, false));
        server.route("/mag/operative/v1/Gift/giftAllAvailableList", c -> page(gifts(), c));
        server.route("/mag/operative/v1/Gift/userGivingGift", this::giveGift);
        server.route("/maps/api/place/textsearch/json", this::places);
    }

    // ---- test hooks: what earlier users did ----

    /** owner made a circle (and moderates it). */
    public Circle circle(String name, User owner) {
        synchronized (server) {
            Circle circle = new Circle(circles.size() + 1, name, owner);
            circle.moderators.add(owner);
            circle.members.add(owner);
            circles.add(circle);
            return circle;
        }
    }

    /** The circle's topic of that name, made now if it has none. */
    public Topic topic(Circle circle, String name) {
        synchronized (server) {
            return circle.topics.computeIfAbsent(name, k -> new Topic(++lastTopic, circle, name));
        }
    }

    /** author posted text with these pictures to the circle's show. */
    public Post post(Circle circle, User author, String text, String... pics) {
        synchronized (server) {
            return add(new Post(++lastPost, circle, author, text, false), pics);
        }
    }

    /** author posted a thread titled title with these pictures to the circle's forum. */
    public Post thread(Circle circle, User author, String title, String... pics) {
        synchronized (server) {
            return add(new Post(++lastPost, circle, author, title, true), pics);
        }
    }

    /** user commented on the post; the comment's id. */
    public String comment(Post post, User user, String text) {
        synchronized (server) {
            String id = server.common.comment(user, text).getString("id");
            post.comments.add(new Object[]{user, text, id});
            return id;
        }
    }

    /** user applauded the post. */
    public void applaud(Post post, User user) {
        synchronized (server) {
            post.applauds.add(user);
            post.applaudTimes.put(user.id, System.currentTimeMillis());
        }
    }

    /** user topped up gold. */
    public void topUp(User user, int amount) {
        synchronized (server) {
            gold.merge(user.id, amount, Integer::sum);
        }
    }

    private Post add(Post post, String[] pics) {
        for (String pic : pics) {
            post.pics.add(pic);
        }
        posts.add(post);
        return post;
    }

    // ---- shows and threads ----

    private Circle circle(Call c, String key) {
        int id = c.intParam(key, 0);
        return circles.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private Topic topic(Call c) {
        int id = c.intParam("topic_id", 0);
        for (Circle circle : circles) {
            for (Topic topic : circle.topics.values()) {
                if (topic.id == id) {
                    return topic;
                }
            }
        }
        return null;
    }

    private Post post(Call c) {
        int id = c.intParam("content_id", c.intParam("id", 0));
        return posts.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private List<Post> of(Circle circle, boolean thread) {
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).circle == circle && posts.get(i).thread == thread) {
                list.add(posts.get(i));
            }
        }
        return list;
    }

    /** The topic's show posts, newest first (none without a topic). */
    private List<Post> of(Topic topic) {
        List<Post> list = topic == null ? new ArrayList<>() : of(topic.circle, false);
        list.removeIf(p -> !topic.name.equals(p.topic));
        return list;
    }

    /** circle_id: its show posts, newest first, or the most applauded first. */
    private List<JSONObject> shows(Call c, boolean hot) {
        return shows(of(circle(c, "circle_id"), false), hot, c.session.user);
    }

    private List<JSONObject> shows(List<Post> list, boolean hot, User me) {
        if (hot) {
            list.sort(Comparator.comparingInt((Post p) -> -p.applauds.size()));
        }
        return map(list, p -> show(p, me));
    }

    private static <T> List<JSONObject> map(Iterable<T> items, Function<T, JSONObject> f) {
        List<JSONObject> list = new ArrayList<>();
        for (T item : items) {
            list.add(f.apply(item));
        }
        return list;
    }

    private static String when(Post p) {
        return when(p.time);
    }

    static String when(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time));
    }

    private static JSONObject user(User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("user_id", u.id);
        o.put("name", u.name);
        o.put("head", u.head);
        o.put("sex", u.sex);
        return o;
    }

    private JSONObject circleJson(Circle circle) {
        JSONObject o = new JSONObject(true);
        o.put("id", circle.id);
        o.put("name", circle.name);
        o.put("des", circle.des);
        o.put("icon_small", "http://pic.example/circle" + circle.id + ".png");
        o.put("link", "community://showList?circleId=" + circle.id);
        return o;
    }

    /** What show rows and thread rows share: applause and the first comments. */
    private void feedback(JSONObject o, Post p, User me) {
        o.put("applaud_count", p.applauds.size());
        o.put("is_applaud", p.applauds.contains(me));
        o.put("applauds", new JSONArray(new ArrayList<Object>(map(p.applauds, ForumShowRoutes::user))));
        JSONArray comments = new JSONArray();
        for (Object[] comment : p.comments.subList(0, Math.min(5, p.comments.size()))) {
            JSONObject item = new JSONObject(true);
            item.put("user", user((User) comment[0]));
            item.put("content", comment[1]);
            comments.add(item);
        }
        o.put("comments", comments);
    }

    private JSONObject show(Post p, User me) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(p.id));
        o.put("style_type", p.style);
        o.put("user", user(p.author));
        o.put("content", p.text);
        o.put("topic", p.topic);
        o.put("address", p.place);
        o.put("create_time_str", when(p));
        JSONArray pics = new JSONArray();
        for (String pic : p.pics) {
            JSONObject item = new JSONObject(true);
            item.put("url", pic);
            item.put("tburl", pic);
            item.put("width", 300);
            item.put("height", 300);
            pics.add(item);
        }
        o.put("pics", pics);
        o.put("video_url", p.video);
        o.put("comment_count", p.comments.size());
        o.put("circle", circleJson(p.circle));
        JSONObject share = new JSONObject(true);
        share.put("title", p.circle.name);
        share.put("des", p.text);
        share.put("pic", p.pics.isEmpty() ? "" : p.pics.get(0));
        share.put("url", "http://app.example/show/" + p.id);
        o.put("share", share);
        feedback(o, p, me);
        return o;
    }

    private JSONObject thread(Post p, User me) {
        JSONObject o = new JSONObject(true);
        o.put("tid", String.valueOf(p.id));
        o.put("title", p.text);
        o.put("link", "community://threadInfo?tid=" + p.id);
        o.put("user_id", String.valueOf(p.author.id));
        o.put("user_name", p.author.name);
        o.put("user_head", p.author.head);
        o.put("user", user(p.author));
        o.put("lastpost", when(p));
        o.put("click", String.valueOf(p.views));
        o.put("reply_count", String.valueOf(p.comments.size()));
        JSONArray pics = new JSONArray();
        for (String pic : p.pics) {
            JSONObject item = new JSONObject(true);
            item.put("url", pic);
            item.put("tburl", pic);
            item.put("video_url", pic.equals(p.video) ? "http://video.example/" + p.id + ".mp4" : "");
            pics.add(item);
        }
        o.put("pics", pics);
        JSONObject share = new JSONObject(true);
        share.put("title", p.text);
        share.put("des", p.circle.name);
        share.put("share_pic", p.pics.isEmpty() ? "" : p.pics.get(0));
        share.put("share_url", "http://app.example/thread/" + p.id);
        o.put("share_info", new JSONArray(new ArrayList<Object>(java.util.Collections.singletonList(share))));
        feedback(o, p, me);
        return o;
    }

    /** id: the post, its circle and its gifts ({"gift": {to_user_id, gift_giving_num, gift_info, link}}). */
    private JSONObject showView(Call c) {
        Post p = post(c);
        if (p == null) {
            return fail("no_content", "内容不存在");
        }
        JSONObject data = show(p, c.session.user);
        JSONObject gift = new JSONObject(true);
        gift.put("id", String.valueOf(p.id));
        gift.put("to_user_id", String.valueOf(p.author.id));
        Map<String, JSONObject> byGiver = new LinkedHashMap<>();
        for (Object[] given : p.gifts) {
            User giver = (User) given[0];
            Object[] g = (Object[]) given[1];
            JSONObject line = byGiver.computeIfAbsent(giver.id + "/" + g[0], k -> new JSONObject(true));
            line.put("from_user_name", giver.name);
            line.put("from_user_head", giver.head);
            line.put("name", g[1]);
            line.put("sum_num", line.getIntValue("sum_num") + 1);
        }
        gift.put("gift_giving_num", String.valueOf(p.gifts.stream().map(g -> g[0]).distinct().count()));
        gift.put("gift_info", new JSONArray(new ArrayList<Object>(byGiver.values())));
        gift.put("link", "community://giftList?content_id=" + p.id);
        data.put("gift", gift);
        return ok(data);
    }

    /** topic_id: the topic's show posts, the most applauded first, two to a row ({"flow_item": [..]}). */
    private JSONObject topicApplaud(Call c) {
        List<JSONObject> posts = shows(of(topic(c)), true, c.session.user);
        for (JSONObject p : posts) {
            p.put("pics_arr", p.get("pics"));
            p.put("pics_count", p.getJSONArray("pics").size());
        }
        return page(twoToARow(posts, "flow_item"), c);
    }

    /** circle_id: its show posts with a video, newest first, two to a row ({"show_item": [..]}). */
    private JSONObject videoGrid(Call c) {
        List<Post> list = of(circle(c, "circle_id"), false);
        list.removeIf(p -> p.video.isEmpty());
        return page(twoToARow(map(list, p -> show(p, c.session.user)), "show_item"), c);
    }

    /** The items two to a row, each row {key: [item, item]}. */
    private static List<JSONObject> twoToARow(List<JSONObject> items, String key) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            JSONObject row = new JSONObject();
            row.put(key, new JSONArray(new ArrayList<Object>(items.subList(i, Math.min(i + 2, items.size())))));
            rows.add(row);
        }
        return rows;
    }

    /** content_id: its author (or a site manager) deletes it. */
    private JSONObject delete(Call c) {
        User me = c.session.user;
        Post p = post(c);
        if (me == null) {
            return needLogin();
        }
        if (p == null) {
            return fail("no_content", "内容不存在");
        }
        if (p.author != me && !me.manage) {
            return fail("no_right", "无权删除");
        }
        posts.remove(p);
        return ok(null);
    }

    /** content_id: applauds the post or thread, or takes the applause back. */
    private JSONObject applaud(Call c, boolean add) {
        User me = c.session.user;
        Post p = post(c);
        if (me == null) {
            return needLogin();
        }
        if (p == null) {
            return fail("no_content", "内容不存在");
        }
        if (add != !p.applauds.contains(me)) {
            return fail("applaud", add ? "已经赞过了" : "还没有赞过");
        }
        if (add) {
            p.applauds.add(me);
            p.applaudTimes.put(me.id, System.currentTimeMillis());
        } else {
            p.applauds.remove(me);
        }
        JSONObject data = new JSONObject();
        data.put("applaud_count", p.applauds.size());
        return ok(data);
    }

    /** fid: the forum's threads, newest first. */
    private List<JSONObject> threads(Call c) {
        return map(of(circle(c, "fid"), true), p -> thread(p, c.session.user));
    }

    /** fid: the forum's header: circle, moderators, fans (members), whether the user joined and the forum's style. */
    private JSONObject forumDetail(Call c) {
        Circle circle = circle(c, "fid");
        if (circle == null) {
            return fail("no_forum", "版块不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("id", circle.id);
        o.put("fid", String.valueOf(circle.id));
        o.put("name", circle.name);
        o.put("icon", "http://pic.example/circle" + circle.id + ".png");
        o.put("info", "成员 " + circle.members.size() + " · 帖子 " + of(circle, true).size());
        o.put("simple_des", circle.des);
        o.put("style", circle.forumStyle);
        o.put("children", server.circle.children(circle));
        o.put("joined", circle.members.contains(c.session.user));
        JSONObject member = new JSONObject(true);
        member.put("moderators", new JSONArray(new ArrayList<Object>(map(circle.moderators, ForumShowRoutes::user))));
        member.put("fans_list", new JSONArray(new ArrayList<Object>(map(circle.members, ForumShowRoutes::user))));
        JSONArray members = new JSONArray();
        members.add(member);
        o.put("member", members);
        return ok(o);
    }

    /** fid (or circle_id): the members, paged. */
    private JSONObject forumFans(Call c) {
        Circle circle = circle(c, c.params.containsKey("fid") ? "fid" : "circle_id");
        return circle == null ? fail("no_forum", "版块不存在") : page(map(circle.members, ForumShowRoutes::user), c);
    }

    /** circle_id: the user joins the circle, or leaves it (its owner can't). */
    private JSONObject join(Call c, boolean join) {
        User me = c.session.user;
        Circle circle = circle(c, "circle_id");
        if (me == null) {
            return needLogin();
        }
        if (circle == null) {
            return fail("no_circle", "圈子不存在");
        }
        if (!join && circle.owner == me) {
            return fail("owner", "圈主不能退出圈子");
        }
        if (join) {
            circle.members.add(me);
        } else {
            circle.members.remove(me);
        }
        return ok(null);
    }

    /**
     * circle_id, content, topic, address, lat, lng, pics (aids of uploaded pictures, joined by
     * commas), video (the aid of an uploaded video): the logged-in user posts to the circle's show;
     * a topic the circle lacks is made.
     */
    private JSONObject add(Call c) {
        User me = c.session.user;
        Circle circle = circle(c, "circle_id");
        if (me == null) {
            return needLogin();
        }
        if (circle == null) {
            return fail("no_circle", "圈子不存在");
        }
        if (c.param("content").trim().isEmpty()) {
            return fail("empty", "请输入内容");
        }
        Post p = add(new Post(++lastPost, circle, me, c.param("content").trim(), false), new String[0]);
        p.topic = c.param("topic");
        p.place = c.param("address");
        p.pics.addAll(server.common.picUrls(c.param("pics")));
        if (server.common.uploads.containsKey(c.param("video"))) {
            // the video's cover (a frame the server takes from it) is at the upload's pic_url
            p.pics.add(CommonRoutes.picUrl(c.param("video")));
            p.video = "http://app.example/video/" + c.param("video") + ".mp4";
            byte[] video = server.common.uploads.get(c.param("video"));
            server.route("/video/" + c.param("video") + ".mp4", x -> CommunityServer.bytes(video));
        }
        if (!p.topic.isEmpty()) {
            topic(circle, p.topic);
        }
        return ok(show(p, me));
    }

    /** A comment as comment rows read it, with the user's applause and its first two replies. */
    private JSONObject commentJson(Post p, String id, User me) {
        JSONObject o = server.common.comment(id);
        o.put("is_applaud", me != null && server.common.applauders.get(id).contains(me.id));
        JSONArray lzl = new JSONArray();
        List<String> replies = live(p.replies.getOrDefault(id, new ArrayList<>()));
        for (String reply : replies.subList(0, Math.min(2, replies.size()))) {
            JSONObject r = server.common.comment(reply);
            lzl.add(new JSONObject(true).fluentPut("name", r.getJSONObject("user").getString("name")).fluentPut("content", r.get("content")));
        }
        o.put("lzl", lzl);
        o.put("lzl_count", replies.size());
        return o;
    }

    /** The ids of these comments that are not deleted. */
    private List<String> live(List<String> ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            if (server.common.comment(id) != null) {
                list.add(id);
            }
        }
        return list;
    }

    private List<JSONObject> commentList(Post p, List<String> ids, boolean asc, User me) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : live(ids)) {
            list.add(commentJson(p, id, me));
        }
        if (!asc) {
            java.util.Collections.reverse(list);
        }
        return list;
    }

    /**
     * id: the post's comments, oldest first (order "desc": newest first; is_hot 1: the most
     * applauded first; is_poster 1: only its author's).
     */
    private JSONObject comments(Call c) {
        Post p = post(c);
        if (p == null) {
            return fail("no_content", "内容不存在");
        }
        List<String> ids = new ArrayList<>();
        for (Object[] comment : p.comments) {
            if (!"1".equals(c.param("is_poster")) || comment[0] == p.author) {
                ids.add((String) comment[2]);
            }
        }
        List<JSONObject> list = commentList(p, ids, !"desc".equals(c.param("order")), c.session.user);
        if ("1".equals(c.param("is_hot"))) {
            list.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue("applaud_count")));
        }
        return page(list, c);
    }

    /** content_id, comment_id: the comment's replies, oldest first (order "desc": newest first). */
    private JSONObject replies(Call c) {
        Post p = post(c);
        String id = c.param("comment_id");
        if (p == null || server.common.comment(id) == null) {
            return fail("no_comment", "评论不存在");
        }
        return page(commentList(p, p.replies.getOrDefault(id, new ArrayList<>()), !"desc".equals(c.param("order")), c.session.user), c);
    }

    /**
     * content_id, content, pics (aids of uploaded pictures, joined by commas), comment_id (a reply
     * to it): the logged-in user comments on the post; the comment lists its pictures as "pics"
     * [{url, tburl}].
     */
    private JSONObject addComment(Call c) {
        User me = c.session.user;
        Post p = post(c);
        String to = c.param("comment_id");
        String text = c.param("content").trim();
        JSONArray pics = new JSONArray();
        for (String url : server.common.picUrls(c.param("pics"))) {
            pics.add(new JSONObject(true).fluentPut("url", url).fluentPut("tburl", url));
        }
        if (me == null) {
            return needLogin();
        }
        if (p == null) {
            return fail("no_content", "内容不存在");
        }
        if (text.isEmpty() && pics.isEmpty()) {
            return fail("empty", "请输入内容");
        }
        if (!to.isEmpty() && server.common.comment(to) == null) {
            return fail("no_comment", "评论不存在");
        }
        String id = to.isEmpty() ? comment(p, me, text) : server.common.comment(me, text).getString("id");
        server.common.comments.get(id).put("pics", pics);
        if (!to.isEmpty()) {
            p.replies.computeIfAbsent(to, k -> new ArrayList<>()).add(id);
        }
        return ok(commentJson(p, id, me));
    }

    // ---- topics ----

    /** circle_id: its topics whose names contain keyword (all when null). */
    private List<JSONObject> topics(Call c, String keyword) {
        Circle circle = circle(c, "circle_id");
        List<JSONObject> list = new ArrayList<>();
        if (circle != null) {
            for (Topic topic : circle.topics.values()) {
                if (keyword == null || topic.name.contains(keyword)) {
                    list.add(topicJson(topic));
                }
            }
        }
        return list;
    }

    private JSONObject topicJson(Topic topic) {
        JSONObject o = new JSONObject(true);
        o.put("id", topic.id);
        o.put("name", topic.name);
        o.put("des", topic.des);
        o.put("info", of(topic).size() + "条内容");
        o.put("icon_path", "http://pic.example/topic.png");
        o.put("link", "community://topicContentList?topicId=" + topic.id);
        return o;
    }

    /** topic_id: the topic as topic rows read it. */
    private JSONObject topicInfo(Call c) {
        Topic topic = topic(c);
        return topic == null ? fail("no_topic", "话题不存在") : ok(topicJson(topic));
    }

    /** circle_id, keyword: the matching topics, and "is_exist": whether one has that very name. */
    private JSONObject topicSearch(Call c) {
        Circle circle = circle(c, "circle_id");
        JSONObject reply = page(topics(c, c.param("keyword")), c);
        reply.put("is_exist", String.valueOf(circle != null && circle.topics.containsKey(c.param("keyword"))));
        return reply;
    }

    // ---- people ----

    /** Whether the user with id follower follows the one with id followed. */
    boolean follows(int follower, int followed) {
        return follows.getOrDefault(follower, Collections.emptySet()).contains(followed);
    }

    /** How many users follow the user with this id. */
    int fansCount(int id) {
        int count = 0;
        for (Set<Integer> followed : follows.values()) {
            count += followed.contains(id) ? 1 : 0;
        }
        return count;
    }

    private JSONObject person(User u, User me) {
        JSONObject o = user(u);
        o.put("is_fans", me != null && follows(me.id, u.id));
        return o;
    }

    /**
     * topic_id: the topic's posters ranked by the applause their posts got (ties by replies),
     * with its circle's owner as "initiator" in data.
     */
    private JSONObject ranking(Call c) {
        Topic topic = topic(c);
        if (topic == null) {
            return fail("no_topic", "话题不存在");
        }
        Map<User, int[]> counts = new LinkedHashMap<>();
        for (Post p : of(topic)) {
            int[] n = counts.computeIfAbsent(p.author, k -> new int[2]);
            n[0] += p.applauds.size();
            n[1] += p.comments.size();
        }
        List<User> ranked = new ArrayList<>(counts.keySet());
        ranked.sort(Comparator.comparingInt((User u) -> -counts.get(u)[0]).thenComparingInt(u -> -counts.get(u)[1]));
        JSONObject reply = page(map(ranked, u -> {
            JSONObject o = person(u, c.session.user);
            o.put("applaud_count", counts.get(u)[0]);
            o.put("reply_count", counts.get(u)[1]);
            return o;
        }), c);
        JSONObject data = new JSONObject();
        data.put("initiator", person(topic.circle.owner, c.session.user));
        reply.put("data", data);
        return reply;
    }

    /** user_id: the logged-in user follows that user, or stops (remove_his: and is dropped by them). */
    private JSONObject follow(Call c, boolean add) {
        User me = c.session.user;
        int id = c.intParam("user_id", 0);
        if (me == null) {
            return needLogin();
        }
        if (server.accounts.users.stream().noneMatch(u -> u.id == id)) {
            return fail("1006", "用户不存在");
        }
        if (id == me.id) {
            return fail("self", "不能关注自己");
        }
        if (add) {
            follows.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(id);
        } else {
            follows.getOrDefault(me.id, new LinkedHashSet<>()).remove(id);
            if (c.intParam("remove_his", 0) == 1) {
                follows.getOrDefault(id, new LinkedHashSet<>()).remove(me.id);
            }
        }
        return ok(null);
    }

    // ---- gifts ----

    private static List<JSONObject> gifts() {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] g : GIFTS) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(g[0]));
            o.put("name", g[1]);
            o.put("price", g[2]);
            o.put("pic_url", "http://pic.example/gift" + g[0] + ".png");
            list.add(o);
        }
        return list;
    }

    /** to_user_id, content_id, gift_id: gives the gift for the post, paid with the giver's gold. */
    private JSONObject giveGift(Call c) {
        User me = c.session.user;
        Post p = post(c);
        Object[] gift = null;
        for (Object[] g : GIFTS) {
            gift = String.valueOf(g[0]).equals(c.param("gift_id")) ? g : gift;
        }
        if (me == null) {
            return needLogin();
        }
        // type 4: a gift to a member of making friends, whose id is the content
        boolean toMember = "4".equals(c.param("type")) && c.param("content_id").equals(c.param("to_user_id"))
                && server.accounts.users.stream().anyMatch(u -> c.param("to_user_id").equals(String.valueOf(u.id)));
        if (gift == null || !toMember && (p == null || !c.param("to_user_id").equals(String.valueOf(p.author.id)))) {
            return fail("no_gift", "礼物或内容不存在");
        }
        int price = (Integer) gift[2];
        int balance = gold.getOrDefault(me.id, 0);
        if (balance < price) {
            return fail("balance", "余额不足");
        }
        gold.put(me.id, balance - price);
        if (!toMember) {
            p.gifts.add(new Object[]{me, gift});
        }
        JSONObject data = new JSONObject();
        data.put("balance", balance - price);
        return ok(data);
    }

    // ---- places ----

    /**
     * query, location ("lat,lng"): the stored places whose name or address contains the query,
     * nearest first, as {"results": [{name, formatted_address, geometry}]}.
     */
    private JSONObject places(Call c) {
        String[] at = (c.param("location").isEmpty() ? "0,0" : c.param("location")).split(",");
        List<String[]> found = new ArrayList<>(java.util.Arrays.asList(PLACES));
        found.sort(Comparator.comparingDouble(p -> Math.hypot(Double.parseDouble(p[2]) - Double.parseDouble(at[0]),
                Double.parseDouble(p[3]) - Double.parseDouble(at[1]))));
        JSONArray results = new JSONArray();
        for (String[] place : found) {
            if (!c.param("query").isEmpty() && (place[0].contains(c.param("query")) || place[1].contains(c.param("query")))) {
                JSONObject o = new JSONObject(true);
                o.put("name", place[0]);
                o.put("formatted_address", place[1]);
                JSONObject location = new JSONObject(true);
                location.put("lat", Double.parseDouble(place[2]));
                location.put("lng", Double.parseDouble(place[3]));
                JSONObject geometry = new JSONObject();
                geometry.put("location", location);
                o.put("geometry", geometry);
                results.add(o);
            }
        }
        JSONObject reply = ok(null);
        reply.put("results", results);
        reply.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return reply;
    }
}

// Stand-in for the app's community server: contacts, private letters, service chat and group chat.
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
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import localserver.CommunityServer.Call;

/**
 * The endpoints of contacts (follows, fans, search), private letters, the customer-service chat,
 * the community assistants, the chat groups and the chat host's /msg/* calls. A chat id is "user"
 * plus the user id, or a group's chat id; chat messages are
 * {id, from, from_name, from_head, to, type, msg_type, content, at, time (ms)}.
 * Tests seed what earlier users did with the public hooks.
 */
public class ChatRoutes {
    /**
     * The owning server: its monitor guards the test hooks, and its accounts and forumShow hold
     * the users and the follows these routes read.
     */
    private final CommunityServer server;
    /**
     * One counter numbers letters, chat messages, service rows, assistant messages and join
     * requests alike, so every id is unique across all five and grows with time; the unread,
     * history and assistant reads rely on that order.
     */
    private long ids;
    /** Private letters {id, from, to (user ids), content, time (ms)}. */
    public final List<JSONObject> letters = new ArrayList<>();
    /** The chat messages sent, oldest first. */
    public final List<JSONObject> messages = new ArrayList<>();
    /** user id → the newest one-to-one message id fetched as unread. */
    private final Map<Integer, Long> fetched = new HashMap<>();
    /** The official service accounts {name, head, des}. */
    public final List<JSONObject> services = new ArrayList<>();
    /** user id → his customer-service thread {id, content, is_pic, pic_url, is_self, head, create_time (s)}. */
    public final Map<Integer, List<JSONObject>> serviceChats = new HashMap<>();
    public final List<Assistant> assistants = new ArrayList<>();
    /**
     * Kept in creation order, which addGroup uses to number the next group.
     */
    public final List<Group> groups = new ArrayList<>();

    /** A community assistant: its messages {id, title, content, pic_url, link, create_time, time}. */
    public static class Assistant {
        public int id;
        public String name, des = "", picUrl = "";
        /** [{name, link, sub: [...]}]. */
        public JSONArray menu = new JSONArray();
        /**
         * Oldest first; listHistoryAssistantMsg pages it reversed, the pulls read it forward.
         */
        public final List<JSONObject> msgs = new ArrayList<>();
        /** user id → the newest message id he fetched. */
        final Map<Integer, Long> read = new HashMap<>();
    }

    /** A chat group: id in the community, chatId in the chat ("" while awaiting review). */
    public static class Group {
        public int id;
        /**
         * chatId is what chat messages address as "to"; chatRooms leaves out groups whose chatId
         * is empty.
         */
        public String chatId, name, des = "", pic = "", picUrl = "", announcement = "";
        public User owner;
        public boolean needAudit;
        /**
         * managers never holds the owner when filled by addGroupsManager; leave takes a user out
         * of all three lists together.
         */
        public final List<User> members = new ArrayList<>(), managers = new ArrayList<>(), muted = new ArrayList<>();
        /** Join requests {id, user_id, name, head, reason, status (0 waits, 2 agreed)}. */
        public final List<JSONObject> applies = new ArrayList<>();
        /** The last edit sent for review {pic, name, des}, null if none. */
        public JSONObject pendingEdit;
        /** Ids of the members who turned the group's notices off. */
        public final Set<Integer> quiet = new HashSet<>();

        /**
         * Owner or manager: the check behind withManager and withApply, and the reason mute and
         * removeMember refuse such a user as target.
         */
        boolean rights(User u) {
            return u == owner || managers.contains(u);
        }
    }

    /**
     * Registers every route; each handler gets the Call and returns the whole JSON reply. u, g and
     * a are the path prefixes shared by the user-notify, chat-group and assistant calls.
     */
    ChatRoutes(CommunityServer server) {
        this.server = server;
        String u = "/mag/user/v1/UserNotify/", g = "/mag/easemob/ChatGroups/", a = "/mag/operative/v1/assistant/";
        // contacts
        server.route(u + "myFansList", c -> people(c, (user, id) -> server.forumShow.follows(user.id, id), "fans_count"));
        server.route(u + "MyFollowsList", c -> people(c, (user, id) -> server.forumShow.follows(id, user.id), "follow_count"));
        server.route(u + "searchIndex", this::searchIndex);
        // An empty keyword matches nobody; otherwise any name containing it, in registration
        // order.
        server.route("/mag/user/v1/User/userSearch", c -> page(rows(user -> !c.param("keywords").isEmpty()
                && user.name.contains(c.param("keywords"))), c));
        // private letters
        server.route(u + "userMessageList", this::letters);
        server.route(u + "userMessageSendMsg", this::sendLetter);
        // customer service
        server.route(u + "cmsServiceChatPage", this::serviceThread);
        server.route(u + "cmsServiceChat", this::serviceSend);
        // assistants
        server.route(a + "assistantDetail", c -> withAssistant(c, "id", as -> ok(new JSONObject()
                .fluentPut("name", as.name).fluentPut("des", as.des).fluentPut("pic_url", as.picUrl))));
        server.route(a + "assistantMenu", c -> withAssistant(c, "id", as -> ok(null).fluentPut("list", as.menu)));
        // Newest first, since reversed flips the oldest-first list.
        server.route(a + "listHistoryAssistantMsg", c -> withAssistant(c, "id", as -> page(reversed(as.msgs), c)));
        server.route(a + "pullAssistantMsg", c -> assistantMsgs(c, false));
        server.route(a + "pullOldAssistantMsg", c -> assistantMsgs(c, true));
        // chat
        server.route("/msg/sendMsg", this::sendMsg);
        server.route("/msg/unReadMsg", this::unread);
        server.route("/msg/msgHistory", this::history);
        // Messages to the group's chat id with an id above last_id, in the order sent; a missing
        // last_id (0) gives the whole conversation.
        server.route("/msg/groupMsg", c -> withMember(c, "group_id", (me, gr) -> list(select(m -> gr.chatId.equals(m.getString("to"))
                && m.getLongValue("id") > c.intParam("last_id", 0)))));
        // groups
        server.route(g + "listJoinedChatGroupsv2", this::joinedGroups);
        // Both path versions answer the same way.
        server.route(g + "listJoinedChatGroups", this::joinedGroups);
        server.route(g + "chatRoomSearch", this::chatRooms);
        server.route(g + "getChatGroupInfo", c -> withMember(c, "groupid", this::groupInfo));
        server.route(g + "getChatGroupAnnouncement", c -> withMember(c, "groupid",
                (me, gr) -> ok(new JSONObject().fluentPut("announcement", gr.announcement))));
        server.route(g + "pageChatGroupUserv2", c -> withMember(c, "groupid", (me, gr) -> members(c, gr)));
        server.route(g + "listChatGroupBlocksUserv2", c -> withMember(c, "groupid", (me, gr) -> page(memberRows(gr, gr.muted), c)));
        server.route(g + "addBlocksUser", c -> withManager(c, "groupid", (me, gr) -> mute(c, gr, true)));
        server.route(g + "deleteBlocksUser", c -> withManager(c, "groupid", (me, gr) -> mute(c, gr, false)));
        server.route(g + "removeGroupsUser", c -> withManager(c, "id", (me, gr) -> removeMember(c, gr)));
        // The owner has to dismiss the group instead of leaving it.
        server.route(g + "quitGroups", c -> withMember(c, "id", (me, gr) -> gr.owner == me ? fail("owner", "群主不能退出群聊")
                : leave(gr, me)));
        // Dropping the group takes its members, applies and settings with it; its chat messages
        // stay in messages.
        server.route(g + "dismissGroups", c -> withOwner(c, (me, gr) -> {
            groups.remove(gr);
            return ok(null);
        }));
        // the chat host's copy of the user's head, sent after the user changes it
        server.route(g + "updateUserInfo", c -> {
            if (c.session.user == null) {
                return needLogin();
            }
            if (!c.param("icon_url").isEmpty()) {
                c.session.user.head = c.param("icon_url");
            }
            return ok(null);
        });
        // open defaults to 1, so a missing value turns notices back on; any other value puts the
        // member into quiet.
        server.route("/mag/easemob/chatGroups/noDisturbGroup", c -> withMember(c, "group_id", (me, gr) -> {
            if (c.intParam("open", 1) == 1) {
                gr.quiet.remove(me.id);
            } else {
                gr.quiet.add(me.id);
            }
            return ok(null);
        }));
        server.route(g + "getChatGroupAudit", c -> withMember(c, "id", (me, gr) -> ok(new JSONObject().fluentPut("name", gr.name)
                .fluentPut("des", gr.des).fluentPut("pic", gr.pic).fluentPut("pic_url", gr.picUrl).fluentPut("need_audit", gr.needAudit ? "1" : "0"))));
        // The name is checked after trimming, so blanks fail; the edit only lands in pendingEdit,
        // and the group's own name, des and pic keep their values.
        server.route(g + "editOrCreateChatGroup", c -> withOwner(c, (me, gr) -> {
            if (c.param("name").trim().isEmpty()) {
                return fail("missing", "群名称不可为空");
            }
            gr.pendingEdit = new JSONObject().fluentPut("pic", c.param("pic")).fluentPut("name", c.param("name")).fluentPut("des", c.param("des"));
            return ok(null);
        }));
        server.route(g + "updateGroupsAuditStatus", c -> withOwner(c, (me, gr) -> {
            // Only status 1 turns review on; any other value, or none (-1), turns it off.
            gr.needAudit = c.intParam("status", -1) == 1;
            return ok(null);
        }));
        server.route(g + "addGroupsManager", c -> withOwner(c, (me, gr) -> {
            User user = member(gr, c.param("user_id"));
            if (user == null) {
                return fail("not_member", "该用户不是群成员");
            }
            if (user == gr.owner) {
                return fail("owner", "群主不能设为管理员");
            }
            // Naming an existing manager again succeeds without adding a second entry.
            if (!gr.managers.contains(user)) {
                gr.managers.add(user);
            }
            return ok(null);
        }));
        server.route(g + "removeGroupsManager", c -> withOwner(c, (me, gr) ->
                gr.managers.remove(member(gr, c.param("user_id"))) ? ok(null) : fail("not_manager", "该用户不是管理员")));
        // Newest first, and agreed requests (status 2) stay in the list.
        server.route(g + "pageApplyJoinMember", c -> withManager(c, "id", (me, gr) -> page(reversed(gr.applies), c)));
        server.route(g + "agreedApplyJoinMember", c -> withApply(c, (gr, ap) -> {
            User user = user(ap.getIntValue("user_id"));
            if (!gr.members.contains(user)) {
                gr.members.add(user);
            }
            // The request stays, marked agreed; groupInfo's apply_count counts only status 0, so
            // it drops out of that count. Only deleteApplyJoinMember removes it.
            ap.put("status", 2);
            return ok(null);
        }));
        server.route(g + "deleteApplyJoinMember", c -> withApply(c, (gr, ap) -> {
            gr.applies.remove(ap);
            return ok(null);
        }));
    }

    // ---- test hooks ----

    /** follower follows followed (kept where the app's follow calls keep it, see {@link ForumShowRoutes#follows}). */
    public void follow(User follower, User followed) {
        // Each hook holds the server's monitor while it changes the shared lists.
        synchronized (server) {
            // A LinkedHashSet keeps follows in the order made, and a repeated follow adds nothing.
            server.forumShow.follows.computeIfAbsent(follower.id, k -> new LinkedHashSet<>()).add(followed.id);
        }
    }

    /** from wrote a private letter to to. */
    public void letter(User from, User to, String text) {
        synchronized (server) {
            letters.add(new JSONObject().fluentPut("id", ++ids).fluentPut("from", from.id).fluentPut("to", to.id)
                    .fluentPut("content", text).fluentPut("time", System.currentTimeMillis()));
        }
    }

    /** from sent a text chat message to the chat id to (type 1 a user, 2 a group), mentioning the user ids at (or null). */
    public void say(User from, String to, int type, String text, String at) {
        synchronized (server) {
            // The content is itself a JSON string {"text": ...}, the form a text chat message
            // carries.
            messages.add(message(from, to, type, "text", new JSONObject().fluentPut("text", text).toJSONString(), at));
        }
    }

    /** An official service account on everyone's contacts page. */
    public void addService(String name, String des) {
        synchronized (server) {
            services.add(new JSONObject(true).fluentPut("name", name).fluentPut("head", "").fluentPut("des", des));
        }
    }

    /** The customer service wrote to user, secondsAgo seconds ago. */
    public void serviceSays(User user, String text, int secondsAgo) {
        synchronized (server) {
            // create_time is in seconds: with the clock at 1,000,000 s and secondsAgo 60, the row
            // gets 999,940.
            thread(user).add(serviceRow(text, false, null, false, System.currentTimeMillis() / 1000 - secondsAgo));
        }
    }

    /** A community assistant with a menu. */
    public Assistant addAssistant(String name, String des, JSONArray menu) {
        synchronized (server) {
            Assistant as = new Assistant();
            // Ids run 1, 2, 3 as assistants are added.
            as.id = assistants.size() + 1;
            as.name = name;
            as.des = des;
            as.menu = menu;
            assistants.add(as);
            return as;
        }
    }

    /** The assistant sends a message to everyone: a card when it has a title or a link. */
    public void assistantSays(Assistant as, String title, String content, String link) {
        synchronized (server) {
            long time = System.currentTimeMillis();
            // create_time is the MM-dd HH:mm text from format, time the same moment in
            // milliseconds.
            as.msgs.add(new JSONObject(true).fluentPut("id", ++ids).fluentPut("title", title).fluentPut("content", content)
                    .fluentPut("pic_url", "").fluentPut("link", link).fluentPut("create_time", format(time)).fluentPut("time", time));
        }
    }

    /** A group made by owner with these other members (reviewed: it has its chat id). */
    public Group addGroup(User owner, String name, User... others) {
        synchronized (server) {
            Group gr = new Group();
            // The last group's id plus one: with groups 1, 2 and 5 the next is 6.
            gr.id = groups.isEmpty() ? 1 : groups.get(groups.size() - 1).id + 1;
            // A non-empty chatId marks the group as reviewed; id 3 gives "1000000003".
            gr.chatId = String.valueOf(1000000000L + gr.id);
            gr.name = name;
            gr.owner = owner;
            gr.members.add(owner);
            Collections.addAll(gr.members, others);
            groups.add(gr);
            return gr;
        }
    }

    /** user asked to join the group. */
    public void apply(Group gr, User user, String reason) {
        synchronized (server) {
            // status 0 means waiting; agreeing sets 2.
            gr.applies.add(new JSONObject(true).fluentPut("id", ++ids).fluentPut("user_id", user.id).fluentPut("name", user.name)
                    .fluentPut("head", user.head).fluentPut("reason", reason).fluentPut("status", 0));
        }
    }

    // ---- contacts ----

    private User user(int id) {
        // Null when no account has this id.
        return server.accounts.byId(id);
    }

    private static JSONObject row(User user) {
        // user_id goes out as a string, and des carries the user's sign.
        return new JSONObject(true).fluentPut("user_id", String.valueOf(user.id)).fluentPut("name", user.name)
                .fluentPut("head", user.head).fluentPut("sex", user.sex).fluentPut("des", user.sign);
    }

    private List<JSONObject> rows(Predicate<User> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (User user : server.accounts.users) {
            if (which.test(user)) {
                rows.add(row(user));
            }
        }
        return rows;
    }

    /** The users that which picks for user_id (the logged-in user by default), with their count. */
    private JSONObject people(Call c, BiPredicate<User, Integer> which, String countKey) {
        // A missing or non-positive user_id falls back to the logged-in user, who is then
        // required.
        int id = c.intParam("user_id", 0);
        if (id <= 0) {
            if (c.session.user == null) {
                return needLogin();
            }
            id = c.session.user.id;
        }
        // The lambda below needs an effectively final copy, since id may be reassigned above.
        int of = id;
        List<JSONObject> rows = rows(user -> which.test(user, of));
        return page(rows, c).fluentPut(countKey, String.valueOf(rows.size()));
    }

    /** The contacts page: the followed users, the service accounts and the counts. */
    private JSONObject searchIndex(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        // friend_count counts the users that user_id follows; follow_count below copies it, while
        // fans_count and group_count are always the logged-in user's own.
        JSONObject reply = people(c, (user, id) -> server.forumShow.follows(id, user.id), "friend_count");
        int groupCount = 0;
        for (Group gr : groups) {
            // Counts every group the user is a member of, reviewed or not.
            groupCount += gr.members.contains(me) ? 1 : 0;
        }
        return reply.fluentPut("official_customer_arr", new JSONArray(new ArrayList<Object>(services)))
                .fluentPut("fans_count", server.forumShow.fansCount(me.id)).fluentPut("follow_count", reply.get("friend_count"))
                .fluentPut("group_count", groupCount);
    }

    // ---- private letters ----

    private JSONObject letters(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        int other = c.intParam("uid", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : letters) {
            int from = l.getIntValue("from"), to = l.getIntValue("to");
            // Both directions of the conversation with uid, in the order written; is_self marks
            // the caller's own.
            if (from == me.id && to == other || from == other && to == me.id) {
                User sender = user(from);
                rows.add(new JSONObject(true).fluentPut("id", l.get("id")).fluentPut("user_id", from).fluentPut("name", sender.name)
                        .fluentPut("head", sender.head).fluentPut("content", l.get("content"))
                        .fluentPut("create_time_str", format(l.getLongValue("time"))).fluentPut("is_self", from == me.id));
            }
        }
        return list(rows);
    }

    private JSONObject sendLetter(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        // The receiver must exist and the content must not be blank after trimming, though the
        // text is stored untrimmed.
        if (user(c.intParam("uid", 0)) == null) {
            return fail("no_user", "用户不存在");
        }
        if (c.param("content").trim().isEmpty()) {
            return fail("missing", "请输入内容");
        }
        // letter() takes the server's monitor, which Java lets a thread take again if it already
        // holds it.
        letter(me, user(c.intParam("uid", 0)), c.param("content"));
        return ok(null);
    }

    // ---- customer service ----

    private List<JSONObject> thread(User user) {
        // The first write makes the user's empty thread.
        return serviceChats.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private JSONObject serviceRow(String content, boolean pic, String picUrl, boolean self, long seconds) {
        return new JSONObject(true).fluentPut("id", ++ids).fluentPut("content", content).fluentPut("is_pic", pic)
                .fluentPut("pic_url", picUrl).fluentPut("is_self", self).fluentPut("head", "").fluentPut("create_time", seconds);
    }

    /** A page of the thread, newest first by page, each page in the order kept. */
    private JSONObject serviceThread(Call c) {
        if (c.session.user == null) {
            return needLogin();
        }
        // The thread is reversed so pages count from the newest, then each page is flipped back:
        // for rows 1 to 5, a first page of 5 and 4 is sent as 4, 5.
        JSONObject reply = page(reversed(serviceChats.getOrDefault(c.session.user.id, Collections.emptyList())), c);
        Collections.reverse(reply.getJSONArray("list"));
        return reply;
    }

    /** message: a text, or with is_pic the aid of an uploaded picture. */
    private JSONObject serviceSend(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        String message = c.param("message");
        if (message.trim().isEmpty()) {
            return fail("missing", "请输入内容");
        }
        // Only "true" in any case counts as a picture; "1" or a missing value sends text.
        boolean pic = Boolean.parseBoolean(c.param("is_pic"));
        // A picture message must name the key of an upload in server.common.uploads.
        if (pic && !server.common.uploads.containsKey(message)) {
            return fail("no_pic", "图片不存在");
        }
        // An uploaded picture's address, as the upload gave it (see CommonRoutes).
        thread(me).add(serviceRow(pic ? "" : message, pic, pic ? "http://app.example/pic/" + message + ".jpg" : null, true,
                System.currentTimeMillis() / 1000));
        return ok(null);
    }

    // ---- assistants ----

    private JSONObject withAssistant(Call c, String key, java.util.function.Function<Assistant, JSONObject> then) {
        for (Assistant as : assistants) {
            // Ids are compared as text, so a missing or non-numeric id finds nothing and gives
            // no_assistant.
            if (String.valueOf(as.id).equals(c.param(key))) {
                return then.apply(as);
            }
        }
        return fail("no_assistant", "小助手不存在");
    }

    /** The messages the user has not fetched yet, or (older) those before before_id, oldest first. */
    private JSONObject assistantMsgs(Call c, boolean older) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        return withAssistant(c, "id", as -> {
            // before_id 0 in the older mode means no upper bound; read is the newest id this user
            // pulled as new, 0 before the first pull.
            long before = c.intParam("before_id", 0), read = as.read.getOrDefault(me.id, 0L);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : as.msgs) {
                long id = m.getLongValue("id");
                if (older ? before == 0 || id < before : id > read) {
                    rows.add(m);
                }
            }
            // Only the newest step rows (20 by default) are kept: with 25 unread, ids 6 to 25 of
            // them are sent.
            rows = rows.subList(Math.max(0, rows.size() - c.intParam("step", 20)), rows.size());
            if (!older && !rows.isEmpty()) {
                // Only new pulls move the mark, to the last row sent, so rows skipped by the step
                // cut are never pulled as new later.
                as.read.put(me.id, rows.get(rows.size() - 1).getLongValue("id"));
            }
            return list(rows);
        });
    }

    // ---- chat ----

    private List<JSONObject> select(Predicate<JSONObject> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : messages) {
            if (which.test(m)) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** to, type (1 a user, 2 a group, 3 an assistant), msg_type, content, at. */
    private JSONObject sendMsg(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        String to = c.param("to");
        int type = c.intParam("type", 1);
        // A group message needs membership and no mute; a user message needs "user" plus an
        // existing id; any other type, such as 3, goes through unchecked.
        if (type == 2) {
            Group gr = group(to);
            if (gr == null || !gr.members.contains(me)) {
                return fail("not_member", "你不在该群中");
            }
            if (gr.muted.contains(me)) {
                return fail("muted", "你已被禁言");
            }
        } else if (type == 1 && (!to.startsWith("user") || user(parse(to.substring(4))) == null)) {
            return fail("no_user", "用户不存在");
        }
        JSONObject m = message(me, to, type, c.param("msg_type"), c.param("content"), c.params.get("at"));
        messages.add(m);
        // The reply carries the stored message's id and millisecond time.
        return ok(new JSONObject().fluentPut("id", m.get("id")).fluentPut("time", m.get("time")));
    }

    private JSONObject message(User from, String to, int type, String msgType, String content, String at) {
        // from is the sender's chat id, "user" plus his id.
        return new JSONObject(true).fluentPut("id", ++ids).fluentPut("from", "user" + from.id).fluentPut("from_name", from.name)
                .fluentPut("from_head", from.head).fluentPut("to", to).fluentPut("type", type).fluentPut("msg_type", msgType)
                .fluentPut("content", content).fluentPut("at", at).fluentPut("time", System.currentTimeMillis());
    }

    /** The one-to-one messages to the user not fetched yet. */
    private JSONObject unread(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        long last = fetched.getOrDefault(me.id, 0L);
        // Only one-to-one messages to this user with ids above his last fetch; group messages
        // never show here.
        List<JSONObject> rows = select(m -> m.getIntValue("type") == 1 && ("user" + me.id).equals(m.getString("to"))
                && m.getLongValue("id") > last);
        if (!rows.isEmpty()) {
            // Moves the mark to the newest row returned, so each message is fetched as unread
            // once.
            fetched.put(me.id, rows.get(rows.size() - 1).getLongValue("id"));
        }
        return list(rows);
    }

    /** to, type, before_id, step: the conversation's messages before before_id (0: the newest), oldest first. */
    private JSONObject history(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        String to = c.param("to"), mine = "user" + me.id;
        int type = c.intParam("type", 1);
        long before = c.intParam("before_id", 0);
        if (type == 2 && (group(to) == null || !group(to).members.contains(me))) {
            return fail("not_member", "你不在该群中");
        }
        // Type 1 takes both directions between the caller and to; type 2 every message to the
        // group; any other type only the caller's own messages to to.
        List<JSONObject> rows = select(m -> (before == 0 || m.getLongValue("id") < before) && (type == 1
                ? m.getIntValue("type") == 1 && (m.getString("from").equals(mine) && m.getString("to").equals(to)
                || m.getString("from").equals(to) && m.getString("to").equals(mine))
                : to.equals(m.getString("to")) && (type == 2 || m.getString("from").equals(mine))));
        // The newest step matches (20 by default), oldest first: of 30 matches, the 11th to the
        // 30th.
        return list(rows.subList(Math.max(0, rows.size() - c.intParam("step", 20)), rows.size()));
    }

    // ---- groups ----

    private Group group(String idOrChatId) {
        for (Group gr : groups) {
            // The empty check keeps "" from matching a group whose chatId is empty.
            if (!idOrChatId.isEmpty() && (String.valueOf(gr.id).equals(idOrChatId) || gr.chatId.equals(idOrChatId))) {
                return gr;
            }
        }
        return null;
    }

    private User member(Group gr, String userId) {
        for (User user : gr.members) {
            // Looks among members only, comparing ids as text.
            if (String.valueOf(user.id).equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** Runs then with the logged-in user and the group named by the parameter key, of which he must be a member. */
    private JSONObject withMember(Call c, String key, BiFunction<User, Group, JSONObject> then) {
        // Checks run in this order: login, then the group exists, then membership; the first
        // failure is the reply.
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        Group gr = group(c.param(key));
        if (gr == null) {
            return fail("no_group", "该群不存在");
        }
        return gr.members.contains(me) ? then.apply(me, gr) : fail("not_member", "你不在该群中");
    }

    private JSONObject withManager(Call c, String key, BiFunction<User, Group, JSONObject> then) {
        return withMember(c, key, (me, gr) -> gr.rights(me) ? then.apply(me, gr) : fail("no_right", "只有群主和管理员可以操作"));
    }

    private JSONObject withOwner(Call c, BiFunction<User, Group, JSONObject> then) {
        // The group comes from the parameter id.
        return withMember(c, "id", (me, gr) -> gr.owner == me ? then.apply(me, gr) : fail("no_right", "只有群主可以操作"));
    }

    /** id: a join request of a group the user manages. */
    private JSONObject withApply(Call c, BiFunction<Group, JSONObject, JSONObject> then) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        for (Group gr : groups) {
            for (JSONObject ap : gr.applies) {
                // Searches the requests of every group; the caller needs rights in the group
                // holding the match.
                if (ap.getString("id").equals(c.param("id"))) {
                    return gr.rights(me) ? then.apply(gr, ap) : fail("no_right", "只有群主和管理员可以操作");
                }
            }
        }
        return fail("no_apply", "申请不存在");
    }

    private JSONObject joinedGroups(Call c) {
        User me = c.session.user;
        if (me == null) {
            return needLogin();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Group gr : groups) {
            // Includes groups still awaiting review, whose group_id is then empty.
            if (gr.members.contains(me)) {
                rows.add(new JSONObject(true).fluentPut("id", String.valueOf(gr.id)).fluentPut("group_id", gr.chatId)
                        .fluentPut("group_name", gr.name).fluentPut("pic_tburl", gr.picUrl).fluentPut("des", gr.des));
            }
        }
        return list(rows);
    }

    /** keywords: the reviewed groups whose name holds them, and whether the user is in each. */
    private JSONObject chatRooms(Call c) {
        // Needs no login: with nobody logged in, joined is false for every group.
        User me = c.session.user;
        List<JSONObject> rows = new ArrayList<>();
        for (Group gr : groups) {
            // An empty keyword matches every reviewed group.
            if (!gr.chatId.isEmpty() && gr.name.contains(c.param("keywords"))) {
                rows.add(new JSONObject(true).fluentPut("id", String.valueOf(gr.id)).fluentPut("groupid", gr.chatId)
                        .fluentPut("groupname", gr.name).fluentPut("desc", gr.des).fluentPut("pic_url", gr.picUrl)
                        .fluentPut("joined", gr.members.contains(me)));
            }
        }
        return page(rows, c);
    }

    private JSONObject groupInfo(User me, Group gr) {
        int waiting = 0;
        for (JSONObject ap : gr.applies) {
            // Only waiting requests count toward apply_count.
            waiting += ap.getIntValue("status") == 0 ? 1 : 0;
        }
        return ok(new JSONObject(true).fluentPut("group_id", String.valueOf(gr.id)).fluentPut("groupname", gr.name)
                .fluentPut("groupdes", gr.des).fluentPut("group_pic_url", gr.picUrl).fluentPut("is_master", gr.owner == me)
                .fluentPut("is_manager", gr.managers.contains(me)).fluentPut("announcement", gr.announcement)
                .fluentPut("members_number", String.valueOf(gr.members.size())).fluentPut("need_audit", gr.needAudit ? "1" : "0")
                .fluentPut("qrcode_url", "community://groupchatindex?id=" + gr.id).fluentPut("apply_count", waiting));
    }

    private List<JSONObject> memberRows(Group gr, List<User> users) {
        List<JSONObject> rows = new ArrayList<>();
        for (User user : users) {
            rows.add(row(user).fluentPut("is_master", user == gr.owner).fluentPut("is_manager", gr.managers.contains(user)));
        }
        return rows;
    }

    /** keywords: those whose name holds them; is_manager=1: the managers only. */
    private JSONObject members(Call c, Group gr) {
        List<User> users = new ArrayList<>();
        for (User user : gr.members) {
            // is_manager=1 keeps only managers, so the owner is not among them; members_number
            // below is the whole group's size.
            if (user.name.contains(c.param("keywords")) && (c.intParam("is_manager", 0) != 1 || gr.managers.contains(user))) {
                users.add(user);
            }
        }
        return page(memberRows(gr, users), c).fluentPut("members_number", gr.members.size());
    }

    private JSONObject mute(Call c, Group gr, boolean on) {
        User user = member(gr, c.param("user_id"));
        if (user == null) {
            return fail("not_member", "该用户不是群成员");
        }
        // Owner and managers cannot be muted, but unmuting them goes through.
        if (on && gr.rights(user)) {
            return fail("no_right", "不能禁言群主或管理员");
        }
        // Removing first keeps a user in muted at most once, and unmuting someone not muted still
        // succeeds.
        gr.muted.remove(user);
        if (on) {
            gr.muted.add(user);
        }
        return ok(null);
    }

    private JSONObject removeMember(Call c, Group gr) {
        User user = member(gr, c.param("user_id"));
        if (user == null) {
            return fail("not_member", "该用户不是群成员");
        }
        // Neither owner nor manager can be removed, even by the owner, who would first take away
        // the manager role.
        return gr.rights(user) ? fail("no_right", "不能移出群主或管理员") : leave(gr, user);
    }

    /**
     * quiet and applies keep their entries for the user.
     */
    private static JSONObject leave(Group gr, User user) {
        gr.members.remove(user);
        gr.managers.remove(user);
        gr.muted.remove(user);
        return ok(null);
    }

    // ---- helpers ----

    private static JSONObject list(List<JSONObject> rows) {
        // Wraps all rows under "list" with no paging.
        return ok(null).fluentPut("list", new JSONArray(new ArrayList<Object>(rows)));
    }

    /**
     * Returns a reversed copy, leaving the kept list in its order.
     */
    private static List<JSONObject> reversed(List<JSONObject> rows) {
        List<JSONObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /**
     * A non-number gives 0, so "userabc" looks up user 0.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A new SimpleDateFormat on each call, since one instance is not safe to share across threads;
     * it uses the default time zone and shows no year.
     */
    private static String format(long ms) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(ms));
    }
}

// Stand-in for the app's community server: accounts, SMS codes, login and logout.
package localserver;

import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;
import static localserver.CommunityServer.page;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.CommunityServer.Call;

/**
 * The accounts and their calls. A login (by name or phone and password, by phone and SMS code,
 * by registering, or by binding a phone) puts the user into the caller's session and answers
 * with {@link User#login()}. SMS codes are made per phone and kept until a login uses them; none
 * is sent anywhere, tests read them with {@link CommunityServer#lastCode}.
 * <p>
 * Failure codes the app tells apart: 1004 the account has no phone (only while
 * {@link CommunityServer#requirePhone} is on), 1005 the phone belongs to another account, 1006
 * no such account (for a QQ or WeChat login: none bound to that openid), need_pic_captcha an SMS
 * code asked for without a verified picture code (only while {@link CommunityServer#requirePicCode}
 * is on).
 * <p>
 * Child accounts: addChildAccount adds an account (by its name and password), with those added to
 * it, to the logged-in user's group ({@link User#accounts}, one list that each of them holds);
 * listAccount lists the user and the others of the group; childAccountLogin logs the session in
 * as one of those, who can switch back the same way.
 * <p>
 * Also the show area's two-column video list (contentVideo): the circle's show posts with a video
 * ({@link ForumShowRoutes#posts}), newest first.
 */
class Accounts {
    final List<User> users = new ArrayList<>();
    /** phone → the code last sent to it. */
    final Map<String, String> codes = new HashMap<>();
    boolean phoneRequired;
    /** While set, an SMS code is sent only to a session that verified a picture code since its last one. */
    boolean picCodeRequired;
    final java.util.Set<CommunityServer.Session> picPassed = new java.util.HashSet<>();

    Accounts(CommunityServer server) {
        for (String path : new String[]{"/mag/user/v1/user/registerPhoneCode", "/mag/user/v1/user/phoneLoginCode",
                "/mag/user/v1/User/bindPhoneCode", "/mag/user/v1/User/changePswdPhoneCode"}) {
            server.route(path, this::sendCode);
        }
        server.route("/mag/user/v1/user/registerPhoneCodeValidate", this::validateCode);
        server.route("/mag/user/v1/user/register", this::register);
        server.route("/mag/user/v1/user/login", this::login);
        server.route("/mag/user/v1/user/phoneLogin", this::phoneLogin);
        server.route("/mag/user/v1/User/bindPhone", this::bindPhone);
        server.route("/mag/user/v1/user/qqLogin", c -> openidLogin(c, true));
        server.route("/mag/user/v1/user/wxLogin", c -> openidLogin(c, false));
        server.route("/mag/circle/v2/show/contentVideo", c -> page(videos(server.forumShow.posts, c.param("circle_id")), c));
        server.route("/mag/user/v1/user/bindQQ", c -> bind(c, true));
        server.route("/mag/user/v1/user/bindWx", c -> bind(c, false));
        server.route("/mag/user/v1/User/addChildAccount", this::addChildAccount);
        server.route("/mag/user/v1/User/listAccount", this::listAccount);
        server.route("/mag/user/v1/User/childAccountLogin", this::childAccountLogin);
        server.route("/mag/user/v1/User/logout", this::logout);
        server.route("/mag/user/v1/user/myInfo", c -> myInfo(c, server.forumShow));
    }

    /** The account with this name, or else with this phone; null if none. */
    User find(String account) {
        User user = byName(account);
        return user != null ? user : byPhone(account);
    }

    /** The account with this id; null if none. */
    User byId(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    User byName(String name) {
        for (User user : users) {
            if (user.name.equals(name)) {
                return user;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** phone: makes and keeps a new code for it. */
    private JSONObject sendCode(Call c) {
        String phone = c.param("phone");
        if (phone.isEmpty()) {
            return fail("missing", "请输入手机号");
        }
        if (picCodeRequired && !picPassed.remove(c.session)) {
            return fail("need_pic_captcha", "请先填写图形验证码");
        }
        codes.put(phone, CommunityServer.randomCode());
        return ok(null);
    }

    /** phone, code: the code is right and the phone is free; the code stays usable. */
    private JSONObject validateCode(Call c) {
        String phone = c.param("phone");
        if (!codeMatches(phone, c.param("code"))) {
            return wrongCode();
        }
        if (byPhone(phone) != null) {
            return phoneTaken();
        }
        JSONObject data = new JSONObject();
        data.put("phone", phone);
        return ok(data);
    }

    /**
     * nickname, password, sex, head; phone and code when registering with a phone; type "qq" or
     * "wx" with openid binds that sign-in. The new account is logged in.
     */
    private JSONObject register(Call c) {
        String name = c.param("nickname");
        String phone = c.param("phone");
        if (name.isEmpty()) {
            return fail("missing", "请输入用户名");
        }
        if (byName(name) != null) {
            return fail("name_taken", "用户名已存在");
        }
        if (!phone.isEmpty()) {
            if (!codeMatches(phone, c.param("code"))) {
                return wrongCode();
            }
            if (byPhone(phone) != null) {
                return phoneTaken();
            }
            codes.remove(phone);
        }
        User user = new User(users.size() + 1, name);
        user.password = c.param("password");
        user.phone = phone.isEmpty() ? null : phone;
        user.head = c.param("head");
        user.sex = c.param("sex").isEmpty() ? "0" : c.param("sex");
        String openid = c.param("openid").isEmpty() ? null : c.param("openid");
        if ("qq".equals(c.param("type"))) {
            user.qqOpenid = openid;
        } else if ("wx".equals(c.param("type"))) {
            user.wxOpenid = openid;
        }
        users.add(user);
        return login(c, user);
    }

    /** account (name or phone), password. */
    private JSONObject login(Call c) {
        User user = find(c.param("account"));
        if (user == null) {
            return noUser();
        }
        if (!passwordMatches(user, c.param("password"))) {
            return wrongPassword();
        }
        if (phoneRequired && user.phone == null) {
            return fail("1004", "请先绑定手机号");
        }
        return login(c, user);
    }

    /** openid (access_token): logs in the account bound to that QQ or WeChat sign-in. */
    private JSONObject openidLogin(Call c, boolean qq) {
        String openid = c.param("openid");
        for (User user : users) {
            if (!openid.isEmpty() && openid.equals(qq ? user.qqOpenid : user.wxOpenid)) {
                return login(c, user);
            }
        }
        return fail("1006", "该账号未绑定");
    }

    /**
     * phone, code: logs in the account with that phone; from a logged-in session, binds the phone
     * to its account instead (one's new phone), unless another account has it.
     */
    private JSONObject phoneLogin(Call c) {
        String phone = c.param("phone");
        if (!codeMatches(phone, c.param("code"))) {
            return wrongCode();
        }
        User user = byPhone(phone);
        if (c.session.user != null && user != c.session.user) {
            if (user != null) {
                return phoneTaken();
            }
            user = c.session.user;
            user.phone = phone;
        }
        if (user == null) {
            return fail("1006", "该手机号未注册");
        }
        codes.remove(phone);
        return login(c, user);
    }

    /** account, password, phone, code: binds the phone to that account and logs it in. */
    private JSONObject bindPhone(Call c) {
        String phone = c.param("phone");
        if (!codeMatches(phone, c.param("code"))) {
            return wrongCode();
        }
        User user = find(c.param("account"));
        if (user == null) {
            return noUser();
        }
        if (!passwordMatches(user, c.param("password"))) {
            return wrongPassword();
        }
        User owner = byPhone(phone);
        if (owner != null && owner != user) {
            return phoneTaken();
        }
        user.phone = phone;
        codes.remove(phone);
        return login(c, user);
    }

    /** openid, access_token: binds the QQ or WeChat account to the logged-in user. */
    private JSONObject bind(Call c, boolean qq) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        String openid = c.param("openid");
        if (openid.isEmpty()) {
            return fail("missing", "授权失败");
        }
        for (User other : users) {
            if (other != user && openid.equals(qq ? other.qqOpenid : other.wxOpenid)) {
                return fail("bound", qq ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
            }
        }
        if (qq) {
            user.qqOpenid = openid;
        } else {
            user.wxOpenid = openid;
        }
        return ok(user.login());
    }

    /** account, password: adds that account to the logged-in user's accounts. */
    private JSONObject addChildAccount(Call c) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        User child = find(c.param("account"));
        if (child == null) {
            return noUser();
        }
        if (!passwordMatches(child, c.param("password"))) {
            return wrongPassword();
        }
        if (child == user) {
            return fail("self", "不能添加当前账号");
        }
        for (User other : child.accounts) {
            if (!user.accounts.contains(other)) {
                user.accounts.add(other);
            }
        }
        for (User member : user.accounts) {
            member.accounts = user.accounts;
        }
        return ok(child.login());
    }

    /** The logged-in user's accounts: his own first, then the others of his group, as user rows. */
    private JSONObject listAccount(Call c) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        List<User> accounts = new ArrayList<>(user.accounts);
        accounts.remove(user);
        accounts.add(0, user);
        return page(UserRoutes.rows(accounts, u -> true), c);
    }

    /** user_id: logs the session in as that account, if it is of the logged-in user's group. */
    private JSONObject childAccountLogin(Call c) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        for (User child : user.accounts) {
            if (child != user && String.valueOf(child.id).equals(c.param("user_id"))) {
                return login(c, child);
            }
        }
        return fail("not_child", "该账号不是你的账号");
    }

    /** The circle's show posts with a video, newest first, as rows of the two-column video list. */
    private static List<JSONObject> videos(List<ForumShowRoutes.Post> posts, String circleId) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            ForumShowRoutes.Post p = posts.get(i);
            if (!p.thread && !p.video.isEmpty() && String.valueOf(p.circle.id).equals(circleId)) {
                JSONObject row = new JSONObject(true);
                row.put("id", p.id);
                row.put("pic", p.pics.isEmpty() ? "" : p.pics.get(0));
                row.put("width", 300);
                row.put("height", 300);
                row.put("content", p.text);
                row.put("user_head", p.author.head);
                row.put("user_name", p.author.name);
                rows.add(row);
            }
        }
        return rows;
    }

    private JSONObject logout(Call c) {
        c.session.user = null;
        return ok(null);
    }

    /** The logged-in user's profile, with how many follow him and how many he follows (as show keeps follows). */
    private JSONObject myInfo(Call c, ForumShowRoutes show) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        JSONObject info = user.info();
        info.put("fans_count", show.fansCount(user.id));
        info.put("follow_count", show.follows.getOrDefault(user.id, java.util.Collections.emptySet()).size());
        return ok(info);
    }

    private static JSONObject login(Call c, User user) {
        c.session.user = user;
        return ok(user.login());
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    private static boolean passwordMatches(User user, String password) {
        return user.password != null && !user.password.isEmpty() && user.password.equals(password);
    }

    private static JSONObject wrongCode() {
        return fail("wrong_code", "验证码错误");
    }

    private static JSONObject wrongPassword() {
        return fail("wrong_password", "密码错误");
    }

    private static JSONObject noUser() {
        return fail("1006", "用户不存在");
    }

    private static JSONObject phoneTaken() {
        return fail("1005", "手机号已绑定其他账号");
    }
}

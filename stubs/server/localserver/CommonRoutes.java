// Stand-in for the app's community server: the common parts (downloads, share code words, red packets, captcha, uploads, comments).
package localserver;

import static localserver.CommunityServer.bytes;
import static localserver.CommunityServer.fail;
import static localserver.CommunityServer.needLogin;
import static localserver.CommunityServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import localserver.CommunityServer.Call;

/**
 * The endpoints of the common parts, answering from what is stored here:
 * <ul>
 * <li>Files to download, each at its own path, answered with the file's own bytes. An OA
 * attachment is a file whose link carries its encryptAid; its copy is deleted once the app has
 * fetched it (delAttachment); a file that is gone answers an HTTP error.</li>
 * <li>Share code words: one word per link (getCodeWord), read back by discernCodeWord.</li>
 * <li>Red packets on a post (type, type_value), a number of shares each; a user gets one share.</li>
 * <li>The picture captcha: /captcha draws a new code as a PNG picture (its characters in blocks,
 * so a user reads them); the code is used up when verified, and lets the caller's session get one
 * SMS code while picture codes are required ({@link CommunityServer#requirePicCode}).</li>
 * <li>Uploaded pictures and videos (uploadPicNew) by aid, for logged-in users.</li>
 * <li>Comments and their applauds (applaudComment, cancelApplaudComment, commentDelete).</li>
 * </ul>
 * Tests seed what earlier users did with the public hooks.
 */
public class CommonRoutes {
    private final CommunityServer server;
    private int ids;
    /** path → the bytes of the file there, while it exists. */
    final Map<String, byte[]> files = new HashMap<>();
    /** encryptAid → the url of the attachment's copy, until the app has fetched it. */
    public final Map<String, String> attachments = new HashMap<>();
    /** code word → {link, pic, title}. */
    final Map<String, JSONObject> codeWords = new LinkedHashMap<>();
    /** "type/type_value" → the red packet: shares left, ids of those who got one. */
    final Map<String, int[]> packetShares = new HashMap<>();
    final Map<String, Set<Integer>> packetTakers = new HashMap<>();
    /** The code the captcha picture drawn last shows, null if none is drawn or it was used. */
    String captcha;
    /** aid → the bytes of an uploaded picture or video. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Comments by id: {id, user {id, name, head}, content, create_time_str}; applauders apart. */
    final Map<String, JSONObject> comments = new LinkedHashMap<>();
    final Map<String, Set<Integer>> applauders = new HashMap<>();

    CommonRoutes(CommunityServer server) {
        this.server = server;
        server.route("/mag/circle/v1/forum/delAttachment", c -> {
            String url = attachments.get(c.param("encryptAid"));
            if (url == null || !url.equals(c.param("url"))) {
                return fail("missing", "附件不存在");
            }
            attachments.remove(c.param("encryptAid"));
            files.remove(path(url));
            return ok(null);
        });
        server.route("/mag/operative/v1/CodeWord/getCodeWord", this::codeWord);
        server.route("/mag/operative/v1/CodeWord/discernCodeWord", c -> {
            for (Map.Entry<String, JSONObject> e : codeWords.entrySet()) {
                if (!c.param("code_word").isEmpty() && c.param("code_word").contains(e.getKey())) {
                    return ok(e.getValue());
                }
            }
            return fail("missing", "口令不存在或已失效");
        });
        server.route("/mag/circle/v1/redPacketShare/receiveRedPacket", this::receiveRedPacket);
        server.route("/captcha", c -> {
            String drawn = captcha;
            while (captcha == null || captcha.equals(drawn)) {
                captcha = CommunityServer.randomHex().substring(0, 4);
            }
            return bytes(captchaPicture(captcha), "image/png");
        });
        server.route("/mag/user/v1/User/verifyPicSecurityCode", c -> {
            if (captcha == null || !captcha.equalsIgnoreCase(c.param("security_code").trim())) {
                return fail("wrong_code", "图形验证码错误");
            }
            captcha = null;
            server.accounts.picPassed.add(c.session);
            return ok(null);
        });
        server.route("/core/attachment/attachment/uploadPicNew", this::upload);
        server.route("/mag/circle/v1/show/applaudComment", c -> applaud(c, true));
        server.route("/mag/circle/v1/show/cancelApplaudComment", c -> applaud(c, false));
        server.route("/mag/circle/v1/Show/commentDelete", c -> {
            JSONObject comment = comments.get(c.param("comment_id"));
            if (c.session.user == null) {
                return needLogin();
            }
            if (comment == null) {
                return fail("missing", "评论不存在");
            }
            if (comment.getJSONObject("user").getIntValue("id") != c.session.user.id) {
                return fail("not_author", "只能删除自己的评论");
            }
            deleteComment(c.param("comment_id"));
            return ok(null);
        });
    }

    // ---- test hooks (under the server's lock, as its requests) ----

    /**
     * Puts a file with this text at /files/name (replacing one there); its url, on this server's
     * own address (the app fetches some files without Net). Its body is the text's bytes.
     */
    public String file(String name, String text) {
        synchronized (server) {
            final String path = "/files/" + name;
            files.put(path, text.getBytes(StandardCharsets.UTF_8));
            server.route(path, c -> {
                if (!files.containsKey(path)) {
                    throw new NoSuchElementException("no file " + path);
                }
                return bytes(files.get(path));
            });
            return server.url() + path;
        }
    }

    /** An OA attachment: a copy of the file made for one download; its encryptAid, also in its link. */
    public String attachment(String name, String text) {
        synchronized (server) {
            String aid = "aid" + (++ids);
            attachments.put(aid, file(name, text) + "?encryptAid=" + aid);
            return aid;
        }
    }

    /** Someone put a red packet of this many shares on the post (type, typeValue). */
    public void redPacket(String type, String typeValue, int shares) {
        synchronized (server) {
            packetShares.put(type + "/" + typeValue, new int[]{shares});
            packetTakers.put(type + "/" + typeValue, new HashSet<Integer>());
        }
    }

    /** The code the captcha picture drawn last shows (as a user reads it), null if none is drawn. */
    public String captcha() {
        synchronized (server) {
            return captcha;
        }
    }

    /** 3x5 blocks of the hex digits, row by row from the top, each row 3 bits from the left. */
    private static final String[] GLYPHS = {"75557", "26227", "71747", "71717", "55711", "74717", "74757", "71111",
            "75757", "75717", "25755", "65656", "74447", "65556", "74747", "74744"};

    /** A PNG of the code's characters drawn in dark blocks on white. */
    static byte[] captchaPicture(String code) {
        int unit = 6;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage((code.length() * 4 + 1) * unit, 7 * unit,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new java.awt.Color(0x33, 0x33, 0x66));
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[Character.digit(code.charAt(i), 16)];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if (((glyph.charAt(row) - '0') & (4 >> col)) != 0) {
                        g.fillRect(((i * 4 + 1) + col) * unit, (row + 1) * unit, unit, unit);
                    }
                }
            }
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The author's comment, as comment rows read it (without the viewer's applaud). */
    public JSONObject comment(User author, String content) {
        synchronized (server) {
            String id = String.valueOf(++ids);
            JSONObject comment = new JSONObject(true).fluentPut("id", id).fluentPut("user", new JSONObject(true)
                    .fluentPut("id", author.id).fluentPut("name", author.name).fluentPut("head", author.head))
                    .fluentPut("content", content).fluentPut("create_time_str", "刚刚");
            comments.put(id, comment);
            applauders.put(id, new HashSet<Integer>());
            return comment(id);
        }
    }

    /** The comment as it stands, with its applaud count; null once deleted. */
    public JSONObject comment(String id) {
        synchronized (server) {
            JSONObject comment = comments.get(id);
            return comment == null ? null
                    : ((JSONObject) comment.clone()).fluentPut("applaud_count", applauders.get(id).size());
        }
    }

    /** Its author deleted the comment. */
    public void deleteComment(String id) {
        synchronized (server) {
            comments.remove(id);
            applauders.remove(id);
        }
    }

    // ---- endpoints ----

    private static String path(String url) {
        return url.replaceFirst("^\\w+://[^/]*", "").replaceFirst("\\?.*$", "");
    }

    /** link, pic, title: the code word of the link (the same one again for the same link). */
    private JSONObject codeWord(Call c) {
        String link = c.param("link");
        if (link.isEmpty()) {
            return fail("missing", "分享链接不能为空");
        }
        String word = null;
        for (Map.Entry<String, JSONObject> e : codeWords.entrySet()) {
            if (e.getValue().getString("link").equals(link)) {
                word = e.getKey();
            }
        }
        if (word == null) {
            word = "¥" + CommunityServer.randomHex().substring(0, 8) + "¥";
        }
        codeWords.put(word, new JSONObject(true).fluentPut("link", link).fluentPut("pic", c.param("pic"))
                .fluentPut("title", c.param("title")));
        return ok(new JSONObject().fluentPut("code_word", "复制这段口令" + word + "打开应用查看「" + c.param("title") + "」"));
    }

    /** type, type_value: data 1 a share received now, -1 received before, 0 none left. */
    private JSONObject receiveRedPacket(Call c) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        String key = c.param("type") + "/" + c.param("type_value");
        int[] left = packetShares.get(key);
        if (left == null) {
            return fail("missing", "红包不存在");
        }
        if (packetTakers.get(key).contains(user.id)) {
            return ok(-1);
        }
        if (left[0] == 0) {
            return ok(0);
        }
        left[0]--;
        packetTakers.get(key).add(user.id);
        return ok(1);
    }

    /** file (multipart), type: keeps the picture, served at its pic_url; data {aid, pic_url}. */
    private JSONObject upload(Call c) {
        if (c.session.user == null) {
            return needLogin();
        }
        byte[] file = c.files.get("file");
        if (file == null || file.length == 0) {
            return fail("missing", "请选择图片");
        }
        String aid = String.valueOf(++ids);
        uploads.put(aid, file);
        // its bytes are served where pic_url points (every host the app names reaches this server)
        server.route("/pic/" + aid + ".jpg", x -> bytes(file));
        return ok(new JSONObject(true).fluentPut("aid", aid).fluentPut("pic_url", picUrl(aid)));
    }

    /** Where the uploaded picture aid is shown. */
    static String picUrl(String aid) {
        return "http://app.example/pic/" + aid + ".jpg";
    }

    /** The addresses ({@link #picUrl}) of those of the aids (joined by commas) that were uploaded. */
    List<String> picUrls(String aids) {
        List<String> urls = new ArrayList<>();
        for (String aid : aids.split(",")) {
            if (uploads.containsKey(aid)) {
                urls.add(picUrl(aid));
            }
        }
        return urls;
    }

    /** comment_id: the user applauds the comment, or takes the applaud back. */
    private JSONObject applaud(Call c, boolean on) {
        User user = c.session.user;
        if (user == null) {
            return needLogin();
        }
        Set<Integer> who = applauders.get(c.param("comment_id"));
        if (who == null) {
            return fail("missing", "评论不存在");
        }
        if (on ? !who.add(user.id) : !who.remove(user.id)) {
            return fail("repeat", on ? "已经赞过了" : "还没有赞过");
        }
        return ok(new JSONObject().fluentPut("applaud_count", who.size()));
    }
}

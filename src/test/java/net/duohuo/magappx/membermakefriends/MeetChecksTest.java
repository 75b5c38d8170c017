/*
 * Checks the cases where making-friends screens refuse an action, and the message each refusal
 * shows. Each test seeds the meet data, starts the app and opens a screen by its community link.
 * Some refusals come from the server (not logged in, unknown user), and some are member-only
 * features that show a membership offer. The rest are input checks that keep a screen open and
 * leave the server data untouched. offered() is the shared check for the offer popup: its title,
 * its button text, and the web page its button opens.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.makefriends.MakeFriendsActivity;
import net.duohuo.magappx.makefriends.SayHelloActivity;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The refusals and messages of making friends. */
public class MeetChecksTest extends MeetTestCase {
    /**
     * The membership page address every membership offer in these tests must open, checked against
     * the url extra of the started web screen.
     */
    static final String BUY = "http://app.example/meet/buyMember";

    /** The membership offer on show says title; its button opens the offer's page. */
    void offered(String title, android.app.Activity from) {
        // The helper expects the offer to be the popup on show already, so callers settle on it
        // first. Tapping the "开启会员" button is what starts the web screen whose url is compared
        // with BUY.
        assertTrue(popup() instanceof IndexRunIntoSbPopwindow);
        assertEquals(title, text(popup().getContentView(), net.duohuo.core.R.id.title));
        assertEquals("开启会员", text(popup().getContentView(), net.duohuo.core.R.id.text));
        tap(popup().getContentView(), net.duohuo.core.R.id.text);
        assertEquals(BUY, started(from, BaseWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void pagesTheServerRefusesSayWhy() {
        seed();
        // launch() starts the app without logging in, so the deck's load is refused with the login
        // toast.
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://datingIndex");
        follow(main, MakeFriendsActivity.class);
        waitUntil(() -> "请先登录".equals(toast()));
        // Nobody is seeded with id 99, so the server answers the page's load with an unknown-user
        // refusal.
        UrlScheme.toUrl(main, "community://meetHome?userId=99");
        FriendIndexActivity page = follow(main, FriendIndexActivity.class);
        waitUntil(() -> "用户不存在".equals(toast()));
        // A refused load leaves info null, the same field the other tests wait on to know a page
        // has loaded.
        assertEquals(null, page.info);
    }

    @Test
    public void superLikesAndChatsBeforeAMatchAreForMembers() {
        seed();
        aliceHasAProfile();
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://meetHome?userId=" + bob.id);
        FriendIndexActivity page = follow(main, FriendIndexActivity.class);
        waitUntil(() -> page.info != null);
        // Alice is not a member here, so the super like only opens the offer and stores no
        // opinion, as the 0 below shows.
        click(page, R.id.superlike);
        settle(() -> popup() instanceof IndexRunIntoSbPopwindow);
        offered("超级喜欢是会员特权", page);
        assertEquals(0, server.meet.opinionOf(alice, bob));
        // A plain like is allowed for everyone and flips the page's is_like to "1" once the server
        // answers.
        click(page, R.id.like);
        waitUntil(() -> "1".equals(page.info.getString("is_like")));
        assertEquals(1, server.meet.opinionOf(alice, bob));
        // One-sided liking is not enough to chat: without Bob's like the chat button brings up the
        // offer instead of a chat.
        click(page, R.id.chat);
        settle(() -> popup().isShowing() && popup() instanceof IndexRunIntoSbPopwindow);
        offered("相互喜欢后才能聊天", page);
    }

    @Test
    public void whoLikesMeIsForMembersAndOffersMembership() {
        seed();
        aliceHasAProfile();
        // Bob does like Alice, yet the list below stays empty for a non-member, and the buy banner
        // is shown in its place.
        server.meet.opinion(bob, alice, 1);
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://meetLike");
        MeetLikeActivity likes = follow(main, MeetLikeActivity.class);
        View banner = likes.findViewById(R.id.buy_member_box);
        waitShown(banner);
        assertEquals(0, likes.adapter.getItemCount());
        // The banner's picture is the part that opens the membership page.
        tap(banner, R.id.pic);
        assertEquals(BUY, started(likes, BaseWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void theMemberOnlyPrivacySwitchesStayOffForOthers() {
        seed();
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://meetEdit");
        MeetEditInfoActivity edit = follow(main, MeetEditInfoActivity.class);
        waitShown(edit.layoutV);
        click(edit, R.id.privacy_setting_box);
        FriendPrivacySettingActivity privacy = follow(edit, FriendPrivacySettingActivity.class);
        // The switch is member-only, so a click leaves it unchecked and shows an offer for more
        // privacy instead of saving.
        click(privacy, R.id.is_meet_hide);
        assertFalse(privacy.meetHideV.isChecked());
        assertEquals("获取更多隐私权限", text(popup().getContentView(), net.duohuo.core.R.id.title));
        tap(popup().getContentView(), net.duohuo.core.R.id.text);
        assertEquals(BUY, started(privacy, BaseWebActivity.class).getStringExtra("url"));
        // Following the offer also closes the privacy screen.
        assertTrue(privacy.isFinishing());
        // The profile keeps "-1" for the hide switch, so no change was sent.
        assertEquals("-1", server.meet.profileOf(alice).getString("is_meet_hide"));
    }

    @Test
    public void aboutMeLimitsItsLengthAndAsksBeforeLeavingUnsaved() {
        seed();
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://meetEdit");
        MeetEditInfoActivity edit = follow(main, MeetEditInfoActivity.class);
        waitShown(edit.layoutV);
        click(edit, R.id.about_me_box);
        FriendAboutMeActivity about = follow(edit, FriendAboutMeActivity.class);
        assertEquals("关于我", text(about, R.id.navi_title));
        // 501 characters is over the limit: the field warns at once with a toast, and saving is
        // refused below, so the screen stays open.
        about.editTextV.setText(StringUtils.repeat("a", 501));
        assertEquals("字数超出限制", toast());
        click(about, R.id.navi_action_text);
        assertFalse(about.isFinishing());

        about.editTextV.setText("Reading");
        about.finish(); // what back comes to (a screen built alone here counts as its task's root)
        // Leaving with unsaved text asks first and does not finish the screen until the answer.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改的内容暂未保存，是否要继续离开？", ((android.widget.TextView) question.findViewById(android.R.id.message)).getText().toString());
        assertFalse(about.isFinishing());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive answer's finish is not immediate, so the looper is run on before
        // isFinishing is checked.
        passes(10);
        assertTrue(about.isFinishing());
        // Leaving without saving sends nothing, so about_me stays as the empty value it was seeded
        // with.
        assertEquals("", server.meet.profileOf(alice).getString("about_me"));
    }

    @Test
    public void emptyFirstMessagesAndGreetingsAreRefused() {
        seed();
        // Alice is made a member and Bob likes her, so the datingChatPay link leads to the
        // greeting screen, where only the content checks are left to fail.
        server.meet.makeMember(alice);
        server.meet.opinion(bob, alice, 1);
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://datingChatPay?userId=" + bob.id);
        SayHelloActivity hello = follow(main, SayHelloActivity.class);
        // An empty field is refused in the screen itself, before any request.
        click(hello, R.id.navi_action_text);
        assertEquals("请输入招呼内容", toast());
        ((EditText) hello.findViewById(net.duohuo.core.R.id.content)).setText("   ");
        click(hello, R.id.navi_action_text);
        // Three spaces get past the empty check, and are then refused with a second message after
        // a wait, so no greeting reaches Bob.
        waitUntil(() -> "招呼内容不能为空".equals(toast()));
        assertFalse(hello.isFinishing());
        assertTrue(server.meet.greetingsTo(bob).isEmpty());

        UrlScheme.toUrl(main, "community://meetLike");
        MeetLikeActivity likes = follow(main, MeetLikeActivity.class);
        settle(() -> likes.adapter.getItemCount() == 1);
        tap(likes.recyclerV.findViewHolderForAdapterPosition(0).itemView, R.id.iv_love_option);
        // The pairing screen starts only after the heart's like is answered, so the test waits for
        // a started activity before following it.
        waitUntil(() -> shadowOf(likes).peekNextStartedActivity() != null);
        MeetPairSuccessActivity pair = follow(likes, MeetPairSuccessActivity.class);
        // An empty first message is refused, and the pairing screen stays open with nothing sent
        // to Bob.
        click(pair, R.id.pair_send_msg);
        assertEquals("消息不可为空", toast());
        assertFalse(pair.isFinishing());
        assertEquals(null, lastMessageTo(bob));
        // The other button leaves the pairing screen without sending.
        click(pair, R.id.ontinue_pair);
        assertTrue(pair.isFinishing());
    }
}

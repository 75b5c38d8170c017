/*
 * Follows the member-side meet screens: the run-into deck, a user's meet page, one's own page and
 * share card, profile editing, privacy switches and the who-likes-whom list. runInto() follows the
 * meet link and waits until the searching box is gone, so the callers start from whatever the
 * screen chose to show. The tests run under Robolectric, where a finished screen's result does not
 * go back by itself. giveBack() hands it over by hand, after the test has made the screen finish,
 * to the screen that started it. turnWheel() drives the wheel popups used for height and weight.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.io.File;
import java.nio.file.Files;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.membermakefriends.popuview.FriendIndexPopupWindow;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;
import net.duohuo.magappx.membermakefriends.view.WheelView;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The meet screens a user reaches from the run-into screen (scheme "meet") and its cards. */
public class MeetJobsTest extends MeetTestCase {

    /** The logged-in user opens the run-into screen, which searches till it has something to show. */
    IndexRunIntoSbActivity runInto(IndexTabActivity main) {
        UrlScheme.toUrl(main, "community://meet");
        IndexRunIntoSbActivity runInto = follow(main, IndexRunIntoSbActivity.class);
        // The lookup box shows while the screen searches. Once it hides, the screen shows cards,
        // tips or the profile prompt, and each test then checks the one it expects.
        settle(() -> runInto.lookupBoxV.getVisibility() != View.VISIBLE);
        return runInto;
    }

    /** The finished screen's result goes back to the screen that asked for it. */
    static void giveBack(Activity to, Activity finished) {
        // The finished screen must already be finishing, or its result code and data are not final
        // yet.
        assertTrue(finished.isFinishing());
        // receiveResult delivers the finished screen's start intent, result code and result data
        // to the screen that started it, as onActivityResult would have got them.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void theRunIntoScreenAsksToLogInThenDealsCardsAndShowsTheMatchInPlace() {
        seed();
        aliceHasAProfile();
        server.meet.opinion(bob, alice, 1);
        // The app starts logged out, so the run-into screen itself asks for the login, and the
        // cards come only after it.
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://meet");
        IndexRunIntoSbActivity runInto = follow(main, IndexRunIntoSbActivity.class);
        logIn(runInto, "alice", "pw");
        waitShown(runInto.cardboxV);
        tap(runInto.cardboxV, R.id.like);
        // Bob liked Alice first, so her like shows the match panel on the run-into screen itself
        // rather than on a separate screen.
        waitShown(runInto.pairBoxV);
        runInto.pairEditTextV.setText("Hi Bob");
        click(runInto, R.id.pair_send_msg);
        // The panel closes once the message is sent, and the sent message is then the last one in
        // the chat with Bob.
        settle(() -> runInto.pairBoxV.getVisibility() == View.GONE);
        assertEquals(ChatMessage.SENT, lastMessageTo(bob).status);
        assertEquals("Hi Bob", lastMessageTo(bob).getBody().digest());

        // Bob's card is gone after the match, leaving Carol's card alone in the deck.
        settle(() -> runInto.deck.cards.size() == 1);
        tap(runInto.cardboxV, R.id.unlike);
        waitShown(runInto.noCardBoxV);
        assertEquals(-1, server.meet.opinionOf(alice, carol));
        // This second navigation action opens the profile editor, as it does on the empty-deck
        // page.
        click(runInto, R.id.navi_action_second2);
        started(runInto, MeetEditInfoActivity.class);
    }

    @Test
    public void theRunIntoScreenShowsTheServersTipsInsteadOfCards() {
        seed();
        aliceHasAProfile();
        // With the hide switch on, the server answers with a tip in place of cards, and the tip's
        // button leads to the profile editor.
        server.meet.profile(alice, "is_meet_hide", "1");
        IndexRunIntoSbActivity runInto = runInto(startAs("alice"));
        assertEquals(View.VISIBLE, runInto.tipBoxV.getVisibility());
        assertEquals("你已隐身", runInto.tipTitleV.getText().toString());
        click(runInto, R.id.tip_text);
        started(runInto, MeetEditInfoActivity.class);
    }

    @Test
    public void aMembersPageShowsDynamicsAndASuperLikeThereMatchesAndSendsAMessage() {
        seed();
        aliceHasAProfile();
        server.meet.makeMember(alice);
        server.meet.opinion(bob, alice, 1);
        // Four dynamics, each a picture and a text, named 1 to 4 so the picture opened later can
        // be told apart.
        for (int i = 1; i <= 4; i++) {
            server.meet.addDynamic(bob, "http://pics.example/" + i + ".png", "lake " + i);
        }
        IndexRunIntoSbActivity runInto = runInto(startAs("alice"));
        // The top card's picture opens that user's meet page, Bob's here.
        runInto.recyclerV.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pic).performClick();
        FriendIndexActivity page = follow(runInto, FriendIndexActivity.class);
        waitUntil(() -> page.info != null);
        assertTrue(text(page.getRootView(), R.id.name_age).startsWith("Bob，"));
        assertEquals("180cm，70kg，刚刚活跃", text(page.getRootView(), R.id.other_info));
        assertEquals("Hiking", text(page.getRootView(), R.id.about_me));

        // the second row's first picture is the fourth dynamic
        assertEquals(2, page.listV.getAdapter().getCount());
        // Four dynamics make 2 rows, the second starting with the fourth, so the rows hold three
        // each: 1,2,3 then 4.
        tap(page.listV.getChildAt(1), R.id.first);
        FriendDynamicPicActivity pic = follow(page, FriendDynamicPicActivity.class);
        assertEquals("lake 4", pic.contentV.getText().toString());

        // The gift button opens the gift popup, and its grid fills in after a load.
        click(page, R.id.gift);
        assertTrue(popup() instanceof GiftPopWindow);
        GridView gifts = (GridView) popup().getContentView().findViewById(R.id.grid);
        settle(() -> gifts.getAdapter().getCount() > 0);
        // As a member Alice may super like, and since Bob liked her the super like matches at
        // once.
        click(page, R.id.superlike);
        waitShown(page.pairBoxV);
        // A super like is stored as opinion 3, against 1 for a plain like.
        assertEquals(3, server.meet.opinionOf(alice, bob));
        page.pairEditTextV.setText("Nice hike");
        click(page, R.id.pair_send_msg);
        settle(() -> page.pairBoxV.getVisibility() == View.GONE);
        assertEquals("Nice hike", lastMessageTo(bob).getBody().digest());
        assertEquals(ChatMessage.SENT, lastMessageTo(bob).status);
        click(page, R.id.chat);
        // After the match, the chat button opens the chat with Bob directly, and only once the
        // page has finished its own request.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("" + bob.id, started(page, ChatView.class).getStringExtra("id"));
    }

    @Test
    public void myOwnPageSharesItsCardAndOpensMyProfile() {
        seed();
        aliceHasAProfile();
        server.meet.profile(alice, "about_me", "Reading");
        IndexTabActivity main = startAs("alice");
        UrlScheme.toUrl(main, "community://meetHome?userId=" + alice.id);
        FriendIndexActivity page = follow(main, FriendIndexActivity.class);
        waitUntil(() -> page.info != null);
        // On one's own page the edit button shows and the menu of actions on others is hidden.
        assertEquals(View.VISIBLE, page.editInfoV.getVisibility());
        assertEquals(View.GONE, page.menuViewV.getVisibility());

        click(page, R.id.navi_action_icon);
        assertTrue(popup() instanceof FriendIndexPopupWindow);
        tap(popup().getContentView(), R.id.share_card);
        FriendShareActivity share = follow(page, FriendShareActivity.class);
        assertTrue(share.nameV.getText().toString().startsWith("Alice，"));
        // The share card shows height and weight only, unlike the page rows, which also add the
        // activity time.
        assertEquals("168cm，52kg", share.desV.getText().toString());
        assertNotNull(share.qrcodeV.getDrawable());

        click(page, R.id.edit_info);
        started(page, MeetEditInfoActivity.class);
    }

    /** Turns the wheel of the popup on show to the item at index, then confirms it. */
    static void turnWheel(int index) {
        // The wheel popup is never laid out under Robolectric, so its content is measured and laid
        // out by hand at 480 wide, or the wheel would have no size to scroll in.
        PopupWindow popup = popup();
        assertTrue(popup instanceof WheelViewPopwindow);
        View root = popup.getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        WheelView wheel = (WheelView) root.findViewById(R.id.wheel_view_wv);
        // Items are taken as 40dp apart, so index 28 scrolls 28×40dp. Callers pass the value less
        // the wheel's first value: 168 - 140 for height, 52 - 40 for weight.
        wheel.scrollTo(0, index * IUtil.dip2px(wheel.getContext(), 40));
        // An up event ends the scroll as a finger would, and passes(300) lets what follows it run
        // before the confirm button is tapped.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        passes(300);
        tap(root, R.id.confirm);
    }

    @Test
    public void theProfileIsEditedRowByRow() throws Exception {
        seed();
        IndexRunIntoSbActivity runInto = runInto(startAs("alice"));
        // A new user has no meet profile, so the run-into screen asks to complete it instead of
        // dealing cards.
        assertEquals(View.VISIBLE, runInto.perfectInfoBoxV.getVisibility());
        click(runInto, R.id.perfect_info_textview);
        MeetEditInfoActivity edit = follow(runInto, MeetEditInfoActivity.class);
        waitShown(edit.layoutV);
        // The incomplete-profile notice stays up until the remaining rows are filled, and it hides
        // at the settle below.
        assertEquals(View.VISIBLE, edit.tosatInfoV.getVisibility());
        assertEquals("alice", edit.nickNameValueV.getText().toString());

        click(edit, R.id.nick_name_box);
        FriendAboutMeActivity nickname = follow(edit, FriendAboutMeActivity.class);
        nickname.editTextV.setText("Alice");
        click(nickname, R.id.navi_action_text);
        // The nickname screen's save finishes it, and its result, handed over here, fills the
        // editor's nickname row.
        giveBack(edit, nickname);
        click(edit, R.id.role_box);
        assertTrue(popup() instanceof ActionSheet);
        ((ViewGroup) popup().getContentView().findViewById(R.id.items)).getChildAt(1).performClick();
        click(edit, R.id.birthday_box);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 2 is March, and the saved birthday reads
        // 1996-03-03.
        date.updateDate(1996, 2, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.height_box);
        turnWheel(168 - 140);
        click(edit, R.id.weight_box);
        turnWheel(52 - 40);
        settle(() -> edit.tosatInfoV.getVisibility() == View.GONE);
        assertEquals("168cm", edit.heightValueV.getText().toString());
        assertEquals("52kg", edit.weightValueV.getText().toString());
        assertEquals("1996-03-03", server.meet.profileOf(alice).getString("birthday"));
        assertEquals("Alice", server.meet.profileOf(alice).getString("nickname"));
        assertEquals("上班族", edit.roleValueV.getText().toString());

        // a photo picked from the album is uploaded and kept
        edit.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first picture slot opens the album picker, whose start intent the result below
        // answers.
        Intent album = started(edit, PicPickAlbumActivity.class);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker's result is a JSON array of file paths, here one temporary file with three
        // bytes, which the editor then uploads.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + photo.getPath() + "\"]"));
        settle(() -> server.meet.profileOf(alice).getJSONArray("pics").size() == 1);
        assertEquals(2, edit.picAdapter.getItemCount());

        // back on the run-into screen the cards come
        edit.finish(); // back
        // Leaving the finished profile editor gives the run-into screen its result, and the cards
        // load in place of the profile prompt.
        giveBack(runInto, edit);
        waitShown(runInto.cardboxV);
    }

    @Test
    public void aMembersPrivacySwitchesAreSavedAndShownOnTheProfile() {
        seed();
        server.meet.makeMember(alice);
        IndexRunIntoSbActivity runInto = runInto(startAs("alice"));
        click(runInto, R.id.navi_action_second2);
        MeetEditInfoActivity edit = follow(runInto, MeetEditInfoActivity.class);
        waitShown(edit.layoutV);
        // A member with no privacy switch on sees them summed up as "未开启".
        assertEquals("未开启", edit.privacySettingValueV.getText().toString());
        click(edit, R.id.privacy_setting_box);
        FriendPrivacySettingActivity privacy = follow(edit, FriendPrivacySettingActivity.class);
        // This switch starts checked for the member, while the two clicks below each store "1" on
        // the server.
        assertTrue(privacy.hideDynamicV.isChecked());
        click(privacy, R.id.protect_eye);
        waitUntil(() -> "1".equals(server.meet.profileOf(alice).getString("is_hide_online_time")));
        click(privacy, R.id.is_hide_dynamic);
        waitUntil(() -> "1".equals(server.meet.profileOf(alice).getString("is_hide_dynamic")));
        privacy.finish();
        giveBack(edit, privacy);
        // The returned result turns the summary to "已开启" once a switch is on.
        assertEquals("已开启", edit.privacySettingValueV.getText().toString());
        // a later visit keeps the switches it does not touch
        click(edit, R.id.privacy_setting_box);
        FriendPrivacySettingActivity again = follow(edit, FriendPrivacySettingActivity.class);
        click(again, R.id.is_hide_dynamic);
        // Unchecking stores a value other than "1", and the online-time switch keeps the "1" it
        // had.
        waitUntil(() -> !"1".equals(server.meet.profileOf(alice).getString("is_hide_dynamic")));
        assertEquals("1", server.meet.profileOf(alice).getString("is_hide_online_time"));
    }

    @Test
    public void whoLikesWhomListsAMembersLikersAndAHeartThereMatches() {
        seed();
        aliceHasAProfile();
        server.meet.makeMember(alice);
        server.meet.opinion(bob, alice, 1);
        server.meet.opinion(alice, carol, 1);
        IndexRunIntoSbActivity runInto = runInto(startAs("alice"));
        // This navigation action opens the who-likes-whom lists, starting on those who like me.
        click(runInto, R.id.navi_action2);
        MeetLikeActivity likes = follow(runInto, MeetLikeActivity.class);
        settle(() -> likes.adapter.getItemCount() == 1);
        // For a member the buy banner is hidden, and the likers are listed.
        assertEquals(View.GONE, likes.findViewById(R.id.buy_member_box).getVisibility());
        View row = likes.recyclerV.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(row, R.id.tv_nickname_age).startsWith("Bob，"));
        assertEquals("180cm，70kg", text(row, R.id.tv_information));
        // Liking back a liker opens the pairing screen, whose send finishes it once the message
        // has gone.
        tap(row, R.id.iv_love_option);
        waitUntil(() -> shadowOf(likes).peekNextStartedActivity() != null);
        MeetPairSuccessActivity pair = follow(likes, MeetPairSuccessActivity.class);
        pair.pairEditTextV.setText("Hello again");
        click(pair, R.id.pair_send_msg);
        waitUntil(pair::isFinishing);
        assertEquals(ChatMessage.SENT, lastMessageTo(bob).status);

        // whom I like: bob and carol; carol's heart takes the like back
        click(likes, R.id.tab_my_like);
        settle(() -> likes.adapter.getItemCount() == 2);
        View carolRow = likes.recyclerV.findViewHolderForAdapterPosition(1).itemView;
        tap(carolRow, R.id.iv_love_option);
        ImageView heart = (ImageView) carolRow.findViewById(R.id.iv_love_option);
        // The heart's picture turning back to the unliked one marks that the like was taken back,
        // which the server shows as opinion 0.
        waitUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.meet_icon_like_n);
        assertEquals(0, server.meet.opinionOf(alice, carol));
    }
}

/*
 * Drives the user centre's screens into their refusal paths and checks the toast or the unchanged
 * state each one leaves. Every test starts from a logged-in main screen and reaches the screen
 * under test by taps, URL-scheme links or chat menu items, using the list, row and dialog helpers
 * imported from UserCentreJobsTest. The local server's user object, me, is read back to show that
 * a refused change never reached it. Server fixtures set up blocked users, held coupons and chat
 * groups before the screens load.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.main.user.UserCentreJobsTest.adapter;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.edit;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.list;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.ok;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import localserver.User;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;
import net.duohuo.magappx.main.user.tool.SendTicketActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The refusals and messages the user centre's screens give. */
public class UserCentreChecksTest extends UserCentreTestCase {
    /**
     * The four refusals share one session: the birthday picker on the detail screen, the QQ row on
     * account security, a camera result on the own home page, and the red packet form reached from
     * a one-to-one chat.
     */
    @Test
    public void aFutureBirthdayABoundQqAPictureNeverTakenAndAnUnpaidRedPacketAreRefused() {
        IndexTabActivity main = loggedIn("alice");
        // Setting the openid on the server user before the screens load is what makes account
        // security report QQ as already bound.
        me.qqOpenid = "q1";
        UserInfoActivity centre = centre(main);
        waitUntil(() -> "alice".equals(UserCentreJobsTest.text(centre.headView.getRootView(), R.id.name)));
        tap(centre.headView.getRootView().findViewById(R.id.userlayout));
        UserDetailActivity detail = follow(centre, UserDetailActivity.class);
        waitUntil(() -> "alice".equals(text(detail, R.id.name)));
        click(detail, R.id.birth_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A year this far ahead puts the picked date after today on whatever day the test runs.
        date.updateDate(2999, 0, 1);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("选择时间不能大于当前时间", toast());
        // The condition holds at once, so this only gives waitUntil's own processing one turn
        // before the server-side birthday is read; the empty value shows the refused date was
        // never sent.
        waitUntil(() -> true);
        assertEquals("", me.birth);

        UrlScheme.toUrl(main, "community://accountSecurity");
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        waitUntil(() -> "已绑定".equals(text(security, R.id.qqstatue)));
        click(security, R.id.bindqqLayout);
        assertEquals("已绑定QQ", toast());

        // a camera picture the page did not ask for (it was made again meanwhile) is refused
        UserHomeActivity home = myHome(main);
        home.onActivityResult(IntentUtils.code_bg_came, Activity.RESULT_OK, null);
        assertEquals("文件不存在", toast());

        // Position 3 of the chat's menu grid is the item that starts the red packet screen, as the
        // next lines expect.
        ChatView chat = chat(main, "id=" + server.addUser("bob", "pw").id);
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 3, 3);
        RedPackSendActivity pack = follow(chat, RedPackSendActivity.class);
        click(pack, R.id.to_pay);
        assertEquals("请填写金额", toast());
        edit(pack, R.id.money, "5");
        click(pack, R.id.to_pay);
        assertEquals("请填写红包个数", toast());
        // A count of zero gets the same toast as an empty count, so the form needs a positive
        // number of packets.
        edit(pack, R.id.num, "0");
        click(pack, R.id.to_pay);
        assertEquals("请填写红包个数", toast());
        // None of the three refused taps started a payment screen.
        assertEquals(null, shadowOf(pack).getNextStartedActivity());
    }

    /**
     * The server forgets the block after the list has loaded, so the removal the list asks for is
     * refused and the loaded row must stay.
     */
    @Test
    public void aBlackListRemovalTheServerRefusesKeepsTheRow() {
        IndexTabActivity main = loggedIn("alice");
        User bob = server.addUser("bob", "pw");
        server.userCentre.block(me, bob);
        main.startActivity(new Intent(main, BlackListActivity.class));
        BlackListActivity black = follow(main, BlackListActivity.class);
        waitUntil(() -> adapter(black.listview).getCount() == 1);
        server.userCentre.unblock(me, bob);
        // The long-click listener is called directly with the header count as position, which is
        // the first data row.
        black.listview.getOnItemLongClickListener().onItemLongClick(black.listview, row(black.listview, 0), black.listview.getHeaderViewsCount(), 0);
        ok();
        waitUntil(() -> "移除失败，请重试".equals(toast()));
        assertEquals(1, adapter(black.listview).getCount());
    }

    @Test
    public void sendingCouponsChecksTheCountAndAGiftIsClaimedOnce() {
        IndexTabActivity main = loggedIn("alice");
        // One coupon entry whose last argument is 3, the number the send screen later checks a
        // count against.
        server.userCentre.hold(me, 1, "满减券", "面包店", 3);
        localserver.ChatRoutes.Group group = server.chat.addGroup(me, "周末爬山", server.addUser("bob", "pw"));
        // Position 2 of the group chat's menu grid opens the card wallet.
        ChatView chat = chat(main, "id=" + group.chatId + "&type=2");
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 2, 2);
        CardPackageActivity wallet = follow(chat, CardPackageActivity.class);
        click(wallet, R.id.ticket);
        SelectTicketActivity select = follow(wallet, SelectTicketActivity.class);
        waitUntil(() -> adapter(list(select)).getCount() == 1);
        tap(row(list(select), 0));
        SendTicketActivity send = follow(select, SendTicketActivity.class);
        // In a group chat the send screen shows the count field.
        assertEquals(View.VISIBLE, send.findViewById(R.id.numlayout).getVisibility());
        click(send, R.id.send);
        assertEquals("请填写发放数量！", toast());
        edit(send, R.id.num, "0");
        click(send, R.id.send);
        assertEquals("请填写发放数量！", toast());
        edit(send, R.id.num, "5");
        click(send, R.id.send);
        // Five is more than the three held, and the screen stays open for another count.
        assertEquals("超出数量!", toast());
        assertFalse(send.isFinishing());
        edit(send, R.id.num, "1");
        click(send, R.id.send);
        waitUntil(wallet::isFinishing);

        // Handing the wallet's result back to the chat is what leads to the single coupon message
        // the server then counts.
        UserCentreJobsTest.back(chat, wallet);
        waitUntil(() -> server.chat.messages.size() == 1);

        // Alice logs out and bob logs in on the same main screen, so the group message is read
        // from his side.
        new UserApi(main).logout();
        logInAs(main, "bob", "pw");
        ChatView bobs = chat(main, "id=" + group.chatId + "&type=2");
        waitUntil(() -> ((RecyclerView) bobs.findViewById(R.id.chat_main_recyclerView)).getAdapter().getItemCount() == 1);
        // The same message is opened twice: the first claim ends with RESULT_OK and the second
        // with RESULT_CANCELED, so the coupon can be claimed only once.
        for (int claim = 1; claim <= 2; claim++) {
            message(bobs, 0).findViewById(R.id.chat_bubble_left).performClick();
            TicketOpenActivity open = follow(bobs, TicketOpenActivity.class);
            click(open, R.id.getticket);
            waitUntil(open::isFinishing);
            assertEquals(claim == 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(open).getResultCode());
        }
    }

    /**
     * With no posts or replies, both tabs of the posts screen show their empty header, each with
     * its own text; show_layout switches to the replies tab.
     */
    @Test
    public void myContentListsShowTheirEmptyStates() {
        IndexTabActivity main = loggedIn("alice");
        UserInfoActivity centre = centre(main);
        click(centre, R.id.my_posts);
        UserReplyActivity mine = follow(centre, UserReplyActivity.class);
        waitUntil(() -> mine.listHeadView.getVisibility() == View.VISIBLE);
        assertEquals("暂无发布内容", mine.textView.getText().toString());
        click(mine, R.id.show_layout);
        waitUntil(() -> mine.listHeadView.getVisibility() == View.VISIBLE);
        assertEquals("暂无回复内容", mine.textView.getText().toString());
    }
}

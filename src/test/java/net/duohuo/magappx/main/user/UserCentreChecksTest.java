package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.main.user.UserCentreJobsTest.adapter;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.edit;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.list;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.ok;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.row;
import static net.duohuo.magappx.main.user.UserCentreJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;
import net.duohuo.magappx.main.user.tool.SendTicketActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.main.user.view.PicView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The refusals and messages the user centre's screens give. */
public class UserCentreChecksTest extends AppTestCase {
    User me;

    IndexTabActivity loggedIn(String name) {
        me = server.addUser(name, "pw");
        IndexTabActivity main = launch();
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }
        });
        logIn(main, name, "pw");
        return main;
    }

    @Test
    public void aFutureBirthdayABoundQqAPictureNeverTakenAndAnUnpaidRedPacketAreRefused() {
        IndexTabActivity main = loggedIn("alice");
        me.qqOpenid = "q1";
        main.startActivity(new Intent(main, UserDetailActivity.class));
        UserDetailActivity detail = follow(main, UserDetailActivity.class);
        waitUntil(() -> "alice".equals(text(detail, R.id.name)));
        click(detail, R.id.birth_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2999, 0, 1);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("选择时间不能大于当前时间", toast());
        waitUntil(() -> true);
        assertEquals("", me.birth);

        UrlScheme.toUrl(main, "community://accountSecurity");
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        waitUntil(() -> "已绑定".equals(text(security, R.id.qqstatue)));
        click(security, R.id.bindqqLayout);
        assertEquals("已绑定QQ", toast());

        PicView pic = new PicView(main);
        pic.onActivityResult(IntentUtils.code_bg_came, null);
        assertEquals("文件不存在", toast());

        main.startActivity(new Intent(main, RedPackSendActivity.class));
        RedPackSendActivity pack = follow(main, RedPackSendActivity.class);
        click(pack, R.id.to_pay);
        assertEquals("请填写金额", toast());
        edit(pack, R.id.money, "5");
        click(pack, R.id.to_pay);
        assertEquals("请填写红包个数", toast());
        edit(pack, R.id.num, "0");
        click(pack, R.id.to_pay);
        assertEquals("请填写红包个数", toast());
        assertEquals(null, shadowOf(pack).getNextStartedActivity());
    }

    @Test
    public void aBlackListRemovalTheServerRefusesKeepsTheRow() {
        IndexTabActivity main = loggedIn("alice");
        User bob = server.addUser("bob", "pw");
        server.userCentre.block(me, bob);
        main.startActivity(new Intent(main, BlackListActivity.class));
        BlackListActivity black = follow(main, BlackListActivity.class);
        waitUntil(() -> adapter(black.listview).getCount() == 1);
        server.userCentre.unblock(me, bob);
        black.listview.getOnItemLongClickListener().onItemLongClick(black.listview, row(black.listview, 0), black.listview.getHeaderViewsCount(), 0);
        ok();
        waitUntil(() -> "移除失败，请重试".equals(toast()));
        assertEquals(1, adapter(black.listview).getCount());
    }

    @Test
    public void sendingCouponsChecksTheCountAndAGiftIsClaimedOnce() {
        IndexTabActivity main = loggedIn("alice");
        server.userCentre.hold(me, 1, "满减券", "面包店", 3);
        UrlSchemeProxy.cardwallet(main).type("select").from("group").goForResult(7);
        CardPackageActivity wallet = follow(main, CardPackageActivity.class);
        click(wallet, R.id.ticket);
        SelectTicketActivity select = follow(wallet, SelectTicketActivity.class);
        waitUntil(() -> adapter(list(select)).getCount() == 1);
        tap(row(list(select), 0));
        SendTicketActivity send = follow(select, SendTicketActivity.class);
        assertEquals(View.VISIBLE, send.findViewById(R.id.numlayout).getVisibility());
        click(send, R.id.send);
        assertEquals("请填写发放数量！", toast());
        edit(send, R.id.num, "0");
        click(send, R.id.send);
        assertEquals("请填写发放数量！", toast());
        edit(send, R.id.num, "5");
        click(send, R.id.send);
        assertEquals("超出数量!", toast());
        assertFalse(send.isFinishing());
        edit(send, R.id.num, "1");
        click(send, R.id.send);
        waitUntil(wallet::isFinishing);

        String infos = shadowOf(wallet).getResultIntent().getStringExtra("cardinfor");
        for (int claim = 1; claim <= 2; claim++) {
            main.startActivity(new Intent(main, TicketOpenActivity.class).putExtra("infos", infos));
            TicketOpenActivity open = follow(main, TicketOpenActivity.class);
            click(open, R.id.getticket);
            waitUntil(open::isFinishing);
            assertEquals(claim == 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(open).getResultCode());
        }
    }

    @Test
    public void myContentListsShowTheirEmptyStates() {
        IndexTabActivity main = loggedIn("alice");
        UrlScheme.toUrl(main, "community://userSharePost");
        UserReplyActivity mine = follow(main, UserReplyActivity.class);
        waitUntil(() -> mine.listHeadView.getVisibility() == View.VISIBLE);
        assertEquals("暂无发布内容", mine.textView.getText().toString());
        click(mine, R.id.show_layout);
        waitUntil(() -> mine.listHeadView.getVisibility() == View.VISIBLE);
        assertEquals("暂无回复内容", mine.textView.getText().toString());
    }
}

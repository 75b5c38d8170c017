/*
 * Follows a reader through the column screens against the local server. The reader buys text and
 * video contents with coins, logging in when asked and being offered a recharge when short. An
 * audio is played, sought and followed by its next content. The purchases screen lists what was
 * bought, and a share card is drawn with its QR code. The server's searchVideo helper creates
 * columns and contents and keeps coin balances by user id. Tests set these balances before buying
 * and read them after to check the charge.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;

import localserver.User;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.video.VideoPlayFullScreenActivity;
import net.duohuo.magappx.video.VideoTestCase;

import org.junit.Before;
import org.junit.Test;

public class ColumnJobsTest extends VideoTestCase {
    /**
     * Both users are made again before each test by users(), so no test sees another's balances.
     */
    User teacher;
    User reader;

    @Before
    public void users() {
        teacher = server.addUser("teacher", "pw");
        reader = server.addUser("reader", "pw");
    }

    @Test
    public void aTextContentIsBoughtAfterLoggingInWhenTheBalanceCoversItAndOffersRechargeWhenNot() {
        int column = server.searchVideo.column(teacher, "摄影课", "从入门到精通", 0);
        // A 10-coin text in a free column, so the label shows only the content's price.
        int id = server.searchVideo.content(column, "text", "第一课 构图", 10, 0);
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://columnArticleView?contentId=" + id);
        TextCourseDetailActivity course = follow(main, TextCourseDetailActivity.class);
        View head = course.head.getRootView();
        waitUntil(() -> course.head.getData() != null);
        assertEquals("第一课 构图", text(head, net.duohuo.core.R.id.title));
        assertEquals("teacher", text(head, R.id.name));
        assertEquals(View.VISIBLE, head.findViewById(R.id.buy_layout).getVisibility());
        assertEquals("10金币", text(head, R.id.buy_des));

        // Buying while logged out asks for login; logIn finishes it on the course screen.
        tap(head, R.id.buy);
        logIn(course, "reader", "pw");
        // no coins yet: the purchase is refused and recharging is offered
        tap(head, R.id.buy);
        // Accepting the recharge dialog opens BaseWebActivity on the recharge URL.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(API.SpecialColumn.recharge, follow(course, BaseWebActivity.class).getIntent().getStringExtra("url"));

        // 15 coins cover the 10-coin price: the buy layout hides and 15 - 10 = 5 remain.
        server.searchVideo.balances.put(reader.id, 15);
        tap(head, R.id.buy);
        waitUntil(() -> head.findViewById(R.id.buy_layout).getVisibility() == View.GONE);
        assertEquals(5, (int) server.searchVideo.balances.get(reader.id));
    }

    @Test
    public void anAudioPlaysAndSeeksAndItsNextContentOpens() {
        int column = server.searchVideo.column(teacher, "声音课", "免费", 0);
        // The 60 s audio shows as 01:00; the 90 s video comes after it in the same column and is
        // the next content.
        int audio = server.searchVideo.content(column, "audio", "第一讲", 0, 60);
        int video = server.searchVideo.content(column, "video", "第二讲", 0, 90);
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://columnAudioView?contentId=" + audio);
        VoiceCourseDetailActivity course = follow(main, VoiceCourseDetailActivity.class);
        View head = course.head.getRootView();
        waitUntil(() -> course.head.getData() != null);
        assertEquals(View.VISIBLE, head.findViewById(R.id.play_layout).getVisibility());
        assertEquals("01:00", text(head, R.id.all_time));

        // Playing changes the total time label; the test waits for 00:20 before checking progress.
        tap(head, R.id.play);
        waitUntil(() -> "00:20".equals(text(head, R.id.all_time)));
        SeekBar seekBar = (SeekBar) head.findViewById(R.id.seekbar);
        idle(3000);
        // Progress is in milliseconds: 3 s of idling must have moved it past 2000.
        assertTrue(seekBar.getProgress() >= 2000);
        // Calls the listener directly with fromUser true, as a drag to 15000 ms; after 600 ms the
        // start label reads 00:15.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 15000, true);
        idle(600);
        assertEquals("00:15", text(head, R.id.begin_time));

        // The previous button is dimmed to 0.3 alpha because this is the column's first content.
        assertEquals(0.3f, head.findViewById(net.duohuo.core.R.id.up).getAlpha(), 0.01);
        tap(head, R.id.next_icon);
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(VideoCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(video), next.getStringExtra("contentId"));
    }

    @Test
    public void aVideoCourseIsBoughtThenPlaysAndGoesOnInFullScreen() {
        int column = server.searchVideo.column(teacher, "剪辑课", "", 0);
        // The reader gets exactly the 8-coin price, so the balance ends at 0.
        int id = server.searchVideo.content(column, "video", "第三讲 剪辑", 8, 90);
        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://columnVideoView?contentId=" + id);
        VideoCourseDetailActivity course = follow(main, VideoCourseDetailActivity.class);
        waitUntil(() -> course.content != null);
        assertEquals(View.VISIBLE, course.buylayoutV.getVisibility());
        assertEquals("8金币", course.buyV.getText().toString());
        assertEquals(View.GONE, course.stopPlayImage.getVisibility());

        click(course, R.id.buy);
        logIn(course, "reader", "pw");
        server.searchVideo.balances.put(reader.id, 8);
        click(course, R.id.buy);
        waitUntil(() -> course.buylayoutV.getVisibility() == View.GONE);
        assertEquals(0, (int) server.searchVideo.balances.get(reader.id));

        // After 3 s of play, full screen is started for a result and carries the position, at
        // least 3000 ms, as a string.
        click(course, R.id.play_icon);
        idle(3000);
        assertTrue(course.videoView.getCurrentPosition() >= 3000);
        click(course, R.id.full_screen_image);
        Intent full = startedForResult(course, VideoPlayFullScreenActivity.class);
        assertTrue(Long.parseLong(full.getStringExtra("videoPross")) >= 3000);
    }

    @Test
    public void thePurchasedScreenListsTheBoughtColumnsAndContentsAndOffersRedeem() {
        // The 20-coin column plus the 5-coin single content from another column make 25, exactly
        // the balance given.
        int column = server.searchVideo.column(teacher, "摄影课", "从入门到精通", 20);
        int other = server.searchVideo.column(teacher, "散文集", "", 0);
        int content = server.searchVideo.content(other, "text", "单篇 秋", 5, 0);
        server.searchVideo.balances.put(reader.id, 25);
        IndexTabActivity main = launch();
        logInAs(main, "reader", "pw");
        // bought earlier, on the column's and the content's pages
        assertTrue(visit(API.SpecialColumn.buyColumn + "?id=" + column).success());
        assertTrue(visit(API.SpecialColumn.buyContent + "?id=" + content).success());

        UrlSchemeProxy.columnPurchased(main).go();
        PurchasedColumnActivity bought = follow(main, PurchasedColumnActivity.class);
        // Page 0 lists bought columns and page 1 bought single contents.
        ListView columns = list(bought, 0);
        ListView contents = list(bought, 1);
        waitUntil(() -> adapter(columns).getCount() == 1 && adapter(contents).getCount() == 1);
        assertEquals("摄影课", ((ColumnInforBean) adapter(columns).getItem(0)).getTitle());
        assertEquals("单篇 秋", ((ColumnInforBean) adapter(contents).getItem(0)).getTitle());

        // The single-content tab moves the pager to page 1.
        click(bought, R.id.column_single);
        assertEquals(1, bought.viewPager.getCurrentItem());
        View row = row(contents, 0);
        assertEquals("已购", text(row, R.id.buy));
        row.findViewById(R.id.layout).performClick();
        Intent open = shadowOf(bought).getNextStartedActivity();
        assertEquals(TextCourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(content), open.getStringExtra("contentId"));

        // The bar's action text opens the redeem page in BaseWebActivity.
        click(bought, R.id.navi_action_text);
        assertEquals(API.SpecialColumn.redeemUrl, follow(bought, BaseWebActivity.class).getIntent().getStringExtra("url"));
    }

    /**
     * Takes the list from the fragment the pager adapter gives for the page; its view must already
     * exist, or getView() is null.
     */
    private static ListView list(PurchasedColumnActivity activity, int page) {
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(page);
        return (ListView) fragment.getView().findViewById(R.id.listview);
    }

    /**
     * The list's adapter wraps a BeanAdapter because of header views; the beans are read from the
     * inner one.
     */
    private static BeanAdapter adapter(ListView list) {
        return (BeanAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void aShareCardShowsTheColumnWithItsQrCodeAndIsSharedAsAPicture() throws Exception {
        // The card fields the share screen shows; qr_link is what the QR code must hold.
        JSONObject card = new JSONObject();
        card.put("type", "column");
        card.put("title", "摄影课");
        card.put("des", "从入门到精通");
        card.put("pic_url", "http://app.example/media/column1.jpg");
        card.put("qr_link", "http://app.example/column/1");
        IndexTabActivity main = launch();
        UrlSchemeProxy.columnShare(main).sharedata(card).go();
        ColumnShareActivity share = follow(main, ColumnShareActivity.class);
        assertEquals("摄影课", share.titleV.getText().toString());
        assertEquals("从入门到精通", share.desV.getText().toString());

        // The bitmap's ARGB pixels go through ZXing's luminance source and binarizer; decoding
        // must give back qr_link.
        Bitmap qr = ((BitmapDrawable) share.qrcodeV.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://app.example/column/1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // the card is drawn into a picture, which a platform shares
        Bitmap picture = share.getScreen();
        // getScreen draws the card box, so the picture has that box's width.
        assertEquals(share.shareCardBoxV.getWidth(), picture.getWidth());
        // Measure and layout give the platform list a size so that its children exist to be
        // clicked; only the WEIXIN item is tapped.
        share.shareplatRecyclerView.measure(0, 0);
        share.shareplatRecyclerView.layout(0, 0, 2000, 200);
        for (int i = 0; i < share.shareplatRecyclerView.getChildCount(); i++) {
            View plat = share.shareplatRecyclerView.getChildAt(i);
            if (((ShareItem) plat.getTag()).type == MAG_SHARE.WEIXIN) {
                plat.performClick();
            }
        }
        // ShareAction.SHARED records each share; the last entry names the platform and the picture
        // kind.
        assertEquals("WEIXIN picture", ShareAction.SHARED.get(ShareAction.SHARED.size() - 1));
        assertEquals("分享成功", toast());
    }
}

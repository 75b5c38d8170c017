/*
 * Robolectric tests of the business circle screens against the local test server: the merchant
 * list with its category tabs, share, ad and info buttons, a merchant row, the circle info page in
 * two layouts, a merchant's home page, and the error and empty cases. seed builds one circle with
 * two categories and two merchants, only the first of which has full shop data, and each test
 * starts from it. Tests open a screen through UrlSchemeProxy, take the started activity with
 * follow, and poll with waitUntil until loaded data shows. They then tap controls and check which
 * activity each tap started by reading its intent's extras.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import localserver.ForumShowRoutes.Circle;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.chat.activity.LetterChatActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BusinessJobsTest extends AppTestCase {
    /**
     * Accounts and the circle that seed creates; noodles and flowers each own one merchant in
     * street.
     */
    User owner, alice, noodles, flowers;
    Circle street;

    /** The business circle 美食街 (its cover, share, ad and two categories) with a noodle shop and a flower shop. */
    void seed() {
        owner = server.addUser("owner", "pw");
        alice = server.addUser("alice", "pw");
        noodles = server.addUser("noodles", "pw");
        flowers = server.addUser("flowers", "pw");
        // street is owned by owner, and the JSON below is merged into the server's extra data for
        // it.
        street = server.circle.addCircle("美食街", "吃喝玩乐", owner);
        // The two cats entries, ids 1 and 2, are what the list's category tabs are built from;
        // lane in theBusinessChecks has none and shows no tabs.
        server.circle.more(street).putAll(JSON.parseObject("{\"cover\":\"http://pic.example/street.jpg\","
                + "\"share\":{\"title\":\"美食街\",\"url\":\"http://app.example/street\"},"
                + "\"float_ad\":{\"link\":\"http://ad.example/sale\"},"
                + "\"cats\":[{\"id\":\"1\",\"name\":\"餐饮\"},{\"id\":\"2\",\"name\":\"鲜花\"}]}"));
        // The noodle shop is in category 1 and carries everything its home page shows: coordinates
        // for the distance, two tags of which only the first has a color, two coupons, two photos,
        // a phone number and a linked shop.
        JSONObject shop = server.circle.addMerchant(noodles, street, "老王面馆");
        shop.putAll(JSON.parseObject("{\"cat_id\":\"1\",\"des\":\"手工拉面\",\"shop_address\":\"中山路1号\",\"lat\":30.25,\"lng\":120.15,"
                + "\"tags\":[{\"name\":\"老字号\",\"color\":\"#FF6600\"},{\"name\":\"外卖\"}],"
                + "\"pic\":\"http://pic.example/n.jpg\",\"shop_time\":\"9:00-21:00\",\"coupons\":[{\"title\":\"满50减10\"},{\"title\":\"8折\"}],"
                + "\"pics\":[\"http://pic.example/1.jpg\",\"http://pic.example/2.jpg\"],\"phone\":\"0571-1234567\",\"title\":\"关于我们\","
                + "\"content\":\"三十年老店\",\"shop_count\":3,\"shop\":{\"name\":\"老王外卖\",\"score\":4,\"coupon\":true,\"link\":\"http://shop.example/n\"}}"));
        // The flower shop gets only category 2, so it has no location and its row shows no
        // distance.
        server.circle.addMerchant(flowers, street, "小花店").put("cat_id", "2");
    }

    View row(ListView list, int i) {
        // Headers come before the data rows, so data row i sits at adapter position headers + i.
        int at = list.getHeaderViewsCount() + i;
        // Waits until layout has finished, the item exists and it is laid out on screen, so that
        // getChildAt finds a view for it.
        waitUntil(() -> !list.isLayoutRequested() && list.getCount() > at && list.getLastVisiblePosition() >= at);
        // Children are numbered from the first visible position: position 3 with first visible 1
        // is child 2.
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the intent so its extras can be checked; if nothing was started, the null intent
        // ends in a NullPointerException.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    BusinessListActivity openStreet(IndexTabActivity main, String fid) {
        // A null fid opens the list without a forum id, while the third test passes the circle id,
        // and the info page layout differs between the two.
        UrlSchemeProxy.businessCircle(main).circleId(street.id).fid(fid).go();
        BusinessListActivity list = follow(main, BusinessListActivity.class);
        // Loaded means both seeded merchants are listed and the tab strip has three children for
        // the two seeded categories.
        waitUntil(() -> list.adapter.getCount() == 2 && list.tabsLayout.getChildCount() == 3);
        return list;
    }

    @Test
    public void theMerchantListFiltersByCategorySharesPicksAndOpensTheDetails() {
        seed();
        IndexTabActivity main = launch();
        BusinessListActivity list = openStreet(main, null);
        // The back text shows the circle name, and the float ad is visible because float_ad was
        // seeded.
        assertEquals("美食街", list.naviBackText.getText().toString());
        assertEquals(View.VISIBLE, list.floatAdV.getVisibility());
        // Tab child 2 filters to category 2, which leaves only the flower shop.
        tap(list.tabsLayout.getChildAt(2));
        waitUntil(() -> list.adapter.getCount() == 1);
        assertEquals("小花店", text(row(list.listView, 0), R.id.title));

        click(list, R.id.navi_action);
        // Each tap's intent is checked before the next tap, since started takes intents in the
        // order they were started.
        assertEquals(String.valueOf(street.id), started(list, AllBusinessActivity.class).getStringExtra("circleId"));
        click(list, R.id.navi_action_second);
        // Share starts no activity; instead it shows a SharePopWindow, which is read back as the
        // latest popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopWindow);
        click(list, R.id.floatButton);
        assertEquals("http://ad.example/sale", started(list, BaseWebActivity.class).getStringExtra("url"));
        click(list, R.id.navi_action_third);
        BusinessInfoActivity info = follow(list, BusinessInfoActivity.class);
        // Without an fid the info page uses its show layout, and the name and join text arrive
        // after loading.
        assertEquals(View.VISIBLE, info.showBoxV.getVisibility());
        waitUntil(() -> "美食街".equals(text(info, R.id.name)));
        assertEquals("加入", text(info, R.id.join));
    }

    @Test
    public void aMerchantRowShowsItsTagsAndDistanceAndOpensTheMerchantsHome() {
        seed();
        // Placing alice 0.01 degrees of longitude east of the noodle shop at latitude 30.25 puts
        // her about 960 metres away, which the row shows as 961m.
        server.circle.place(alice, 30.25, 120.16);
        IndexTabActivity main = startAs("alice");
        BusinessListActivity list = openStreet(main, null);
        View first = row(list.listView, 0);
        assertEquals("老王面馆", text(first, R.id.title));
        assertEquals("手工拉面", text(first, R.id.des));
        ViewGroup tags = (ViewGroup) first.findViewById(R.id.topic_flow_layout);
        assertEquals(2, tags.getChildCount());
        // The seeded color #FF6600 has no alpha, so the text color reads as fully opaque
        // 0xFFFF6600.
        assertEquals(0xFFFF6600, ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        assertEquals("中山路1号", text(first, R.id.address));
        assertEquals("961m", text(first, R.id.distance));
        // The flower shop has no coordinates, so its distance view is gone.
        assertEquals(View.GONE, row(list.listView, 1).findViewById(R.id.distance).getVisibility());
        tap(first.findViewById(R.id.merchantLayout));
        Intent home = started(list, UserHomeActivity.class);
        assertEquals(String.valueOf(noodles.id), home.getStringExtra("userId"));
        // The merchant layout opens the owner's user home with the flag that shows the business
        // home.
        assertEquals("1", home.getStringExtra("openBusinessHome"));
    }

    @Test
    public void aStoresDetailsInTheThreadLayoutListItsCategoriesAboveTheJoinBar() {
        seed();
        // children gives the info page two rows, listed under a category title.
        server.circle.more(street).put("children", JSON.parseArray("[{\"name\":\"川菜\",\"link\":\"community://showList?circleId=9\"},{\"name\":\"粤菜\"}]"));
        IndexTabActivity main = launch();
        // Passing the circle id as fid switches the info page to its thread layout.
        BusinessListActivity list = openStreet(main, String.valueOf(street.id));
        click(list, R.id.navi_action_third);
        BusinessInfoActivity info = follow(list, BusinessInfoActivity.class);
        assertEquals(View.VISIBLE, info.threadBoxV.getVisibility());
        assertEquals(View.GONE, info.showBoxV.getVisibility());
        waitUntil(() -> info.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, info.childTitle.getVisibility());
        assertEquals("美食街", text(info, R.id.name));
        // In this layout the join button loads as 关注, not as the 加入 of the show layout.
        waitUntil(() -> "关注".equals(text(info, R.id.join)));
    }

    @Test
    public void aMerchantsHomeShowsItsShopAndLikesFollowsCallsAndOpensItsPages() {
        seed();
        IndexTabActivity main = launch();
        // The home is opened by user id without logging in, so the like and follow below ask for a
        // login.
        UrlSchemeProxy.userBussinessHome(main).userId(noodles.id).go();
        BusinessHomepageActivity home = follow(main, BusinessHomepageActivity.class);
        waitUntil(() -> "老王面馆".equals(home.storeName.getText().toString()));
        assertEquals("老王面馆", home.getTitle().toString());
        // The counts trace the seed: two pics, two coupons, shop_count 3 shown in the text, and no
        // likes yet.
        assertEquals(2, home.pivView.getChildCount());
        assertEquals(2, home.youhuiCardView.getChildCount());
        assertEquals("共3家门店", home.shopCount.getText().toString());
        assertEquals("0人喜欢", home.clickCount.getText().toString());

        // The like is tapped while logged out; logIn completes the login, after which the like
        // goes through, as the server then records.
        click(home, R.id.like_view);
        logIn(home, "alice", "pw");
        waitUntil(() -> "1人喜欢".equals(home.clickCount.getText().toString()));
        assertTrue(server.circle.likes(alice, noodles));
        click(home, R.id.guanzhu_layout);
        waitUntil(() -> "已关注".equals(home.attentionTextV.getText().toString()));
        // Following the merchant's circle adds alice to street's members on the server.
        assertTrue(street.members.contains(alice));

        click(home, R.id.pic);
        assertEquals("http://pic.example/n.jpg", started(home, PhotoPagerActivity.class).getStringArrayExtra("pics")[0]);
        click(home, R.id.youhui_text);
        assertEquals(String.valueOf(noodles.id), started(home, AllCouponActivity.class).getStringExtra("userId"));
        click(home, R.id.photo_layout);
        assertEquals(String.valueOf(noodles.id), started(home, PhotoShopActivity.class).getStringExtra("userId"));
        click(home, R.id.phone_layout);
        // Calling starts a dial intent with no component, so the raw intent is read here instead
        // of going through started.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-1234567", dial.getDataString());
        click(home, R.id.address_layout);
        assertEquals(String.valueOf(noodles.id), started(home, StoreActivity.class).getStringExtra("userId"));
        click(home, R.id.shop_circle);
        assertEquals(String.valueOf(noodles.id), started(home, BusinessCircleActivity.class).getStringExtra("userId"));
        click(home, R.id.consultation);
        // Consultation opens a letter chat named after the shop.
        assertEquals("老王面馆", started(home, LetterChatActivity.class).getStringExtra("name"));
        click(home, R.id.order);
        assertEquals("http://shop.example/n", started(home, BaseWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void theBusinessChecks() {
        seed();
        // lane gets none of street's extra data, and its merchant's record has its
        // open_business_home entry removed.
        Circle lane = server.circle.addCircle("小吃街", "", owner);
        server.circle.addMerchant(alice, lane, "路边摊").remove("open_business_home");
        IndexTabActivity main = launch();
        // a merchant that isn't there says so and shows nothing
        UrlSchemeProxy.userBussinessHome(main).userId(999).go();
        BusinessHomepageActivity gone = follow(main, BusinessHomepageActivity.class);
        waitUntil(() -> "商家不存在".equals(toast()));
        // The page layout stays gone for the unknown merchant.
        assertEquals(View.GONE, gone.layoutV.getVisibility());
        // following the merchant's circle needs a login first
        UrlSchemeProxy.userBussinessHome(main).userId(noodles.id).go();
        BusinessHomepageActivity home = follow(main, BusinessHomepageActivity.class);
        // Both the shop name and the follow text must have loaded before the tap, so the tap acts
        // on loaded state.
        waitUntil(() -> "老王面馆".equals(home.storeName.getText().toString()) && "关注".equals(home.attentionTextV.getText().toString()));
        click(home, R.id.guanzhu_layout);
        logIn(home, "alice", "pw");
        waitUntil(() -> "已关注".equals(home.attentionTextV.getText().toString()));
        // a circle without share, ad or categories; a merchant without a home page
        UrlSchemeProxy.businessCircle(main).circleId(lane.id).go();
        BusinessListActivity list = follow(main, BusinessListActivity.class);
        waitUntil(() -> "小吃街".equals(list.naviBackText.getText().toString()) && list.adapter.getCount() == 1);
        assertEquals(View.GONE, list.floatAdV.getVisibility());
        assertEquals(View.GONE, list.tabsLayout.getVisibility());
        click(list, R.id.navi_action_second);
        // With no share data no popup appears, and none was shown earlier in this test, so the
        // latest popup is still null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(row(list.listView, 0).findViewById(R.id.merchantLayout));
        // Without open_business_home, the merchant row starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}

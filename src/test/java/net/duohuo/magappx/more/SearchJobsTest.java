/*
 * Tests the search screens against the local server. IndexSearchActivity, opened from the main
 * activity, shows tools, hot words and past searches. It searches by loading the site's search
 * page URL into its WebView. ShortSearchActivity, reached from a tool that links to that page,
 * does the same with its own tool row. The first test also fetches the loaded page over HTTP to
 * check what it found and calls the WebView client's link handling directly. History is checked by
 * opening the screen again.
 */
package net.duohuo.magappx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import localserver.ForumShowRoutes;
import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.video.VideoSearchActivity;

import org.junit.Test;

public class SearchJobsTest extends AppTestCase {
    /**
     * Serves both as seekUrl and as a tool's link; a tool with this link leads to
     * ShortSearchActivity.
     */
    private static final String PAGE = "http://app.example/search/page";

    /**
     * Reads the R.id.name label of the i-th cell, whether a tool, a hot word or a history entry.
     */
    private static String word(ViewGroup words, int i) {
        return ((TextView) words.getChildAt(i).findViewById(R.id.name)).getText().toString();
    }

    /**
     * Waits for the hot-word data so that the tool, hot-word and history views are filled before a
     * test reads them.
     */
    private IndexSearchActivity openSearch(IndexTabActivity main) {
        UrlSchemeProxy.search(main).go();
        IndexSearchActivity search = follow(main, IndexSearchActivity.class);
        waitUntil(() -> search.hotSearchWordDataView.getData() != null);
        return search;
    }

    /**
     * R.id.short_search_cancel is the button these tests tap to run a search; the 5 ms idle lets
     * the posted search work run.
     */
    private void search(IndexSearchActivity search, String text) {
        search.shortSearchEdit.setText(text);
        click(search, R.id.short_search_cancel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    @Test
    public void theSearchScreenOffersToolsHotWordsAndTheLastTenSearchesAndSearchesInItsPage() throws Exception {
        server.searchVideo.tool("视频", "community://videoSearch");
        server.searchVideo.hotWord("春游");
        // fan's name holds the hot word, so fan is found among people and alice is not.
        User alice = server.addUser("alice", "pw"), fan = server.addUser("春游达人", "pw");
        ForumShowRoutes.Circle circle = server.forumShow.circle("摄影", alice);
        ForumShowRoutes.Post post = server.forumShow.post(circle, alice, "去春游的照片");
        server.forumShow.thread(circle, alice, "秋天的湖");
        IndexTabActivity main = launch();
        IndexSearchActivity search = openSearch(main);
        // Taken from the SiteConfig held by Ioc, since this test sets no seekUrl of its own.
        String page = Ioc.get(SiteConfig.class).seekUrl;

        ViewGroup tools = (ViewGroup) search.indexSearchDataView.getRootView().findViewById(R.id.items);
        assertEquals("视频", word(tools, 0));
        tools.getChildAt(0).performClick();
        // The video tool's link starts VideoSearchActivity.
        assertEquals(VideoSearchActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // a hot word searches in the site's search page: its posts and people, each a link that opens its screen
        ViewGroup hot = (ViewGroup) search.hotSearchWordDataView.getRootView().findViewById(R.id.words);
        hot.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, search.webView.getVisibility());
        String loaded = shadowOf(search.webView).getLastLoadedUrl();
        // A hot word adds keywords and a circle_tab value taken from a string resource to the page
        // URL.
        assertEquals(page + "?keywords=春游&circle_tab=" + search.getString(R.string.tab_circle), loaded);
        String html;
        // The keyword is not ASCII, so toASCIIString percent-encodes the URL before it is opened;
        // the \A delimiter reads the whole body as one token.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(new java.net.URI(loaded).toASCIIString()).openStream(), "UTF-8")) {
            html = in.useDelimiter("\\A").next();
        }
        assertTrue(html, html.contains("<a href=\"community://showView?id=" + post.id + "\">去春游的照片</a>"));
        assertTrue(html, html.contains("<a href=\"community://userHome?userId=" + fan.id + "\">春游达人</a>"));
        // The thread with other words, and alice, whose name lacks the keyword, are not in the
        // results.
        assertFalse(html, html.contains("秋天") || html.contains("alice"));
        shadowOf(search.webView).getWebViewClient().shouldOverrideUrlLoading(search.webView, "community://showView?id=" + post.id);
        Intent show = shadowOf(search).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(String.valueOf(post.id), show.getStringExtra("id"));
        // a link to another site opens in the browser; one on the page's own site stays in the page
        assertTrue(shadowOf(search.webView).getWebViewClient().shouldOverrideUrlLoading(search.webView, "http://outside.example/"));
        assertEquals("http://outside.example/", shadowOf(search).getNextStartedActivity().getDataString());
        assertFalse(shadowOf(search.webView).getWebViewClient().shouldOverrideUrlLoading(search.webView, page + "?keywords=秋天"));
        // an empty box searches nothing
        search(search, "  ");
        assertEquals(page + "?keywords=春游&circle_tab=" + search.getString(R.string.tab_circle),
                shadowOf(search.webView).getLastLoadedUrl());
        // the clear button empties the box
        search.shortSearchEdit.setText("x");
        assertEquals(View.VISIBLE, search.searchClearV.getVisibility());
        click(search, R.id.search_clear);
        assertEquals("", search.shortSearchEdit.getText().toString());
        assertEquals(View.GONE, search.searchClearV.getVisibility());

        // eleven more searches, one again: the ten newest stay, newest first
        for (int i = 1; i <= 11; i++) {
            search(search, "词" + i);
        }
        search(search, "词5");
        // Read from a freshly opened search screen, so the history must outlast the first one.
        ViewGroup history = (ViewGroup) openSearch(main).hotSearchHistoryDataView.getRootView().findViewById(R.id.words);
        assertEquals(10, history.getChildCount());
        assertEquals("词5", word(history, 0));
        assertEquals("词11", word(history, 1));
        assertEquals("词2", word(history, 9));
    }

    @Test
    public void aLinkToTheSearchPageOpensTheShortSearchScreenWhichOffersTheToolsAndSearchesInThePage() {
        server.searchVideo.tool("专辑", "community://videoAlbumList");
        // The second tool, at index 1, links to the configured search page.
        server.searchVideo.tool("搜索", PAGE);
        server.searchVideo.hotWord("春游");
        server.config("seekUrl", PAGE);
        IndexTabActivity main = launch();
        IndexSearchActivity index = openSearch(main);
        ((ViewGroup) index.indexSearchDataView.getRootView().findViewById(R.id.items)).getChildAt(1).performClick();
        ShortSearchActivity search = follow(index, ShortSearchActivity.class);
        // The tool row fills in after loading, so the test waits for its children.
        waitUntil(() -> search.toollayoutV.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.tooltitleV.getVisibility());
        assertEquals("专辑", word(search.toollayoutV, 0));

        click(search, R.id.short_search_cancel);
        // An empty box loads nothing, so the WebView still has no URL.
        assertNull(shadowOf(search.webView).getLastLoadedUrl());
        // The spaces are trimmed from the keyword; this screen adds no circle_tab, and its tool
        // row hides once a search runs.
        search.shortSearchEdit.setText(" 春游 ");
        click(search, R.id.short_search_cancel);
        assertEquals(View.GONE, search.toollayoutV.getVisibility());
        assertEquals(PAGE + "?keywords=春游", shadowOf(search.webView).getLastLoadedUrl());
    }
}

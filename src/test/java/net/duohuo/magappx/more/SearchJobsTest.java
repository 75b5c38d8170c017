package net.duohuo.magappx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.video.VideoSearchActivity;

import org.junit.Test;

public class SearchJobsTest extends AppTestCase {
    private static final String PAGE = "http://app.example/search/page";

    private static String word(ViewGroup words, int i) {
        return ((TextView) words.getChildAt(i).findViewById(R.id.name)).getText().toString();
    }

    private IndexSearchActivity openSearch(IndexTabActivity main) {
        UrlSchemeProxy.search(main).go();
        IndexSearchActivity search = follow(main, IndexSearchActivity.class);
        waitUntil(() -> search.hotSearchWordDataView.getData() != null);
        return search;
    }

    private void search(IndexSearchActivity search, String text) {
        search.shortSearchEdit.setText(text);
        click(search, R.id.short_search_cancel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    @Test
    public void theSearchScreenOffersToolsHotWordsAndTheLastTenSearchesAndSearchesInItsPage() {
        server.searchVideo.tool("视频", "community://videoSearch");
        server.searchVideo.hotWord("春游");
        server.config("seekUrl", PAGE);
        IndexTabActivity main = launch();
        IndexSearchActivity search = openSearch(main);

        ViewGroup tools = (ViewGroup) search.indexSearchDataView.getRootView().findViewById(R.id.items);
        assertEquals("视频", word(tools, 0));
        tools.getChildAt(0).performClick();
        assertEquals(VideoSearchActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // a hot word searches in the page; an empty box searches nothing
        ViewGroup hot = (ViewGroup) search.hotSearchWordDataView.getRootView().findViewById(R.id.words);
        hot.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, search.webView.getVisibility());
        assertEquals(PAGE + "?keywords=春游&circle_tab=" + search.getString(R.string.tab_circle),
                shadowOf(search.webView).getLastLoadedUrl());
        search(search, "  ");
        assertEquals(PAGE + "?keywords=春游&circle_tab=" + search.getString(R.string.tab_circle),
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
        ViewGroup history = (ViewGroup) openSearch(main).hotSearchHistoryDataView.getRootView().findViewById(R.id.words);
        assertEquals(10, history.getChildCount());
        assertEquals("词5", word(history, 0));
        assertEquals("词11", word(history, 1));
        assertEquals("词2", word(history, 9));
    }

    @Test
    public void aLinkToTheSearchPageOpensTheShortSearchScreenWhichOffersTheToolsAndSearchesInThePage() {
        server.searchVideo.tool("专辑", "community://videoAlbumList");
        server.searchVideo.tool("搜索", PAGE);
        server.searchVideo.hotWord("春游");
        server.config("seekUrl", PAGE);
        IndexTabActivity main = launch();
        IndexSearchActivity index = openSearch(main);
        ((ViewGroup) index.indexSearchDataView.getRootView().findViewById(R.id.items)).getChildAt(1).performClick();
        ShortSearchActivity search = follow(index, ShortSearchActivity.class);
        waitUntil(() -> search.toollayoutV.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.tooltitleV.getVisibility());
        assertEquals("专辑", word(search.toollayoutV, 0));

        click(search, R.id.short_search_cancel);
        assertNull(shadowOf(search.webView).getLastLoadedUrl());
        search.shortSearchEdit.setText(" 春游 ");
        click(search, R.id.short_search_cancel);
        assertEquals(View.GONE, search.toollayoutV.getVisibility());
        assertEquals(PAGE + "?keywords=春游", shadowOf(search.webView).getLastLoadedUrl());
    }
}

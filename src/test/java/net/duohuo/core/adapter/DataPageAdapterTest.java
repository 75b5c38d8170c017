/*
 * Drives DataPageAdapter against a local HTTP server that returns rows of {name} for the page
 * named by the p query parameter. The system property magapp.server is set to that server's
 * address before the adapter is built. Each test calls next or refresh and pumps the Robolectric
 * main looper until the load callback has recorded enough pages. It then checks the queries sent,
 * the page numbers, the row count and the bound row text.
 */
package net.duohuo.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import net.duohuo.core.dataview.DataView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataPageAdapterTest {
    /** Pages served by "p": 1 -> a, b; 2 -> c; later pages are empty. */
    private static final String[] PAGES = {"\"a\",\"b\"", "\"c\""};

    private HttpServer server;
    /**
     * Synchronized because the server handler adds to it on the server's threads while the test
     * thread reads it.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Page numbers in the order the success callback reported them; await counts its entries.
     */
    private final List<Integer> loaded = new ArrayList<>();
    private DataPageAdapter adapter;

    public static class Item {
        public String name;
    }

    public static class ItemView extends DataView<Item> {
        public ItemView(Context context) {
            super(context);
            setView(new TextView(context));
        }

        @Override
        public void bindView(Item item) {
            ((TextView) getRootView()).setText(item.name);
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            queries.add(query);
            // Pulls the digits after p=, e.g. "step=2&p=3" gives 3.
            int p = Integer.parseInt(query.replaceAll(".*\\bp=(\\d+).*", "$1"));
            StringBuilder list = new StringBuilder();
            // Any p past PAGES.length yields an empty list, which the first test treats as the end
            // of the data.
            if (p <= PAGES.length) {
                for (String name : PAGES[p - 1].split(",")) {
                    // For page 1, "\"a\",\"b\"" splits into two names and builds
                    // {"name":"a"},{"name":"b"}.
                    list.append(list.length() > 0 ? "," : "").append("{\"name\":").append(name).append("}");
                }
            }
            byte[] bytes = ("{\"success\":true,\"list\":[" + list + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("magapp.server", "http://127.0.0.1:" + server.getAddress().getPort());
        adapter = new DataPageAdapter(RuntimeEnvironment.getApplication(), "http://app.example/list",
                Item.class, ItemView.class);
        // The step parameter comes before p in every expected query string.
        adapter.param("step", 2);
        adapter.addOnLoadSuccessCallBack((task, page) -> loaded.add(page));
    }

    @After
    public void tearDown() {
        System.clearProperty("magapp.server");
        server.stop(0);
    }

    @Test
    public void pagesAppendUntilAnEmptyPageAndRefreshStartsOver() {
        adapter.next();
        await(1);
        assertEquals("step=2&p=1", queries.get(0));
        assertEquals(2, adapter.getCount());
        // Position 1 is the second row of page 1, bound by ItemView to "b".
        TextView row = (TextView) adapter.getView(1, null, null);
        assertEquals("b", row.getText().toString());

        adapter.next();
        await(2);
        adapter.next();
        await(3);
        // The empty page 3 is still reported to the callback, but it adds no rows, so the count
        // stays 3.
        assertEquals("[1, 2, 3]", loaded.toString());
        assertEquals("step=2&p=3", queries.get(2));
        assertEquals(3, adapter.getCount());

        // Page 3 was empty: the list has ended.
        adapter.next();
        // Gives a stray request time to reach the server; the query count must still be 3 because
        // next sends nothing after an empty page.
        idleFor(200);
        assertEquals(3, queries.size());

        // Refresh starts over at p=1 and replaces the rows: the count drops back to 2, and the
        // next page asked for is 2.
        adapter.refresh();
        await(4);
        assertEquals("step=2&p=1", queries.get(3));
        assertEquals(1, (int) loaded.get(3));
        assertEquals(2, adapter.getCount());
        adapter.next();
        await(5);
        assertEquals("step=2&p=2", queries.get(4));
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void singlePageLoadsOnlyPageOneAndRefreshReplacesIt() {
        // In single-page mode the second next sends no request, so exactly one query is expected.
        adapter.singlePage();
        // The builder receives the page number and appends it to the first row's name, so page 1
        // turns "a" into "a1".
        adapter.setDataBuilder((result, page) -> {
            List<Item> rows = result.getList().toJavaList(Item.class);
            rows.get(0).name += page;
            return rows;
        });
        adapter.next();
        await(1);
        adapter.next();
        idleFor(200);
        assertEquals(1, queries.size());
        adapter.refresh();
        await(2);
        // Two rows rather than four, because refresh replaced page 1's rows instead of appending
        // them.
        assertEquals(2, adapter.getCount());
        assertEquals("a1", ((Item) adapter.getTItem(0)).name);
    }

    /** Runs the main looper until count pages have been loaded. */
    private void await(int count) {
        // Gives up with a failure after 10 seconds without enough loads.
        long end = System.currentTimeMillis() + 10000;
        while (loaded.size() < count) {
            assertTrue("no page in time", System.currentTimeMillis() < end);
            idleFor(10);
        }
    }

    /**
     * Runs queued main-thread work, sleeps so the server threads can answer, then runs whatever
     * was posted meanwhile.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

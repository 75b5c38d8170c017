/*
 * Runs Net against a local HttpServer that records each request's path and body and answers with
 * the status and reply the test has set. The magapp.server property points requests there, so each
 * test URL's host is swapped while its path and query are kept. Every request carries a Recorder
 * task. await pumps the main looper until onResult or onError has run, since callbacks arrive
 * through that looper. The tests cover form posts, buildResult rewriting, failure paths and the
 * reply cache.
 */
package net.duohuo.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import net.duohuo.core.ioc.Ioc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private HttpServer server;
    /**
     * status and reply are set by each test before its request; the handler reads them on the
     * server's thread when the request arrives.
     */
    private int status;
    private String reply;
    private String seenUri;
    private String seenBody;

    /** Records what onResult / onError received. */
    private static class Recorder extends Task<Result> {
        /**
         * Stays null until onResult; await stops once this or error is set.
         */
        Result result;
        boolean error;

        @Override
        public void onResult(Result result) {
            this.result = result;
        }

        @Override
        public void onError() {
            error = true;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenUri = exchange.getRequestURI().toString();
            seenBody = read(exchange.getRequestBody());
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, matching what is written.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set before any request, so Net sends every test request to this server.
        System.setProperty("magapp.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so the setting does not carry into later tests in the same process.
        System.clearProperty("magapp.server");
        server.stop(0);
    }

    @Test
    public void successPostsFormAndBuildResultRewritesBeforeOnResult() {
        status = 200;
        reply = "{\"success\":true,\"code\":\"1004\",\"msg\":\"ok\",\"data\":{\"fans_count\":\"3\"},\"list\":[1,2]}";
        Recorder task = new Recorder() {
            @Override
            public Object buildResult(Result result) {
                // buildResult runs before onResult, and its return value is what onResult
                // receives. Changing code in the parsed JSON here shows up later in code().
                result.json().put("code", "rewritten");
                return result;
            }
        };
        Net.url("http://app.example/mag/user/v1/user/login").param("account", "a").param("n", 5).post(task);
        await(task);

        // Params are sent form-encoded in the order they were added, with the int 5 written as
        // text.
        assertEquals("account=a&n=5", seenBody);
        assertTrue(task.result.success());
        assertEquals("rewritten", task.result.code());
        assertEquals("ok", task.result.msg());
        assertEquals("3", task.result.getData().getString("fans_count"));
        assertEquals(2, task.result.getList().size());
        // getResult returns the very object that onResult received.
        assertTrue(task.getResult() == task.result);
    }

    @Test
    public void failuresReachOnResultOrOnError() {
        status = 200;
        reply = "{\"success\":false,\"code\":\"200001\",\"msg\":\"no\"}";
        Recorder refused = new Recorder();
        Net.url("http://app.example/a").post(refused);
        await(refused);
        assertFalse(refused.result.success());
        assertEquals("200001", refused.result.code());
        // A reply with success false still goes to onResult, not onError, carrying the server's
        // code.
        assertFalse(refused.error);

        status = 500;
        reply = "oops";
        Recorder broken = new Recorder();
        Net.url("http://app.example/a").get(broken);
        await(broken);
        // An HTTP 500 goes to onError, and onResult is never called.
        assertTrue(broken.error);
        assertNull(broken.result);
    }

    @Test
    public void cachedReplyStandsInForAFailedRequest() {
        // The cache path needs the application registered with Ioc.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        status = 200;
        reply = "{\"success\":true,\"data\":{\"name\":\"g\"}}";
        Recorder first = new Recorder();
        Net.url("http://app.example/group").param("id", 1).cache().post(first);
        await(first);
        // A reply fetched from the server is marked with cache false.
        assertFalse(first.result.cache);

        status = 500;
        Recorder second = new Recorder();
        Net.url("http://app.example/group").param("id", 1).cache().post(second);
        await(second);
        // Same URL and params under a 500: the stored reply comes back through onResult, marked
        // with cache true.
        assertTrue(second.result.cache);
        assertEquals("g", second.result.getData().getString("name"));

        Recorder other = new Recorder();
        Net.url("http://app.example/group").param("id", 2).cache().post(other);
        await(other);
        // Different params miss the cache, so this failure reaches onError; the params are part of
        // what the cache matches on.
        assertTrue(other.error);
    }

    @Test
    public void serverSettingKeepsPathAndQuery() {
        status = 200;
        reply = "{\"success\":true}";
        Recorder task = new Recorder();
        Net.url("https://some.example/path?q=1").param("k", "v").get(task);
        await(task);
        assertNotNull(task.result);
        // The host is replaced from the server setting, the path and existing query are kept, and
        // k=v is appended with &.
        assertEquals("/path?q=1&k=v", seenUri);
    }

    /** Runs the main looper until the task has had its callback. */
    private static void await(Recorder task) {
        // A 10-second deadline. Each pass idles the main looper so posted callbacks run, then
        // sleeps 10 ms so the network thread can progress.
        long end = System.currentTimeMillis() + 10000;
        while (task.result == null && !task.error) {
            assertTrue("no callback in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads up to 1024 bytes at a time until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

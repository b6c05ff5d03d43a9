/*
 * Tests HttpUtil's asynchronous GET and its blocking fetch against a local JDK HttpServer. setUp
 * starts the server on a free loopback port with one /hello handler that echoes the query, and
 * tearDown stops it. The async tests pass a Result listener whose latch lets the test thread wait
 * for the callback; the fetch tests read the body directly, once with no charset and once naming
 * ISO-8859-1.
 */
package zenleVan.signalInitializationFlu.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HttpUtilTest {
    private HttpServer server;
    private String base;

    /**
     * Either callback counts the latch down, so await returns after the first success or error;
     * the fields are volatile because the callback thread writes them and the test thread reads
     * them.
     */
    static class Result implements StringResultListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String body;
        volatile int code;

        @Override
        public void onSuccess(String body) {
            this.body = body;
            done.countDown();
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            done.countDown();
        }

        void await() throws InterruptedException {
            // Ten seconds with no callback fails the test instead of leaving it hanging.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            // The body is "hi " plus the query as the server decoded it, written one byte per
            // character, so é becomes the single byte 0xE9.
            byte[] body = ("hi " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.ISO_8859_1);
            // The exact length is sent, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A zero delay closes the server at once between tests.
        server.stop(0);
    }

    @Test
    public void getAsyncHandsTheBodyToTheListener() throws Exception {
        Result result = new Result();
        HttpUtil.getAsync(base + "/hello?name=ann", result);
        result.await();
        assertEquals("hi name=ann", result.body);
    }

    @Test
    public void errorStatusReachesTheListenerAsAnError() throws Exception {
        Result result = new Result();
        // No context matches /missing, so the server answers 404 and only onError fires, leaving
        // body null.
        HttpUtil.getAsync(base + "/missing", result);
        result.await();
        assertNull(result.body);
        assertEquals(404, result.code);
    }

    @Test
    public void fetchQueryCharsetReadsTheBodyWithoutACharset() throws Exception {
        // With a null charset the body is still read, and the ASCII reply comes back unchanged.
        assertEquals("hi name=bo", HttpUtil.fetchQueryCharset(base + "/hello?name=bo", "", null));
    }

    @Test
    public void fetchQueryCharsetReadsTheBodyInTheGivenCharset() throws Exception {
        // The reply holds é as one ISO-8859-1 byte, so naming that charset gives é back.
        assertEquals("hi name=\u00e9", HttpUtil.fetchQueryCharset(base + "/hello?name=\u00e9", "", "ISO-8859-1"));
    }
}

/*
 * Exercises HttpFacade's blocking GET, string POST, form POST and stream calls, plus cancelling an
 * asynchronous HttpHelper call by tag, against a local HttpServer. /echo replies with the method,
 * the X-Game header and the request body joined by "|". /broken answers 500, and /slow holds its
 * reply until the release latch opens or ten seconds pass. tearDown opens the latch before
 * stopping the server, so a held handler does not wait out its timeout.
 */
package zenleVan.audioIter.networkPlacementLevel.httpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; http calls do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpFacadeTest {
    private HttpServer server;
    private String base;
    /**
     * Opened only in tearDown, so /slow is still pending when the test cancels the call.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a held /slow handler wait without blocking other requests; with no
        // executor set, handlers run one at a time on the server's own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/echo", exchange -> {
            byte[] in;
            try (InputStream body = exchange.getRequestBody()) {
                in = body.readAllBytes();
            }
            // A missing header is joined in as "null", which the POST expectations rely on.
            String answer = exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("X-Game")
                    + "|" + new String(in, StandardCharsets.UTF_8);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void getAndPostReachTheServerWithHeadersBodiesAndForms() throws IOException {
        // The echoed "lvl" shows the header map reached the server, and the empty tail shows the
        // GET sent no body.
        assertEquals("GET|lvl|", HttpFacade.getSync(base + "/echo", Collections.singletonMap("X-Game", "lvl"), "t"));
        assertEquals("POST|null|{\"score\":3}", HttpFacade.postStringSync(base + "/echo", "{\"score\":3}"));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "a b");
        form.put("empty", null);
        // Form values are percent-encoded with a space as %20, and a null value goes out empty.
        // The LinkedHashMap keeps the fields in insertion order.
        assertEquals("POST|null|name=a%20b&empty=", HttpFacade.postFormSync(base + "/echo", form));
        try (InputStream stream = HttpFacade.getStream(base + "/echo")) {
            assertEquals("GET|null|", new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void failedCallsGiveNullAndCallsCanBeCancelledByTag() throws InterruptedException {
        // A 500 status makes every blocking call return null rather than throw or return the error
        // body.
        assertNull(HttpFacade.getSync(base + "/broken"));
        assertNull(HttpFacade.postFormSync(base + "/broken", Collections.singletonMap("a", "1")));
        assertNull(HttpFacade.getStream(base + "/broken"));

        final CountDownLatch failed = new CountDownLatch(1);
        final String[] error = new String[1];
        // cancelRequests later finds the call by the tag "level-7".
        HttpHelper.getAsync(base + "/slow", null, "level-7", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error[0] = e.getMessage();
                failed.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        // The 200 ms wait lets the call get in flight before it is cancelled.
        Thread.sleep(200);
        HttpFacade.cancelRequests("level-7");
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // OkHttp fails a cancelled call through onFailure with an IOException whose message is
        // "Canceled".
        assertEquals("Canceled", error[0]);
    }
}

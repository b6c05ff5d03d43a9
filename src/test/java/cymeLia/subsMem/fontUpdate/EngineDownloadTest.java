/*
 * Robolectric tests of runtimeGroupEqua's downloads against a local HTTP server. exFrac gets the
 * activity and a task queue that only collects what would go to the engine; each request ends in
 * one MetaSaveTask with its request id, status and either data or a message, and file progress
 * arrives as a MetricsTask. The server counts hits and records each Range header: /hello serves
 * five bytes, or the last two for bytes=3-; /slow and /held block until their latch is released;
 * /missing answers 404. Tests start requests with conGroupSav and inheImmutability, then poll the
 * queue while idling the main looper.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

// The manifest's TrackingApplication stops on a hidden system service name; the downloader does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineDownloadTest {
    /**
     * Each test gets a fresh directory for its target and .tmp files, and the directory is deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Synchronized because download threads add tasks while awaitResult reads the list; iterating
     * still needs the lock on the list itself, which awaitResult takes.
     */
    private final List<Runnable> engineQueue = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Each Range header passes through String.valueOf, so a request without one is stored as the
     * text "null".
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    /**
     * release frees /slow requests and releaseHeld frees /held requests; tearDown counts both
     * down, so no handler thread is left waiting.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final CountDownLatch releaseHeld = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        exFrac.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // the host runs these on the engine's thread; here they are only collected
        exFrac.setTaskQueue(engineQueue::add);
        // Port 0 lets the system choose a free port, and base reads the port back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            hits.incrementAndGet();
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            int status = 200;
            // Only the exact range bytes=3- gets a 206 with the last two bytes; any other Range,
            // such as bytes=2-, gets the whole body with 200.
            if ("bytes=3-".equals(range)) {
                body = "lo".getBytes(StandardCharsets.UTF_8);
                status = 206;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        HttpHandler held = exchange -> {
            hits.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            try {
                (path.equals("/slow") ? release : releaseHeld).await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // The body is the path without its leading slash, so /slow answers "slow" and /held
            // answers "held".
            byte[] body = path.substring(1).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        };
        server.createContext("/slow", held);
        server.createContext("/held", held);
        server.createContext("/missing", exchange -> {
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // each request gets its own thread, so the server sees every request the group lets run at once
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        release.countDown();
        releaseHeld.countDown();
        server.stop(0);
        // flagsByKey is static and survives between tests; a host flag left by one test would
        // change whether the next one resumes a partial file.
        runtimeGroupEqua.flagsByKey.clear();
    }

    /**
     * Polls for up to five seconds: idling the main looper lets posted work move on, then the
     * queue is scanned under its lock for a MetaSaveTask with the id, with a 10 ms pause so
     * network threads can progress. Found tasks stay in the queue, so the same result can be
     * looked up again.
     */
    private MetaSaveTask awaitResult(int requestId) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (engineQueue) {
                for (Runnable task : engineQueue) {
                    if (task instanceof MetaSaveTask && ((MetaSaveTask) task).requestId == requestId) {
                        return (MetaSaveTask) task;
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result for request " + requestId);
    }

    @Test
    public void aFileDownloadIsRenamedIntoPlaceAndReportedWithItsProgress() throws Exception {
        File target = new File(folder.getRoot(), "sub/hello.txt");
        // The first argument comes back as result.group.groupId in another test, and the last one
        // is how many requests may run at once, as the tests with 1 show.
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(7, 5, "files", 2);

        runtimeGroupEqua.inheImmutability(group, 1, base + "/hello", target.getPath(), new String[0]);

        MetaSaveTask result = awaitResult(1);
        assertEquals(0, result.status);
        assertNull(result.message);
        assertEquals("hello", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // The body is written to path + ".tmp" and then renamed, so no temporary file is left
        // after a success.
        assertFalse(new File(target.getPath() + ".tmp").exists());
        // After a successful download the host name maps to TRUE; the resume test depends on this
        // flag.
        assertEquals(Boolean.TRUE, runtimeGroupEqua.flagsByKey.get("127.0.0.1"));
        // The first queued task is a progress report; total and expected are both 5, the length of
        // "hello".
        MetricsTask progress = (MetricsTask) engineQueue.get(0);
        assertEquals(5L, progress.total);
        assertEquals(5L, progress.expected);
    }

    @Test
    public void withoutAPathTheBodyGoesToTheEngineInMemory() throws Exception {
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(7, 0, "memory", 2);

        // With an empty path, no file is written and the body reaches the engine as result.data.
        runtimeGroupEqua.inheImmutability(group, 2, base + "/hello", "", null);

        MetaSaveTask result = awaitResult(2);
        assertEquals(0, result.status);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), result.data);
        assertEquals(7, result.group.groupId);
    }

    @Test
    public void aPartialFileIsResumedOnlyWhenTheServerIsKnownToSendALength() throws Exception {
        File target = new File(folder.getRoot(), "resume.txt");
        File temp = new File(target.getPath() + ".tmp");
        // A three-byte partial file exists, but the host is not flagged yet, so the first download
        // sends no Range, recorded as "null", and writes the whole body.
        Files.write(temp.toPath(), "hel".getBytes(StandardCharsets.UTF_8));
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(1, 5, "resume", 2);

        runtimeGroupEqua.inheImmutability(group, 1, base + "/hello", target.getPath(), new String[0]);
        assertEquals(0, awaitResult(1).status);
        assertEquals("null", ranges.get(0));
        assertEquals("hello", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        // The host is now flagged, so the same partial file is resumed: bytes=3- fetches "lo", and
        // 3 + 2 bytes give "hello" again.
        Files.write(temp.toPath(), "hel".getBytes(StandardCharsets.UTF_8));
        runtimeGroupEqua.inheImmutability(group, 2, base + "/hello", target.getPath(), new String[0]);
        assertEquals(0, awaitResult(2).status);
        assertEquals("bytes=3-", ranges.get(1));
        assertEquals("hello", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aServerThatIgnoresTheRangeReplacesThePartialFile() throws Exception {
        File target = new File(folder.getRoot(), "full.txt");
        Files.write(new File(target.getPath() + ".tmp").toPath(), "he".getBytes(StandardCharsets.UTF_8));
        // The host is flagged in advance, so the two-byte partial file leads to bytes=2-; the
        // server ignores it and answers 200 with the whole body, which must replace the partial
        // file, since appending would give "hehello".
        runtimeGroupEqua.flagsByKey.put("127.0.0.1", true);

        runtimeGroupEqua.inheImmutability(runtimeGroupEqua.conGroupSav(1, 5, "full", 2), 1, base + "/hello",
                target.getPath(), new String[0]);
        assertEquals(0, awaitResult(1).status);
        assertEquals("bytes=2-", ranges.get(0));
        assertEquals("hello", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void completionsOnManyThreadsFreeEachSlotOnce() throws Exception {
        // Eight threads each complete the same 20000 ids, 160000 calls for 20000 slots; an
        // activeCount of exactly 0, not below, shows each id frees its slot only once. The queue
        // is swapped for one that drops tasks so that results do not pile up.
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(3, 5, "race", 1);
        exFrac.setTaskQueue(task -> { });
        // One unexecuted Call fills every entry; it only has to be present in requests.
        Call call = group.client.newCall(new Request.Builder().url(base).build());
        for (int i = 0; i < 20000; i++) {
            group.requests.put(i, call);
        }
        // Set by hand to match the 20000 registered requests.
        group.activeCount = 20000;
        ExecutorService pool = Executors.newFixedThreadPool(8);
        for (int t = 0; t < 8; t++) {
            pool.execute(() -> {
                for (int i = 0; i < 20000; i++) {
                    group.completeRequest(i, 0, null, null);
                }
            });
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(20, TimeUnit.SECONDS));
        assertEquals(0, group.activeCount);
    }

    @Test
    public void aGroupRunsNoMoreRequestsAtOnceThanItsLimit() throws Exception {
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(3, 5, "limited", 1);

        // With a limit of 1 the second /slow request waits, so after 300 ms only one hit has
        // reached the server; once released, both finish and the server has seen exactly two hits.
        runtimeGroupEqua.inheImmutability(group, 1, base + "/slow", "", null);
        runtimeGroupEqua.inheImmutability(group, 2, base + "/slow", "", null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, hits.get());

        release.countDown();
        assertEquals("slow", new String(awaitResult(1).data, StandardCharsets.UTF_8));
        assertEquals("slow", new String(awaitResult(2).data, StandardCharsets.UTF_8));
        assertEquals(2, hits.get());
    }

    @Test
    public void anHttpErrorIsReportedWithItsStatusLine() throws Exception {
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(3, 5, "errors", 2);

        // A 404 gives status -2, a message holding the reason phrase Not Found, and no data.
        runtimeGroupEqua.inheImmutability(group, 4, base + "/missing", "", null);

        MetaSaveTask result = awaitResult(4);
        assertEquals(-2, result.status);
        assertTrue(result.message.contains("Not Found"));
        assertNull(result.data);
    }

    @Test
    public void unreadableUrlsFailToTheEngineInTurnAndTheGroupKeepsItsLimit() throws Exception {
        // With a limit of 1, /slow holds the slot while the unparseable URL, the empty URL and two
        // /held requests queue behind it. The bad URL fails with a message naming
        // IllegalArgumentException and the empty URL reports status 0; two hits after 300 ms show
        // that the failures gave the slot back while the /held requests still run one at a time.
        runtimeGroupEqua group = runtimeGroupEqua.conGroupSav(3, 5, "bad", 1);

        runtimeGroupEqua.inheImmutability(group, 5, base + "/slow", "", null);
        runtimeGroupEqua.inheImmutability(group, 6, "not a url", "", null);
        runtimeGroupEqua.inheImmutability(group, 7, "", "", null);
        runtimeGroupEqua.inheImmutability(group, 8, base + "/held", "", null);
        runtimeGroupEqua.inheImmutability(group, 9, base + "/held", "", null);
        release.countDown();

        assertEquals("slow", new String(awaitResult(5).data, StandardCharsets.UTF_8));
        assertTrue(awaitResult(6).message.contains("IllegalArgumentException"));
        assertEquals(0, awaitResult(7).status);
        Thread.sleep(300);
        assertEquals(2, hits.get());
        releaseHeld.countDown();
        awaitResult(9);
        List<Integer> reported = new ArrayList<>();
        for (Runnable task : engineQueue) {
            if (task instanceof MetaSaveTask) {
                reported.add(((MetaSaveTask) task).requestId);
            }
        }
        // The results must reach the engine in the order the requests were made, 5 to 9, the
        // failed ones included.
        assertEquals(Arrays.asList(5, 6, 7, 8, 9), reported);
    }
}

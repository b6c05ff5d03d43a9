/*
 * Exercises the download CacheManager against a local HttpServer holding a fixed 20000-byte body.
 * /song honours Range requests, /plain ignores them and /missing answers 404. The tests cover an
 * asynchronous download into the app's cache directory with callbacks on the main looper, and
 * resuming a partly written file from its current length. They also cover skipping a file that is
 * already whole, restarting when the server sends the whole body, and the null or error code a
 * failed download gives. Every Range header the server sees is recorded in order, so the tests can
 * check what was requested.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;
import zenleVan.audioIter.networkPlacementLevel.download.core.callback.ProgressListener;

// The manifest's TrackingApplication stops on a hidden system service name; downloads do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadResumeTest {
    /**
     * Each byte is i*31 truncated to a byte, so the values vary and a wrong resume offset breaks
     * the array comparison.
     */
    private static final byte[] CONTENT = new byte[20000];

    static {
        for (int i = 0; i < CONTENT.length; i++) {
            CONTENT[i] = (byte) (i * 31);
        }
    }

    private HttpServer server;
    private String base;
    /**
     * Synchronized because the server's thread adds to it while the test thread reads it.
     * String.valueOf records a missing header as the text "null".
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    private CacheManager manager;
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song", exchange -> serve(exchange, true));
        server.createContext("/plain", exchange -> serve(exchange, false));
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        context = RuntimeEnvironment.getApplication();
        // getInstance returns a shared manager, which is initialised here with a default config
        // built from the context.
        manager = CacheManager.getInstance(context);
        manager.init(new CacheConfigBuilder(context).build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Answers one request. When ranges are allowed, a "bytes=N-" header is parsed by cutting off
     * the prefix and the trailing dash. If N is at or past the end, the reply is 416 with no body;
     * otherwise a Content-Range header and the remaining bytes go out. With no header, or on
     * /plain, from stays 0 and all 20000 bytes go out with status 200. Example: "bytes=5000-"
     * gives 206, Content-Range "bytes 5000-19999/20000" and 15000 bytes.
     */
    private void serve(HttpExchange exchange, boolean rangesAllowed) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        int from = 0;
        if (rangesAllowed && range != null) {
            from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
            if (from >= CONTENT.length) {
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (CONTENT.length - 1) + "/" + CONTENT.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, CONTENT.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(CONTENT, from, CONTENT.length - from);
        }
    }

    /**
     * Writes only the first length bytes of data, leaving a partial file that a download must
     * continue.
     */
    private static void writeFile(File file, byte[] data, int length) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data, 0, length);
        }
    }

    /**
     * Polls up to 500 times, about five seconds in all. Each round idles the main looper so posted
     * callbacks run, then sleeps 10 ms to give the download thread time.
     */
    private static void waitFor(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the download", done[0]);
    }

    @Test
    public void anAsyncDownloadFillsItsCacheFileAndReportsOnTheMainThread() throws Exception {
        final boolean[] done = {false};
        final File[] result = new File[1];
        final long[] lastProgress = {-1, -1};
        final boolean[] onMain = {true};
        // Uses request id 0. Every callback folds its main-looper check into onMain with &=, so a
        // single call on another thread turns it false.
        manager.downloadAsync(0, base + "/song", "song", new DownloadCallback() {
            @Override
            public void onSuccess(DownloadTask task, File file) {
                onMain[0] &= Looper.myLooper() == Looper.getMainLooper();
                result[0] = file;
                done[0] = true;
            }

            @Override
            public void onError(DownloadTask task, int code, String message) {
                done[0] = true;
            }
        }, (task, offset, length) -> {
            onMain[0] &= Looper.myLooper() == Looper.getMainLooper();
            lastProgress[0] = offset;
            lastProgress[1] = length;
        });
        waitFor(done);

        assertArrayEquals(CONTENT, Files.readAllBytes(result[0].toPath()));
        assertTrue(result[0].getPath().startsWith(context.getCacheDir().getPath()));
        // The last progress report carries the full length as both offset and length.
        assertEquals(CONTENT.length, lastProgress[0]);
        assertEquals(CONTENT.length, lastProgress[1]);
        assertTrue(onMain[0]);
    }

    @Test
    public void aSyncDownloadContinuesAPartlySavedFile() throws Exception {
        File file = new File(context.getCacheDir(), "part.bin");
        writeFile(file, CONTENT, 5000);
        final List<Long> offsets = new ArrayList<>();
        ProgressListener progress = (task, offset, length) -> offsets.add(offset);

        // The sync call returns the very File object it was given.
        assertSame(file, manager.downloadSync(file, base + "/song", "part", progress));
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // The resume asks from 5000, the file's current length. The first progress offset is
        // already past 5000, so it counts the saved bytes too.
        assertEquals("bytes=5000-", ranges.get(0));
        assertTrue(offsets.get(0) > 5000);

        // a file that is already whole is not fetched again
        assertSame(file, manager.downloadSync(file, base + "/song", "part"));
        // Because the file is complete, the second request starts at 20000, which the server
        // answers with 416 and no body. The call still returns the file, and its bytes are
        // unchanged.
        assertEquals(Arrays.asList("bytes=5000-", "bytes=20000-"), ranges);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aServerWithoutRangesRestartsTheFileAndFailuresGiveNoFile() throws Exception {
        File file = new File(context.getCacheDir(), "restart.bin");
        // /plain ignores the Range header and sends the full body with 200, so the file must be
        // rewritten from the start. Appending would leave 20300 bytes and fail the comparison.
        writeFile(file, new byte[300], 300);
        assertSame(file, manager.downloadSync(file, base + "/plain", "restart"));
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));

        // A 404 makes the sync call return null instead of a file.
        assertNull(manager.downloadSync(new File(context.getCacheDir(), "none.bin"), base + "/missing", "none"));

        final boolean[] done = {false};
        final int[] code = {0};
        manager.downloadAsync(1, base + "/missing", "gone", new DownloadCallback() {
            @Override
            public void onSuccess(DownloadTask task, File f) {
                done[0] = true;
            }

            @Override
            public void onError(DownloadTask task, int errorCode, String message) {
                code[0] = errorCode;
                done[0] = true;
            }
        });
        waitFor(done);
        // The async path reports the HTTP status itself as the error code.
        assertEquals(404, code[0]);
    }
}

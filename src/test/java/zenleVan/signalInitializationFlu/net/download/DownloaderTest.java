package zenleVan.signalInitializationFlu.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final byte[] BODY = "game data".getBytes(StandardCharsets.UTF_8);
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    static class Result implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile byte[] bytes;
        volatile Throwable failure;

        @Override
        public void onSuccess(byte[] bytes) {
            this.bytes = bytes;
            done.countDown();
        }

        @Override
        public void onFailure(Throwable exception) {
            failure = exception;
            done.countDown();
        }

        @Override
        public void onProgress(int progress) {
        }

        void await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data.bin", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.createContext("/slow.bin", exchange -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            } catch (Exception ignored) {
            }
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
    public void fetchesTheBytesOfAUrl() throws Exception {
        Result result = new Result();
        Downloader.getInstance().fetchBytes(base + "/data.bin", "data", result);
        result.await();
        assertArrayEquals(BODY, result.bytes);
        assertReleased("data");
    }

    @Test
    public void cancelByTagStopsTheDownload() throws Exception {
        Result result = new Result();
        Downloader.getInstance().fetchBytes(base + "/slow.bin", "slow", result);
        Downloader.getInstance().cancel("slow");
        result.await();
        assertNull(result.bytes);
        assertNotNull(result.failure);
        assertReleased("slow");
    }

    // The file name is cut at a hidden separator (Downloader.getFileName): the download is reported failed
    // and the url is free to be asked for again.
    @Test
    public void downloadToFileReportsTheFailureAndReleasesTheUrl() throws Exception {
        Result result = new Result();
        String url = base + "/data.bin";
        Downloader.getInstance().downloadToFile(url, folder.getRoot().getPath(), result);
        result.await();
        assertNotNull(result.failure);
        assertReleased(url);
    }

    @Test
    public void aNetworkErrorReleasesTheUrl() throws Exception {
        Result result = new Result();
        String url = "http://127.0.0.1:1/data.bin";
        Downloader.getInstance().downloadToFile(url, folder.getRoot().getPath(), result);
        result.await();
        assertNotNull(result.failure);
        assertReleased(url);
    }

    @Test
    public void anErrorStatusIsAFailure() throws Exception {
        Result result = new Result();
        Downloader.getInstance().fetchBytes(base + "/missing", "missing", result);
        result.await();
        assertNull(result.bytes);
        assertNotNull(result.failure);
    }

    // The callback lets go of the call right after it told the listener
    private static void assertReleased(String key) throws InterruptedException {
        for (int i = 0; i < 100 && Downloader.getInstance().calls.containsKey(key); i++) {
            Thread.sleep(20);
        }
        assertFalse(Downloader.getInstance().calls.containsKey(key));
    }
}

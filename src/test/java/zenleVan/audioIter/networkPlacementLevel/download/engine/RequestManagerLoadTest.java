/*
 * Exercises the shared RequestManager, set up with a default LoaderConfigBuilder config, against a
 * local server. Its /data path returns a fixed body only when X-Token is "secret" and otherwise
 * answers 403. The tests check that an asynchronous load writes the body to the named file in the
 * named directory while the test idles the main looper for its callbacks. They also check that a
 * synchronous load can turn the body into text through a result factory, that refused loads give
 * null, and that FileImageCompressor gives null when its output folder is a file.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ResultCallback;
import zenleVan.audioIter.networkPlacementLevel.download.engine.naming.FileImageCompressor;

// The manifest's TrackingApplication stops on a hidden system service name; the loader does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerLoadTest {
    private static final byte[] BODY = "level data 0123456789".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private String base;
    private Context context;
    private final RequestManager manager = RequestManager.getInstance();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data", exchange -> {
            // Any other token, or none at all, gets 403 with no body (length -1).
            boolean allowed = "secret".equals(exchange.getRequestHeaders().getFirst("X-Token"));
            exchange.sendResponseHeaders(allowed ? 200 : 403, allowed ? BODY.length : -1);
            if (allowed) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        context = RuntimeEnvironment.getApplication();
        manager.init(new LoaderConfigBuilder(context).build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void anAsyncLoadSavesTheFileAndAnswersOnTheMainThread() throws Exception {
        final Object[] result = new Object[1];
        final int[] percent = {-1};
        String dir = new File(context.getCacheDir(), "levels").getPath();
        // The key "level" is the one later passed to getCacheStatus. The progress listener keeps
        // only the latest percent.
        manager.loadAsync(null, Collections.singletonMap("X-Token", "secret"), "level", base + "/data", "one.bin", dir,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object value) {
                        result[0] = value;
                    }

                    @Override
                    public void onError(String error) {
                        result[0] = error;
                    }
                }, (done, total, p) -> percent[0] = p, null);
        // Waits about five seconds at most, idling the main looper so a callback can run; result
        // stays null until either callback fires.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // If onError had stored a String, this cast would throw, so an error surfaces as a
        // ClassCastException.
        File file = (File) result[0];
        assertEquals(new File(dir, "one.bin"), file);
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        // Progress ends at exactly 100 percent.
        assertEquals(100, percent[0]);
        // After the finished load, getCacheStatus reports 0 for the key.
        assertEquals(0, manager.getCacheStatus("level"));
    }

    @Test
    public void aSyncLoadHandsTheTextToTheFactoryAndFailsWithNull() {
        RequestOptions asText = new RequestOptionsBuilder().setResultFactory(new StringResultFactory()).build();
        // With the token, the text factory turns the body bytes into the UTF-8 string, and the
        // null directory does not stop the load.
        Object text = manager.loadSync(Collections.singletonMap("X-Token", "secret"), "t", base + "/data", "x", null, asText);
        assertEquals(new String(BODY, StandardCharsets.UTF_8), text);

        // Without the token, the 403 makes the sync load return null.
        assertNull(manager.loadSync(null, "t", base + "/data", "x", null, asText));
        assertTrue(new File(context.getCacheDir(), "denied").mkdirs());
        // This call sends no token either, so the server answers 403 whatever directory is passed.
        assertNull(manager.loadSync(null, "t", base + "/data", "x", new File(context.getCacheDir(), "denied").getPath()));
    }

    @Test
    public void aCompressedCopyThatCannotBeWrittenGivesNoPath() throws Exception {
        File image = new File(context.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x4 PNG gives the compressor a real image to read.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the output folder is a plain file, so nothing can be written into it
        assertNull(new FileImageCompressor(image, 8, 8).compress(image.getPath()));
    }
}

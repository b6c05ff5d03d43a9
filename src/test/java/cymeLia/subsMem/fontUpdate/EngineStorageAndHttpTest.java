/*
 * Covers two engine jobs. DatabaseHelperUtil creates an SQLite file with a named table, and its
 * later statements report empty results rather than throwing. HttpHelper's step calls open,
 * configure, send and read an HttpURLConnection against a local JDK HttpServer. The HTTP test
 * expects a refusal, so the handler counter shows whether the request ever got past the server's
 * request parsing.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; these jobs do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineStorageAndHttpTest {

    @Test
    public void theEngineDatabaseOpensWithItsTableAndEachHiddenStatementFailsQuietly() {
        // A host Activity is set as current before the helper opens the database.
        HostActivity.current = Robolectric.buildActivity(HostActivity.class).get();

        // The helper reports success after creating "engine.db" with a table named "scores".
        assertTrue(DatabaseHelperUtil.initDatabase("engine.db", "scores"));

        // Reopening the file separately, with flags 0 (read-write), at the application's database
        // path confirms that the file exists where the app keeps its databases.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("engine.db").getPath(), null, 0);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"scores"});
        // Exactly one table of that name exists.
        assertEquals(1, tables.getCount());
        tables.close();
        db.close();
        // the statements' SQL text is hidden: nothing is stored or found
        DatabaseHelperUtil.insertPair("ada", "secret");
        // The results come back as an empty string, a count of 0 and null, not as exceptions.
        assertEquals("", DatabaseHelperUtil.queryValue("ada"));
        assertEquals(0, DatabaseHelperUtil.countRows());
        assertNull(DatabaseHelperUtil.getNameAt(0));
        DatabaseHelperUtil.close();
    }

    // Every connection carries a request header whose hidden name is empty (HttpHelper.openConnection), and a
    // strict server refuses such a request: the engine gets that status and the server's error body.
    @Test
    public void anHttpRequestOfTheEngineIsRefusedForItsHiddenHeaderAndGetsTheErrorBody() throws Exception {
        AtomicInteger handled = new AtomicInteger();
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/score", exchange -> {
            handled.incrementAndGet();
            // A response length of -1 means the handler would answer 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpURLConnection conn = HttpHelper.openConnection(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/score");
            // Five-second connect and read timeouts keep a stuck request from hanging the test.
            HttpHelper.setTimeouts(conn, 5000, 5000);
            HttpHelper.setMethod(conn, "PUT");
            HttpHelper.setHeader(conn, "X-Player", "ada");

            // connect reports 0 even though the server then answers 400.
            assertEquals(0, HttpHelper.connect(conn));
            assertEquals(400, HttpHelper.getResponseCode(conn));
            assertTrue(HttpHelper.readBody(conn).length > 0);
            // The handler never ran, so the 400 came from the server's parsing of the request.
            assertEquals(0, handled.get());
            HttpHelper.disconnect(conn);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}

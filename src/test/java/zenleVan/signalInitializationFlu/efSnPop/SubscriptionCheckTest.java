package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.billing.BillingManager;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCheckTest {
    private HttpServer server;
    private final String defaultApi = BillingManager.apiBase;

    @After
    public void stopServer() {
        BillingTestHost.stop();
        BillingManager.apiBase = defaultApi;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theCheckGetsATokenForTheServiceAccountThenAsksThePurchasesApi() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<>());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path.startsWith("/token") ? "token" : path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (path.startsWith("/token")
                    ? "{\"access_token\":\"access-token\",\"expires_in\":3600,\"token_type\":\"Bearer\"}"
                    : "{\"paymentState\":1}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        BillingManager.apiBase = local;
        BillingTestHost host = BillingTestHost.startBilling();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String privateKey = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        sourceDefaRe.accountTag = new JSONObject().put("type", "service_account").put("project_id", "game")
                .put("private_key_id", "key1").put("private_key", privateKey)
                .put("client_email", "checker@game.iam.gserviceaccount.com").put("client_id", "1")
                .put("token_uri", local + "/token").toString();
        Purchase purchase = BillingTestHost.purchase("vip", "sub-token", 0, true);

        sourceDefaRe.verifyPurchase(host, purchase, "vip", purchase.getOriginalJson());

        for (int i = 0; i < 200 && !sourceDefaRe.purchasedProducts.contains("vip"); i++) {
            Thread.sleep(50);
        }
        assertEquals("token", asked.get(0));
        assertEquals("/applications/" + host.getPackageName()
                + "/purchases/subscriptions/vip/tokens/sub-token Bearer access-token", asked.get(asked.size() - 1));
        assertTrue(sourceDefaRe.purchasedProducts.contains("vip"));
    }

    @Test
    public void aSubscriptionIsActiveOnlyUntilItsExpiryTime() throws Exception {
        String expiryKey = StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{});
        long year2100 = 4102444800000L;

        assertTrue(sourceDefaRe.isSubscriptionActive(new JSONObject().put(expiryKey, String.valueOf(year2100))));
        assertFalse(sourceDefaRe.isSubscriptionActive(new JSONObject().put(expiryKey, "1")));
        assertFalse(sourceDefaRe.isSubscriptionActive(new JSONObject()));
    }
}

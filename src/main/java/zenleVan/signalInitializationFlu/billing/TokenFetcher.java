/*
 * Runnable that turns a service-account credentials JSON string into an OAuth2 access token and
 * hands it to a callback. It parses the JSON with GoogleCredentials, applies a scope, refreshes,
 * and reports the token value through onSuccess. If reading or refreshing throws IOException, it
 * reports the exception message through onFailure. run blocks on network requests.
 */
package zenleVan.signalInitializationFlu.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class TokenFetcher implements Runnable {

    final BillingManager manager;
    final String credentialsJson;
    final StringCallback callback;

    TokenFetcher(BillingManager manager, String credentialsJson, StringCallback callback) {
        this.manager = manager;
        this.credentialsJson = credentialsJson;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // getBytes() uses the platform default charset to turn the JSON into a stream.
            OAuth2Credentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(credentialsJson.getBytes()))
                    .createScoped(StringDecryptor.decryptWithSeed(new byte[]{},(byte) 93,new byte[]{}));

            credentials.refreshIfExpired();

            // refreshAccessToken requests a new token even when refreshIfExpired has just
            // refreshed.
            AccessToken token = credentials.refreshAccessToken();
            callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 93,new byte[]{},new byte[]{}),e.getMessage());
            // Only IOException is caught, so a runtime exception propagates and the callback is
            // never called.
            callback.onFailure(e.getMessage());
        }
    }

}

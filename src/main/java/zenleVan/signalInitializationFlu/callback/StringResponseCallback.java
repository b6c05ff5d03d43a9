/*
 * Adapts an OkHttp callback to StringResultListener, turning the response into text or an error
 * code.
 */
package zenleVan.signalInitializationFlu.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Hands a response body to the listener as text, or the failure as an error. */
public class StringResponseCallback implements Callback {
    private final StringResultListener listener;

    public StringResponseCallback(StringResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // -1 marks a request that got no HTTP response at all, such as a network failure.
        listener.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is closed after the listener returns; a missing body counts as empty text, and
        // an error status such as 404 passes its code and reason phrase.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                listener.onSuccess(body != null ? body.string() : "");
            } else {
                listener.onError(response.code(), response.message());
            }
        }
    }
}

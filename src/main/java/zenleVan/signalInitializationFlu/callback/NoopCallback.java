package zenleVan.signalInitializationFlu.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zenleVan.signalInitializationFlu.logging.Logger;

/** Sends a request without waiting for its result: a failure is only logged. */
class NoopCallback implements Callback {
    private static final String TAG = "HttpUtil";

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.info(TAG, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}

/*
 * Static wrappers over HttpHelper for GET and POST requests, each in a blocking form and a
 * callback form. The shorter overloads pass null for headers and tag, so those requests carry no
 * extra headers and cannot be picked out by cancelRequests. The blocking methods turn any
 * IOException into a logged message and a null return, so callers must check for null. That
 * includes the exception HttpHelper throws for a non-2xx status. The async methods hand the
 * callback straight to OkHttp, so their failures arrive through the callback instead.
 */
package zenleVan.audioIter.networkPlacementLevel.httpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class HttpFacade {
    /**
     * Tag passed to Logger for the IOException messages logged below.
     */
    private static final String logTag = StringDecryptor.decryptSeededFirst((byte) 12, new byte[]{}, new byte[]{});

    public static void getAsync(String url, Callback callback) {
        HttpHelper.getAsync(url, null, null, callback);
    }

    public static InputStream getStream(String url) {
        return getStream(url, null, null);
    }

    /**
     * The returned stream is still tied to the open response, so the caller should close it to
     * release the connection.
     */
    public static InputStream getStream(String url, Map<String, String> headers, String tag) {
        try {
            return HttpHelper.getForStream(url, headers, tag);
        } catch (IOException e) {
            Logger.info(logTag, e.getMessage());
            return null;
        }
    }

    public static String getSync(String url) {
        return getSync(url, null, null);
    }

    public static String getSync(String url, Map<String, String> headers, String tag) {
        try {
            return HttpHelper.getForString(url, headers, tag);
        } catch (IOException e) {
            Logger.info(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * The body is sent with the media type set in HttpHelper.buildStringRequest.
     */
    public static void postAsync(String url, String body, Callback callback) {
        HttpHelper.postAsync(url, null, body, null, callback);
    }

    /**
     * Null field values go out as empty strings, because HttpHelper.buildFormRequest replaces
     * them.
     */
    public static void postFormAsync(String url, Map<String, String> formFields, Callback callback) {
        HttpHelper.postAsync(url, null, formFields, null, callback);
    }

    public static String postStringSync(String url, String body) {
        return postStringSync(url, null, body, null);
    }

    public static String postStringSync(String url, Map<String, String> headers, String body, String tag) {
        try {
            return HttpHelper.postForString(url, headers, body, tag);
        } catch (IOException e) {
            Logger.info(logTag, e.getMessage());
            return null;
        }
    }

    public static String postFormSync(String url, Map<String, String> formFields) {
        return postFormSync(url, null, formFields, null);
    }

    public static String postFormSync(String url, Map<String, String> headers, Map<String, String> formFields, String tag) {
        try {
            return HttpHelper.postForString(url, headers, formFields, tag);
        } catch (IOException e) {
            Logger.info(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Only calls whose requests were built with an equal tag are cancelled, and a null tag does
     * nothing.
     */
    public static void cancelRequests(String tag) {
        HttpHelper.cancelCalls(tag);
    }
}

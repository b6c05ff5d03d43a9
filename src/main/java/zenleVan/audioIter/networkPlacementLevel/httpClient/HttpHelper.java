/*
 * Builds OkHttp requests and runs them on one shared client, either blocking or queued with a
 * callback. Each entry point first builds a Request: a plain GET, a string-body POST or a form
 * POST. The request is tagged with the caller's tag, gets any headers, and is then run through
 * newCall. Blocking methods return the body only for a 2xx status. Otherwise they close the
 * response and throw an IOException with the response's text appended. The tag is the only link
 * between a request and cancelCalls, which matches it against this client's dispatcher.
 */
package zenleVan.audioIter.networkPlacementLevel.httpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Call;

import app.codec.StringDecryptor;

public class HttpHelper {
    /**
     * Built once in the static initializer. Because there is a single client, every call made here
     * goes through one dispatcher, which is where cancelCalls looks for them.
     */
    private static final OkHttpClient client;
    /**
     * Used for both the connect and read timeouts; the write and call timeouts keep OkHttp's
     * defaults.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Without a post(...) call the builder defaults to GET. url(String) throws
     * IllegalArgumentException if the string is not a valid http or https URL.
     */
    private static Request buildRequest(String url, Map<String, String> headers, String tag) {
        Request.Builder builder = (new Request.Builder()).url(url).tag(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        return builder.build();
    }

    private static Request buildFormRequest(String url, Map<String, String> headers, Map<String, String> formFields, String tag) {
        Request.Builder builder = (new Request.Builder()).url(url).tag(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> headerIterator = headers.entrySet().iterator();

            while(headerIterator.hasNext()) {
                Map.Entry<String, String> header = headerIterator.next();
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        // FormBody encodes its fields as application/x-www-form-urlencoded, in the map's iteration
        // order.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if(formFields != null) {
            Iterator<Map.Entry<String, String>> fieldIterator = formFields.entrySet().iterator();

            while(fieldIterator.hasNext()) {
                Map.Entry<String, String> field = fieldIterator.next();
                String name = field.getKey();
                String value = field.getValue();
                // Null values are sent as empty, so {"q": null} goes out as q=.
                if(value == null) {
                    value = "";
                }

                formBuilder.add(name, value);
            }
        }

        // With a null or empty formFields map this is still a POST, with an empty form body.
        return builder.post(formBuilder.build()).build();
    }

    private static Request buildStringRequest(String url, Map<String, String> headers, String body, String tag) {
        // The method is set before url and tag here, but Request.Builder accepts them in any
        // order. The result is a POST like buildFormRequest's, with the string body wrapped using
        // the parsed media type.
        Request.Builder builder = (new Request.Builder()).post(RequestBody.create(MediaType.parse(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{})), body)).url(url).tag(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        return builder.build();
    }

    /**
     * Blocks the calling thread until the response headers arrive or a timeout fails the call. The
     * caller owns the returned Response and must consume its body or close it.
     */
    public static Response executeCall(Request request) throws IOException {
        return newCall(request).execute();
    }

    public static void getAsync(String url, Map<String, String> headers, String tag, Callback callback) {
        enqueueCall(buildRequest(url, headers, tag), callback);
    }

    public static void postAsync(String url, Map<String, String> headers, String body, String tag, Callback callback) {
        enqueueCall(buildStringRequest(url, headers, body, tag), callback);
    }

    public static void postAsync(String url, Map<String, String> headers, Map<String, String> formFields, String tag, Callback callback) {
        enqueueCall(buildFormRequest(url, headers, formFields, tag), callback);
    }

    /**
     * The callback runs on an OkHttp dispatcher thread, not the caller's thread. onResponse also
     * receives non-2xx statuses, since this path does no status check.
     */
    public static void enqueueCall(Request request, Callback callback) {
        newCall(request).enqueue(callback);
    }

    public static String getForString(String url, Map<String, String> headers, String tag) throws IOException {
        Request request = buildRequest(url, headers, tag);
        Response response = executeCall(request);
        if(response.isSuccessful()) {
            // string() reads the whole body into memory and closes the response.
            return response.body().string();
        } else {
            // Closing before the throw frees the connection, because the exception carries only
            // the response's text, not the response itself.
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    public static InputStream getForStream(String url, Map<String, String> headers, String tag) throws IOException {
        Request request = buildRequest(url, headers, tag);
        Response response = executeCall(request);
        if(response.isSuccessful()) {
            // byteStream() leaves the response open, and closing the returned stream is what
            // releases it.
            return response.body().byteStream();
        } else {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    /**
     * Same status handling as getForString, for a POST with a raw string body.
     */
    public static String postForString(String url, Map<String, String> headers, String body, String tag) throws IOException {
        Request request = buildStringRequest(url, headers, body, tag);
        Response response = executeCall(request);
        if(response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    /**
     * The overload is picked by the static type of the third argument, so passing a literal null
     * there fails to compile as ambiguous.
     */
    public static String postForString(String url, Map<String, String> headers, Map<String, String> formFields, String tag) throws IOException {
        Request request = buildFormRequest(url, headers, formFields, tag);
        Response response = executeCall(request);
        if(response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    // Cancels every queued and running call whose request carries the given tag.
    public static void cancelCalls(String tag) {
        // The early return keeps tag.equals from being called on null, so untagged calls can never
        // be cancelled through this method.
        if(tag == null) {
            return;
        }

        // The dispatcher returns snapshot lists, so cancelling inside the loop does not change the
        // list being iterated.
        List<Call> queuedCalls = client.dispatcher().queuedCalls();
        if(queuedCalls != null) {
            Iterator<Call> queuedIterator = queuedCalls.iterator();

            Call queuedCall;
            while(queuedIterator.hasNext()) {
                queuedCall = queuedIterator.next();
                // Tags are compared with equals, so a different String object with the same
                // content still matches.
                if(tag.equals(queuedCall.request().tag())) {
                    queuedCall.cancel();
                }
            }
        }

        // A cancelled running call fails with an IOException, which reaches its callback's
        // onFailure or is thrown from execute.
        List<Call> runningCalls = client.dispatcher().runningCalls();
        if(runningCalls != null) {
            Iterator<Call> runningIterator = runningCalls.iterator();

            while(runningIterator.hasNext()) {
                Call runningCall = runningIterator.next();
                if(tag.equals(runningCall.request().tag())) {
                    runningCall.cancel();
                }
            }
        }

    }

    static {
        // Runs once at class load, before any static method can use client.
        client = (new OkHttpClient.Builder()).connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
    }
}

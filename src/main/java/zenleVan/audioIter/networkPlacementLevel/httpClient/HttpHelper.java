package zenleVan.audioIter.networkPlacementLevel.httpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cymeLia.subsMem.c7vhlx9qi.adviljq;
import cymeLia.subsMem.c7vhlx9qi.gx87b;
import cymeLia.subsMem.c7vhlx9qi.i9urkkig;
import cymeLia.subsMem.c7vhlx9qi.j4tkhvnp;
import cymeLia.subsMem.c7vhlx9qi.lc6me1;
import cymeLia.subsMem.c7vhlx9qi.mleik1tp;
import cymeLia.subsMem.c7vhlx9qi.ms96wekfnc;
import cymeLia.subsMem.c7vhlx9qi.rfdhdi;
import cymeLia.subsMem.c7vhlx9qi.zejd1hqls;
import cymeLia.subsMem.c7vhlx9qi.zp7d1tilj;

import app.codec.StringDecryptor;

public class HttpHelper {
    private static final zp7d1tilj client;
    private static final int TIMEOUT_SECONDS = 30;

    private static zejd1hqls newCall(j4tkhvnp request) {
        return client.BqRMScn6o(request);
    }

    private static j4tkhvnp buildRequest(String url, Map<String, String> headers, String tag) {
        mleik1tp builder = (new mleik1tp()).jJXICGhc(url).M2NNkGSL3(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                builder.AkGS_cGFoUK3owbK8(header.getKey(), header.getValue());
            }
        }

        return builder.NSVWYO0hTDPXVhfBe3();
    }

    private static j4tkhvnp buildFormRequest(String url, Map<String, String> headers, Map<String, String> formFields, String tag) {
        mleik1tp builder = (new mleik1tp()).jJXICGhc(url).M2NNkGSL3(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> headerIterator = headers.entrySet().iterator();

            while(headerIterator.hasNext()) {
                Map.Entry<String, String> header = headerIterator.next();
                builder.AkGS_cGFoUK3owbK8(header.getKey(), header.getValue());
            }
        }

        gx87b formBuilder = new gx87b();
        if(formFields != null) {
            Iterator<Map.Entry<String, String>> fieldIterator = formFields.entrySet().iterator();

            while(fieldIterator.hasNext()) {
                Map.Entry<String, String> field = fieldIterator.next();
                String name = field.getKey();
                String value = field.getValue();
                if(value == null) {
                    value = "";
                }

                formBuilder.mEVNH_LRt4V(name, value);
            }
        }

        j4tkhvnp request = builder.E1iz3FXGCfY(formBuilder.BqRMScn6o()).NSVWYO0hTDPXVhfBe3();
        return request;
    }

    private static j4tkhvnp buildStringRequest(String url, Map<String, String> headers, String body, String tag) {
        mleik1tp builder = (new mleik1tp()).E1iz3FXGCfY(i9urkkig.NSVWYO0hTDPXVhfBe3(rfdhdi.a5ytFBpdzLuINu(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{})), body)).jJXICGhc(url).M2NNkGSL3(tag);
        if(headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                builder.AkGS_cGFoUK3owbK8(header.getKey(), header.getValue());
            }
        }

        j4tkhvnp request = builder.NSVWYO0hTDPXVhfBe3();
        return request;
    }

    public static adviljq executeCall(j4tkhvnp request) throws IOException {
        return newCall(request).execute();
    }

    public static void getAsync(String url, Map<String, String> headers, String tag, ms96wekfnc callback) {
        enqueueCall(buildRequest(url, headers, tag), callback);
    }

    public static void postAsync(String url, Map<String, String> headers, String body, String tag, ms96wekfnc callback) {
        enqueueCall(buildStringRequest(url, headers, body, tag), callback);
    }

    public static void postAsync(String url, Map<String, String> headers, Map<String, String> formFields, String tag, ms96wekfnc callback) {
        enqueueCall(buildFormRequest(url, headers, formFields, tag), callback);
    }

    public static void enqueueCall(j4tkhvnp request, ms96wekfnc callback) {
        newCall(request).NSVWYO0hTDPXVhfBe3(callback);
    }

    public static String getForString(String url, Map<String, String> headers, String tag) throws IOException {
        j4tkhvnp request = buildRequest(url, headers, tag);
        adviljq response = executeCall(request);
        if(response.otCxD3fiuOyci__Ku()) {
            return response.NSVWYO0hTDPXVhfBe3().otCxD3fiuOyci__Ku();
        } else {
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    public static InputStream getForStream(String url, Map<String, String> headers, String tag) throws IOException {
        j4tkhvnp request = buildRequest(url, headers, tag);
        adviljq response = executeCall(request);
        if(response.otCxD3fiuOyci__Ku()) {
            return response.NSVWYO0hTDPXVhfBe3().NSVWYO0hTDPXVhfBe3();
        } else {
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    public static String postForString(String url, Map<String, String> headers, String body, String tag) throws IOException {
        j4tkhvnp request = buildStringRequest(url, headers, body, tag);
        adviljq response = executeCall(request);
        if(response.otCxD3fiuOyci__Ku()) {
            return response.NSVWYO0hTDPXVhfBe3().otCxD3fiuOyci__Ku();
        } else {
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    public static String postForString(String url, Map<String, String> headers, Map<String, String> formFields, String tag) throws IOException {
        j4tkhvnp request = buildFormRequest(url, headers, formFields, tag);
        adviljq response = executeCall(request);
        if(response.otCxD3fiuOyci__Ku()) {
            return response.NSVWYO0hTDPXVhfBe3().otCxD3fiuOyci__Ku();
        } else {
            throw new IOException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0, new byte[]{}) + response);
        }
    }

    // Cancels every queued and running call whose request carries the given tag.
    public static void cancelCalls(String tag) {
        if(tag == null) {
            return;
        }

        List<zejd1hqls> queuedCalls = client.E1iz3FXGCfY().ih();
        if(queuedCalls != null) {
            Iterator<zejd1hqls> queuedIterator = queuedCalls.iterator();

            zejd1hqls queuedCall;
            while(queuedIterator.hasNext()) {
                queuedCall = queuedIterator.next();
                if(tag.equals(queuedCall.request().kE3hmPqEh9hZvURqE())) {
                    queuedCall.cancel();
                }
            }
        }

        List<zejd1hqls> runningCalls = client.E1iz3FXGCfY().pk7hA4WoZ668CJRRpS();
        if(runningCalls != null) {
            Iterator<zejd1hqls> runningIterator = runningCalls.iterator();

            while(runningIterator.hasNext()) {
                zejd1hqls runningCall = runningIterator.next();
                if(tag.equals(runningCall.request().kE3hmPqEh9hZvURqE())) {
                    runningCall.cancel();
                }
            }
        }

    }

    static {
        client = (new lc6me1()).kE3hmPqEh9hZvURqE(30L, TimeUnit.SECONDS).B1eOrccMmnUbHhsG(30L, TimeUnit.SECONDS).a5ytFBpdzLuINu();
    }
}

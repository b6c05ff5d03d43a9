/*
 * Holds one download request: headers, tag, URL, cache key, save directory, result and progress
 * listeners, and options. The constructor sets all of these once, and the rest of the engine reads
 * them through the getters. Only overrideUrl can change later, through setOverrideUrl.
 * getResolvedUrl chooses between overrideUrl and the original URL.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ProgressReporter;
import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ResultCallback;

/**
 * Http请求的真实体
 *
 */
public class HttpRequest {

    // 请求的标签
    private String tag;
    // 请求头
    private Map<String, String> headers;
    // 请求的Url
    private String url;
    // 替换的Url，非空时优先于url使用
    private String overrideUrl;
    // 保存目录
    private String savePath;
    // 下载结果的监听器
    private ResultCallback listener;
    // 下载进度的监听器
    private ProgressReporter progressListener;
    // 缓存键
    private String cacheKey;

    // 请求的相关配置参数
    private RequestOptions options;

    /**
     * overrideUrl is not set here, so it starts as null and getResolvedUrl returns url until
     * setOverrideUrl is called.
     */
    public HttpRequest(Map<String, String> headers, String tag, String url, String cacheKey, String savePath,
                       ResultCallback listener, ProgressReporter progressListener, RequestOptions options) {
        this.headers = headers;
        this.tag = tag;
        this.url = url;
        this.cacheKey = cacheKey;
        this.savePath = savePath;
        this.listener = listener;
        this.progressListener = progressListener;
        this.options = options;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Returns url when overrideUrl is null, empty or only whitespace. For example, "  " trims to
     * "" and gives url, while any non-blank value is returned untrimmed.
     */
    public String getResolvedUrl() {
        if (overrideUrl == null || overrideUrl.trim().equals("")) {
            return url;
        }
        return overrideUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return url;
    }

    public RequestOptions getOptions() {
        return options;
    }


    public Map<String, String> getHeaders() {
        return headers;
    }

    public ResultCallback getListener() {
        return listener;
    }

    /**
     * Passing null or a blank string makes getResolvedUrl return the original url again.
     */
    public void setOverrideUrl(String overrideUrl) {
        this.overrideUrl = overrideUrl;
    }

    public ProgressReporter getProgressListener() {
        return progressListener;
    }

    @Override
    public String toString() {
        // Joins every field except overrideUrl with separator strings, adds an apostrophe after
        // tag, url, cacheKey and savePath, and ends with a closing brace.
        return app.codec.StringDecryptor.decryptSeededFirst((byte) 89, new byte[]{}, new byte[]{}) + listener +
                app.codec.StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + headers +
                app.codec.StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + tag + '\'' +
                app.codec.StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + url + '\'' +
                app.codec.StringDecryptor.decryptSeededFirst((byte) 89, new byte[]{}, new byte[]{}) + cacheKey + '\'' +
                app.codec.StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 89, new byte[]{}) + savePath + '\'' +
                app.codec.StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 89, new byte[]{}) +
                progressListener +
                app.codec.StringDecryptor.decryptSeededFirst((byte) 89, new byte[]{}, new byte[]{}) + options + '}';
    }

    public String getTag() {
        return tag;
    }
}

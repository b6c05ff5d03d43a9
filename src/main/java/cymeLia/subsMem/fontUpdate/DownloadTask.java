package cymeLia.subsMem.fontUpdate;

import java.io.File;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

// One download of a group: an empty path keeps the body in memory, else it is written to path + ".tmp"
// and renamed to path. A partial temp file is resumed when the server is known to send a length.
class DownloadTask implements Runnable {
    static final String TEMP_SUFFIX = ".tmp";

    final runtimeGroupEqua group;
    final int requestId;
    final String url;
    final String[] cookies;
    final String cacheKey;
    String key = "";
    long downloadedBytes = 0L;
    File tempFile;
    File targetFile;

    DownloadTask(String path, String url, runtimeGroupEqua group, String[] cookies, int requestId) {
        this.cacheKey = path == null ? "" : path;
        this.url = url;
        this.group = group;
        this.cookies = cookies;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        HttpUrl httpUrl;
        try {
            httpUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            // a url okhttp cannot read fails as an unreachable one does, and frees its slot in the group
            synchronized (group.pendingTasks) {
                group.activeCount--;
            }
            setterNameStream.runOnTaskQueue(new MetaSaveTask(group, requestId, 0, e.toString(), null));
            group.drainPending();
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (cookies != null) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }
        }
        if (cacheKey.length() > 0) {
            key = httpUrl.host();
            targetFile = new File(cacheKey);
            tempFile = new File(cacheKey + TEMP_SUFFIX);
            File dir = tempFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            if (tempFile.exists() && Boolean.TRUE.equals(runtimeGroupEqua.flagsByKey.get(key))) {
                downloadedBytes = tempFile.length();
                builder.header("Range", "bytes=" + downloadedBytes + "-");
            } else {
                tempFile.delete();
            }
        }
        Call call = group.client.newCall(builder.build());
        group.requests.put(requestId, call);
        call.enqueue(new DownloadCallbackImpl(this));
    }
}

/*
 * Runs a group of network tasks that share one OkHttpClient, with at most maxConcurrent tasks
 * active at once. inheImmutability wraps a download in a DownloadTask and postOrQueue either
 * starts it on the UI thread or queues it. completeRequest later removes the request, frees a
 * slot, queues the result for the native metaSaPrime and calls drainPending to start queued tasks.
 * activeCount and pendingTasks are changed only while holding the pendingTasks lock.
 */
package cymeLia.subsMem.fontUpdate;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.codec.StringDecryptor;

public class runtimeGroupEqua {
    static ConcurrentHashMap<String, Boolean> flagsByKey = new ConcurrentHashMap<>();
    static String groupTag = StringDecryptor.decryptSeededFirst((byte) 10, new byte[]{}, new byte[]{});
    int groupId;
    String name;
    int activeCount = 0;
    OkHttpClient client = null;
    private int maxConcurrent;
    /**
     * Calls in flight, keyed by request id. completeRequest acts only on ids still present here,
     * so a second completion for the same id is ignored.
     */
    ConcurrentHashMap<Integer, Call> requests = new ConcurrentHashMap<>();
    Queue<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Progress counters for one request, delivered to native code through recordMetrics and
     * MetricsTask.
     */
    native void infrPriEsca(int groupId, int requestId, long received, long total, long expected);

    native void metaSaPrime(int groupId, int requestId, int status, String message, byte[] data);

    public static void asseCheckIt(runtimeGroupEqua group, int requestId) {
        setterNameStream.getActivity().runOnUiThread(new GroupCheckTask(group, requestId));
    }

    /**
     * The slot is released and the result reported only if the id was still registered. Draining
     * runs after the result is queued, so a waiting task can take the freed slot. For example,
     * with maxConcurrent 2 and a third task waiting, one completion drops activeCount to 1 and
     * drainPending starts the third.
     */
    final void completeRequest(int requestId, int status, String message, byte[] data) {
        if (this.requests.remove(requestId) == null) {
            return;
        }
        synchronized (this.pendingTasks) {
            this.activeCount--;
        }
        setterNameStream.runOnTaskQueue(new MetaSaveTask(this, requestId, status, message, data));
        drainPending();
    }

    /**
     * Builds a group with a client that retries failed connections and follows redirects. A
     * timeoutSeconds above zero sets an overall per-call timeout, while zero or less leaves
     * OkHttp's default of no call timeout.
     */
    public static runtimeGroupEqua conGroupSav(int groupId, int timeoutSeconds, String name, int maxConcurrent) {
        runtimeGroupEqua group = new runtimeGroupEqua();
        group.groupId = groupId;
        if (timeoutSeconds > 0) {
            group.client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true).followRedirects(true).callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        } else {
            group.client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true).followRedirects(true).build();
        }
        group.name = name;
        group.maxConcurrent = maxConcurrent;
        return group;
    }

    /**
     * The count is raised before each task is posted, so tasks started here and in postOrQueue
     * together never exceed maxConcurrent. With maxConcurrent zero or less, queued tasks are never
     * started.
     */
    final void drainPending() {
        synchronized (this.pendingTasks) {
            while (this.activeCount < this.maxConcurrent && this.pendingTasks.size() > 0) {
                Runnable task = this.pendingTasks.poll();
                this.activeCount++;
                setterNameStream.getActivity().runOnUiThread(task);
            }
        }
    }

    public static void enumProgress(runtimeGroupEqua group) {
        setterNameStream.getActivity().runOnUiThread(new GroupProgressTask(group));
    }

    public static void inheImmutability(runtimeGroupEqua group, int requestId, String url, String notifyName, String[] extraCookies) {
        group.postOrQueue(new DownloadTask(notifyName, url, group, extraCookies, requestId));
    }

    /**
     * Progress is wrapped in a MetricsTask and sent through setterNameStream's task queue, the
     * same route completeRequest uses for results.
     */
    final void recordMetrics(int requestId, long received, long total, long expected) {
        setterNameStream.runOnTaskQueue(new MetricsTask(this, requestId, received, total, expected));
    }

    /**
     * The check and the increment happen under one lock, so two callers cannot both take the last
     * free slot.
     */
    private void postOrQueue(Runnable task) {
        synchronized (this.pendingTasks) {
            if (this.activeCount < this.maxConcurrent) {
                this.activeCount++;
                setterNameStream.getActivity().runOnUiThread(task);
            } else {
                this.pendingTasks.add(task);
            }
        }
    }
}

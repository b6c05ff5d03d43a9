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
    ConcurrentHashMap<Integer, Call> requests = new ConcurrentHashMap<>();
    Queue<Runnable> pendingTasks = new LinkedList<>();

    native void infrPriEsca(int i, int i2, long j, long j2, long j3);

    native void metaSaPrime(int i, int i2, int i3, String str, byte[] bArr);

    public static void asseCheckIt(runtimeGroupEqua equa, int rc) {
        setterNameStream.getActivity().runOnUiThread(new GroupCheckTask(equa, rc));
    }

    final void completeRequest(int requestId, int status, String message, byte[] data) {
        if (((Call) this.requests.remove(Integer.valueOf(requestId))) == null) {
            return;
        }
        synchronized (this.pendingTasks) {
            this.activeCount--;
        }
        setterNameStream.runOnTaskQueue(new MetaSaveTask(this, requestId, status, message, data));
        drainPending();
    }

    public static runtimeGroupEqua conGroupSav(int groupId2, int timeoutSeconds, String name2, int maxConcurrent2) {
        runtimeGroupEqua group = new runtimeGroupEqua();
        group.groupId = groupId2;
        if (timeoutSeconds > 0) {
            group.client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true).followRedirects(true).callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        } else {
            group.client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true).followRedirects(true).build();
        }
        group.name = name2;
        group.maxConcurrent = maxConcurrent2;
        return group;
    }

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

    final void recordMetrics(int requestId, long dnsMs2, long connectMs2, long tlsMs) {
        setterNameStream.runOnTaskQueue(new MetricsTask(this, requestId, dnsMs2, connectMs2, tlsMs));
    }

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

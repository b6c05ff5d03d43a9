package zenleVan.audioIter.networkPlacementLevel.download.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * The loads in flight, and the tag each view was last asked to show.
 */
class TaskManager {
    private final LoaderConfig config;
    private final List<RequestTask> running = new ArrayList<>();
    private final Map<Integer, String> targetTags = new ConcurrentHashMap<>();

    TaskManager(LoaderConfig config) {
        this.config = config;
    }

    /** True when a load of this tag and url is already in flight; the view is then bound to it. */
    boolean joinRunningLoad(String tag, String url, ViewTargetApi target) {
        synchronized (running) {
            for (RequestTask task : running) {
                if (same(tag, task.request.getTag()) && same(url, task.request.getUrl())) {
                    if (target != null) {
                        task.listener = target;
                        targetTags.put(target.identityHash(), tag == null ? "" : tag);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The view now shows this tag: loads bound to it for another tag no longer update it. */
    void setTargetTag(ViewTargetApi target, String tag) {
        targetTags.put(target.identityHash(), tag == null ? "" : tag);
    }

    boolean isTargetReused(ViewTargetApi target, String tag) {
        String current = targetTags.get(target.identityHash());
        return current != null && !current.equals(tag == null ? "" : tag);
    }

    int countTasks(String tag) {
        int count = 0;
        synchronized (running) {
            for (RequestTask task : running) {
                if (same(tag, task.request.getTag())) {
                    count++;
                }
            }
        }
        return count;
    }

    void submit(RequestTask task) {
        synchronized (running) {
            running.add(task);
        }
        config.getExecutor().execute(task);
    }

    void finish(RequestTask task) {
        synchronized (running) {
            running.remove(task);
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

package ads.popup;

/**
 * The loads running for one ad type. A load that fails while another of its type still runs leaves its
 * retry to run after that one (postLoad), instead of asking again at once.
 */
public class CacheStore {
    private int running;
    private Runnable waiting;

    void begin() {
        running++;
    }

    /** A load ended; when none runs any more, the retry that waited runs. */
    void end() {
        running = Math.max(0, running - 1);
        Runnable task = waiting;
        if (running == 0 && task != null) {
            waiting = null;
            task.run();
        }
    }

    /** A load failed: keeps its retry for the end of the other running load; false when none runs. */
    public boolean postLoad(Runnable task) {
        if (running <= 1) {
            return false;
        }
        running--;
        waiting = task;
        return true;
    }

    public boolean deferIfBusy(Runnable task) {
        return postLoad(task);
    }

    /** True when another load of the type runs, so nothing more is to start. */
    public boolean tryStart() {
        return running > 1;
    }
}

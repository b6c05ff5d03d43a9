/*
 * Holds one queued runnable with its priority, urgent, retryable and cancelable flags, plus an id
 * taken from a static counter at construction. compareTo puts urgent tasks first, orders them by
 * ascending priority value, and breaks ties by id. Tasks that are not urgent are ordered by id
 * alone. The Scheduler's PriorityBlockingQueue relies on this order.
 */
package zenleVan.audioIter.networkPlacementLevel.taskqueue;

import app.codec.StringDecryptor;

// Class representing an internal Task
public class Task implements Comparable<Task> {
    // Fields
    private static int idCounter = 0;
    /**
     * Starts at 1 and grows by one per constructed Task, so an earlier task has a smaller id and
     * wins ties.
     */
    private int id;

    private Runnable runnable;
    private int priority;
    private boolean urgent;
    private boolean retryable;
    private boolean cancelable;


    // Constructor
    public Task(Runnable runnable, int priority, boolean urgent, boolean retryable, boolean cancelable) {
        this.runnable = runnable;
        this.priority = priority;
        this.urgent = urgent;
        this.retryable = retryable;
        this.cancelable = cancelable;
        this.id = ++idCounter;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    // Getters
    public int getPriority() {

        return priority;
    }

    public int getId() {

        return id;
    }

    public boolean isUrgent() {

        return urgent;
    }

    public boolean isRetryable() {

        return retryable;
    }

    public Runnable getRunnable() {

        return runnable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }
    /**
     * Changing priority or urgent while the task is inside a PriorityBlockingQueue does not
     * reorder it, because the heap position was fixed on insertion.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    // Urgent tasks come first, ordered by priority and then id; the rest are ordered by id
    @Override
    public int compareTo(Task t) {
        // Example: urgent A with priority 1 and id 5 against urgent B with priority 2 and id 3
        // returns -1, so A is polled first because the priority value is compared before the id.
        if (isUrgent() && t.isUrgent()) {
            int imp1 = getPriority(), imp2 = t.getPriority();
            if (imp1 < imp2)
                return -1;
            else if (imp1 > imp2)
                return +1;
            else {
                int id1 = getId(), id2 = t.getId();
                if (id1 < id2)
                    return -1;
                else if (id1 > id2)
                    return +1;
                return 0;
            }
        }
        // Example: an urgent task with id 9 returns -1 against a non-urgent task with id 2, so
        // urgency outranks creation order.
        if (isUrgent() && !t.isUrgent())
            return -1;
        if (!isUrgent() && t.isUrgent())
            return +1;
        // Priority is ignored here: two non-urgent tasks run in creation order even if their
        // priority values differ.
        int id1 = getId(), id2 = t.getId();
        if (id1 < id2)
            return -1;
        else if (id1 > id2)
            return +1;
        return 0;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public boolean isCancelable() {
        return cancelable;
    }


    @Override
    public String toString() {
        // The text includes id, priority, urgent, cancelable and the runnable, but not retryable.
        // The Scheduler appends it to its log lines.
        return StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-29, new byte[]{}) + id +StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-29, new byte[]{}) + priority +
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-29, new byte[]{}) + urgent +StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-29, new byte[]{}) + cancelable +StringDecryptor.decryptSeededFirst((byte)-29, new byte[]{}, new byte[]{})+runnable +"}";
    }
}

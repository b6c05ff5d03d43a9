/*
 * Wraps each runnable in a Task and adds it to one static PriorityBlockingQueue, so every task is
 * ordered by Task.compareTo whichever caller adds it. The single instance is reached through
 * getInstance, and start or processNext polls one task at a time. runTask posts that task to the
 * main looper as a TaskRunner. The released flag shared by release, reset and runTask's failure
 * path makes processNext stop taking tasks, and reset also drops the instance so the next
 * getInstance builds a new one with a new handler.
 */
package zenleVan.audioIter.networkPlacementLevel.taskqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Keeps tasks in a PriorityBlockingQueue and posts them to the main looper.
 */
public class Scheduler {
    private static final String TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -41, new byte[]{});

    public static final boolean FLAG_ENABLED  = true;
    public static final boolean FLAG_DISABLED = false;
    public static final boolean FLAG_ACTIVE   = true;

    public static final int NONE           = 0;
    public static final int PRIORITY_HIGH  = 1;
    public static final int PRIORITY_LOW   = 1;

    // Single queue shared by all scheduler instances
    static Queue<Task> taskQueue = new PriorityBlockingQueue<>();

    // Related to scheduler itself
    private static Scheduler instance = null;
    /**
     * Once true, processNext returns without polling. It is set by release, and by runTask when a
     * task that is not cancelable fails.
     */
    boolean released = false;
    private boolean running = false;
    private boolean started = false;
    boolean paused = false;
    boolean resumePending = false;

    // Handler for posting tasks to the main looper
    private Handler handler = new Handler(Looper.getMainLooper());

    public static final int DELAY_SHORT_MS  = 2000;
    public static final int DELAY_MEDIUM_MS = 2000;
    public static final int DELAY_LONG_MS   = 2000;
    public static final int TIMEOUT_MS      = 1010;
    public static final int LIMIT_MS        = 1000;

    public static final int THRESHOLD_A = 45;
    public static final int THRESHOLD_B = 80;
    public static final int THRESHOLD_C = 60;
    public static final int THRESHOLD_D = 50;
    public static final int THRESHOLD_E = 90;
    public static final int THRESHOLD_F = 20;
    public static final int THRESHOLD_G = 30;
    public static final int THRESHOLD_H = 40;
    public static final int THRESHOLD_I = 70;




    // Private Constructor to prevent instantiation
    private Scheduler() {
    }

    // Methods for adding tasks to the queue
    public static void enqueue(Runnable runnable, int priority, boolean urgent, boolean retryable, boolean cancelable) {
        // The Task is created before the null check, so the static id counter advances even when
        // the runnable is null and the task is only logged, never queued.
        Task task = new Task(runnable, priority, urgent, retryable, cancelable);
        if (runnable != null) {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -41) + task);
            taskQueue.add(task);
        }else {
            Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -41, new byte[]{}) + task);
        }
    }

    /**
     * Goes through submit to enqueue with retryable and cancelable both false, so a failure of
     * such a task in runTask sets released and rethrows.
     */
    public static void schedule(Runnable action, int priority, boolean urgent) {
        submit(action, priority, urgent, false);
    }

    /**
     * Passes urgent true, so the task sorts ahead of every non-urgent one and then by priority
     * value among urgent tasks.
     */
    public static void scheduleNow(Runnable action, int priority) {
        schedule(action, priority, true);
    }

    public static void submit(Runnable task, int priority, boolean urgent, boolean retryable) {
        enqueue(task, priority, urgent, retryable, false);
    }

    public static boolean isEmpty() {
        return taskQueue.size() == 0;
    }

    // Return the single instance of the scheduler
    public static Scheduler getInstance() {
        // The instance is created on the first call, and again after reset has set it back to
        // null.
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    // Private method to run the task
    private synchronized void runTask(final Task task) {
        try {
            Runnable runnable = task.getRunnable();
            if (runnable != null) {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -41, new byte[]{}, new byte[]{}) + task.toString());
                handler.post(new TaskRunner(this, task));
            }
            else {
               Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -41, new byte[]{}));
            }
        } catch (Exception e) {
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -41) + e.getMessage());

            // A cancelable task's failure is only logged. For any other task the scheduler is
            // released, so later processNext calls stop, and the exception is rethrown wrapped.
            if (!task.isCancelable()) {
                released = true;
                throw new RuntimeException(StringDecryptor.decryptSeededFirst((byte) -41, new byte[]{}, new byte[]{}), e);
            }
        }
    }

    // Returns the task queue
    public Queue<Task> getQueue() {
        return taskQueue;
    }

    // Start the task-queue
    public void start() {
        // Runs only on the first call for an instance. Later calls neither log nor poll, so
        // further tasks depend on processNext being called.
        if (!started) {
            started = true;
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -41) + taskQueue.size());
            processNext();
        }
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        paused = false;
        // Processing restarts only when resumePending was set. Otherwise resume just clears the
        // pause flag.
        if (resumePending) {
            resumePending = false;
            processNext();
        }
    }

    // Process the next task in the task-queue
    public synchronized void processNext() {
        // The released check comes before the queue is read, so a released scheduler leaves queued
        // tasks in place and reports not running.
        if (released) {
            running = false;
            Logger.info(TAG,StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -41, new byte[]{}));
            return;
        } else if (taskQueue.size() > 0) {
            // Each call takes at most one task, the head by compareTo order. A second call is
            // needed for the next task.
            Task task = taskQueue.poll();
            if (task != null) {
                running = true;
                runTask(task);
            }
        } else {
            running = false;
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -41));
        }
    }

    // Release resources associated with this task-queue
    public void release() {
        released = true;
        // Drops any runnables already posted but not yet run. Afterwards handler is null, and
        // runTask is not reached through processNext because processNext returns early once
        // released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void reset() {
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -41, new byte[]{}) + taskQueue.size());
        // The queue is static, so clearing it also drops tasks added through any caller. The
        // instance reference is cleared before release marks this object released.
        taskQueue.clear();
        instance = null;
        release();
    }

    public boolean isRunning() {
        return running;
    }
}

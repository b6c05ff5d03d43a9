/*
 * Wraps one Task for running under a Scheduler. If the scheduler is paused and the task is
 * retryable, the task gets priority 0, goes back on the shared static queue, and resumePending is
 * set. Otherwise it runs the task's runnable, times it, and logs the start and the cost. A failure
 * in a non-cancelable task marks the scheduler released and is rethrown. After a normal run or a
 * swallowed failure, processNext advances the scheduler.
 */
package zenleVan.audioIter.networkPlacementLevel.taskqueue;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class TaskRunner implements Runnable {

    final Task task;
    final Scheduler scheduler;

    TaskRunner(Scheduler scheduler, Task task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {

        // While the queue is paused, deferrable tasks are parked instead of run
        if (scheduler.paused && task.isRetryable()) {
            // Records that at least one task was parked while the scheduler was paused.
            scheduler.resumePending = true;
            task.setPriority(0);
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 46), StringDecryptor.decryptSeededFirst((byte) 46, new byte[]{}, new byte[]{}) + task.toString());
            Scheduler.taskQueue.add(task);
            // Returns without calling processNext, so parking a task does not advance the queue.
            return;
        }
        // The wall-clock start is kept so the cost can be worked out after the run.
        long startMillis = System.currentTimeMillis();
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 46), StringDecryptor.decryptSeededFirst((byte) 46, new byte[]{}, new byte[]{}) + startMillis + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 46, new byte[]{}) + task.toString());
        try {
            task.getRunnable().run();
        } catch (Exception e) {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 46), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 46, new byte[]{}) + e.getMessage());
            // A cancelable task's exception is swallowed and falls through to processNext. Any
            // other task marks the scheduler released and propagates the wrapped exception, so
            // processNext is skipped.
            if (!task.isCancelable()) {
                scheduler.released = true;
                throw new RuntimeException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 46, new byte[]{}), e);
            }
        }

        // For example, a start of 1000 and an end of 1250 give a cost of 250 ms, which includes
        // any time spent in a caught exception.
        long cost = System.currentTimeMillis() - startMillis;
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 46), StringDecryptor.decryptSeededFirst((byte) 46, new byte[]{}, new byte[]{}) + cost + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 46, new byte[]{}) + task.toString());
        scheduler.processNext();
    }
}

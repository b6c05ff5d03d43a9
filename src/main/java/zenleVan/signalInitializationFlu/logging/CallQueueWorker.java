/*
 * Runs one background thread that takes log entries from an unbounded FIFO queue and hands each to
 * the owner's writeLog, so callers of enqueue never perform the write themselves. start launches
 * the thread only while running is false. The thread clears running when an interrupt ends it,
 * after which start can launch another.
 */
package zenleVan.signalInitializationFlu.logging;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.codec.StringDecryptor;

class CallQueueWorker implements Runnable{
    final LogWriter owner;

    /*
     * Flag to indicate the task is running
     * */
    private volatile boolean running;
    /*
     * The queue of log write transactions
     * */
    private BlockingQueue<LogEntry> queue;

    CallQueueWorker(LogWriter owner) {
        this.owner = owner;
        queue = new LinkedBlockingQueue<>();
    }

    void start() {
        // The check, the launch and the flag set share one lock with the reset in run, so two
        // concurrent calls cannot start two threads.
        synchronized (this) {
            if(!running){
                new Thread(this).start();
                running = true;
            }
        }
    }

    boolean isRunning(){
        synchronized (this){
            return running;
        }
    }

    /*
     * Submit a transaction.
     * */
    void enqueue(LogEntry transaction){
        try {
            // If the calling thread is interrupted while waiting, the entry is not queued and only
            // the exception message is logged.
            queue.put(transaction);
        } catch (InterruptedException e) {
            Logger.info(StringDecryptor.decodeLeadingKey((byte) 51, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    @Override
    public void run() {
        try{
            while(true){
                LogEntry entry = queue.take();
                if(null != entry){
                    owner.writeLog(entry.timestamp, entry.level, entry.tag, entry.message);
                } else {
                    return;
                }
            }
        } catch (InterruptedException ex){
            Logger.info(StringDecryptor.decodeLeadingKey((byte) 51, new byte[]{}, new byte[]{}), ex.getMessage());
        }
        synchronized (this){
            running = false;
        }
    }

}

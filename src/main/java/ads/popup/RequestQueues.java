/*
 * Groups ad slots into pending and ready blocking queues, plus a non-thread-safe list of every
 * slot.
 */
package ads.popup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueues<T> {
    public LinkedBlockingQueue<AdSlot<T>> pendingQueue = new LinkedBlockingQueue<>();
    public LinkedBlockingQueue<AdSlot<T>> readyQueue = new LinkedBlockingQueue<>();
    public List<AdSlot<T>> allItems = new ArrayList<>();
}

/*
 * Runnable whose run does nothing, for places that need a task object.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}

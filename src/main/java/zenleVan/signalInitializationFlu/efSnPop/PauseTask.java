/*
 * Runnable that pauses the session of the given MainActivity when run.
 */
package zenleVan.signalInitializationFlu.efSnPop;

class PauseTask implements Runnable {
    final MainActivity activity;
    PauseTask(MainActivity activity){this.activity = activity;}
    @Override
    public void run() {
        activity.pauseSession();
    }
}

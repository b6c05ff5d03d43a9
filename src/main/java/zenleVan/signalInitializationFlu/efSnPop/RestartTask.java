/*
 * Runnable that restarts the session of the given MainActivity when run.
 */
package zenleVan.signalInitializationFlu.efSnPop;

class RestartTask implements Runnable {
    final MainActivity activity;

    RestartTask(MainActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        activity.restartSession();
    }
}

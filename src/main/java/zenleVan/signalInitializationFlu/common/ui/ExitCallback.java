/*
 * Hook run by ActivityStackManager.notifyListeners, which exitApp calls just before the app's
 * processes are killed.
 */
package zenleVan.signalInitializationFlu.common.ui;

public interface ExitCallback {
    public void onExit();
}

/*
 * Holds the single ActivityStackManager, created when this class is first loaded.
 */
package zenleVan.signalInitializationFlu.common.ui;

class ActivityStackManagerHolder {
    static final ActivityStackManager instance = new ActivityStackManager();

    private ActivityStackManagerHolder() {}
}

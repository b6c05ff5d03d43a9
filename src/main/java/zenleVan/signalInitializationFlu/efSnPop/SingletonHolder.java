/*
 * Holds the single ConfirmDialog instance, created when this class is first initialized.
 */
package zenleVan.signalInitializationFlu.efSnPop;

class SingletonHolder {
    private SingletonHolder() {}

    static final ConfirmDialog instance = new ConfirmDialog();
}

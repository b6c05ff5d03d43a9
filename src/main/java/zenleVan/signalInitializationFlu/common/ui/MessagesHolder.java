/*
 * Holds the single Messages instance, created when this class is first loaded.
 */
package zenleVan.signalInitializationFlu.common.ui;

class MessagesHolder {
    static final Messages instance = new Messages();

    private MessagesHolder() {}
}

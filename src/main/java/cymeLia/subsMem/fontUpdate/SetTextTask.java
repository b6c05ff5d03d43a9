/*
 * Holds six input-bar settings taken at construction and, when run, passes them unchanged to the
 * shared InputBar instance's configure method.
 */
package cymeLia.subsMem.fontUpdate;

// Opens the input bar with the engine's settings, on the UI thread.
class SetTextTask implements Runnable {
    final String hint;
    final int maxLength;
    final boolean multiline;
    final boolean action;
    final String defaultText;
    final String placeholder;

    SetTextTask(String hint, int maxLength, boolean multiline, boolean action, String defaultText, String placeholder) {
        this.hint = hint;
        this.maxLength = maxLength;
        this.multiline = multiline;
        this.action = action;
        this.defaultText = defaultText;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        // With no InputBar instance the settings are dropped silently, and nothing here retries
        // later.
        if (InputBar.instance != null) {
            InputBar.instance.configure(hint, maxLength, multiline, action, defaultText, placeholder);
        }
    }
}

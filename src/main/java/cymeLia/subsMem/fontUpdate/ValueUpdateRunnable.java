/*
 * Runnable that sends its value to implCover.sendText with the session's view id and the edit
 * text's pendingState, read when it runs rather than when it was created.
 */
package cymeLia.subsMem.fontUpdate;

class ValueUpdateRunnable implements Runnable {
    final InputSession owner;
    final String value;

    ValueUpdateRunnable(InputSession owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        int state = this.owner.editText.pendingState;
        implCover.sendText(this.owner.config.viewId, value, state);
    }
}

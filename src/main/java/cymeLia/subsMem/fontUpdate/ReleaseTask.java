/*
 * Runnable that hides the shared InputBar.instance when run; the static instance must be set
 * before it runs.
 */
package cymeLia.subsMem.fontUpdate;

class ReleaseTask implements Runnable {
    ReleaseTask() {
    }

    public void run() {
        InputBar.instance.hide();
    }
}

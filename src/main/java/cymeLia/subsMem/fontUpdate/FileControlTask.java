/*
 * Runnable that, when run, passes its stored message to the static InputBar.controlFoPrime.
 */
package cymeLia.subsMem.fontUpdate;

class FileControlTask implements Runnable {
    final InputBar bar;
    final String message;

    FileControlTask(InputBar bar, String message) {
        this.bar = bar;
        this.message = message;
    }

    public void run() {
        InputBar.controlFoPrime(this.message);
    }
}

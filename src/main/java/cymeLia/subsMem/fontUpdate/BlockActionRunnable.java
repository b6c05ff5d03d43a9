/*
 * Runnable that calls execute() on the handler held by the captured ActionBlock when it runs.
 */
package cymeLia.subsMem.fontUpdate;

class BlockActionRunnable implements Runnable {
    final ActionBlock block;

    BlockActionRunnable(ActionBlock block) {
        this.block = block;
    }

    @Override
    public void run() {
        this.block.handler.execute();
    }
}

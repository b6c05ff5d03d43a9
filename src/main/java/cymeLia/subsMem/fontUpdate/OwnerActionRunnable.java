/*
 * Runnable that calls performAction on the captured HostActivity when it runs.
 */
package cymeLia.subsMem.fontUpdate;

class OwnerActionRunnable implements Runnable {
    final HostActivity owner;

    OwnerActionRunnable(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.performAction();
    }
}

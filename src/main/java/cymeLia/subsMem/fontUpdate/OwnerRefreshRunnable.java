/*
 * Runnable that calls refresh on the captured HostActivity when it runs.
 */
package cymeLia.subsMem.fontUpdate;

class OwnerRefreshRunnable implements Runnable {
    final HostActivity owner;

    OwnerRefreshRunnable(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.refresh();
    }
}

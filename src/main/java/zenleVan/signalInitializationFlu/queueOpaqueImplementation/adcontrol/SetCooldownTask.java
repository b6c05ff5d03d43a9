/*
 * Runnable posted by AdManager.setCooldown that stores the given seconds, times 1000, in the
 * shared AdManager.cooldownMillis.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

class SetCooldownTask implements Runnable {
    final AdManager manager;

    final int seconds;

    SetCooldownTask(AdManager adManager, int seconds) {
        this.manager = adManager;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // The product is computed as an int before widening, so values above about 2,147,483
        // seconds overflow.
        AdManager.cooldownMillis = this.seconds * 1000;
    }
}

package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

class SetCooldownTask implements Runnable {
    final AdManager manager;

    final int seconds;

    SetCooldownTask(AdManager adManager, int i) {
        this.manager = adManager;
        this.seconds = i;
    }

    @Override
    public void run() {
        AdManager.cooldownMillis = (long) (this.seconds * 1000);
    }
}

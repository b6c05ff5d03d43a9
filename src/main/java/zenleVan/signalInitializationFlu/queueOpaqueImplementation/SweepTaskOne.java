/*
 * Runnable that sweeps every controller in AdRuntime.moduleMap and, for each one that is isReady8
 * but not isReady5, marks it dismissable and shows it after the given timeout. For controllers
 * that fail the check, it logs the placement key. At most once per run, it also attaches the
 * current activity and asks the owner to schedule another check with the same timeout and
 * interval.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SweepTaskOne implements Runnable {
    final SessionController owner;
    final long timeout;
    final long interval;

    SweepTaskOne(SessionController owner, long timeout, long interval) {
        this.owner = owner;
        this.timeout = timeout;
        this.interval = interval;
    }

    @Override
    public void run() {
        Logger.warn(SessionController.logTag, StringDecryptor
                .decryptWithSeed(new byte[]{}, (byte) -113,
                        new byte[]{}));


        boolean scheduled = false;


        for ( PopupAdController ad: AdRuntime.moduleMap.values() ) {

            if (ad.isReady8() && ( !ad.isReady5() ) ) {

                ad.setDismissable(true);

                ad.showDelayed(timeout);


            }
            else {
                Logger.warn(SessionController.logTag
                        , StringDecryptor
                                .decryptSeededFirst((byte) -113,
                                        new byte[]{}, new byte[]{})
                                + ad.getPlacementKey());
                if (!scheduled) {
                    // resumeCount is static and is not reset here, so this task schedules no
                    // further checks once the count reaches 30. At 29 one more check is scheduled,
                    // and the count becomes 30.
                    if (SessionController.resumeCount < 30) {
                        ad.attachActivity2(AdRuntime.currentActivity);
                        owner.scheduleCheck(timeout, interval);
                        scheduled = true;
                        SessionController.resumeCount++;
                    }
                }
            }
        }
    }

}

/*
 * Runnable that sweeps every controller in AdRuntime.moduleMap. Each one that is isReady2 but not
 * isLoaded5 is marked dismissable, logged with its placement key and shown after the timeout.
 * Controllers that fail the check are logged, and the first of them in a run asks the owner to
 * schedule a retry with the same timeout and interval. Unlike SweepTaskOne, it attaches no
 * activity and counts with pauseCount rather than resumeCount.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SweepTaskTwo implements Runnable {
    final SessionController owner;
    final long timeout;
    final long interval;

    SweepTaskTwo(SessionController owner, long timeout, long interval) {
        this.owner = owner;
        this.timeout = timeout;
        this.interval = interval;
    }

    @Override
    public void run() {
        Logger.warn(SessionController.logTag, StringDecryptor
                .decryptWithSeed(new byte[]{}, (byte) -113,
                        new byte[]{}));


        // Local to one run, so however many controllers fail, each sweep schedules at most one
        // retry.
        boolean scheduled = false;

        for ( PopupAdController ad: AdRuntime.moduleMap.values() ) {
            if (ad.isReady2() && ( !ad.isLoaded5() )  ) {

                ad
                        .setDismissable2(true);
                Logger.warn(SessionController.logTag,
                                StringDecryptor
                                        .decryptWithKeySeed(new byte[]{},
                                                new byte[]{}, (byte) -113)
                                + ad.getPlacementKey()
                                + StringDecryptor
                                        .decryptSeededFirst((byte) -113,
                                                new byte[]{}, new byte[]{})
                );


                ad
                        .showDelayed2(timeout
                        );
            }
            else {
                Logger.warn(SessionController.logTag
                        , StringDecryptor
                                .decryptSeededFirst((byte) -113,
                                        new byte[]{}, new byte[]{})
                                + ad.getPlacementKey());


                if (!scheduled) {
                    // pauseCount is static and not reset here, which caps retries from this task
                    // at 30. At 29 a retry is still scheduled and the count becomes 30.
                    if (SessionController.pauseCount < 30) {
                        owner.scheduleRetry(timeout, interval);
                        scheduled = true;
                        SessionController.pauseCount++;

                    }

                }
            }
        }

    }

}

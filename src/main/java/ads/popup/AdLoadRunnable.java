/*
 * When run, records show times for the owner's placement key and then starts loading an ad, in
 * that order.
 */
package ads.popup;

class AdLoadRunnable implements Runnable {
        final PopupAdController owner;
        AdLoadRunnable(PopupAdController owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.recordShowTimes(owner.getPlacementKey());
            owner.loadAd();
        }
    }

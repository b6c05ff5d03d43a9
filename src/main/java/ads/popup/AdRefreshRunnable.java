package ads.popup;

/**
 * Holds no state beyond its owner and, when executed, only calls the owner's onAdReady.
 */
class AdRefreshRunnable implements Runnable {

        final PopupAdController owner;
        AdRefreshRunnable(PopupAdController owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.onAdReady();
        }
    }

package ads.popup;

/**
 * When run, only calls showWhenReady on the PopupAdController given at construction.
 */
class ReadyTask implements Runnable {

        final PopupAdController owner;
        ReadyTask(PopupAdController owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.showWhenReady();
        }
    }

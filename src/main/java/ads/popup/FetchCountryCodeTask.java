/*
 * Runnable posted once MAX SDK initialisation completes; it has the manager read the country code
 * from the SDK configuration.
 */
package ads.popup;

class FetchCountryCodeTask implements Runnable {
    final MaxAdManager manager;

    FetchCountryCodeTask(MaxAdManager maxAdManager) {
        this.manager = maxAdManager;
    }

    @Override
    public void run() {
        this.manager.fetchCountryCode();
    }
}

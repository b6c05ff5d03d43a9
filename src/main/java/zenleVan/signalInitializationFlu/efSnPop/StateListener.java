/*
 * Forwards each key and value change it receives directly to AnalyticsClient as an event, with no
 * filtering.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import cymeLia.subsMem.fontUpdate.TextChangeListener;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;

public class StateListener implements TextChangeListener {

    @Override
    public void onTextChanged(String key, String value) {
        AnalyticsClient.trackEvent(key, value);
    }
}

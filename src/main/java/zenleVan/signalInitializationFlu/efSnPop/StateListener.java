package zenleVan.signalInitializationFlu.efSnPop;

import cymeLia.subsMem.fontUpdate.TextChangeListener;

import app.analytics.events.EventRecorder;

public class StateListener implements TextChangeListener {

    @Override
    public void saveRecord(String k, String v) {
        EventRecorder.saveRecord(k, v);
    }
}

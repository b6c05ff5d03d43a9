package zenleVan.signalInitializationFlu.efSnPop;

import cymeLia.subsMem.fontUpdate.TextChangeListener;

import zenleVan.customPr.liteOverheadIteration.rangeClient;

public class StateListener implements TextChangeListener {

    @Override
    public void onTextChanged(String key, String value) {
        rangeClient.constructFlaGetter(key, value);
    }
}

package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import java.util.Iterator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import cymeLia.subsMem.fontUpdate.setterNameStream;

public class PlacementSelector {
    private static final String logTag = StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102);

    // Picks the controller and request with the highest positive score and runs the request's action on it
    public static boolean selectBest(RequestHolder[] requestHolderArr, String key) {
        Logger.debug(logTag, StringDecryptor.decode((byte) 102, new byte[0], new byte[0]));
        Iterator it = ControllerRegistry.moduleMap.values().iterator();
        double d = -1.0d;
        String recordValue = "";
        PopupAdController popupAdController = null;
        RequestHolder requestHolder = null;
        while (it.hasNext()) {
            PopupAdController popupAdController2 = (PopupAdController) it.next();
            if (popupAdController2 != null && popupAdController2.isBannerVisible()) {
                for (RequestHolder requestHolder2 : requestHolderArr) {
                    double min = requestHolder2.session.apply(popupAdController2).getMin();
                    double max = requestHolder2.session.apply(popupAdController2).getMax();
                    Logger.debug(logTag, StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102) + popupAdController2.getPlacementKey() + " " + requestHolder2.label + StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102) + min);
                    if (!(min < 0.0d)) {
                        recordValue = recordValue + popupAdController2.getPlacementKey() + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]) + requestHolder2.label + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]) + max + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]);
                        if (min > d && min > 0.0d) {
                            d = min ;
                            popupAdController = popupAdController2;
                            requestHolder = requestHolder2;
                        }
                    }
                }
            }
        }
        setterNameStream.stackInfrLoop(key, recordValue);
        if (popupAdController == null || requestHolder == null) {
            return false;
        }
        Logger.debug(logTag, StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + d + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + popupAdController.getPlacementKey() + " " + requestHolder.label);
        double max2 = requestHolder.session.apply(popupAdController).getMax();
        setterNameStream.stackInfrLoop(key + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]), popupAdController.getPlacementKey() + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + requestHolder.label + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + max2);
        requestHolder.target.accept(popupAdController);
        return true;
    }
}

/*
 * Picks one popup ad controller and one request to act on. Every controller in the registry whose
 * banner is visible is scored against every request through that request's session function. A
 * record of all non-negative scores is stored under the given key. The pair with the highest
 * positive minimum then has the request's target called on it. The method returns whether such a
 * pair was found, and the registry's iteration order breaks ties.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import java.util.Iterator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import cymeLia.subsMem.fontUpdate.setterNameStream;

public class PlacementSelector {
    private static final String logTag = StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102);

    // Picks the controller and request with the highest positive score and runs the request's action on it
    public static boolean selectBest(RequestHolder[] requests, String key) {
        Logger.debug(logTag, StringDecryptor.decode((byte) 102, new byte[0], new byte[0]));
        Iterator<PopupAdController> it = ControllerRegistry.moduleMap.values().iterator();
        // Starts below zero so that any positive score can win, while the check below still
        // rejects a score of exactly zero.
        double bestScore = -1.0d;
        String recordValue = "";
        PopupAdController bestController = null;
        RequestHolder bestRequest = null;
        while (it.hasNext()) {
            PopupAdController controller = it.next();
            if (controller != null && controller.isBannerVisible()) {
                for (RequestHolder request : requests) {
                    // The session function is applied twice for each pair, once for the min and
                    // once for the max.
                    double min = request.session.apply(controller).getMin();
                    double max = request.session.apply(controller).getMax();
                    Logger.debug(logTag, StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102) + controller.getPlacementKey() + " " + request.label + StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 102) + min);
                    // Negative minimums are skipped and left out of the record; a zero minimum is
                    // recorded but can't win.
                    if (!(min < 0.0d)) {
                        recordValue = recordValue + controller.getPlacementKey() + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]) + request.label + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]) + max + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]);
                        // The comparison is strict, so on a tie the first pair seen is kept: with
                        // scores 3.0 and then 3.0, the first controller stays best.
                        if (min > bestScore && min > 0.0d) {
                            bestScore = min ;
                            bestController = controller;
                            bestRequest = request;
                        }
                    }
                }
            }
        }
        // The record is stored under the key even when no pair wins.
        setterNameStream.stackInfrLoop(key, recordValue);
        if (bestController == null || bestRequest == null) {
            return false;
        }
        Logger.debug(logTag, StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + bestScore + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + bestController.getPlacementKey() + " " + bestRequest.label);
        // The max is worked out again by applying the session once more, not carried over from the
        // loop.
        double bestMax = bestRequest.session.apply(bestController).getMax();
        setterNameStream.stackInfrLoop(key + StringDecryptor.unmask(new byte[0], (byte) 102, new byte[0]), bestController.getPlacementKey() + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + bestRequest.label + StringDecryptor.decode((byte) 102, new byte[0], new byte[0]) + bestMax);
        bestRequest.target.accept(bestController);
        return true;
    }
}

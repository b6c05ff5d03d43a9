/*
 * Holds the body, file path, label, subject and text of a share request in static fields, so the
 * whole process shares one set of values. The exFieldFacility tasks write them through the
 * setters, and readers get the last value written. A single ResultListener, set with setListener,
 * receives whatever is passed to dispatchResult. getSubject falls back to the app label from
 * AppParams when no subject is set.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;

public class ShareBridge {
    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -25);
    private static String body = "";
    private static String filePath = "";
    private static ResultListener listener = null;
    private static String subject = "";
    private static String text = "";
    private static String label = StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -25);

    public static String getBody() {
        return body;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static String getLabel() {
        return label;
    }

    public static String getSubject() {
        // Null and empty both count as unset: a warning is logged and AppParams.getAppLabel() is
        // returned, without being stored in subject.
        if (subject != null && !subject.isEmpty()) {
            return subject;
        }
        Logger.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -25));
        return AppParams.getAppLabel();
    }

    public static String getText() {
        return text;
    }

    public static void setBody(String body) {
        ShareBridge.body = body;
    }

    public static void setFilePath(String filePath) {
        ShareBridge.filePath = filePath;
    }

    public static void setLabel(String label) {
        ShareBridge.label = label;
    }

    public static void setSubject(String subject) {
        ShareBridge.subject = subject;
    }

    public static void setText(String text) {
        ShareBridge.text = text;
    }

    public static void setListener(ResultListener listener) {
        ShareBridge.listener = listener;
    }

    public static void dispatchResult(String str, Integer num, String str2) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if setListener runs in between.
        ResultListener resultListener = listener;
        if (resultListener != null) {
            resultListener.onResult(str, num, str2);
        }
    }
}

/*
 * Static helpers take a Context but do not use it: one logs a warning and returns an empty string,
 * the other returns an empty string directly.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class DeviceInfoHelper {
    /**
     * Decoded once when the class loads and reused as the log tag.
     */
    private static final String tag = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110);

    /**
     * 记录一条日志并返回空字符串
     * @param context 上下文对象
     * @return 空字符串
     */
    public static String getLabel(Context context) {
        Logger.warn(tag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110));
        return "";
    }

    /**
     * 返回空字符串
     * @param context 上下文对象
     * @return 空字符串
     */
    public static String getValue(Context context) {
        return "";
    }
}

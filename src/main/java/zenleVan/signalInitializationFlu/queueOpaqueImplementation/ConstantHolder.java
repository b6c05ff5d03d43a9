/*
 * Exposes one public text constant, decoded once when the class initializes.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import app.codec.StringDecryptor;

public class ConstantHolder {
    public static final String textConstant = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 42, new byte[]{});
}

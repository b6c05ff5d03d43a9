/*
 * Six public string constants, each produced by StringDecryptor when the class is first
 * initialized. A decoding failure therefore surfaces as an ExceptionInInitializerError on first
 * access to any of them.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import app.codec.StringDecryptor;

public class AnalyticsKeys {
    public final static String CONST_A = StringDecryptor.decryptSeededFirst((byte) 0xB3,
        new byte[]{},
        new byte[]{});
    /**
     * CONST_B and CONST_E use decryptWithSeed, which takes the seed as its middle argument rather
     * than its first.
     */
    public final static String CONST_B = StringDecryptor.decryptWithSeed(new byte[]{},
        (byte) 0xB3,
        new byte[]{});
    public final static String CONST_C = StringDecryptor.decryptSeededFirst((byte) 0xB3,
        new byte[]{},
        new byte[]{});
    public final static String CONST_D = StringDecryptor.decryptSeededFirst((byte) 0xB3,
        new byte[]{},
        new byte[]{});
    public final static String CONST_E = StringDecryptor.decryptWithSeed(new byte[]{},
        (byte) 0xB3,
        new byte[]{});
    public final static String CONST_F = StringDecryptor.decryptSeededFirst((byte) 0xB3,
        new byte[]{},
        new byte[]{});
}

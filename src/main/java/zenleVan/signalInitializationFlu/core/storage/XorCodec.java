/*
 * Turns text into UTF-8, XORs it with a repeating key and Base64-encodes the result without line
 * breaks; decoding undoes these steps in reverse order.
 */
package zenleVan.signalInitializationFlu.core.storage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * XOR with a repeating key, carried as Base64 text.
 */
final class XorCodec {
    private XorCodec() {
    }

    static byte[] encodeXorBase64(String text, byte[] key) {
        return Base64.encode(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    static byte[] decodeXorBase64(byte[] data, byte[] key) {
        return xor(Base64.decode(data, Base64.NO_WRAP), key);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key index wraps, so a 3-byte key is applied at positions 0,1,2,0,1…; an empty
            // key leaves each byte unchanged.
            out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}

package decoding;

import java.nio.charset.StandardCharsets;

/** Turns the given bytes into a string as they are: no key, seed or table is applied. */
public final class StringDecodeCore {

    public String decryptWithKey(byte[] value, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }

    public String decryptWithSeed(byte[] value, byte randomNumber, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }

    public String decryptWithKeySeed(byte[] value, byte[] key, byte randomNumber) {
        return new String(value, StandardCharsets.UTF_8);
    }

    public String decryptSeededFirst(byte randomNumber, byte[] value, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }
}

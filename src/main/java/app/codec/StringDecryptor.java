package app.codec;

public final class StringDecryptor {

    private static final decoding.StringDecodeCore decryptCore = new decoding.StringDecodeCore();

    public static String decryptWithKey(byte[] value, byte[] key) {
        return decryptCore.decryptWithKey(value, key);
    }

    public static String decryptWithSeed(byte[] value, byte randomNumber, byte[] key) {
        return decryptCore.decryptWithSeed(value, randomNumber, key);
    }

    public static String decryptWithKeySeed(byte[] value, byte[] key, byte randomNumber) {
        return decryptCore.decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptSeededFirst(byte randomNumber, byte[] value, byte[] key) {
        return decryptCore.decryptSeededFirst(randomNumber, value, key);
    }
}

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

    public static String decipher(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decode(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decode(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decode(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decodeKeyFirst(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decodeKeyLast(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decodeKeyMiddle(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decodeLeadingKey(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decodeMiddleKey(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decodePair(byte[] value, byte[] key) {
        return decryptWithKey(value, key);
    }

    public static String decodeTrailingKey(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decrypt(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decrypt(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decrypt(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptKeyFirst(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decryptKeyLast(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptKeyMiddle(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decryptOptionalPlain(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decryptSeedFirst(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String decryptSeedLast(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptSeededLast(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptSeededMiddle(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String decryptString(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String decryptWithSeed2(byte[] value, byte[] key, byte randomNumber) {
        return decryptWithKeySeed(value, key, randomNumber);
    }

    public static String deobfuscate(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String reveal(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String unmask(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }

    public static String unmask(byte[] value, byte randomNumber, byte[] key) {
        return decryptWithSeed(value, randomNumber, key);
    }

    public static String unscramble(byte randomNumber, byte[] value, byte[] key) {
        return decryptSeededFirst(randomNumber, value, key);
    }
}

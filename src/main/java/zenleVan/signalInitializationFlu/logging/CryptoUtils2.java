/*
 * Offers string helpers built on the Java crypto API: a hex-encoded message digest, symmetric
 * encryption and decryption with a caller-chosen transformation and key, and creation of a DES key
 * from raw bytes. encrypt and decrypt are inverses when given the same key and algorithm. encrypt
 * turns the text's bytes into ciphertext and then into hex through StringUtils, and decrypt parses
 * that hex back before deciphering.
 */
package zenleVan.signalInitializationFlu.logging;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.codec.StringDecryptor;

public final class CryptoUtils2 {

    // Digest of the input, encoded as text; empty input gives an empty string
    public static String hashString(String input) {

        try {
            if (!TextUtils.isEmpty(input)) {
                // The digest algorithm name comes from StringDecryptor. If no provider has that
                // name, the NoSuchAlgorithmException is wrapped below in an unchecked
                // RuntimeException, so callers need not declare it.
                MessageDigest md = MessageDigest.getInstance(StringDecryptor.decryptSeededFirst((byte) -120, new byte[]{}, new byte[]{}));
                // String.getBytes() uses the platform default charset, so the same text can hash
                // differently where that charset differs.
                return StringUtils.bytesToHex(md.digest(input.getBytes()));
            } else {
                return "";
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecryptor.decryptSeededFirst((byte) -120, new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * The input must be hex as produced by encrypt with the same key and algorithm. Bad hex, a
     * wrong key or bad padding propagate to the caller as exceptions.
     */
    public static String decrypt(String inputText, Key key, String algorithm) throws Exception {

        Cipher cipher;
        cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(StringUtils.hexToBytes(inputText)));
    }

    @SuppressLint("TrulyRandom")
    public static String encrypt(String inputText, Key key, String algorithm) throws Exception {

        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The ciphertext is returned as hex so it can be stored or logged as plain text and passed
        // straight back to decrypt.
        return StringUtils.bytesToHex(cipher.doFinal(inputText.getBytes()));
    }

    public static Key createDesKey(byte[] keyBytes) throws Exception {

        // DESKeySpec needs at least 8 bytes and uses only the first 8; shorter arrays throw
        // InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -120, new byte[]{}));
        return factory.generateSecret(keySpec);
    }
}

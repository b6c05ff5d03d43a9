/*
 * Converts between text and Base64 ciphertext using keys passed as Base64 strings. Each of the
 * four cipher methods decodes the key and rebuilds it, with an X.509 spec for public keys or a
 * PKCS#8 spec for private keys. It then runs a single doFinal, with Base64 around it.
 * generateKeyPair emits keys in exactly those encodings, so its output feeds the other methods
 * directly. Text encrypted with one key of a pair is decrypted by the method taking the other key,
 * and every failure, such as a malformed key, propagates to the caller.
 */
package zenleVan.signalInitializationFlu.logging;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.codec.StringDecryptor;

public class RsaCipher {

    /**
     * Encrypt plain text using RSA public key
     */
    public static String encryptWithPublicKey(String publicKey,
                                              String plainText) throws Exception {

        // Base64.DEFAULT decoding tolerates the line breaks that DEFAULT encoding inserts, so keys
        // from generateKeyPair decode unchanged.
        X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        KeyFactory fact = KeyFactory.getInstance(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -27));
        Key publicKeyCpy = fact.generatePublic(publicSpec);
        // Get Cipher Instance
        final Cipher cipher = Cipher.getInstance(StringDecryptor.decodeLeadingKey((byte) -27, new byte[]{}, new byte[]{}));
        // Set Cipher Mode
        cipher.init(Cipher.ENCRYPT_MODE, publicKeyCpy);
        // get bytes
        byte[] cipherData = cipher.doFinal(plainText.getBytes());
        // The output is Base64 with line breaks; decryptWithPrivateKey decodes it with the same
        // flags.
        String cipherString = Base64.encodeToString(cipherData, Base64.DEFAULT);
        // return cipher text
        return cipherString;
    }

    /**
     * Decrypt cipher data using RSA private key
     */
    public static String decryptWithPrivateKey(String privateKey, String cipherData) throws Exception {

        PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));

        KeyFactory fact = KeyFactory.getInstance(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -27));
        Key privateKeyCpy = fact.generatePrivate(privateSpec);
        // Get Cipher Instance
        final Cipher cipher = Cipher.getInstance(StringDecryptor.decodeLeadingKey((byte) -27, new byte[]{}, new byte[]{}));
        // Set Cipher Mode
        cipher.init(Cipher.DECRYPT_MODE, privateKeyCpy);
        // get bytes
        byte[] plainText = cipher.doFinal(Base64.decode(cipherData, Base64.DEFAULT));

        // new String uses the platform default charset, matching plainText.getBytes() in the
        // encrypt methods; text round-trips only when both sides share that charset.
        return new String(plainText);
    }

    /**
     * Because the whole plaintext goes through one doFinal call, it must fit within one block for
     * the key size, or doFinal throws.
     */
    public static String encryptWithPrivateKey(String privateKey,
                                              String plainText) throws Exception {

        PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        KeyFactory fact = KeyFactory.getInstance(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -27));
        Key privateKeyCpy = fact.generatePrivate(privateSpec);
        // Get Cipher Instance
        final Cipher cipher = Cipher.getInstance(StringDecryptor.decodeLeadingKey((byte) -27, new byte[]{}, new byte[]{}));
        // Set Cipher Mode
        cipher.init(Cipher.ENCRYPT_MODE, privateKeyCpy);
        // get bytes
        byte[] cipherData = cipher.doFinal(plainText.getBytes());
        String cipherString = Base64.encodeToString(cipherData, Base64.DEFAULT);
        // return cipher text
        return cipherString;
    }

    /**
     * Decrypt cipher data using RSA public key
     */
    public static String decryptWithPublicKey(String publicKey, String cipherData) throws Exception {

        // Counterpart of encryptWithPrivateKey: the public key reverses what the matching private
        // key produced.
        X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));

        KeyFactory fact = KeyFactory.getInstance(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -27));
        Key publicKeyCpy = fact.generatePublic(publicSpec);
        // Get Cipher Instance
        final Cipher cipher = Cipher.getInstance(StringDecryptor.decodeLeadingKey((byte) -27, new byte[]{}, new byte[]{}));
        // Set Cipher Mode
        cipher.init(Cipher.DECRYPT_MODE, publicKeyCpy);
        // get bytes
        byte[] plainText = cipher.doFinal(Base64.decode(cipherData, Base64.DEFAULT));

        return new String(plainText);
    }

    /**
     * Generate RSA key pair
     */
    public static RsaKeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyGen;
        keyGen = KeyPairGenerator.getInstance(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -27));
        // 2048-bit keys; the casts below require the generator to produce RSA keys, otherwise they
        // throw ClassCastException.
        keyGen.initialize(2048);
        KeyPair key = keyGen.generateKeyPair();
        RSAPublicKey publicKey = ((RSAPublicKey) key.getPublic());
        RSAPrivateKey privateKey = ((RSAPrivateKey) key.getPrivate());
        // Convert Public Key to Base64 Text
        final String publicKeyText = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        // Convert Private Key to Base64 Text
        final String privateKeyText = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        // getEncoded yields X.509 for the public key and PKCS#8 for the private key, the forms the
        // cipher methods parse.
        return new RsaKeyPair(publicKeyText, privateKeyText);
    }

}

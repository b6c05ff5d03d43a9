/*
 * Turns ciphertext back into bytes with javax.crypto. Each of the three static methods builds a
 * key from the key string's bytes, gets the algorithm and transformation names from
 * StringDecryptor, and runs a single doFinal in decrypt mode. The two String overloads feed the
 * text's platform-default bytes, while the byte-array overload takes the ciphertext as given.
 */
package zenleVan.signalInitializationFlu.logging;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecryptor;

/**
 * 加密类
 */
public class CryptoUtils {
	/**
	 * 解密
	 * @param decryptStr 需要解密的字符串
	 * @param key 密钥
	 * @return 解密后的数据
	 */
	public static byte[] decrypt(String decryptStr, String key) throws Exception{
		// The key is the string's platform-default bytes; cipher.init throws if their length does
		// not suit the algorithm, and nothing here catches it.
		byte[] raw=key.getBytes();
		SecretKeySpec keySpec=new SecretKeySpec(raw, StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		Cipher cipher=Cipher.getInstance(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		byte[] cipherText = cipher.doFinal(decryptStr.getBytes());
		return cipherText;
	}


	/**
	 * 解密
	 * @param decryptStr 需要解密的字符串
	 * @param key 密钥
	 * @return 解密后的数据
	 * @throws Exception
	 */
	public static byte[] decryptText(String decryptStr, String key) throws Exception{
		byte[] raw=key.getBytes();
		SecretKeySpec keySpec=new SecretKeySpec(raw, StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		Cipher cipher=Cipher.getInstance(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		byte[] cipherText = cipher.doFinal(decryptStr.getBytes());
		return cipherText;
	}

	/**
	 * Same steps as above, but without the String-to-bytes conversion, so binary ciphertext is
	 * passed to doFinal as it is.
	 */
	public static byte[] decrypt(byte[] decryptBytes, String key) throws Exception{
		byte[] raw=key.getBytes();
		SecretKeySpec keySpec=new SecretKeySpec(raw, StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		Cipher cipher=Cipher.getInstance(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-34));
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		byte[] cipherText = cipher.doFinal(decryptBytes);
		return cipherText;
	}
}

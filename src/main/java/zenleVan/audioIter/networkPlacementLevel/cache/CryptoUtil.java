/*
 * Digests strings into upper-case hex, builds and checks 48-character keys that interleave a
 * digest with a 16-character salt, decrypts hex-encoded assets laid out as key, checksum, IV and
 * ciphertext, encrypts files, and derives short letter-only names from encrypted text.
 * decryptAsset reads text through readAssetText, turns it into bytes with hexToBytes, and checks
 * the embedded key with verifyChecksum before decrypting; that check recomputes through
 * computeDigest the same digest generateInterleavedKey embeds. Checked failures are logged under
 * TAG and the method falls back to its initial result instead of throwing.
 */
package zenleVan.audioIter.networkPlacementLevel.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class CryptoUtil {
	
	private static final String TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{});
	
	/**
	 * The password's default-charset bytes are digested and hex-encoded by bytesToHex; if the
	 * algorithm is unavailable, the initial value is returned unchanged.
	 */
	public static String computeDigest(String password) {
		
		String digest = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{});
		try {
			
			MessageDigest md = MessageDigest.getInstance(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{}));
			md.update(password.getBytes());
			digest = bytesToHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			
			Logger.info(TAG, e.getMessage());
		}
		
		return digest;
	}

	/**
	 * Lines are concatenated with no separator, so line breaks in the resource are dropped.
	 */
	public static String readRawResource(final Context context, final int id) throws IOException {

		final InputStream inputStream = context.getResources().openRawResource(id);
		final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
		final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

		String nextLine;
		String body = "";

		while ((nextLine = bufferedReader.readLine()) != null) {

			body += nextLine;
		}

		return body;
	}
	
	/**
	 * Builds a 48 character key: each digest character pair is interleaved with one salt character.
	 */
	public static String generateInterleavedKey(String k1Base) {
		
		// Each nextInt result lies in 0 to 99999998, up to 8 digits; for example, 12345 and
		// 67890123 give 13 characters, so the padding string is appended 3 times.
		Random rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        sb.append(rand.nextInt(99999999));
        sb.append(rand.nextInt(99999999));
        int length = sb.length();
        if (length < 16) {
            for (int i = 0; i < 16 - length; i++) {
                sb.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xa3));
            }
        }
        String salt = sb.toString();

        // The loop below reads digest characters 0 to 31 and salt characters 0 to 15, so both must
        // be at least that long.
        String k1 = computeDigest(k1Base + salt);
        char[] res = new char[3 * 16];

        // For i=0 it writes k1[0], salt[0], k1[1]; for i=3 it writes k1[2], salt[1], k1[3]; the
        // last pass, i=45, writes k1[30], salt[15], k1[31].
        for (int i=0; i<48; i=i+3) {
            res[i] = k1.charAt(i/3*2); 
            res[i+1] = salt.charAt(i/3);
            res[i+2] = k1.charAt(i/3*2+1);
        }
		
		String k2 = new String(res);
		return k2;
	}

	public static byte[] hexToBytes(final String hexString) {

		// An empty string yields null, and an odd-length string ignores its last character.
		if (hexString.length() < 1) {

			return null;
		}

		final byte[] result = new byte[hexString.length() / 2];

		for (int i = 0; i < hexString.length() / 2; i++) {
			
			// Each pair is read as two hex digits; for example, "A7" gives 10*16+7=167, which the
			// byte cast stores as -89. A non-hex character makes parseInt throw
			// NumberFormatException.
			final int highDigit = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
			final int lowDigit = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
			result[i] = (byte) (highDigit * 16 + lowDigit);
		}

		return result;
	}
	
	/**
	 * Asset layout (hex encoded): 16 byte key, 48 byte checksum, 16 byte IV, ciphertext.
	 */
	public static String decryptAsset(final Context context, final String assetName) {
		
		String decrypted = "";
		InputStream file;
		
		try {
			
			String encrypted = readAssetText(context, assetName);
			
			// The checksum base includes assetName, so a renamed asset fails verification and
			// decryptAsset returns an empty string.
			String k1Base = StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}) + assetName;
			
			file = new ByteArrayInputStream(hexToBytes(encrypted));

			ByteArrayOutputStream os = new ByteArrayOutputStream();

			byte[] keyBytes = new byte[16];	
			byte[] kKey = new byte[16*3];
			
			// The reads must stay in this order (16 key bytes, then 48 checksum bytes, then 16 IV
			// bytes) so that the cipher stream starts at offset 80, on the ciphertext.
			file.read(keyBytes);
			file.read(kKey);
			
			String k1 = new String(kKey);
			
			// Decryption runs only when the interleaved key matches; otherwise the empty initial
			// string is returned.
			if (verifyChecksum(k1Base, k1 ) ) {
				
				SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));

				byte[] vector = new byte[16];
				file.read(vector);
				IvParameterSpec iv = new IvParameterSpec(vector);
				
				Cipher decipher = Cipher.getInstance(StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
				decipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
				
				CipherInputStream cis = new CipherInputStream(file, decipher);
	
				int i = 0;
				byte[] d = new byte[1024];
	
				while ((i = cis.read(d)) != -1) {
					
					os.write(d, 0, i);
				}
				
				cis.close();
	
				// The decrypted bytes are turned into text with the platform default charset.
				decrypted = os.toString();
			}
			
		} catch (InvalidKeyException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (FileNotFoundException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (NoSuchPaddingException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (IOException e) {
			
			Logger.info(TAG, e.getMessage());
		}
		
		return decrypted;
	}

	private static String bytesToHex(final byte[] bytes) {

		final StringBuffer result = new StringBuffer();

		for (int i = 0; i < bytes.length; i++) {

			// Masking with 0xFF maps the signed byte to 0 to 255; one-digit results are
			// zero-padded, so 0x0A becomes "0A" and -1 becomes "FF".
			String value = Integer.toHexString( bytes[i] & 0xFF  );

			if (value.length() ==1 ) {

				value = "0" + value;
			}

			result.append( value.toUpperCase());
		}

		return result.toString();
	}

	private static String encryptToAlphanumeric(final String seed, final String dirName) {
		
		try {
			
			Cipher c = Cipher.getInstance(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{}));
			
			// The first 16 seed characters become the key bytes and the rest become the IV, so the
			// seed must be longer than 16 characters; any exception, including a short seed, is
			// logged and yields "".
			String ivString = seed.substring(0, 16);
			String keyString = seed.substring(16);
			
			byte[] ivBytes = ivString.getBytes();
			
			SecretKey skey = new SecretKeySpec(ivBytes, StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
			AlgorithmParameterSpec iv = new IvParameterSpec(keyString.getBytes());
			c.init(Cipher.ENCRYPT_MODE, skey, iv);
			byte[] enc = c.doFinal(dirName.getBytes(StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{})));
						
			return toAlphanumeric(enc);
			
		} catch (Exception e) {
			
			Logger.info(TAG, e.getMessage());
		}
		
		return "";
	}
	
	public static String resolveAssetDir(String name) {
		
		Logger.warn(StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{}) + name);
		
		StringBuilder encName = new StringBuilder();
		
		try {
			
			// With two parts, a third part is built as second plus first; with one part,
			// nameSplit[1] throws, the exception is caught, and only the final segment below is
			// produced.
			String[] nameSplit = name.split(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xa3));
			
			if (nameSplit.length < 3) {
				nameSplit = new String[]{nameSplit[0], nameSplit[1], nameSplit[1] + nameSplit[0]};
			}
			
			// The pass count is the third part's length modulo 3, so 0 to 2 passes; for example,
			// "ab" and "cd" give a third part "cdab" of length 4, so one pass encrypts "cd" with
			// the digest of "ab".
			for (int i= 0; i < nameSplit[2].length() % 3; i++) {
				
				String seed = computeDigest(nameSplit[i]);
				encName.append(encryptToAlphanumeric(seed, nameSplit[i+1]));
				encName.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa3, new byte[]{}));
			}
			
			// The prefix built so far is created as a directory path relative to the working
			// directory.
			new File(encName.toString()).mkdirs();
			
		} catch (Exception e) {
			
			Logger.info(TAG, e.getMessage());
		}
		
		// This step runs even when the try block failed, so the result always ends with the
		// encrypted full name.
		String seed = computeDigest(name);
		encName.append(encryptToAlphanumeric(seed, name));
		
		return encName.toString();
	}

	public static void encryptFile(final String inputFile, final String outputFile) {

		FileInputStream fis;

		try {
			
			fis = new FileInputStream(inputFile);
			
			FileOutputStream os = new FileOutputStream(outputFile);
	
			KeyGenerator keyGen = KeyGenerator.getInstance(StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
			// A 128-bit key gives 16 bytes, the key length decryptAsset reads back.
			keyGen.init(128);
			SecretKey sKey = keyGen.generateKey();
			byte[] keyBytes = sKey.getEncoded();	
	
			os.write(keyBytes);
			
			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
	
			Random generateRan = new SecureRandom();
			byte[] vector = new byte[16];
			// A fresh random 16-byte IV is generated for every file and written in the clear
			// before the ciphertext.
			generateRan.nextBytes(vector);
			IvParameterSpec iv = new IvParameterSpec(vector);
			
			// The output layout is the raw key, the bytes of this string, the IV, then the
			// ciphertext.
			os.write(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xa3).getBytes());
			
			os.write(vector);
			
			Cipher cipher = Cipher.getInstance(StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
	
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
				
			CipherInputStream cis = new CipherInputStream(fis, cipher);
	
			int i = 0;
			byte[] d = new byte[1024];
	
			while ((i = cis.read(d)) != -1) {
	
				os.write(d, 0, i);
			}
	
			cis.close();
			os.close();
			
		} catch (InvalidKeyException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (FileNotFoundException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (NoSuchPaddingException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			
			Logger.info(TAG, e.getMessage());
		} catch (IOException e) {
			
			Logger.info(TAG, e.getMessage());
		}

	}

	/**
	 * Splits an interleaved key back into digest and salt and checks the digest.
	 */
	public static boolean verifyChecksum(final String k1Base, final String k2) {

		// This undoes generateInterleavedKey: from k2 positions 0, 1 and 2 it takes res[0],
		// salt[0] and res[1], and so on; a k2 shorter than 48 characters throws
		// StringIndexOutOfBoundsException.
		char[] res = new char[16*2];
		char[] salt = new char[16];

        for (int i=0; i<48; i=i+3) {
         
        	res[i/3*2] = k2.charAt(i); 
        	res[i/3*2+1] = k2.charAt(i+2);
        	salt[i/3] = k2.charAt(i+1);
        }
        
		// The comparison is case-sensitive, and it matches because computeDigest always produces
		// upper-case hex.
		final String k1 = computeDigest(k1Base + new String(salt));

		return k1.equals(new String(res));
	}
	
	private static String toAlphanumeric(byte[] bytes) {

		StringBuffer result = new StringBuffer();

		for (int i = 0; i < bytes.length; i++) {

			// A byte in 0 to 255 taken modulo 58 and added to 'A' lands in 65 to 122; the six
			// codes between 'Z' and 'a' are remapped, for example byte 200 gives 26, then 91, and
			// 91%26=13 gives 'n', so every output character is a letter.
			char val = (char) ((0xFF & bytes[i]) % 58 + 'A');
			
			if (val > 'Z' && val < 'a') {
				
				val = (char)( val % 26 + 'a');
			}

			result.append(val);
		}

		String alphaName = result.toString();
		
		if (alphaName.length() > 15) {
			
			// Names over 15 characters are cut to 4 + length%12 characters; for example, a length
			// of 16 keeps 8 characters and a length of 32 keeps 12.
			String xy = alphaName.substring(0, 4 + (alphaName.length() % 12));
			return xy;
		} else {
			
			return alphaName;
		}
	}

	 /**
	  * Works like readRawResource but reads from the asset manager, again dropping line breaks.
	  */
	 public static String readAssetText(Context context, String fileName) throws IOException {

		 	InputStream is;
			is = context.getResources().getAssets().open(fileName);
		
		  final InputStreamReader inputStreamReader = new InputStreamReader(is, StringDecryptor.decryptSeededFirst((byte) 0xa3, new byte[]{}, new byte[]{}));
		  final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

		  String nextLine;
		  String body = "";

		  while((nextLine = bufferedReader.readLine()) != null) {

			  body += nextLine;
		  }

		  return body;
	}
}

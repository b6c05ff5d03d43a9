/*
 * Identifies file types from their leading bytes by turning up to five header bytes into a
 * lowercase hex string and comparing it with known prefixes. A static table mapping hex prefixes
 * to type strings is built once when the class initializes. detectFileType uses that table: it
 * opens a file, reads its header and returns the mapped type or null. isCommonSignature and
 * isAltSignature work on bytes the caller has already read and test the hex form against two fixed
 * strings each, without consulting the table. All three paths share toHexString, and both byte
 * checks log the computed signature as a warning under the class's log tag.
 */
package zenleVan.signalInitializationFlu.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.codec.StringDecryptor;

/**
 * Holds only static members, so callers use the class without creating an instance, and the table
 * is shared by every caller in the process.
 */
public class FileSignatures {
    /**
     * Tag passed to every Logger call in this class, so all its warnings and info messages appear
     * under one name.
     */
    private static final String logTag =
        StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{});

    /**
     * Keys are hex header prefixes compared against the output of toHexString, and values are the
     * type strings that detectFileType returns. Nothing in this class writes to the map after the
     * static block runs, so later reads see a fixed table.
     */
    private static final Map<String, String> signatureMap = new HashMap<>();

    static {
        // Runs once during class initialization, before any static method here can execute, so
        // detectFileType never sees a partly filled table.
        registerSignatures();
    }

    // Fills the table of hex header prefixes and their file types.
    private static void registerSignatures() {
        // Every entry follows the same shape: a hex prefix as key and a type string as value. When
        // two calls produce the same key, HashMap keeps only the later value, so the order of
        // these calls decides which type wins for a repeated prefix.
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3)
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
        signatureMap.put(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{})
        );
    }

    /**
     * Expects a non-null array, because its length is read at once; a null argument throws
     * NullPointerException before any logging.
     */
    public static boolean isCommonSignature(byte[] firstBytesOfFile) {
      String fileHeaderSignature;
      // Only the first five bytes take part in the comparison, giving at most ten hex characters.
      // For example, the bytes {0x01, 0xAB, 0x00, 0x7F, 0x10, 0x22} are cut to five and become
      // "01ab007f10".
      if (firstBytesOfFile.length > 5) {
        fileHeaderSignature =
        toHexString(Arrays.copyOf(firstBytesOfFile, 5));
      } else {
        // A short array is used whole, so three bytes give a six-character string. An empty array
        // makes toHexString return null, and the comparisons below then return false, because
        // equalsIgnoreCase(null) is false.
        fileHeaderSignature = toHexString(firstBytesOfFile);
      }
      // Logs the computed header at warning level on every call, whatever the result; a null
      // signature appears as the text "null" through string concatenation.
      Logger.warn(
        logTag,
        StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}) +
          fileHeaderSignature
      );

      // The match is exact apart from case, unlike the prefix matching in detectFileType, so a
      // header of fewer than five bytes only matches a reference string of the same length.
      return (
        StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}).equalsIgnoreCase(fileHeaderSignature) ||
        StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}).equalsIgnoreCase(fileHeaderSignature)
      );
    }

    /**
     * Builds lowercase hex because Integer.toHexString emits lowercase digits. Callers therefore
     * compare with equalsIgnoreCase or lowercase both sides.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();

        // Returns null for a null or empty array rather than an empty string, so callers must
        // allow for a null result.
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns the signed byte into its unsigned value before
                // conversion. For example, byte -1 would otherwise become "ffffffff" but here
                // becomes "ff".
                String hexNumWithoutlz = Integer.toHexString(0xFF & bytes[i]);

                // Pads single-digit values with a leading zero so every byte takes exactly two
                // characters and positions line up with the prefixes. For example, byte 0x0A gives
                // "a", which becomes "0a".
                if (hexNumWithoutlz.length() < 2) {
                    hexString.append(0);
                }

                hexString.append(hexNumWithoutlz);
            }

            return hexString.toString();
        }

        return null;
    }

    /**
     * Returns the type string for the first table key that matches the file's header, or null when
     * nothing matches, the file cannot be opened or reading fails. Failures are logged at info
     * level, not thrown.
     */
    public static String detectFileType(File fileToCheck) {
        FileInputStream fis = null;
        String fileTypeExtension = null;

        try {
            fis = new FileInputStream(fileToCheck);

            // The buffer is always five bytes and Java zero-fills new arrays, so the hex string
            // below is always ten characters long, even for short or empty files.
            byte[] signature = new byte[5];

            // The count of bytes read is not used. For a three-byte file {0x12, 0x34, 0x56}, the
            // last two positions stay zero and the signature becomes "1234560000".
            fis.read(signature, 0, 5);

            String fileSignature = toHexString(signature);

            // HashMap iteration order is not defined, so when several keys match the same header,
            // which type is returned depends on that order, not on the order of registration.
            for (String keyElement : signatureMap.keySet()) {
                // Matching works in both directions, ignoring case. A key shorter than ten
                // characters, such as "123456", matches when the signature starts with it. A key
                // longer than ten characters matches when it starts with the full ten-character
                // signature.
                if (keyElement.toLowerCase().startsWith(fileSignature.toLowerCase()) || fileSignature.toLowerCase().startsWith(keyElement.toLowerCase())) {
                    fileTypeExtension = signatureMap.get(keyElement);

                    // Stops at the first match, so later keys that would also match are never
                    // checked.
                    break;
                }
            }

            // Prints the signature and the chosen type to standard output on every successful
            // read, between two StringDecryptor strings. When no key matched, the type prints as
            // "null".
            System.out.println(StringDecryptor.decryptWithKeySeed(new byte[]{ (byte) 0x88, 0x16, 0x70, 0x71, (byte) 0x93, (byte) 0x80, 0x7D, (byte) 0xC4, (byte) 0xDA, (byte) 0xBA }, new byte[]{ (byte) 0xDD, 0x33, 0x44, 0x26, (byte) 0x9B, (byte) 0x85, 0x2B, (byte) 0xD3 }, (byte) 0xB3) + fileSignature + StringDecryptor.decryptWithSeed(new byte[]{ (byte) 0x87, 0x38, (byte) 0xE0, (byte) 0xF6, 0x50, (byte) 0xB6, 0x50, 0x5D, 0x4E, (byte) 0xAE, 0x7B, 0x3C, (byte) 0xCC, (byte) 0xEB, 0x23, 0x44, 0x21, 0x2F }, (byte) 0xB3, new byte[]{ }) + fileTypeExtension);

            fis.close();
        } catch (FileNotFoundException e) {
            // A missing or unreadable path ends here, leaving the result null, and only the
            // exception message is logged.
            Logger.info(logTag, e.getMessage());
        } catch (IOException e) {
            Logger.info(logTag, e.getMessage());
        } finally {
            // Closes the stream when an exception skipped the close inside the try block, so the
            // file handle is released on every path.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                Logger.info(logTag, e.getMessage());
            }
        }

        // Null unless a key matched after a successful read.
        return fileTypeExtension;
    }

    /**
     * Follows the same steps as isCommonSignature: it takes at most five leading bytes, logs the
     * hex string and does a case-insensitive exact comparison. The difference is the pair of
     * reference strings it compares against. Like that method, it throws on a null array and
     * returns false for an empty one.
     */
    public static boolean isAltSignature(byte[] firstBytesOfFile) {
      String fileHeaderSignature;
      if (firstBytesOfFile.length > 5) {
        fileHeaderSignature =
        toHexString(Arrays.copyOf(firstBytesOfFile, 5));
      } else {
        fileHeaderSignature = toHexString(firstBytesOfFile);
      }
      // Warns with its own message prefix, so its log lines can be told apart from those of
      // isCommonSignature.
      Logger.warn(logTag, StringDecryptor.decryptSeededFirst((byte) 0xB3, new byte[]{}, new byte[]{}) + fileHeaderSignature);

      // True when the header equals either reference string, ignoring case. The signature table is
      // not consulted here.
      return (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xB3).equalsIgnoreCase(fileHeaderSignature) || StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xB3, new byte[]{}).equalsIgnoreCase(fileHeaderSignature));
    }
}

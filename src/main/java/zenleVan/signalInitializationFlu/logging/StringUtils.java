package zenleVan.signalInitializationFlu.logging;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.codec.StringDecryptor;

/**
 * A helper to work with String objects.
 */
public class StringUtils {

    private static final String EMPTY = "";
    private final static Pattern validPattern = Pattern.compile(StringDecryptor.decodeMiddleKey(new byte[]{}, (byte) 113, new byte[]{}));
    private final static Pattern checkPattern = Pattern.compile(StringDecryptor.decodeMiddleKey(new byte[]{}, (byte) 113, new byte[]{}));
    /*
    * Check if list contains a string in a case-sensitive manner
    * @param list a list of strings
    * @param str the search string
    * @return true if list not empty and contains str
    * */
    public static boolean containsString(List<String> list, String str) {
        if(list == null){
            Logger.warn(EMPTY, StringDecryptor.decodeMiddleKey(new byte[]{}, (byte) 113, new byte[]{}));
            return false;
        }
        for(int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) { // case-sensitive comparison
                return true;
            }
        }
        return false;
    }

    /**
     * Parse a string to boolean type safely. This method will not throw any exception.
     * @param s A string like 'true' or 'false'
     * @return The parsed value. False if s is not a valid boolean string.
     */
    public static boolean toBoolean(String s) {
        try {
            return Boolean.parseBoolean(s);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Parse a string to double type safely. This method will not throw any exception.
     *
     * @param s representation of a double value
     * @return The parse value. 0 if the s is not a valid double
     */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception ex) {
            return 0.0;
        }
    }

    /**
     * Check whether a string can be parsed into an integer.
     * @param s A string representation of an integer.
     * @return true if s is an integer, false otherwise
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Indicates whether the specified string is null, empty, or made only of
     * spaces, tabs, carriage returns and line feeds.
     * @param value The string to test.
     * @return true if the value is null, empty or blank; otherwise, false.
     */
    public static boolean isBlank(CharSequence value) {
        if (true == TextUtils.isEmpty(value)) {
            return true;
        }
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }


    public static String formatFileSize(long fileSize) {
        if (fileSize < 1024) {
            return fileSize + StringDecryptor.decodeMiddleKey(new byte[]{}, (byte) 113, new byte[]{});
        } else if (fileSize < 1048576) {
            return String.format(Locale.US, StringDecryptor.decodeLeadingKey((byte) 113, new byte[]{}, new byte[]{}), ((double) fileSize) / 1024);
        } else if (fileSize < 1073741824) {
            return String.format(Locale.US, StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 113), fileSize / 1048576d);
        } else {
            return String.format(Locale.US, StringDecryptor.decodeMiddleKey(new byte[]{}, (byte) 113, new byte[]{}), fileSize / 1073741824d);
        }
    }

    /**
     * Check whether a non-blank value fully matches {@link #validPattern}.
     * @param value A string to match
     * @return true if value is not blank and matches, false otherwise
     * */
    public static boolean matchesValidPattern(CharSequence value){
        if (true == StringUtils.isBlank(value)) {
            return false;
        }
        Matcher matcher = validPattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Check whether a non-blank value fully matches {@link #checkPattern}.
     * @param value A string to match
     * @return true if value is not blank and matches, false otherwise
     * */
    public static boolean matchesCheckPattern(CharSequence value){
        if (true == StringUtils.isBlank(value)) {
            return false;
        }
        Matcher matcher = checkPattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Parse a string to long type safely. This method will not throw any exception.
     *
     * @param s A string representation of a long int
     * @return The parsed value. 0 if the str is not a valid long
     */
    public static long toLong(String s){
        try{
            return Long.parseLong(s);
        }catch (Exception ex) {
            return 0l;
        }
    }

    /**
     * Derive a short alphabetic code from the hash of the trimmed input.
     * @param unsafeString input string
     * @return the derived code
     */
    public static String toSafeCode(String unsafeString){
        String code = CryptoUtils2.hashString(unsafeString.trim());
        byte[] codeBytes = code.getBytes();
        StringBuffer sb = new StringBuffer();
        int sum = 0;
        for (int i = 0; i < codeBytes.length; i++) {
            char next = (char) ((codeBytes[i] & 0xFF) % 58 + 65);
            sum += next;
            if(next>90 && next<97){
                next = (char) (next%26+97);
            }
            sb.append(next);
        }
        code = sb.toString();
        if (code.length() > 15) {
            code = code.substring(0, 4 + sum % 12);
        }
        return code;
    }

    /**
     * Parse a string to int safely. This method will not throw any exception.
     *
     * @param s A string representation of an integer.
     * @return The parsed value. 0 will return if the str is not a valid integer
     */
    public  static int toInt(String s){
        try{
            return Integer.parseInt(s);
        }catch (Exception ex) {
            return 0;
        }
    }

    public static final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int i = b & 0xFF;
            if (i < 0x10)
                sb.append(StringDecryptor.decodeLeadingKey((byte) 113, new byte[]{}, new byte[]{}));
            sb.append(Integer.toHexString(i));
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }
}

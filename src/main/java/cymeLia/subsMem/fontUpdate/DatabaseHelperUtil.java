/*
 * Wraps one static SQLite database and table for storing single values and name/password pairs.
 * initDatabase must succeed first: it opens the writable database that every other method uses and
 * sets the table name that they splice into their queries. Each query string is decoded at call
 * time around the table name, and user values are bound as arguments. Every operation catches its
 * own exceptions and logs the message, so failures, including calls made before initDatabase, show
 * up only as log lines and default results.
 */
package cymeLia.subsMem.fontUpdate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class DatabaseHelperUtil {
    private static DatabaseOpenHelper dbHelper;
    private static SQLiteDatabase database;

    static final String TAG = "cymeLia.subsMem.slSt.crIterative";

    static final int DATABASE_VERSION = 1;
    private static String databaseName = "";

    static String tableName = "";

    /**
     * Returns false and leaves the existing state untouched when scroIn has no activity. The names
     * are stored before the helper is built, so anything that reads getDatabaseName or tableName
     * during construction sees the new values.
     */
    public static boolean initDatabase(String dbName, String table) {
        if (scroIn.getActivity() != null){
            databaseName = dbName;
            tableName = table;
            dbHelper = new DatabaseOpenHelper(scroIn.getActivity());
            database = dbHelper.getWritableDatabase();
            return true;
        }
        return false;
    }

    public static void close() {
        if (database != null) {
            database.close();
        }
    }

    public static void insertValue(String value) {
        try {
            String INSERT_QUERY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{}) + tableName + StringDecryptor.decryptSeededFirst((byte) 101, new byte[]{}, new byte[]{});
            database.execSQL(INSERT_QUERY, new Object[]{value});
        } catch (Exception exception) {
            Logger.info(TAG, exception.getMessage());
        }
    }

    static String getDatabaseName() {
        return databaseName;
    }

    public static String getNameAt(int i) {
        String name = null;
        try {
            String GET_NAME_QUERY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{}) + tableName + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{});
            Cursor cursor = database.rawQuery(GET_NAME_QUERY, null);
            // An out-of-range index, including any index on an empty table, returns null without
            // reading any rows.
            if (i < 0 || i >= cursor.getCount()) {
                cursor.close();
                return null;
            }
            int counter = 0;
            // Walks the rows in cursor order until counter reaches i; for i=2, rows 0 and 1 are
            // skipped and the name comes from row 2.
            while (cursor.moveToNext()) {
                if (counter == i) {
                    int columnIndex = cursor.getColumnIndex(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 101));
                    name = cursor.getString(columnIndex);
                    break;
                }
                counter++;
            }
            cursor.close();
        } catch (Exception exception) {
            Logger.info(TAG, exception.getMessage());
        }
        return name;
    }

    public static void clearTable() {
        try {
            String DELETE_QUERY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{}) + tableName;
            database.execSQL(DELETE_QUERY);
        } catch (Exception exception) {
            Logger.info(TAG, exception.getMessage());
        }
    }

    public static int countRows() {
        int total = 0;
        try {
            String COUNT_QUERY = StringDecryptor.decryptSeededFirst((byte) 101, new byte[]{}, new byte[]{}) + tableName;
            Cursor cursor = database.rawQuery(COUNT_QUERY, null);
            // Reads only the first result row; an empty result or an error leaves the total at 0.
            if (cursor.moveToNext()) {
                total = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decryptSeededFirst((byte) 101, new byte[]{}, new byte[]{})));
            }
            cursor.close();
        } catch (Exception exception) {
            Logger.info(TAG, exception.getMessage());
        }
        return total;
    }

    public static void insertPair(String name, String password) {
        try {
            String INSERT_QUERY = StringDecryptor.decryptSeededFirst((byte) 101, new byte[]{}, new byte[]{}) + tableName + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{});
            // The arguments are bound in the order name, then password.
            database.execSQL(INSERT_QUERY, new Object[]{name, password});
        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
        }
    }

    public static String queryValue(String name) {
        String password = null;
        try {
            String SELECT_QUERY = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 101) + tableName + StringDecryptor.decryptSeededFirst((byte) 101, new byte[]{}, new byte[]{});
            Cursor cursor = database.rawQuery(SELECT_QUERY, new String[]{name});
            // Keeps the first matching row; if a second row exists, a message is logged and the
            // loop stops.
            while (cursor.moveToNext()) {
                if (password != null) {
                    Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 101, new byte[]{}));
                    break;
                }
                int columnIndex = cursor.getColumnIndex(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 101));
                password = cursor.getString(columnIndex);
            }
            cursor.close();
        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
        }
        // Returns an empty string, never null, when no row matched, the column was null or the
        // query failed.
        return password == null ? "" : password;
    }
}

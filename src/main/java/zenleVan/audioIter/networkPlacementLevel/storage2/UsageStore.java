/*
 * Keeps one usage record in a file under the app's external files directory and updates its
 * counters at start-up. init must run first: it stores the activity as the shared context and
 * loads the record, which getRecord then returns. Loading reads the file through readFile, fills a
 * UsageRecord from marked pieces and consults a one-shot first-launch flag. It then raises the
 * launch or run count and, on the branches that change it, rewrites the whole file through
 * saveRecord and writeFile.
 */
package zenleVan.audioIter.networkPlacementLevel.storage2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;
import zenleVan.signalInitializationFlu.core.storage.KeyValueStore;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Stores and loads the usage record.
 * 
 */
public class UsageStore {

    private static final String TAG = "";
    /**
     * Set only by init; any file access made before init throws inside the try blocks and is only
     * logged.
     */
    private static Context context;
    /**
     * Record from the last init; null until init has run.
     */
    private static UsageRecord record;
    
    /**
     *  write the record to config file.
     */
	private static void saveRecord(UsageRecord record) {
        // Writes each field after its own decoded marker in the order unique id, launch count, run
        // count, timestamp, version. loadRecord recognises fields by marker strings, so the two
        // sets must stay in step. A field that is still null is written as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31));
        builder.append(record.getUniqueId());
        builder.append(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }));
        builder.append(record.getLaunchCount());
        builder.append(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31));
        builder.append(record.getRunCount());
        builder.append(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
        builder.append(record.getTimestamp());
        builder.append(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
        builder.append(record.getVersion());
        // The whole record replaces the file contents in a single write.
        writeFile(builder.toString());
	}

	/**
     * read local config file.
     */
    public static String readFile() {
        StringBuffer strSb = new StringBuffer();
        
        // Nothing is read unless the external storage state equals the decoded expected value;
        // otherwise an empty string is returned.
        try {
            //sd卡是否存在
            boolean sdCardExist = Environment.getExternalStorageState().equals(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31));
            if (sdCardExist) {
                File file = new File(context.getExternalFilesDir(null),
                        StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }));
                // A missing file yields an empty string, which loadRecord turns into a record with
                // no fields set.
                if (!file.exists()) {
                    return strSb.toString();
                }
                
				// Open the record file
                FileInputStream is = new FileInputStream(file);
                
                // Gets the input stream string
                String string;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                // readLine drops line terminators, so the lines are appended back to back.
                while ((string = reader.readLine()) != null) {
                    strSb.append(string);
                }
                is.close();
            }
        } catch (Exception e) {
            // An I/O error is only logged; whatever text was appended before it is still returned.
            Logger.info(TAG, e.getMessage());
        }
        return strSb.toString();
    }
    
    /**
     * get usage record.
     */
	public static UsageRecord getRecord() {
        return record;
    }
    
	/**
     * Check if the first start up.
     */
    public static boolean isFirstLaunch() {
        // The flag defaults to true and is set to false as soon as it is read as true, so only the
        // first call on a fresh store returns true. A second call would already see false.
        boolean result = false;
        try {
            KeyValueStore pref = ConfigRegistry
                    .getConfigValues(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
            // With no store available, the answer is false and nothing is written.
            if (pref != null) {
                result = pref.getBoolean(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31,
						new byte[]{ }), true);
            }
            if (result) {
                pref.putBoolean(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31,
						new byte[]{ }), false);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
        return result;
    }
    
    /**
     * init usage record
     */
	public static void init(Activity activity, Bundle savedInstanceState) {
        // The context must be set before loadRecord runs, because readFile and writeFile resolve
        // the directory from it.
        context = activity;
        record = loadRecord();
    }
	
	/**
     * save record info to config file.
     */
    public static void writeFile(String recordString) {

        // Writing is skipped silently unless external storage is in the decoded expected state.
        try {
            // sd card state
            boolean sdCardExist = Environment.getExternalStorageState().equals(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31));
            if (sdCardExist) {
                File dir = context.getExternalFilesDir(null);
                // Creates the directory if it is missing and logs whether that worked; the write
                // is attempted either way.
                if (!dir.exists()) {
                    boolean flag = dir.mkdirs();
                    if (flag) {
						Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
                    } else {
                        Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }));
                    }
                } else {
					Logger.info(TAG, StringDecryptor.decryptSeededLast(new byte[]{ },
							new byte[]{ }, (byte)-31));
                }
                
                // Opening the stream this way truncates an existing file, so each save replaces
                // the previous contents.
                FileOutputStream fos = new FileOutputStream(dir.getCanonicalPath() + File.separator
                        + StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }));

                // record string to bytes
                byte[] bytes = recordString.getBytes();
                // The bytes come from the platform default charset.
                fos.write(bytes);
                fos.close();
            }
        } catch (Exception e) {
            // Failures are only logged, so callers cannot tell whether the record was saved.
            Logger.info(TAG, e.getMessage());
        }
    }

    /**
     * load usage record
     */
    public static UsageRecord loadRecord() {
        UsageRecord record = new UsageRecord();
        String recordString = readFile();
        // Splits the file text on a decoded separator and, for each piece, strips a field's marker
        // to get its value. A later piece with the same marker overrides an earlier one.
        String[] lines = recordString.split(StringDecryptor.decryptWithSeed(new byte[] { 20 }, (byte)-31, new byte[]{ }));
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31))) {
                record.setUniqueId(lines[i].replace(StringDecryptor.decryptSeededLast(new byte[]{ }, new byte[]{ }, (byte)-31),""));
            }
            if (lines[i].contains(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }))) {
                record.setLaunchCount(lines[i].replace(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }),""));
            }
            if (lines[i].contains(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }))) {
                record.setRunCount(lines[i].replace(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }),""));
            }
            if (lines[i].contains(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }))) {
                record.setTimestamp(lines[i].replace(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }),""));
            }
            if (lines[i].contains(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }))) {
                record.setVersion(lines[i].replace(StringDecryptor.decryptWithSeed(new byte[]{ }, (byte)-31, new byte[]{ }),""));
            }
        }
        // Read once per load, because the call clears the flag.
        boolean isFirstLaunch = isFirstLaunch();
        if (isFirstLaunch) {
            // The unique id is the formatted current date and is kept on later launches once it
            // has been stored.
            if (TextUtils.isEmpty(record.getUniqueId())) {
                // generate unique Id
                record.setUniqueId(AppParams.formatCurrentDate());
            }
            // write launch time
            record.setTimestamp(AppParams.formatCurrentDate());
            // With no stored launch count, the count takes a decoded starting value and is not
            // saved here. Otherwise it goes up by one, so 4 becomes 5, and text that does not
            // parse becomes 0.
            if (TextUtils.isEmpty(record.getLaunchCount())) {
                record.setLaunchCount(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
            } else {
                int count = 0;
                try {
                    count = Integer.valueOf(record.getLaunchCount()).intValue() + 1;
                } catch (Exception e) {
                }
                record.setLaunchCount("" + count);
                saveRecord(record);
            }
        }
        // The run count only moves when the installed version code exceeds the stored one. For
        // example, a stored 3 with code 5 stores version 5, refreshes the timestamp and, except on
        // a first launch, raises the run count by one. An unparsable stored version is skipped
        // without saving.
        if (!TextUtils.isEmpty(record.getVersion())) {
            try {
                 int version = Integer.valueOf(record.getVersion());
                  if (AppParams.getVersionCode() > version) {
                      if (!isFirstLaunch) {
                          int count = 0;
                          try {
                              count = Integer.valueOf(record.getRunCount()).intValue() + 1;
                          } catch (Exception e) {
                          }
                          record.setRunCount("" + count);
                      }
                      record.setVersion("" + AppParams.getVersionCode());
                      record.setTimestamp(AppParams.formatCurrentDate());
                      saveRecord(record);
                  }
            } catch (Exception e) {
            }
        } else {
            // With no stored version, the run count is reset to a decoded starting value, and the
            // current version code is stored and saved.
            record.setRunCount(StringDecryptor.decryptSeededFirst((byte)-31, new byte[]{ }, new byte[]{ }));
            record.setVersion("" + AppParams.getVersionCode());
            saveRecord(record);
        }
        return record;
    }
}

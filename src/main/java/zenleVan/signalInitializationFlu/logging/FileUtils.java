/*
 * Static helpers for reading streams, files and assets into bytes or strings, copying and writing
 * files, locating per-app external directories, saving bitmaps and resolving content URIs to
 * files. The external-directory helpers need Logger.getContext() to be usable before they are
 * called. Most readers and writers release their streams through closeQuietly. The two stream
 * readers return null on a null stream, while the copy, write and open helpers wrap failures in
 * RuntimeException.
 */
package zenleVan.signalInitializationFlu.logging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.codec.StringDecryptor;

/**
 *文件工具类
 */
public final class FileUtils {

    /**
     * Reads in 100-byte chunks until read returns 0 or less; an IOException ends the loop and
     * returns what was already read, and the stream is left open for the caller.
     */
    public static final byte[] readBytes(InputStream stream) {
        if (stream == null) return null;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];

        try {

            int n = 0;
            while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {}
        return output.toByteArray();
    }

    /**
     * Builds the path <app external files dir>/name/ and creates missing directories; the
     * directory is returned whether or not mkdirs succeeded.
     */
    public static File getExternalDir(String name) {
        String target = Logger.getContext().getExternalFilesDir(null).getAbsolutePath()
            + File.separator + name + File.separator;
        File dir = new File(target);
        dir.mkdirs();
        return dir;
    }

    public static String readString(InputStream stream) {
        if (stream == null) return null;

        StringBuilder sb = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            sb = new StringBuilder();
            String line;
            // readLine strips line terminators and lines are appended with no separator, so "a\nb"
            // comes back as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception ignored) {
        } finally {
            // The caller's stream is closed here, so it cannot be reused afterwards.
            closeQuietly(stream);
        }

        // On a read error the text gathered so far is returned.
        return sb != null ? sb.toString() : null;
    }

    public static void copyChannel(FileInputStream in, FileOutputStream out) throws IOException {
        FileChannel src = in.getChannel();
        FileChannel dst = out.getChannel();
        // Copies the whole source from position 0; both streams stay open for the caller to close.
        src.transferTo(0, src.size(), dst);
    }

    public static void copyFile(File source, File target) {
        // A missing source or a null target makes the call do nothing.
        if (source == null || !source.exists()) return;
        if (target == null) return;

        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            if (!target.exists()) {
                target.createNewFile();
            }
            fis = new FileInputStream(source);
            // FileOutputStream truncates an existing target, so its old contents are replaced.
            fos = new FileOutputStream(target);

            copyChannel(fis, fos);
        } catch (Exception ex) {
            // Any failure, including from createNewFile, is rethrown unchecked with the cause
            // attached.
            throw new RuntimeException(FileUtils.class.getClass().getName(), ex);
        } finally {
            closeQuietly(fis, fos);
        }
    }

    public static boolean isExternalStorageMounted() {
        // Compares the current external storage state with a string from StringDecryptor.
        return StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104).equals(Environment.getExternalStorageState());
    }

    public static String readFileAsString(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (Exception ex) {
            // A failure to open is rethrown with the class name and path in the message; once
            // open, the stream is closed by readString.
            throw new RuntimeException(FileUtils.class.getName() + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104) + path + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104));
        }

        return readString(fis);
    }

    public static File createFile(String dirName, String fileName) {
        // The file goes under the external directory for dirName; an IOException from
        // createNewFile is swallowed, so the file may not exist on return.
        File file = new File(getExternalDirPath(dirName), fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {}

        return file;
    }

    public static void writeBytesToFile(byte[] bytes, String path, String fileName) {

        File dir = new File(path);
        dir.mkdirs();
        File file = new File(path, fileName);
        InputStream is = new ByteArrayInputStream(bytes);
        // An existing file is left untouched and the bytes are dropped, so only new files are
        // written.
        if (!file.exists()) {
            OutputStream os = null;
            try {
                file.createNewFile();
                os = new FileOutputStream(file);

                // Copies the in-memory stream in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int len = 0;
                while (-1 != (len = is.read(buffer))) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            } catch (Exception ex) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), ex);
            } finally {
                closeQuietly(is, os);
            }
        }
    }

    public static String readAssetAsString(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(fileName);
        } catch (Exception ex) {
            // A failure to open the asset is rethrown with the file name in the message; read
            // errors are handled by readString.
            throw new RuntimeException(FileUtils.class.getName() + StringDecryptor.decryptWithSeed(new byte[0], (byte)104, new byte[0]) + fileName + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104));
        }

        return readString(is);
    }

    @SuppressLint("NewApi")
    public static File getFileFromUri(Activity activity, Uri uri) {
        // Below Honeycomb the activity's managedQuery is used; otherwise a CursorLoader is run
        // synchronously through loadInBackground. Both paths read a column named by a
        // StringDecryptor string.
        if (DeviceChecker.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
            String[] proj = new String[] {};
            Cursor cursor = activity.managedQuery(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104));
            // The path is taken from the first row only.
            cursor.moveToFirst();
            return new File(cursor.getString(column_index));
        } else {
            String[] proj = new String[] {};
            CursorLoader loader = new CursorLoader(activity, uri, proj, null, null, null);
            Cursor cursor = loader.loadInBackground();
            int column_index = cursor.getColumnIndexOrThrow(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)104));
            cursor.moveToFirst();
            return new File(cursor.getString(column_index));
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) return false;

        BufferedOutputStream stream = null;
        try {
            // Output goes through an 8 KB buffer; PNG is lossless, so the quality value 70 does
            // not change the result.
            stream = new BufferedOutputStream(new FileOutputStream(path), 8 * 1024);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
        } catch (FileNotFoundException e) {
        } finally {
            // Closing flushes the buffered PNG bytes to the file; a path that cannot be opened
            // returns false.
            FileUtils.closeQuietly(stream);
        }
        return false;
    }

    public static String getExternalDirPath(String name) {
        return getExternalDir(name).getAbsolutePath();
    }

    /**
     * Close the streams.
     *
     * @param streams the streams to close.
     */
    public static void closeQuietly(Closeable... streams) {
        // Null or empty varargs return at once and null entries are skipped; the first IOException
        // on close is rethrown unchecked and stops the loop, so later streams stay open.
        if (streams == null || streams.length <= 0) return;

        for (Closeable stream : streams) {
            if (stream == null) continue;

            try {
                stream.close();
            } catch (IOException e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            }
        }
    }
}

/*
 * Samples this process's memory use and the device's memory figures, and writes them as
 * tab-separated lines to a file in the app's external files directory. start() reads a stored
 * setting into logEnabled and launches a LogFlushThread and, when logging is enabled, a
 * MemorySampleThread. The sampler calls recordSample, which queues lines in the static pendingLogs
 * list under the class lock. The flush thread empties that list and hands each batch to
 * writeToLogFile. The running flag ends both loops, and stop() clears it and closes the shared
 * stream.
 */
package zenleVan.audioIter.networkPlacementLevel.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;

public class MemoryMonitor {
    static final String logTag = "";
    /**
     * Set only by start(); the flush loop quits when it is false, so it must be assigned before
     * the threads start.
     */
    static boolean logEnabled = false;
    /**
     * Starts true and is cleared by stop(); start() does not reset it, so threads launched after
     * stop() exit on their first check.
     */
    static boolean running = true;
    public static FileOutputStream logFileStream = null;
    /**
     * Null until the first sample; after that it holds the queued lines, is filled by the sampler
     * and is cleared by the flush thread.
     */
    public static List<String> pendingLogs = null;

    /**
     * Returns this process's PSS as a formatted size, or an empty string if the pid is not in the
     * running list or any call throws; getTotalPss reports KiB, hence the multiplication by 1024.
     */
    public static String showEditDialog(Context context) {
        String memoryUsage = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62));
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == pid) {
                    memoryUsage = AppParams.formatBytes(activityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss() * 1024);
                }
            }
        } catch (Exception e) {
            Logger.info(logTag, e.getMessage());
        }
        return memoryUsage;
    }

    /**
     * It is synchronized on the class, the same lock LogFlushThread takes while draining, so
     * appending a line never interleaves with the drain and clear. For the current pid it gathers
     * the process name, uid, PSS and the two system memory figures, then queues one line. Any
     * exception is logged and that sample is dropped.
     */
    public static synchronized void recordSample(Context context, String tfRequest, String session) {
        String processName;
        String pss;
        String fileMemory;
        String availMemory;
        int pid = android.os.Process.myPid();
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62));
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            int i = 0;
            int length = processes.size();
            while (true) {
                if (i >= length) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = processes.get(i);
                if (runningAppProcessInfo.pid == pid) {
                    processName = runningAppProcessInfo.processName;
                    pss = AppParams.formatBytes(activityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss() * 1024);
                    int uid = runningAppProcessInfo.uid;
                    String[] systemMemory = MemoryMonitor.getSystemMemory(context);
                    if (systemMemory != null && systemMemory.length == 2) {
                        fileMemory = systemMemory[0];
                        availMemory = systemMemory[1];
                    } else {
                        fileMemory = "";
                        availMemory = "";
                    }
                    // Strips a unit suffix from the formatted PSS so the column holds a bare
                    // number; the first matching branch wins, and a value matching none is logged
                    // as formatted.
                    if (pss.contains(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{}))) {
                        pss = pss.replaceAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{}), "");
                    } else if (pss.contains(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{}))) {
                        pss = pss.replaceAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{}), "");
                        pss = "" + (Integer.valueOf(pss).intValue() * 1024);
                    } else if (pss.contains(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62))) {
                        pss = pss.replaceAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62), "");
                        pss = "" + (Float.valueOf(pss).floatValue() / 1024.0f);
                    }
                    // The first sample creates the list with a header line; later flushes clear
                    // the list but leave it non-null, so the header is queued only once.
                    if (MemoryMonitor.pendingLogs == null) {
                        String header = StringDecryptor.decodeKeyFirst((byte) 62, new byte[]{}, new byte[]{});
                        MemoryMonitor.pendingLogs = new ArrayList();
                        MemoryMonitor.pendingLogs.add(header);
                    }
                    // Columns in order: date, device model, system version, process name, pid,
                    // tfRequest, uid, the two system memory figures, PSS and session,
                    // newline-terminated.
                    String line = AppParams.formatCurrentDate() + "\t" + Build.MODEL + "\t" + AppParams.getSystemVersion() + "\t" + processName + "\t" + pid + "\t" + tfRequest + "\t" + uid + "\t" + fileMemory + "\t" + availMemory + "\t" + pss + "\t" + session + "\n";
                    if (MemoryMonitor.pendingLogs != null) {
                        MemoryMonitor.pendingLogs.add(line);
                    }
                }
                i++;
            }
        } catch (Exception e) {
            Logger.info(MemoryMonitor.logTag, e.getMessage());
        }
    }

    public static void stop() {
        running = false;
        closeLogFile();
    }

    public static void closeLogFile() {
        if (MemoryMonitor.logFileStream != null) {
            try {
                MemoryMonitor.logFileStream.close();
            } catch (Exception e) {
                Logger.info(MemoryMonitor.logTag, e.getMessage());
            }
        }
    }

    static boolean isRunning() {
        return running;
    }

    /**
     * Returns two formatted entries: the figure read from the first line of a file, and the
     * available system memory. If the file cannot be read or parsed, the error is only logged and
     * the first entry is the formatted value of 0.
     */
    public static String[] getSystemMemory(Context context) {
        String[] memory = {"", ""};
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62))).getMemoryInfo(memoryInfo);
        long availMem = memoryInfo.availMem;
        String path = StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{});
        long memoryFromFile = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // Second field of the first line, in KiB, converted to bytes
            memoryFromFile = Long.parseLong(bufferedReader.readLine().split(StringDecryptor.decodeKeyFirst((byte) 62, new byte[]{}, new byte[]{}))[1]) * 1024;
            bufferedReader.close();
        } catch (Exception e) {
            Logger.info(MemoryMonitor.logTag, e.getMessage());
        }
        // The value is already in bytes here; for example, a field of 2048000 becomes 2097152000
        // before formatting.
        memory[0] = AppParams.formatBytes(memoryFromFile);
        memory[1] = AppParams.formatBytes(availMem);
        return memory;
    }

    /**
     * The flush thread is always started and simply exits when logging is off. Each call starts
     * new threads, so repeated calls, one for every onActivityCreated, run several in parallel.
     */
    public static void start(Activity activity) {
        logEnabled = StringDecryptor.decodeKeyFirst((byte) 62, new byte[]{}, new byte[]{}).equals(AppParams.getStoredValue(StringDecryptor.decodeKeyFirst((byte) 62, new byte[]{}, new byte[]{})));
        new LogFlushThread(activity).start();
        if (logEnabled) {
            new MemorySampleThread(activity).start();
        }
    }

    public static void onActivityCreated(Activity activity, Bundle bundle) {
        start(activity);
    }

    public static void writeToLogFile(Context context, String text) {
        try {
            // Unless storage is in the expected state, the batch is discarded; the flush thread
            // has already cleared those lines.
            if (!Environment.getExternalStorageState().equals(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 62))) {
                return;
            }
            // The stream is opened once and reused for every later batch, in a file named from the
            // current date plus a fixed suffix; the directory is created first if it is missing.
            if (MemoryMonitor.logFileStream == null) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                MemoryMonitor.logFileStream = new FileOutputStream(externalFilesDir.getCanonicalPath() + File.separator + AppParams.formatCurrentDate() + StringDecryptor.decodeKeyFirst((byte) 62, new byte[]{}, new byte[]{}));
            }
            if (MemoryMonitor.logFileStream != null) {
                Logger.warn(MemoryMonitor.logTag, StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 62, new byte[]{}) + text);
                // Encodes with the platform default charset; any failure is only logged and that
                // batch is lost.
                MemoryMonitor.logFileStream.write(text.getBytes());
            }
        } catch (Exception e) {
            Logger.info(MemoryMonitor.logTag, e.getMessage());
        }
    }
}

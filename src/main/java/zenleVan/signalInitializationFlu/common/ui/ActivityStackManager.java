/*
 * Keeps a process-wide record of open activities and uses it to finish screens, toggle the
 * keep-screen-on window flag and shut the app down. Activities enter the shared static stack
 * through pushActivity and leave through removeActivity or a finish method, and the most recently
 * pushed one counts as the top. exitApp either finishes and removes the tasks, or finishes every
 * tracked activity, runs the registered ExitCallback listeners, kills each process whose name
 * equals the package name and ends the VM. The instance comes from ActivityStackManagerHolder, but
 * the stack field itself is static.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

@SuppressLint("NamingConventionWarning")
public final class ActivityStackManager {

    /**
     * Push order is kept, and the last element is treated as the top activity.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    /**
     * Collects the pids of running processes whose name equals the package name exactly, so a
     * process named with a suffix after the package name does not match; the list is empty when
     * the system reports no processes.
     */
    private static List<Integer> getRunningAppPids(Context context) {
        List<Integer> pids = new ArrayList<>();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = getRunningProcessIterator(context);
        if (iterator != null) {
            String appPackageName = context.getPackageName();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.processName.equals(appPackageName)) {
                    pids.add(processInfo.pid);
                }
            }
        }
        return pids;
    }

    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcessIterator(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecryptor.decryptKeyFirst((byte) 25,
                        new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> info = activityManager.getRunningAppProcesses();
        // Null, not an empty iterator, means there is nothing to scan, and getRunningAppPids
        // checks for it.
        return (info == null || info.isEmpty()) ? null : info.iterator();
    }

    /**
     * The instance is built when ActivityStackManagerHolder is first loaded, which happens on the
     * first call here.
     */
    public static ActivityStackManager getInstance() {
        return ActivityStackManagerHolder.instance;
    }

    ActivityStackManager() {}

    /**
     * Null is ignored, but duplicates are not checked: pushing the same activity twice leaves two
     * entries, and one remove call drops only the earlier one.
     */
    public void pushActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Drops the first matching entry from the stack and then finishes the activity; null does
     * nothing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterate over a copy, since finishActivity removes entries from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Compares the exact runtime class, so an instance of a subclass of cls is not
            // finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivitiesExcept(Class<?> cls) {
        // Iterate over a copy, since finishActivity removes entries from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class comparison again, so a subclass of cls is finished rather than kept.
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void clearKeepScreenOn() {
        try {
            for (Activity activity : activityStack) {
                // Window flags are changed on the UI thread, so each change is posted with
                // runOnUiThread; an exception while looping is logged and stops the remaining
                // posts.
                activity.runOnUiThread(new ClearKeepScreenOnTask(this, activity));
            }
        } catch (Throwable e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    public void keepScreenOn() {
        try {
            for (Activity activity : activityStack) {
                activity.runOnUiThread(new KeepScreenOnTask(this, activity));
            }
        } catch (Throwable e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    public void finishTopActivity() {
        // Null when the stack is empty, and finishActivity then does nothing.
        Activity activity = getTopActivity();
        finishActivity(activity);
    }

    /**
     * Returns the earliest pushed activity whose class is exactly cls, or null if none is tracked.
     */
    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Unlike finishActivity, this only forgets the activity and does not finish it.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void finishAllActivities() {
        Logger.debug(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 25));
        // Finishes in push order, oldest first, and the stack is emptied only after the loop.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void finishAllAndRemoveTasks() {
        Logger.debug(TAG,
                StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 25));
        // Works on a copy and skips null or already finishing entries; if finishAndRemoveTask
        // throws, plain finish is tried, and a failure there is only logged.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                try {
                    activity.finishAndRemoveTask();
                } catch (Exception eRemoveTask) {
                    try {
                        activity.finish();
                    } catch (Exception eFinish) {
                        Logger.verbose(TAG,
                                StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 25)
                                        + activity.getClass().getName(), eFinish);
                    }
                }
            }
        }
        // Cleared even for entries that were skipped as already finishing.
        activityStack.clear();
    }

    /**
     * Exits the app: when finishAllAndRemoveTasks is set only the tasks are removed,
     * otherwise all activities are finished and the app's processes are killed.
     */
    public void exitApp(Context context, boolean finishAllAndRemoveTasks) {
        Logger.debug(StringDecryptor.decryptKeyFirst((byte) 25, new byte[]{}, new byte[]{}));
        if (finishAllAndRemoveTasks) {
            try {
                finishAllAndRemoveTasks();
                Logger.debug(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 25, new byte[]{}));
            } catch (Exception e) {
                Logger.debug(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 25, new byte[]{}), e.getMessage());
            }
        } else {
            try {
                finishAllActivities();
                // Listeners run after activities are finished but before any process is killed.
                notifyListeners();
                List<Integer> pids = getRunningAppPids(context);
                for (int pid : pids) {
                    // A pid of zero is skipped.
                    if (pid != 0) {
                        android.os.Process.killProcess(pid);
                    }
                }
                Logger.debug(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 25, new byte[]{}));
                // Exit code 0 on success, while the catch path exits with -1, so the VM is ended
                // on both paths.
                System.exit(0);
            } catch (Exception e) {
                Logger.debug(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 25, new byte[]{}), e.getMessage());
                System.exit(-1);
            }
        }
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    public Activity getTopActivity() {
        // lastElement is the most recently pushed activity.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    private static final String TAG = StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 25, new byte[]{});
    /**
     * LinkedHashSet keeps registration order, and adding the same listener again has no effect.
     */
    private Set<ExitCallback> listeners = new LinkedHashSet<>();

    public void notifyListeners() {
        Logger.debug(StringDecryptor.decryptKeyFirst((byte) 25, new byte[]{}, new byte[]{}));
        // Callbacks run in the order they were added.
        for (ExitCallback l : listeners) {
            l.onExit();
        }
    }

    public void addListener(ExitCallback listener) {
        listeners.add(listener);
    }
}

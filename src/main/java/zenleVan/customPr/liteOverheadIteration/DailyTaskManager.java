/*
 * Keeps persistent counters for steps, levels, clicks, closes, requests, impressions and views,
 * plus two one-shot reward flags, and fires EventBus and AnalyticsClient events when counts reach
 * fixed thresholds. The constructor initializes from the current activity when there is one;
 * otherwise initialize must be called later with a context. initialize loads every counter and
 * flag from ConfigCache once, then ensureStarted runs the reward checks and the day check a single
 * time. Each record method increments its counter and writes it back at once. recordView also
 * calls recordStep, and recordStep and recordLevel re-run their matching reward check.
 */
package zenleVan.customPr.liteOverheadIteration;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;
import app.sdk.core.AppStats;
import cymeLia.subsMem.fontUpdate.setterNameStream;
import zenleVan.signalInitializationFlu.core.storage.ConfigCache;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 维护各类计数并持久化，在达到阈值时上报对应事件
 */
public class DailyTaskManager {

    /**
     * Tag passed to most warn logs in this class.
     */
    private static final String LOG_TAG = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});

    /**
     * Stores the highest day milestone already reported (2, 3 or 7), so that each day event fires
     * at most once across launches.
     */
    public static final String DAY_COUNT_KEY = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    /**
     * Counter keys; each record method writes its counter under its key right after incrementing.
     */
    public static final String STEP_COUNT_KEY = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String LEVEL_COUNT_KEY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{});
    public static final String CLICK_COUNT_KEY = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String CLOSE_COUNT_KEY = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String REQUEST_COUNT_KEY = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String IMPRESSION_COUNT_KEY = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    /**
     * recordView writes here, but initialize loads the view count from the legacy key below, so
     * this key is read back only while the manager is uninitialized.
     */
    public static final String VIEW_COUNT_KEY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{});
    // 初始化时从此键读取浏览计数
    public static final String VIEW_COUNT_LEGACY_KEY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{});

    /**
     * Persisted flags that stop each reward from firing again on later launches.
     */
    public static final String LEVEL_REWARDED_KEY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{});
    public static final String SESSION_REWARDED_KEY = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    /**
     * Counts recordStepEvent calls with a non-empty type; no code in this class resets it.
     */
    public static final String DAY_STEP_KEY = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});

    // 消息模板
    public static final String DAY1_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String DAY2_MESSAGE = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{});
    public static final String DAY7_MESSAGE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    /**
     * Step messages are chosen by stepCount values 1, 2, 3 and 5; level messages by levelCount
     * values 5, 7 and 10.
     */
    public static final String STEP1_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String STEP2_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String STEP3_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String STEP5_MESSAGE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String LEVEL5_MESSAGE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String LEVEL7_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});
    public static final String LEVEL10_MESSAGE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String LEVEL_REWARD_MESSAGE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51);
    public static final String SESSION_REWARD_MESSAGE = StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{});

    /**
     * Held weakly so the manager does not keep the context alive; the code here only checks it for
     * null and never dereferences it.
     */
    private WeakReference<Context> contextRef;

    /**
     * In-memory copies of the persisted counters; they match storage only after initialize has
     * loaded them.
     */
    private int stepCount = 0;
    private int levelCount = 0;
    private int clickCount = 0;
    private int closeCount = 0;
    private int requestCount = 0;
    private int impressionCount = 0;
    private int viewCount = 0;
    /**
     * initialized blocks a second load; started makes ensureStarted run its checks once per
     * instance.
     */
    private boolean initialized = false;
    private boolean started = false;
    private boolean levelRewarded = false;
    private boolean sessionRewarded = false;

    /**
     * Formats a millisecond timestamp using a pattern from a constant string and the default
     * locale, with a new formatter on each call.
     */
    private String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{}), Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * With no current activity this only logs, so initialized stays false and the record methods
     * read stored counts before each increment.
     */
    DailyTaskManager() {
        Activity activity = setterNameStream.getCurrentActivity();
        if (activity != null) {
            initialize(activity);
        } else {
            Logger.verbose(StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
        }
    }

    /**
     * Returns the instance kept by InstanceHolder.
     */
    public static DailyTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns early on a repeat call or a null context, so counters are loaded at most once per
     * instance.
     */
    public void initialize(Context context) {
        if (initialized || context == null) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}));
            return;
        }

        contextRef = new WeakReference<>(context);

        // Each counter defaults to 0 when nothing has been stored yet.
        stepCount = ConfigCache.getInt(STEP_COUNT_KEY, 0);
        levelCount = ConfigCache.getInt(LEVEL_COUNT_KEY, 0);
        clickCount = ConfigCache.getInt(CLICK_COUNT_KEY, 0);
        closeCount = ConfigCache.getInt(CLOSE_COUNT_KEY, 0);
        requestCount = ConfigCache.getInt(REQUEST_COUNT_KEY, 0);
        impressionCount = ConfigCache.getInt(IMPRESSION_COUNT_KEY, 0);
        viewCount = ConfigCache.getInt(VIEW_COUNT_LEGACY_KEY, 0);

        levelRewarded = ConfigCache.getFlag(LEVEL_REWARDED_KEY, false);
        sessionRewarded = ConfigCache.getFlag(SESSION_REWARDED_KEY, false);

        initialized = true;
        int launchCount = AppStats.getLaunchCount();
        // Logs the launch count, step and level counts and both reward flags, formatted with
        // Locale.CHINA.
        Logger.warn(LOG_TAG, String.format(Locale.CHINA, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51), launchCount, stepCount, levelCount, levelRewarded, sessionRewarded));

        // 首次初始化后执行一次阈值检查
        ensureStarted();
    }

    /**
     * Runs the reward checks before the day check; all three use the counters that initialize has
     * just loaded.
     */
    private void ensureStarted() {
        if (started) return;
        started = true;

        // 检查启动次数与步数奖励
        checkLevelReward();

        // 检查启动次数与关卡奖励
        checkSessionReward();

        // 检查距首次启动的天数
        checkDayStreak();
    }

    private void checkDayStreak() {
        int currentDay = ConfigCache.getInt(DAY_COUNT_KEY, 0);
        long now = System.currentTimeMillis();
        long start = AppStats.getStartTime();

        // Integer division truncates, so 36 hours after the start time gives diffDays 1 and 150
        // hours gives 6, which matches the DAY7 branch. Only the exact values 1, 2 and 6 match, so
        // launches on days 3 to 5, or after day 6, fire nothing.
        long diffDays = (now - start) / (24 * 60 * 60 * 1000L);

        // Example: if day 1 was missed and day 2 fired, the stored value is 3, so the currentDay <
        // 2 test also keeps the day 1 event from firing later.
        if (diffDays == 1 && currentDay < 2) {
            trackMessage(DAY1_MESSAGE);
            AnalyticsClient.trackEvent(DAY1_MESSAGE, "");
            ConfigCache.putInt(DAY_COUNT_KEY, 2);
        } else if (diffDays == 2 && currentDay < 3) {
            trackMessage(DAY2_MESSAGE);
            AnalyticsClient.trackEvent(DAY2_MESSAGE, "");
            ConfigCache.putInt(DAY_COUNT_KEY, 3);
        } else if (diffDays == 6 && currentDay < 7) {
            trackMessage(DAY7_MESSAGE);
            AnalyticsClient.trackEvent(DAY7_MESSAGE, "");
            ConfigCache.putInt(DAY_COUNT_KEY, 7);
        }
    }

    /**
     * Day events go through EventBus.fireTag, while reward and milestone events use recordEvent
     * and EventBus.publishInfo.
     */
    private void trackMessage(String message) {
        EventBus.fireTag(message);
    }

    private void checkLevelReward() {
        int launchCount = AppStats.getLaunchCount();

        // 启动次数与步数均达到 2 时只触发一次
        if (!levelRewarded && launchCount >= 2 && stepCount >= 2) {
            recordEvent(LEVEL_REWARD_MESSAGE);
            AnalyticsClient.trackEvent(LEVEL_REWARD_MESSAGE, "");
            // The flag is set in memory and in storage, so repeated calls from recordStep return
            // without firing.
            levelRewarded = true;
            ConfigCache.putFlag(LEVEL_REWARDED_KEY, true);
            Logger.warn(LOG_TAG, LEVEL_REWARD_MESSAGE);
        }
    }

    private void checkSessionReward() {
        // Uses the same launch count as checkLevelReward; only the level threshold differs.
        int sessionCount = AppStats.getLaunchCount();

        // 启动次数达到 2 且关卡数达到 5 时只触发一次
        if (!sessionRewarded && sessionCount >= 2 && levelCount >= 5) {
            recordEvent(SESSION_REWARD_MESSAGE);
            AnalyticsClient.trackEvent(SESSION_REWARD_MESSAGE, "");
            sessionRewarded = true;
            ConfigCache.putFlag(SESSION_REWARDED_KEY, true);
            Logger.warn(LOG_TAG, SESSION_REWARD_MESSAGE);
        }
    }

    private void recordEvent(String message) {
        EventBus.publishInfo(message);
    }

    /**
     * 记录展示
     */
    public void recordImpression() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}));
        // Before initialize, rereads the stored value and falls back to the in-memory count, so
        // increments add to what was saved earlier.
        if (!initialized) impressionCount = ConfigCache.getInt(IMPRESSION_COUNT_KEY, impressionCount);
        // Pre-increment stores and reports the new value: a stored 4 becomes 5 in both places.
        ConfigCache.putInt(IMPRESSION_COUNT_KEY, ++impressionCount);
        EventBus.fireRate(impressionCount);
    }

    /**
     * 记录点击
     */
    public void recordClick() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
        // Same reread-then-increment pattern as recordImpression.
        if (!initialized) clickCount = ConfigCache.getInt(CLICK_COUNT_KEY, clickCount);
        ConfigCache.putInt(CLICK_COUNT_KEY, ++clickCount);
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{}));
        EventBus.fireProgressItem(clickCount);
    }

    /**
     * 记录关闭
     */
    public void recordClose() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
        // Same reread-then-increment pattern; the new close count goes to EventBus.fireLevel.
        if (!initialized) closeCount = ConfigCache.getInt(CLOSE_COUNT_KEY, closeCount);
        ConfigCache.putInt(CLOSE_COUNT_KEY, ++closeCount);
        EventBus.fireLevel(closeCount);
    }

    /**
     * A null or empty type returns after the log line, before any event or counter change.
     */
    public void recordStepEvent(String type) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{}) + type);

        if (TextUtils.isEmpty(type)) {
            return;
        }

        EventBus.fireStepEvent(type);

        // Stored 0 gives newDay 1 and fires the first text; from 4 onward the value is only logged
        // and stored.
        int currentDay = ConfigCache.getInt(DAY_STEP_KEY, 0);
        int newDay = currentDay + 1;
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}) + newDay);
        ConfigCache.putInt(DAY_STEP_KEY, newDay);

        switch (newDay) {
            case 1:
                EventBus.fireText(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
                break;
            case 2:
                EventBus.fireText(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
                break;
            case 3:
                EventBus.fireText(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
                break;
        }
    }

    public void recordStep() {
        // The step counter is always persisted, even when the manager is not initialized.
        if (!initialized) stepCount = ConfigCache.getInt(STEP_COUNT_KEY, stepCount);
        ConfigCache.putInt(STEP_COUNT_KEY, ++stepCount);

        // Before initialize, the reward check and milestone events are skipped for this step, so a
        // step reaching 2 at that point never gets its STEP2 event; ensureStarted will still see
        // the count.
        if (!initialized || contextRef == null) {
            Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}));
            return;
        }

        // Runs before the milestone so that, with two or more launches, the second step fires both
        // the reward and STEP2.
        checkLevelReward();

        String message = "";
        // Example: stepCount 4 falls to default, is logged and sends no event.
        switch (stepCount) {
            case 1:
                message = STEP1_MESSAGE;
                break;
            case 2:
                message = STEP2_MESSAGE;
                break;
            case 3:
                message = STEP3_MESSAGE;
                break;
            case 5:
                message = STEP5_MESSAGE;
                break;
            default:
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 51, new byte[]{}, new byte[]{}) + stepCount);
                message = "";
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            recordEvent(message);
            AnalyticsClient.trackEvent(message, "");
        }
    }

    public void recordView() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
        // Unlike initialize, this fallback reads VIEW_COUNT_KEY rather than the legacy key.
        if (!initialized) viewCount = ConfigCache.getInt(VIEW_COUNT_KEY, viewCount);
        ConfigCache.putInt(VIEW_COUNT_KEY, ++viewCount);
        EventBus.fireViewCount(viewCount);
        // Every view also counts as a step, with the same initialization guards.
        recordStep();
    }

    public void recordRequest() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51));
        if (!initialized) requestCount = ConfigCache.getInt(REQUEST_COUNT_KEY, requestCount);
        // Incremented before the log, so the log, the stored value and fireSize all show the new
        // count.
        requestCount++;
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}) + requestCount);
        ConfigCache.putInt(REQUEST_COUNT_KEY, requestCount);
        EventBus.fireSize(requestCount);
    }

    public void recordLevel() {
        // Like recordStep, the level counter is saved and reported before the initialization
        // guard.
        if (!initialized) levelCount = ConfigCache.getInt(LEVEL_COUNT_KEY, levelCount);
        ConfigCache.putInt(LEVEL_COUNT_KEY, ++levelCount);
        EventBus.fireCount(levelCount);

        // 只有在初始化完成后才继续处理
        if (!initialized || contextRef == null) {
            Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 51, new byte[]{}));
            return;
        }

        // Example: with three launches, the fifth level fires the session reward and then LEVEL5
        // in the same call.
        checkSessionReward();

        String message = "";

        // Only 5, 7 and 10 have messages; any other count is logged and message stays empty, so
        // nothing more is sent.
        switch (levelCount) {
            case 5:
                message = LEVEL5_MESSAGE;
                break;
            case 7:
                message = LEVEL7_MESSAGE;
                break;
            case 10:
                message = LEVEL10_MESSAGE;
                break;
            default:
                Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 51) + levelCount);
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            recordEvent(message);
            AnalyticsClient.trackEvent(message, "");
        }
    }
}

/*
 * Reports app launches, retention milestones, purchases and named events to the Tenjin SDK, and
 * caches the attribution data it returns. getSdk builds the SDK lazily from the current foreground
 * activity and keeps it in a static field, so every reporter skips its call while no activity is
 * tracked. trackLaunch runs reportSessionStart, which connects and polls attribution, and then
 * trackRetention, which counts opens in ConfigCache. apiKey must be filled by registerCallbacks
 * before the first getSdk call, because the instance is cached with whatever key it was created
 * with. Attribution polling re-posts itself on the main looper until a reply sets
 * attributionReported.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import java.util.Map;

import cymeLia.subsMem.fontUpdate.ActivityTracker;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.GameParams;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.AnalyticsTracker;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.poQualified.DeviceIds;
import zenleVan.signalInitializationFlu.core.storage.ConfigCache;
import zenleVan.signalInitializationFlu.logging.Logger;

public class TenjinHelper {
	private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	/**
	 * Preference, remote-config and event-name keys shared with other classes, resolved once when
	 * the class loads.
	 */
	public static final String prefKeyInstallFlag = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String prefKeyLaunchState = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String prefKeyRetention = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String attributionKey = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String prefKeyAppVersion = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String eventSetupKey = StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{});
	public static final String eventFirstLaunch = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String eventRetained = StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{});
	public static final String eventRetention3 = StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{});
	public static final String counterKeyDay = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String keyFlag = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String keyOnStart = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String keyOnPause = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String eventKeyCustom = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String prefKeyFirstOpenTime = StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{});
	public static final String prefKeyEventFlag = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	public static final String prefKeyOpenCount = StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{});
	public static final String prefKeyEnabled = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35);
	/**
	 * Read only in isTrackingActive, where an empty value keeps tracking off whatever the remote
	 * flag says.
	 */
	private static String campaignId = "";
	public static String apiKey = "";
	private static boolean trackingEnabled = false;
	/**
	 * Once this is non-null, getSdk returns it as is and never re-applies the setup steps.
	 */
	public static TenjinSDK sdkInstance = null;
	/**
	 * Set true once an attribution reply is final; while it is false, each reportSessionStart
	 * fetches attribution again.
	 */
	public static boolean attributionReported = false;
	/**
	 * Guards the one-time log at the end of onSuccess; it is also set when a reply carries a
	 * status, which suppresses that log.
	 */
	private static boolean attributionFallbackDone = false;
	public static final long ONE_DAY_MILLIS = 86400000L;
	private static final int MILLIS_PER_SECOND = 1000;
	/**
	 * Serves as both the delay before reportSessionStart re-runs and the minimum gap between two
	 * attribution requests; a start 3000 ms after the last reply schedules a re-run but sends no
	 * request.
	 */
	private static long retryDelayMillis = 5000;
	/**
	 * Time of the last attribution callback; it starts at 0, so the first fetch always passes the
	 * gap check.
	 */
	private static long lastAttributionMillis = 0;
	private static long sessionStartMillis = 0;
	/**
	 * A single main-looper handler, so the pending re-run can be cancelled by clearing all of its
	 * messages.
	 */
	private static final Handler retryHandler = new Handler(Looper.getMainLooper());

	/**
	 * Only the main process reports launches; in other processes this does nothing.
	 */
	public static void onAppCreate(Activity activity, Application application, boolean isMainProcess) {
		if (isMainProcess) {
			trackLaunch(activity);
		}
	}

	public static void onActivityStarted(Activity activity) {

	}

	public static void onActivityPaused(Activity activity) {

	}

	/**
	 * Returns the cached SDK, or builds one from the foreground activity, and returns null when no
	 * activity is tracked or setup throws. Cached events, subversion, store and customer id are
	 * applied only on creation, and the session and installation ids go to EventBus just then.
	 * Because sdkInstance is assigned before the remaining setup steps, a throw after getInstance
	 * still leaves it set, so later calls return that instance without finishing setup.
	 */
	static TenjinSDK getSdk() {
		if (sdkInstance != null) {
			return sdkInstance;
		} else {
			Activity currentActivity = ActivityTracker.getCurrentActivity();
			if (currentActivity == null) {
				return null;
			}

			try {
				sdkInstance = TenjinSDK.getInstance(currentActivity, apiKey);
				sdkInstance.setCacheEventSetting(Boolean.valueOf(true));
				sdkInstance.appendAppSubversion(GameParams.getConfigInt());
				sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
				sdkInstance.setCustomerUserId(DeviceIds.getCustomerUserId());
				ConfigCache.putString(StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}),
						StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));
				EventBus.setSession(StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}),
						sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
				return sdkInstance;
			} catch (Exception exception) {
				Logger.info(LOG_TAG, exception.getMessage());
				return null;
			}
		}
	}

	/**
	 * Connects the SDK on every call and starts an attribution fetch while attributionReported is
	 * false. fetchAttribution re-posts this method, so it repeats every retryDelayMillis until
	 * that flag is set or getSdk returns null.
	 */
	public static void reportSessionStart(Activity activity) {
		Logger.warn(LOG_TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));

		try {
			TenjinSDK tenjinSDK = getSdk();
			if (tenjinSDK != null) {
				tenjinSDK.connect();
				if (!attributionReported) {
					sessionStartMillis = System.currentTimeMillis();
					fetchAttribution(tenjinSDK, activity);
				}
			}
		} catch (Exception exception) {
			Logger.info(LOG_TAG, exception.getMessage());
		}

		// Runs on every call while the remote flag holds, even without an SDK, and installs a
		// fresh EventForwarder each time.
		if (RemoteConfig.readFlagOff6()) {
			GameParams.setDataListener(new EventForwarder());
		}

	}

	/**
	 * Counts a later open at most once. When GameParams.isWithinOneDay holds for now and the
	 * stored time, it only copies an event flag from another cache entry. Otherwise it raises the
	 * count, may send the first-launch event, and moves the stored time to now.
	 */
	private static void trackRetention(Activity activity) {
		try {
			Long firstOpenTime = ConfigCache.getLong(prefKeyFirstOpenTime, 0L);
			int openCount = ConfigCache.getInt(prefKeyOpenCount, 1);
			// With the default of 1 a fresh install gets past this check; once a count of 2 is
			// stored, every later call stops here.
			if (openCount >= 2) {
				Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
				return;
			}

			long now = System.currentTimeMillis();
			// On the first run now is stored, so the window check below compares now with itself.
			if (firstOpenTime == 0L) {
				firstOpenTime = now;
				ConfigCache.putLong(prefKeyFirstOpenTime, now);
			}

			if (GameParams.isWithinOneDay(now, firstOpenTime)) {
				Logger.info(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));
				ConfigCache.putBoolean(prefKeyEventFlag,
						ConfigCache.getBoolean(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), false));
				return;
			}

			Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
			// Reached only outside the one-day window; from the default of 1 this gives 2, so the
			// event below can fire at most once.
			++openCount;
			if (openCount == 2 && ConfigCache.getBoolean(prefKeyEventFlag, false)
					&& StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35).equals(GameParams.getStoredString(prefKeyInstallFlag))) {
				Logger.info(LOG_TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));
				TenjinSDK tenjinSDK = getSdk();
				if (tenjinSDK != null) {
					tenjinSDK.eventWithName(eventFirstLaunch);
				}

				Logger.warn(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
			}

			// Written even when the event condition failed, so a missed event is never retried.
			ConfigCache.putInt(prefKeyOpenCount, openCount);
			ConfigCache.putLong(prefKeyFirstOpenTime, now);
		} catch (Exception exception) {
			Logger.info(LOG_TAG, exception.getMessage());
		}

	}

	/**
	 * The session start runs first, so getSdk may already hold an instance when the retention
	 * check sends its event.
	 */
	public static void trackLaunch(Activity activity) {
		reportSessionStart(activity);
		trackRetention(activity);
	}

	/**
	 * Advances a counter once per call (default 1) and sends retention events only on the call
	 * that reads 3. Past 3 it returns before writing: calls read 1, 2, 3 and write 2, 3, 4, and
	 * the fourth call and every later one stop early.
	 */
	public static void trackRetentionEvents() {
		try {
			int daysSinceInstall = ConfigCache.getInt(counterKeyDay, 1);
			Logger.info(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}) + daysSinceInstall);
			if (daysSinceInstall > 3) {
				Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
				return;
			}

			if (daysSinceInstall == 3) {
				Logger.info(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));
				String launchState = GameParams.getStoredString(prefKeyLaunchState);
				if (StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35).equals(launchState)) {
					TenjinSDK tenjinSDK = getSdk();
					if (tenjinSDK != null) {
						tenjinSDK.eventWithName(eventRetained);
					}

					Logger.info(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));
				}

				// The flag entry is read once for the log and again for the condition below.
				if (GameParams.isWithinFirstDay()) {
					boolean retAlready = ConfigCache.getBoolean(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), false);
					Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}) + retAlready);
					retAlready = ConfigCache.getBoolean(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), false);
					if (retAlready && StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35)
							.equals(GameParams.getStoredString(prefKeyRetention))) {
						TenjinSDK tenjinSDK = getSdk();
						if (tenjinSDK != null) {
							tenjinSDK.eventWithName(eventRetention3);
						}

						Logger.info(LOG_TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));
					}
				}
			}

			// Also runs after the day-3 branch, whether or not an event was sent.
			ConfigCache.putInt(counterKeyDay, daysSinceInstall + 1);
		} catch (Exception exception) {
			Logger.info(LOG_TAG, exception.getMessage());
		}

	}

	/**
	 * Recomputes trackingEnabled from the remote flag and campaignId on each call, replacing the
	 * value registerCallbacks stored. With checkTimer set, the time since
	 * GameParams.getStartTime() must also be at most ONE_DAY_MILLIS: an elapsed 86,400,000 ms
	 * passes and 86,400,001 ms fails.
	 */
	static boolean isTrackingActive(boolean checkTimer) {
		trackingEnabled = RemoteConfig.getFlag(prefKeyEnabled, false) && !TextUtils.isEmpty(campaignId);
		long startTimestamp = GameParams.getStartTime();
		if (checkTimer) {
			return trackingEnabled && System.currentTimeMillis() - startTimestamp <= ONE_DAY_MILLIS;
		} else {
			return trackingEnabled;
		}
	}

	/**
	 * Loads the SDK key and the stored tracking flag, then attaches one consumer per EventBus
	 * channel. It does not create the SDK; the first getSdk call does that with the apiKey set
	 * here.
	 */
	public static void registerCallbacks(Application application, boolean isMainProcess) {
		apiKey = GameParams.getStoredString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));
		trackingEnabled = Boolean.parseBoolean(GameParams.getStoredString(prefKeyEnabled));
		EventBus.onAdImpression(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new AdImpressionConsumer());
		EventBus.onInfo(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new FirstDayEventReporter());
		EventBus.onTag(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new AnyDayEventReporter());
		EventBus.onCount(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new CountRetentionCheck());
		EventBus.onViewCount(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new ViewCountRetentionCheck());
		EventBus.onLabel(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new EventSender());
		EventBus.onPurchase(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new PurchaseDataConsumer());
		EventBus.onStepEvent(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new StepEventConsumer());
		EventBus.subscribeText(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new TrackingConsumer());
		EventBus.subscribeString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35), new AllowedEventConsumer());
	}

	/**
	 * Sends a purchase only when the stored version value equals the expected string;
	 * purchaseData.revenue is passed as the unit price with the quantity fixed at 1.
	 */
	public static void trackTransaction(PurchaseData purchaseData) {
		String version = GameParams.getStoredString(prefKeyAppVersion);
		if (!StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35).equals(version)) {
			Logger.debug(StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));
			return;
		}

		Logger.info(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -35));
		TenjinSDK tenjinSDK = getSdk();
		if (tenjinSDK != null) {
			tenjinSDK.transaction(purchaseData.productId, purchaseData.currency, 1, purchaseData.revenue, purchaseData.purchaseData, purchaseData.signature);
		}

	}

	/**
	 * Logs every name, but sends it only when the remote Tenjin events switch is on and an SDK can
	 * be obtained.
	 */
	public static void trackEvent(String eventName) {
		Logger.warn(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}) + eventName);
		if (!RemoteConfig.isTenjinEventsEnabled()) {
			return;
		}

		TenjinSDK tenjinSDK = getSdk();
		if (tenjinSDK != null) {
			tenjinSDK.eventWithName(eventName);
		}
	}

	/**
	 * Uses the same gate as trackEvent, without the log line.
	 */
	public static void trackSimpleEvent(String eventName) {
		if (!RemoteConfig.isTenjinEventsEnabled()) {
			return;
		}

		TenjinSDK tenjinSDK = getSdk();
		if (tenjinSDK != null) {
			tenjinSDK.eventWithName(eventName);
		}
	}

	/**
	 * Gated by GameParams.getAllowedEvents() instead of the remote switch; names missing from that
	 * collection are logged and dropped.
	 */
	static void trackAllowedEvent(String eventName) {
		Logger.warn(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}) + eventName);
		if (!GameParams.getAllowedEvents().contains(eventName)) {
			Logger.warn(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}) + eventName);
			return;
		}

		Logger.warn(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
		TenjinSDK tenjinSDK = getSdk();
		if (tenjinSDK != null) {
			tenjinSDK.eventWithName(eventName);
		}

	}

	/**
	 * Needs Class.forName to find the named class; if it does not, nothing is scheduled or
	 * requested. Otherwise it always re-arms the delayed reportSessionStart, then requests
	 * attribution unless the last reply came less than retryDelayMillis ago. The callback caches
	 * every non-empty key and value under a prefixed key, copies some fields to their own keys,
	 * and normalises the status field before storing it and passing it to AnalyticsTracker.
	 */
	private static void fetchAttribution(TenjinSDK tenjinSDK, Activity activity) {
		Logger.warn(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));

		try {
			try {
				Class.forName(StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
			} catch (ClassNotFoundException classNotFoundException) {
				Logger.verbose(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
				return;
			}

			if (tenjinSDK == null) {
				Logger.verbose(LOG_TAG, StringDecryptor.decryptKeyFirst((byte) -35, new byte[]{}, new byte[]{}));
				return;
			}

			// Measured before posting; with lastAttributionMillis still 0, the first call always
			// sends a request.
			long timeSinceLastCall = System.currentTimeMillis() - lastAttributionMillis;
			// Re-run the session start after the retry delay; a later start replaces the pending one
			retryHandler.removeCallbacksAndMessages(null);
			retryHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Logger.warn(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
							StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86));
					TenjinHelper.reportSessionStart(activity);
				}
			}, retryDelayMillis);

			// Inside the gap the re-run stays armed, so a later pass makes the request. With a
			// reply at 10,000 ms and a start at 12,000 ms, the gap of 2,000 is under 5,000, so
			// this pass skips, and the re-run at 17,000 ms sends.
			if (timeSinceLastCall < retryDelayMillis) {
				Logger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -35, new byte[]{}));
				return;
			}

			tenjinSDK.getAttributionInfo(new AttributionInfoCallback() {
				@Override
				public void onSuccess(Map<String, String> attributionInfo) {
					try {
						// Stamped before the null check, so even a null reply starts a new gap.
						lastAttributionMillis = System.currentTimeMillis();
						if (attributionInfo == null) {
							Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
									StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86));
							return;
						}

						Logger.warn(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
								StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86) + attributionInfo.toString());
						String attributionVal = ConfigCache.getString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86), "");
						// A value already cached ends the callback here: it is forwarded and marks
						// attribution reported, and nothing from this reply is stored.
						if (!TextUtils.isEmpty(attributionVal)) {
							Logger.warn(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
									StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}) + attributionVal);
							AnalyticsTracker.getInstance().trackPair(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}), attributionVal);
							attributionReported = true;
							return;
						}

						for (Map.Entry<String, String> entry : attributionInfo.entrySet()) {
							String key = entry.getKey();
							String value = entry.getValue();
							Logger.warn(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
									StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}) + key);
							Logger.warn(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
									StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}) + value);
							// Entries with a null or empty key or value are skipped instead of
							// cached.
							if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
								ConfigCache.putString(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}) + key, value);
							}
						}

						if (attributionInfo.containsKey(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}))) {
							try {
								ConfigCache.putString(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}),
										attributionInfo.get(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{})));
							} catch (Exception e) {
								Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}), e.getMessage());
							}
						}
						if (attributionInfo.containsKey(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}))) {
							try {
								ConfigCache.putString(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}),
										attributionInfo.get(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{})));
							} catch (Exception e) {
								Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}), e.getMessage());
							}
						}
						if (attributionInfo.containsKey(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}))) {
							try {
								ConfigCache.putString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86),
										attributionInfo.get(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{})));
							} catch (Exception e) {
								Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}), e.getMessage());
							}
						}

						// With a status present the flag is set first, so the one-time log further
						// down is skipped.
						if (attributionInfo.containsKey(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}))) {
							try {
								attributionFallbackDone = true;
								String attributionStatus = attributionInfo.get(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}));
								// Any of four matching status values is replaced by one canonical
								// value before storing; any other value, including null, is stored
								// unchanged.
								if (StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86).equalsIgnoreCase(attributionStatus)
										|| StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}).equalsIgnoreCase(attributionStatus)
										|| StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}).equalsIgnoreCase(attributionStatus)
										|| StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}).equalsIgnoreCase(attributionStatus)) {
									attributionStatus = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86);
								}

								ConfigCache.putString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 86), attributionStatus);
								// Only a non-empty status ends polling; an empty or null one
								// leaves attributionReported false, so reportSessionStart keeps
								// fetching.
								if (!TextUtils.isEmpty(attributionStatus)) {
									attributionReported = true;
								}

								exFrac.logMessage(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}));
								final String value = attributionStatus;
								// Posted to the main looper, so the analytics calls run on the
								// main thread in a later message.
								new Handler(Looper.getMainLooper()).post(new Runnable() {
									@Override
									public void run() {
										AnalyticsTracker.getInstance().onComplete();
										AnalyticsTracker.getInstance().trackPair(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 74), value);
									}
								});
							} catch (Exception e) {
								Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}), e.getMessage());
							}
						} else {
							// a reply without a status (an organic install) is final: stop re-polling
							attributionReported = true;
						}

						// Fires at most once per process, and only when no reply with a status has
						// been seen yet.
						if (!attributionFallbackDone) {
							attributionFallbackDone = true;
							exFrac.logMessage(StringDecryptor.decrypt(new byte[]{}, (byte) 86, new byte[]{}));
						}

					} catch (Exception e) {
						Logger.info(StringDecryptor.decryptKeyFirst((byte) 86, new byte[]{}, new byte[]{}), e.getMessage());
					}

				}
			});
		} catch (Exception exception) {
			Logger.info(LOG_TAG, exception.getMessage());
		}

	}

}

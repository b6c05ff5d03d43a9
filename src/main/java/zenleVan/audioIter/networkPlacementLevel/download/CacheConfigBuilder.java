/*
 * Collects settings for a download disk cache and turns them into a DiskCacheConfig. Setters store
 * values and return the builder for chaining, and build fills in any missing executor or cache
 * directory before the config constructor reads these package-visible fields directly. Priority
 * and pool size only reach the executor that is created when none was supplied.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.download.engine.DownloadFactory;
import zenleVan.signalInitializationFlu.logging.Logger;

public class CacheConfigBuilder {

	public static final int DEFAULT_PRIORITY = 3;

	public static final int DEFAULT_POOL_SIZE = 4;

	Context context;
	Executor executor;
	File cacheDir;
	boolean executorOverridden;
	private int priority = DEFAULT_PRIORITY;
	private int poolSize = DEFAULT_POOL_SIZE;

	public CacheConfigBuilder(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Runs from build, after every setter, so a later setPriority or setPoolSize still shapes the
	 * default executor; a supplied executor is only flagged as overridden.
	 */
	private void initDefaults() {
			if (executor == null) {
				executor = DownloadFactory.createExecutor(priority, poolSize);
			} else {
				executorOverridden = true;
			}
			// Without an explicit directory, falls back to the download directory that
			// DiskCacheConfig resolves from the application context.
			if (cacheDir == null) {
				cacheDir = DiskCacheConfig.resolveDownloadDir(context,
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -82)
						);
			}
	}

		/**
		 * 设置任务执行器，比如{@link java.util.concurrent.ScheduledExecutorService}
		 * @param executor 自定义的任务执行器
		 * @return
		 */
		public CacheConfigBuilder setExecutor(Executor executor) {
			this.executor = executor;
			return this;
		}

		/**
		 * 设置下载缓存路径
		 * @param target 缓存路径
		 * @return
		 */
		public CacheConfigBuilder setCacheDir(File target) {
			cacheDir = target;
			return this;
	}

		/**
		 * 设置任务执行器的优先级
		 * @param priority 优先级
		 * @return
		 */
		public CacheConfigBuilder setPriority(int priority) {
			// A supplied executor ignores priority, so the value is still stored but this case is
			// logged.
			if (executor != null) {
				Logger.debug(DiskCacheConfig.getLogTag(), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -82));
			}
			this.priority = priority;
			return this;
		}

		/**
		 * 设置任务执行器的线程池数
		 * @param size 线程池数
		 * @return
		 */
		public CacheConfigBuilder setPoolSize(int size) {
			if (executor != null) {
				Logger.debug(DiskCacheConfig.getLogTag(), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -82));
			}
			// Clamps the pool size into the range 1 to 10: 0 becomes 1, 25 becomes 10 and 4 stays
			// 4.
			if (size < 1) {
				poolSize = 1;
			} else if (size > 10) {
				poolSize = 10;
			} else {
				poolSize = size;
			}
			return this;
	}

	/**
	 * 构建下载缓存配置
	 * @return
	 */
	public DiskCacheConfig build() {
		// Defaults must be filled before the constructor copies the fields, or the config could
		// carry a null executor or directory.
		initDefaults();
		return new DiskCacheConfig(this);
	}
}

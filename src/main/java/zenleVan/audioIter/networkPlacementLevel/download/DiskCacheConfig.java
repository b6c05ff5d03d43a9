/*
 * Holds the cache directory, executor and application context for the download cache, copied once
 * from CacheConfigBuilder and read through getters. The static helper picks external app files
 * under the downloads directory when both the storage-state check and the permission check pass,
 * otherwise the app's internal cache directory.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

import app.codec.StringDecryptor;

public class DiskCacheConfig {

	private static final String logTag = "";

	static String getLogTag() {
		return logTag;
	}
	/**
	 *
	 * @param context
	 * @param subDir 子目录名
	 * @return
	 */
	public static File resolveDownloadDir(Context context, String subDir) {
		File dir = null;
		if (
				StringDecryptor.decryptSeededFirst((byte) 88, new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) &&
				hasStoragePermission(context)) {
			dir = new File(
					context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
					subDir);
		}
		// Uses internal cache when external storage was not chosen, or when the directory is
		// missing and mkdirs fails.
		return dir == null || !dir.exists() && !dir.mkdirs()
				? context.getCacheDir()
				: dir;
	}

	private static boolean hasStoragePermission(Context context) {
		return context.checkCallingOrSelfPermission(StringDecryptor.decryptSeededFirst((byte) 88,
				new byte[] {}, new byte[] {})) == PackageManager.PERMISSION_GRANTED;
	}

		private final Context context;
		private final File cacheDir;
		private final Executor executor;
		/**
		 * True when the caller supplied an executor through the builder.
		 */
		private final boolean executorOverridden;

		public File getCacheDir() {
			return cacheDir;
		}

		public boolean isExecutorOverridden() {
			return executorOverridden;
		}

	public Context getContext() {
		return context;
	}

	public Executor getExecutor() {
		return executor;
	}

	/**
	 * Package-private, so instances come from the builder's build.
	 */
	DiskCacheConfig(CacheConfigBuilder builder) {
			context = builder.context;
			executor = builder.executor;
			executorOverridden = builder.executorOverridden;
			cacheDir = builder.cacheDir;
		}
	}

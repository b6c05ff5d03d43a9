package zenleVan.audioIter.networkPlacementLevel.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;
import zenleVan.audioIter.networkPlacementLevel.download.core.callback.ProgressListener;
import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

public class CacheManager {

	private static CacheManager instance;

	private DiskCacheConfig config;

	private Context context;

	/**
	 * 下载的任务列表
	 */
	List<DownloadTask> tasks = new ArrayList<>();

	Map<DownloadTask, DownloadCallback> downloadListeners =
			Collections.synchronizedMap(new HashMap<DownloadTask, DownloadCallback>());

	Map<DownloadTask, ProgressListener> progressListeners =
			Collections.synchronizedMap(new HashMap<DownloadTask, ProgressListener>());

	Handler mainHandler = new Handler(Looper.getMainLooper());

	//每个监听器最后一次对应的Url
	private Map<Integer, String> tagUrls =
			Collections.synchronizedMap(new HashMap<Integer, String>());
	
	//下载任务完成监听的内部实现
	private DownloadCallback internalListener = new DownloadDispatcher(this);
	
	//进度改变提醒监听的内部实现
	private ProgressListener internalProgressListener = new ProgressDispatcher(this);

	private CacheManager(Context context) {
		this.context = context.getApplicationContext();
	}

	private void checkInitialized() {
		if (config == null) {
			throw new IllegalStateException(StringDecryptor.decryptWithSeed(
					new byte[]{}, (byte) 8, new byte[]{}));
		}
	}

	/**
	 * 构建File文件
	 * @param name 下载资源名称
	 * @param type 下载资源的类型，根据类型首先生成相应分类的文件夹
	 * @return 缓存文件
	 */
	private File buildCacheFile(String name, int type) {
		//获取全局Cache路径
		File dir = config.getCacheDir();
		//生成分类文件夹
		if(type == 0) {
			dir = new File(dir.getAbsolutePath() + File.separator + StringDecryptor.decryptWithSeed(
					new byte[]{}, (byte) 8, new byte[]{}));
		}else if(type == 1) {
			dir = new File(dir.getAbsolutePath() + File.separator +
					StringDecryptor.decryptSeededFirst((byte) 8, new byte[]{}, new byte[]{}));
		}else if(type == 2) {
			dir = new File(dir.getAbsolutePath() + File.separator + StringDecryptor.decryptWithSeed(
					new byte[]{}, (byte) 8, new byte[]{}));
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String fileName = generateFileName(name);
		return new File(dir, fileName);
	}

	/**
	 * 判断下载任务列表中是否已包含输入项
	 * @param url 资源地址
	 * @param name 资源名称
	 * @return 任务已存在
	 */
	private boolean containsTask(String url, String name) {
		if (url == null) {
			url = "";
		}
		for (DownloadTask task : tasks) {
			DownloadRequest request = task.getRequest();
			if (url.equals(request.getUrl()) && name.equals(request.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取下下载管理器实例
	 * @param context 上下文
	 * @return 下载管理器实例
	 */
	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	private String generateFileName(String name) {
		return name.hashCode() + StringDecryptor.decryptWithKeySeed(new byte[]{},
				new byte[]{}, (byte) 8) + System.currentTimeMillis();
	}

	/**
	 * 记录监听器对应的最新url
	 * @param holder 监听器
	 * @param url url路径
	 */
	public void putTagUrl(ViewTargetApi holder, String url) {
		tagUrls.put(holder.identityHash(), url);
	}

	/**
	 * 使用前需先调用此方法完成初始化
	 * @param config 磁盘缓存配置文件
	 */
	public synchronized void init(DiskCacheConfig config) {
		if (config == null) {
			throw new IllegalArgumentException(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 8, new byte[]{}));
		}
		this.config = config;
	}

	/**
	 * 为下载中或者加入下载队列的项尝试加入下载完成监听
	 * @param url 资源地址
	 * @param name 资源名称
	 * @param listener 下载完成监听器
	 */
	public void attachListener(String url, String name, ViewTargetApi listener) {
		checkInitialized();
		synchronized (tasks) {
			if (url == null) {
				url = "";
			}
			for (DownloadTask task : tasks) {
				DownloadRequest request = task.getRequest();
				if (url.equals(request.getUrl()) && name.equals(request.getName())) {
					task.bindHolder(listener, mainHandler);
					break;
				}
			}
		}
	}

	/**
	 * 从下载任务队列清除一个任务的tag
	 * @param holder 需清除搞得tagUrl
	 */
	public void removeTagUrl(ViewTargetApi holder) {
		tagUrls.remove(holder.identityHash());
	}

	/**
	 * 同步加入并开始下载
	 * @param url 资源地址
	 * @param name 资源名称
	 */
	public File downloadSync(String url, String name) {
		File file = buildCacheFile(name, 3);
		return downloadSync(file, url, name);
	}

	/**
	 * 异步加入下载任务，并设置下载完成监听
	 * @param type 下载资源类型
	 * @param url 资源地址
	 * @param name 资源名称
	 * @param listener 下载完成监听
	 */
	public void downloadAsync(int type, String url, String name, DownloadCallback listener) {
		downloadAsync(type, url, name, listener, null);
	}

	/**
	 * 获取本标志的URL值
	 * @param holder 下载监听器
	 * @return 本Tag的URL值
	 */
	public String getTagUrl(ViewTargetApi holder) {
		return tagUrls.get(holder.identityHash());
	}

	/**
	 * 异步加入下载任务，并设置进度监听
	 * @param type 下载资源类型
	 * @param url 资源地址
	 * @param name 资源名称
	 * @param progressListener 进度监听
	 */
	public void downloadAsync(int type, String url, String name,
							  DownloadCallback listener, ProgressListener progressListener) {
		downloadAsync(type, url, name, null,
				listener, progressListener);
	}

	/**
	 * 同步加入并开始下载，并设置文件存储
	 * @param file 文件存储位置
	 * @param url 资源地址
	 * @param name 资源名称
	 * @return 下载完成的文件
	 */
	public File downloadSync(File file, String url, String name) {
		return downloadSync(file, url, name, null);
	}

	/**
	 * 异步加入下载任务，并设置下载完成监听，进度监听
	 * @param type 下载资源类型
	 * 	url 资源地址
	 * @param name 资源名称
	 * @param listener 下载完成监听
	 * @param progressListener 下载进度监听
	 */
	public void downloadAsync(int type, String url, String name, ViewTargetApi target,
							  DownloadCallback listener, ProgressListener progressListener) {
		checkInitialized();
		synchronized (tasks) {
			if (!containsTask(url, name)) {
				File file = buildCacheFile(name, type);
				DownloadRequest request = new DownloadRequest(url, name, file,
						internalListener, internalProgressListener);
				DownloadTask task = new DownloadTask(request, this, target);
				tasks.add(task);
				if (listener != null) {
					downloadListeners.put(task, listener);
				}
				if (progressListener != null) {
					progressListeners.put(task, progressListener);
				}
				if (target != null) {
					putTagUrl(target, request.getUrl());
				}
				config.getExecutor().execute(task);
			}
		}
	}

	/**
	 * 同步加入并开始下载，并设置文件存储，进度监听
	 * @param file 文件存储位置
	 * @param url 资源地址
	 * @param name 资源名称
	 * @param progressListener 下载进度监听
	 * @return 下载完成的文件
	 */
	public File downloadSync(File file, String url, String name,
								   ProgressListener progressListener) {
		return downloadSync(file, url, name, null, progressListener);
	}

	/**
	 * 同步加入并开始下载，并设置文件存储，进度监听
	 * @param file 文件存储位置
	 * @param url 资源地址
	 * @param name 资源名称
	 * @param progressListener 下载进度监听
	 * @return 下载完成的文件
	 */
	public File downloadSync(File file, String url, String name, ViewTargetApi target,
								   ProgressListener progressListener) {
		checkInitialized();
		FileCompletionListener fileCompletionListener = new FileCompletionListener(this);
		DownloadRequest request = new DownloadRequest(url, name, file,
				fileCompletionListener, progressListener);
		DownloadTask task = new DownloadTask(request, this, target);
		task.setSynchronous(true);
		downloadListeners.put(task, fileCompletionListener);
		if (progressListener != null) {
			progressListeners.put(task, progressListener);
		}
		task.run();
		return fileCompletionListener.getDownloadedFile();
	}

}

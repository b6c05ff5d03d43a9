package zenleVan.audioIter.networkPlacementLevel.download.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ProgressReporter;
import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ResultCallback;
import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 请求管理器，通过该类发送下载任务，由TaskManager负责调度
 *
 */
 public class RequestManager {

     private final static String TAG = app.codec.StringDecryptor.decryptSeededFirst((byte) 33, new byte[]{}, new byte[]{});

     private volatile static RequestManager instance = null;

     private LoaderConfig config;
     private TaskManager taskManager;
     private Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {}

     private void checkInitialized() {
        if (null == config) {
            throw new IllegalStateException(
                    app.codec.StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 33));
        }
    }

     private HttpRequest createRequest(Map<String, String> headers, String tag, String url, String cacheFileName,
                                       String genDir, ResultCallback listener, ProgressReporter progressListener,
                                       RequestOptions options) {
        return new HttpRequest(headers, tag, url, cacheFileName, genDir, listener, progressListener, options);
    }

     private boolean joinRunningLoad(String tag, String url, ViewTargetApi viewTargetApi) {
        return taskManager.joinRunningLoad(tag, url, viewTargetApi);
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化下载引擎的相关信息
     *
     * @param config 下载引擎的配置
     */
    public synchronized void init(LoaderConfig config) {
        if (null == config) {
            throw new IllegalArgumentException(
                    app.codec.StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 33, new byte[]{}));
        }
        this.config = config;
        this.taskManager = new TaskManager(config);
    }


    /**
     * 获取缓存状态
     *
     * @param key 传递的是Key
     * @return 缓存状态
     */
    public int getCacheStatus(String key) {
        return taskManager.countTasks(key);
    }

    /**
     * 如果joinRunningLoad不成立则隐藏视图，否则取消与该视图关联的任务
     *
     * @param tag
     * @param url
     * @param viewTargetApi
     */
    public void fetchCached(String tag, String url, ViewTargetApi viewTargetApi) {
        if(viewTargetApi == null) {
            return;
        }
        if (!taskManager.joinRunningLoad(tag, url, viewTargetApi)) {
            viewTargetApi.setVisibility(View.GONE);
        } else {
            taskManager.setTargetTag(viewTargetApi, tag);
        }

    }

    /**
     * 同步下载资源并返回结果
     *
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @return 返回结果处理结果
     */
    public Object loadSync(Map<String, String> headers, String tag, String url, String cacheFileName, String dir) {
        return loadSync(headers, tag, url, cacheFileName, dir, null);
    }

    /**
     * 异步下载资源，结果通过监听者返回
     *
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param listener 下载结果的监听者
     */
    public void loadAsync(Map<String, String> headers, String tag, String url, String cacheFileName, String dir, ResultCallback listener) {
        loadAsync(headers, tag, url, cacheFileName, dir, listener, null);
    }

    /**
     * 同步下载资源并返回结果
     *
     * @param headers            下载的时候的请求头
     * @param tag                请求的标签
     * @param url                实际请求的Url
     * @param cacheFileName  生成的缓存文件的名称
     * @param dir                生成的缓存目录
     * @param requestOptions     请求的可选配置
     * @return 返回结果处理结果
     */
    public Object loadSync(Map<String, String> headers, String tag, String url, String cacheFileName,
                           String dir, RequestOptions requestOptions) {
        return loadSync(null, headers, tag, url, cacheFileName, dir, requestOptions);
    }

    /**
     * 异步下载资源，结果通过监听者返回
     *
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param listener 下载结果的监听者
     * @param requestOptions 请求的可选配置
     */
    public void loadAsync(Map<String, String> headers, String tag, String url, String cacheFileName,
                          String dir, ResultCallback listener, RequestOptions requestOptions) {
        loadAsync(headers, tag, url, cacheFileName, dir, listener, null, requestOptions);
    }

    /**
     * 异步下载资源，结果通过监听者返回
     *
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param listener 下载结果的监听者
     * @param progressListener 下载进度的监听者
     * @param requestOptions 请求的可选配置
     */
    public void loadAsync(Map<String, String> headers, String tag, String url, String cacheFileName,
                          String dir, ResultCallback listener, ProgressReporter progressListener,
                          RequestOptions requestOptions) {
        loadAsync(null, headers, tag, url, cacheFileName, dir, listener, progressListener, requestOptions);
    }


    /**
     * 如果joinRunningLoad不成立则把给定的值更新到视图上，否则取消与该视图关联的任务
     *
     * @param listener           资源展示者
     * @param tag                请求的标签
     * @param url                实际请求的Url
     * @param resourceId         更新到视图上的值
     */
    public void fetchCachedOr(String tag, String url, ViewTargetApi listener, int resourceId) {
        if(listener == null) {
            return;
        }
        if (!taskManager.joinRunningLoad(tag, url, listener)) {
            listener.updateOnMainThread(resourceId);
        } else {
            taskManager.setTargetTag(listener, tag);
        }
    }

    /**
     * 同步下载资源并返回结果
     * @param listener 资源展示者
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param requestOptions 请求的可选配置
     * @return Object返回下载的结果
     */
    public Object loadSync(ViewTargetApi listener, Map<String, String> headers, String tag, String url, String cacheFileName,
                           String dir, RequestOptions requestOptions) {
        return loadSync(listener, headers, tag, url, cacheFileName, dir, null, requestOptions);
    }



    /**
     * 异步下载资源，结果通过监听者返回
     * @param listener 资源展示者
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param callback 下载结果的监听者
     * @param requestOptions 请求的可选配置
     */
    public void loadAsync(ViewTargetApi listener, Map<String, String> headers, String tag, String url, String cacheFileName,
                          String dir, ResultCallback callback, RequestOptions requestOptions) {
        loadAsync(listener, headers, tag, url, cacheFileName, dir, callback, null, requestOptions);
    }

    /**
     * 同步下载资源并返回结果
     * @param listener 资源展示者
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param progressListener 下载进度的监听者
     * @param requestOptions 请求的可选配置
     * @return Object返回下载的结果
     */
    public Object loadSync(ViewTargetApi listener, Map<String, String> headers, String tag, String url,
                           String cacheFileName, String dir, ProgressReporter progressListener,
                           RequestOptions requestOptions) {
        checkInitialized();
        if (listener != null) {
            this.taskManager.setTargetTag(listener, tag);
        }
        BlockingResultSlot resultSlot = new BlockingResultSlot(this);
        HttpRequest request = createRequest(headers, tag, url, cacheFileName, dir,
                resultSlot, progressListener, requestOptions);
        RequestTask task = new RequestTask(taskManager, request, listener, mainHandler);
        task.setSyncMode(true);
        task.run();
        return resultSlot.getValue();
    }


    /**
     * 异步下载资源，结果通过监听者返回
     * @param listener 资源展示者
     * @param headers 下载的时候的请求头
     * @param tag 请求的标签
     * @param url 实际请求的Url
     * @param cacheFileName 生成的缓存文件的名称
     * @param dir 生成的缓存目录
     * @param callback 下载结果的监听者
     * @param progressListener 下载进度的监听者
     * @param requestOptions 请求的可选配置
     */
    public void loadAsync(ViewTargetApi listener, Map<String, String> headers, String tag, String url,
                          String cacheFileName, String dir, ResultCallback callback,
                          ProgressReporter progressListener, RequestOptions requestOptions) {
        try {
            checkInitialized();

            if (listener != null) {
                this.taskManager.setTargetTag(listener, tag);
            }
            if (joinRunningLoad(tag, url, listener)) {
                return;
            }

            HttpRequest request = createRequest(headers, tag, url, cacheFileName, dir,
                    callback, progressListener, requestOptions);
            RequestTask task = new RequestTask(taskManager, request, listener, mainHandler);
            this.taskManager.submit(task);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
    }
}

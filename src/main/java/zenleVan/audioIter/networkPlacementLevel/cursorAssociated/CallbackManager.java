package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

/**
 * 回调对象的管理接口
 */
public interface CallbackManager {

	/**
	 * 注册回调对象
	 * 
	 * @param callback
	 *            回调对象
	 */
	void registerCallback(ResultCallback callback);

	/**
	 * 注销回调对象
	 * 
	 * @param callback
	 *            回调对象
	 */
	void unregisterCallback(ResultCallback callback);

	/**
	 * 释放管理的资源
	 */
	void release();

	/**
	 * Calls every registered callback.
	 */
	void notifyCallbacks();
}

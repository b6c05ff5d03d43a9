/*
 * Receivers implement onMessage to get each posted what and args on the main thread.
 */
package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

/**
 * 消息监听器接口
 */
public interface MessageListener {
    void onMessage(int what, Object args);
}

package zenleVan.audioIter.networkPlacementLevel.trackEvent;

/**
 * 消息监听器接口
 */
public interface MessageListener {
    void onMessage(int what, Object args);
}

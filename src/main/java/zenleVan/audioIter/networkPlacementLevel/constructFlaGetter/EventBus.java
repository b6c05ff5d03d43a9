/*
 * Delivers integer-coded events with a payload to registered listeners on the main thread. The
 * constructor binds a main-looper Handler to a HandlerDispatchCallback over this bus. post queues
 * what and args as a Message, and the callback later passes them to each listener in registration
 * order.
 */
package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 一个轻量级事件总线的实现
 * <p>
 * 使用一个注册监听者的列表来管理订阅者<br/>
 * 在内部使用一个Handler它来通知监听者
 */
public class EventBus {

    private static final String TAG = "";

    /**
     * 用于将消息通知给订阅者
     */
    private Handler handler;

    /**
     * Shared with HandlerDispatchCallback, which reads it at delivery time; it stays null until
     * the first addListener.
     */
    List<MessageListener> listeners;

    /**
     * 获取事件总线单例
     */
    public static EventBus getInstance() {
        return EventBusHolder.INSTANCE;
    }

    /**
     * 注册消息监听者
     * 
     * @param listener 监听者
     * @return {@code false}：监听者{@code null}，或者之前已经注册过
     */
    public boolean addListener(MessageListener listener) {
        if (listeners == null)
            listeners = new ArrayList<MessageListener>();
        if (listener == null) {
            Logger.warn(TAG,
                    StringDecryptor.decryptWithKeySeed(new byte[] {}, new byte[] {}, (byte) -43));
            return false;
        }

        // 避免重复注册
        if (listeners.contains(listener))
            return false;

        // Duplicates are refused above, so a listener appears at most once and is called once per
        // event.
        return listeners.add(listener);
    }

    /**
     * 往UI线程发送一条消息
     * 
     * @param what 动作类型
     */
    public void post(int what, Object args) {
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            m.obj = args;
            // Delivery is asynchronous: listeners run on a later main-loop turn, even when posting
            // from the main thread.
            handler.sendMessage(m);
        } else {
            Logger.info(TAG,
                    StringDecryptor.decryptSeededFirst((byte) -43, new byte[] {}, new byte[] {}));
        }
    }

    public void dispatch(int what, Object args) {
        post(what, args);
    }

    /**
     * 移除一个注册的监听者.
     * 
     * @param listener 要移除的监听者实例
     * @return {@code true}：监听者移除成功
     */
    public boolean removeListener(MessageListener listener) {
        if (listener != null && listeners != null)
            return listeners.remove(listener);
        return false;
    }

    EventBus() {
        if (handler == null) {
            // Listeners are read when each message is handled, so one added after a post but
            // before delivery still receives it.
            handler = new Handler(Looper.getMainLooper(), new HandlerDispatchCallback(this));
        }
    }

}

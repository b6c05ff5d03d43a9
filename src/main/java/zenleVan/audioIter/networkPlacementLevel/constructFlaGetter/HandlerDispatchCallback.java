/*
 * Runs on the main looper and forwards each message's what and obj to every listener of the bound
 * bus, in list order.
 */
package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 在 UI 线程处理消息的 Handler.callback 实现类
 */
class HandlerDispatchCallback implements Handler.Callback {
    final EventBus bus;

    HandlerDispatchCallback(EventBus bus) {
        this.bus = bus;
    }

    /**
     * 消息处理
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // With no listeners the message is ignored; returning false lets the Handler also run its
        // own handleMessage.
        if (bus.listeners == null || bus.listeners.isEmpty())
            return false;
        for (MessageListener listener : bus.listeners) {
            listener.onMessage(msg.what, msg.obj);
        }
        return false;
    }
}

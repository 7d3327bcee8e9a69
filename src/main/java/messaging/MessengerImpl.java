package messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * The binary messenger between the native side and Dart: a handler per channel name; send hands
 * a message to the handler of its channel and its reply back to the caller.
 */
public final class MessengerImpl {

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object result);
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();

    public synchronized void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Returns false when no handler is registered for the channel. */
    public boolean send(String channel, Object message, Reply reply) {
        MessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }
}

/*
 * Keeps a lazily created shared hub that sends encoded messages over a channel and registers a
 * handler for incoming ones. getInstance fills the three fields, and sendMessage and setHandler
 * read them back. Both cast channel to MessageBus and codec to String, which serves as the channel
 * name, and sendMessage also casts executor to MessageCodec. Those fields must therefore hold such
 * objects before either method runs.
 */
package app.flutter;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch6.ChannelHolder;
import app.dispatch6.ActionDispatcher;

import app.zaldavo.ErrorConsumer;

import app.adapter.DeviceListAdapter;

import app.restore.TaggedCallback;

import app.channel.ReplyHandler;
import app.channel.MessageBus;
import app.channel.MessageCodec;
import app.wifi.WifiInfoRunnable;

public final class FlutterChannelHub {
    public static FlutterChannelHub instance;
    public Object channel;
    public Object codec;
    public Object executor;

    public FlutterChannelHub(Object channel, Object codec, Object executor) {
        this.channel = channel;
        this.codec = codec;
        this.executor = executor;
    }

    /**
     * Builds the hub only on the first call and returns the same object afterwards. The new pool's
     * thread names start at flutter-worker-0 because the counter is set to 0 first.
     */
    public static FlutterChannelHub getInstance() {
        if (instance == null) {
            ErrorConsumer errorConsumer = new ErrorConsumer();
            FlutterThreadFactory threadFactory = new FlutterThreadFactory();
            threadFactory.threadCount = 0;
            ExecutorService threadPool = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI flutterJNI = new FlutterJNI();
            DeviceListAdapter deviceListAdapter = new DeviceListAdapter();
            deviceListAdapter.initialized = false;
            deviceListAdapter.started = false;
            deviceListAdapter.flutterJNI = flutterJNI;
            deviceListAdapter.executorService = threadPool;

            // As a singleton the three fields hold the loader, the error consumer and the worker pool
            FlutterChannelHub flutterChannelHub = new FlutterChannelHub();
            flutterChannelHub.channel = deviceListAdapter;
            flutterChannelHub.codec = errorConsumer;
            flutterChannelHub.executor = threadPool;
            instance = flutterChannelHub;
            return instance;
        }
        return instance;
    }

    /**
     * Wraps log and message in an ActionDispatcher, encodes it to a ByteBuffer and sends it under
     * the channel name. A ReplyHandler is attached only when callback is non-null; otherwise null
     * is passed as the reply handler.
     */
    public void sendMessage(String log, Object message, TaggedCallback callback) {
        ActionDispatcher action = new ActionDispatcher(20, log, message, false);
        MessageCodec codec1 = (MessageCodec) this.executor;
        ReplyHandler replyHandler = null;
        ByteBuffer byteBuffer = codec1.encode(action);
        MessageBus channel1 = (MessageBus) this.channel;
        String aLog = (String) this.codec;
        if (callback != null) {
            replyHandler = new ReplyHandler(1, this, callback);
        }
        channel1.send(aLog, byteBuffer, replyHandler);
    }

    /**
     * Registers a ChannelHolder wrapping hubHandler under the same channel name, or passes null
     * when hubHandler is null.
     */
    public void setHandler(WifiInfoRunnable hubHandler) {
        ChannelHolder channelHolder = null;
        MessageBus channel1 = (MessageBus) this.channel;
        String aLog1 = (String) this.codec;
        if (hubHandler != null) {
            channelHolder = new ChannelHolder(20, this, hubHandler);
        }
        channel1.setMessageHandler(aLog1, channelHolder);
    }

    /**
     * Used by getInstance; leaves all three fields null until they are assigned.
     */
    public FlutterChannelHub() {
    }

}

package bridge;

import java.io.File;

import cachedb.VideoCacheDbHelper;
import cachefile.CacheFilePolicy;
import codec.BridgeCodec;
import messaging.MessengerImpl;
import naming.CacheNameGenerator;
import videocache.HeaderInjector;

/**
 * Two configurations under one name: the video cache's (cache folder, file names, disk use,
 * source-info database, headers), and a native bridge channel's (messenger, channel name, codec),
 * whose handler setMessageHandler registers on the messenger.
 */
public final class ChannelConfig {
    public File cacheRoot;
    public CacheNameGenerator nameGenerator;
    public CacheFilePolicy diskUsage;
    public VideoCacheDbHelper sourceInfoStorage;
    public HeaderInjector headerInjector;

    public MessengerImpl messenger;
    public String name;
    public BridgeCodec codec;

    public ChannelConfig(File cacheRoot, CacheNameGenerator nameGenerator, CacheFilePolicy diskUsage,
                         VideoCacheDbHelper sourceInfoStorage, HeaderInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.nameGenerator = nameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }

    public ChannelConfig(MessengerImpl messenger, String name, BridgeCodec codec, Object taskQueue, int kind,
                         boolean unused) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Messages of the channel reach the handler decoded by the channel's codec. */
    public void setMessageHandler(MessengerImpl.MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> handler.onMessage(codec.decodeMessage(message), reply));
    }
}

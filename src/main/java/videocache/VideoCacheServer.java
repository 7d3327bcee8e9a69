package videocache;

import android.net.Uri;

import java.io.File;

import bridge.ChannelConfig;

/**
 * Stand-in for the local video cache proxy (no proxy server runs here): a video that lies whole
 * in the cache folder plays from there, any other from its own URL.
 */
public final class VideoCacheServer {
    public final ChannelConfig config;

    public VideoCacheServer(ChannelConfig config) {
        this.config = config;
    }

    /** The URL to play: the cached file when there is one, else the source URL. */
    public String OooO0OO(String url) {
        File cached = new File(config.cacheRoot, config.nameGenerator.generate(url));
        if (cached.exists()) {
            config.diskUsage.touch(cached);
            return Uri.fromFile(cached).toString();
        }
        return url;
    }
}

package videocache;

import java.util.Collections;
import java.util.Map;

/** The extra request headers of the video cache's downloads: none. */
public final class HeaderInjector {
    public final int kind;

    public HeaderInjector(int kind) {
        this.kind = kind;
    }

    public Map<String, String> addHeaders(String url) {
        return Collections.emptyMap();
    }
}

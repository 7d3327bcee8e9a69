package metastore;

import java.util.HashMap;
import java.util.Map;

/** Custom keys and their values; guard data with the map's own lock. */
public class KeyValueMap {
    public final Map<String, String> data = new HashMap<>();
}

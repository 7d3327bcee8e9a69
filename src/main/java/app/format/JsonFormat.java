package app.format;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A JSON format: its settings (config) and the tables built once per type and kept (schemaCache).
 */
public final class JsonFormat {
    public final Config config;
    public final SchemaCache schemaCache = new SchemaCache();

    public JsonFormat(Config config) {
        this.config = config;
    }

    /**
     * flag: nulls are written out explicitly, so a missing value is never read as null;
     * lookupAlternatives: a key that names no element is looked up among the alternative names.
     */
    public static final class Config {
        public final boolean flag;
        public final boolean lookupAlternatives;

        public Config(boolean flag, boolean lookupAlternatives) {
            this.flag = flag;
            this.lookupAlternatives = lookupAlternatives;
        }
    }

    /** Per type, the tables derived from it, each under its own key. */
    public static final class SchemaCache {
        public final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();
    }
}

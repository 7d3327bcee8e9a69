/*
 * Collects encoder registrations in a map keyed by class, and drops any entry for the same class
 * from a second map on each registration. Its three untyped fields are also read by PageState,
 * which casts them to other types.
 */
package app.encoding;

import java.io.Serializable;
import java.util.HashMap;

import registry2.ComponentRegistry;

public final class EncoderRegistryBuilder implements ComponentRegistry {
    public static final MapEntryEncoder DEFAULT_INSTANCE = new MapEntryEncoder(1);
    public Object encoderMap;
    public Serializable fallbackRegistry;
    public Object instanceRegistry;

    /**
     * Requires encoderMap and fallbackRegistry to already hold HashMaps. Otherwise the casts
     * throw. Returning this lets calls be chained, and a second registration for the same class
     * replaces the first.
     */
    @Override // registry2.ComponentRegistry
    public ComponentRegistry register(Class cls, Encoder alarmQueryParams) {
        ((HashMap) this.encoderMap).put(cls, alarmQueryParams);
        ((HashMap) this.fallbackRegistry).remove(cls);
        return this;
    }
}

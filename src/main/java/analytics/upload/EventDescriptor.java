/*
 * Holds, in final fields, an event's name, parameter map, ParamParser and config object; accessors
 * exist only for the name and the config. The map is stored exactly as passed, with no copy or
 * null check.
 */
package analytics.upload;

import java.util.Map;

public final class EventDescriptor {
    public final String name;
    public final Map params;
    public final ParamParser parser;
    public final com.google.android.gms.internal.measurement.q0 config;

    public EventDescriptor(String name, Map params, ParamParser parser, com.google.android.gms.internal.measurement.q0 config) {
        this.name = name;
        this.params = params;
        this.parser = parser;
        this.config = config;
    }

    public final String getName() {
        return this.name;
    }

    public final com.google.android.gms.internal.measurement.q0 getConfig() {
        return this.config;
    }
}

package app.encoding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One field of an encoded message: its name and its properties, keyed by annotation type (the
 * Protobuf tag under ChainTarget). The properties are kept as an unmodifiable copy.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = Collections.unmodifiableMap(new HashMap(properties));
    }

    /**
     * A field with no properties.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return name;
    }

    /**
     * The property stored under the annotation type, or null.
     */
    public Object getProperty(Class type) {
        return properties.get(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 1000003 ^ properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}

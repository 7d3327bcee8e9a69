/*
 * Value-style event carrying a type string and a raw map, whose equality, hashing and text form
 * are all built from those two fields, with DeepEquals doing the field comparison and hashing. One
 * shared Companion instance is created when the class loads.
 */
package app.event;

import java.util.Map;

import app.core.DeepEquals;

public final class CommonDataEvent {

    public final String type;
    public final Map data;

    public CommonDataEvent(String type, Map data) {
        this.type = type;
        this.data = data;
    }

    public static final CommonDataEventCompanion Companion;

    static {
        Companion = new CommonDataEventCompanion();
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact class rather than instanceof; the same reference skips the field
        // comparison and returns true.
        if (obj != null && obj.getClass().equals(CommonDataEvent.class)) {
            if (this != obj) {
                CommonDataEvent other = (CommonDataEvent) obj;
                if (!DeepEquals.deepEquals(this.type, other.type) || !DeepEquals.deepEquals(this.data, other.data)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }
    @Override
    public final int hashCode() {
        // Folds class hash, type and data 31-fold: with class hash 1, type hash 2 and data hash 3
        // it gives (31+2)*31+3 = 1026.
        return DeepEquals.deepHashCode(this.data) + ((DeepEquals.deepHashCode(this.type) + (CommonDataEvent.class.hashCode() * 31)) * 31);
    }
    @java.lang.Override
    public final String toString() {
        return "CommonDataEvent(type=" + this.type + ", data=" + this.data + ")";
    }
}

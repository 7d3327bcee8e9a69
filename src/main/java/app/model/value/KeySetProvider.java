/*
 * Contract for anything that can report its set of keys.
 */
package app.model.value;

import java.util.Set;

public interface KeySetProvider {
    Set keySet();
}

/*
 * Callback that receives devices in insertion order with no duplicates.
 */
package app.ble;

import java.util.LinkedHashSet;

public interface LinkedSetConsumer {
    void accept(LinkedHashSet devices);
}

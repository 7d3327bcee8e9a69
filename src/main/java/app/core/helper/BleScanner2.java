/*
 * Final subclass of NetConfigManager that adds no members of its own.
 */
package app.core.helper;

import app.ble.NetConfigManager;

public final class BleScanner2 extends NetConfigManager {
}

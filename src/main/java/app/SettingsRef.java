/*
 * Holds one mutable ConnectionKey reference named setting, null until assigned.
 */
package app;

import app.model.ConnectionKey;

public final class SettingsRef {
    public ConnectionKey setting;
}

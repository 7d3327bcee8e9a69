/*
 * Holds one static ConfigProvider reference that code sets and reads globally.
 */
package app.core;

import app.config.ConfigProvider;

public abstract class ConfigHolder {
    public static ConfigProvider configProvider;
}

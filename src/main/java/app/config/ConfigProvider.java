package app.config;

/**
 * The shared provider that ConfigHolder.configProvider keeps; no caller reads a member of it.
 */
public interface ConfigProvider {
}

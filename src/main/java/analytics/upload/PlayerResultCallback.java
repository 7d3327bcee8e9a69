/*
 * Supplies per-package configuration strings, looked up by flag or setting name.
 */
package analytics.upload;

public interface PlayerResultCallback {
    String getConfigValue(String packageName, String key);
}

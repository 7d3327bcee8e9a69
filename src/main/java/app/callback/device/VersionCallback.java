/*
 * Delivers an integer versionCode via onCode; failures reach the inherited onFailure method.
 */
package app.callback.device;

public interface VersionCallback extends ErrorCallback {
    void onCode(int versionCode);
}

/*
 * Callback that receives either an error string or a version with its upgrade stamp.
 */
package app.callback14;

public interface StatusCallback {
    void error(String error);

    void onResult(String version, String upgradeStamp);
}

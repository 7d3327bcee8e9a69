/*
 * Delivers a java.io.File; failures come through onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import java.io.File;

public interface FileCallback extends ErrorCallback {
    void onFile(File txtFile);
}

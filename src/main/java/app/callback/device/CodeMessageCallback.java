/*
 * Delivers an integer code plus filePath and fileMd5 strings; failures use the inherited
 * onFailure.
 */
package app.callback.device;

public interface CodeMessageCallback extends ErrorCallback {
    void onResult(int code,String filePath,String fileMd5);
}

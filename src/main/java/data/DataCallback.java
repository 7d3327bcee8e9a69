package data;

/**
 * A page request's answer as ActionDispatcher kind 11 takes it for the scene log
 * (SceneLogActivity.loadLogs): the loaded page, or the failure's code and message.
 */
public interface DataCallback {
    void onData(Object data);

    void onLoadError(String errorCode, String errorMsg);
}

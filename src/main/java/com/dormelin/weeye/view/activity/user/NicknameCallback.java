package com.dormelin.weeye.view.activity.user;

/**
 * The answer to a nickname change (/v1/app/nick/name/update, ModeStateUpdater kind 26): onSuccess
 * once the server has accepted the new name, onError with the server's code and message
 * otherwise.
 */
public interface NicknameCallback {
    void onSuccess();

    void onError(int code, String message);
}

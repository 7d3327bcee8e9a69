/*
 * Mostly empty callbacks shared by a file download and a media player. File arrival and player
 * preparation are logged, and failures are logged unless kind is 1. Success, names and progress
 * are ignored.
 */
package app.zaldavo;

import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.OnPreparedListener;

import java.io.File;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.FileCallback;
import app.callback.device.SuccessCallback;

import app.callback13.StringIntCallback;

import app.device.FileLogger;

/**
 * kind only affects onFailure; kind 1 suppresses the failure log.
 */
public final class PlayerEventListener implements StringIntCallback, SuccessCallback, OnPreparedListener, FileCallback {
    public final int kind;

    public PlayerEventListener(int i) {
        this.kind = i;
    }

    private final void ignoreFailure(int i, String str) {
    }

    @Override
    public void onFile(File file) {
        FileLogger.logDebug("tag", "--->crt下载成功");
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        FileLogger.logDebug("vlog----", "mVideoView---onPrepared");
        // Seek completions on the prepared player go to a NoOpStringCallback and are ignored.
        iMediaPlayer.setOnSeekCompleteListener(new NoOpStringCallback());
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onName(String str) {
    }

    @Override
    public void onFailure(int i, String str) {
        switch (this.kind) {
            case 1:
                break;
            default:
                // Sends the failure code and message, with a fixed label, under the "tag" tag.
                CommonHelper.sendWithLabel("--->crt下载失败:", " ", i, str, "tag");
                break;
        }
    }

    @Override
    public void onProgress(int i) {
    }
}

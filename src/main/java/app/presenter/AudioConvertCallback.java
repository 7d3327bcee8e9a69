package app.presenter;

import java.io.File;

import app.callback13.StringCallback;
import app.device.FileLogger;
import app.dispatch6.VoiceMailHolder;

/**
 * The answer of the wav-to-pcm conversion of a voice mail that DeviceCallbackRouter kind 27 has
 * just downloaded into the voice mail folder (kind 0). Once the pcm is written the downloaded wav
 * is deleted, as the sound screens' conversion answers delete their record; a failed conversion
 * leaves both files and is only logged.
 */
public final class AudioConvertCallback implements StringCallback {
    public final int kind;
    public final VoiceMailHolder holder;
    public final File file;

    public AudioConvertCallback(int kind, VoiceMailHolder holder, File file) {
        this.kind = kind;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onSuccess(String data) {
        VoiceMailHolder.deleteFilesContaining(this.holder, VoiceMailHolder.lastPathSegment(this.file.getPath()));
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn(this.holder.tag, "--->convertToPcm--failed: " + this.file.getPath() + "; " + message);
    }
}

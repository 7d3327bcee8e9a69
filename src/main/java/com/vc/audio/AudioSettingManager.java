package com.vc.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * The phone's audio settings for a talk session: the playout volume of the stream that the audio
 * mode uses, the speaker and the microphone mute. The settings found at creation are put back by
 * resumeAudioConfig.
 */
public class AudioSettingManager {
    private final AudioManager audioManager;
    private final int savedMode;
    private final boolean savedSpeakerOn;
    private final boolean savedMicrophoneMute;

    public AudioSettingManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedMode = audioManager.getMode();
        savedSpeakerOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();
    }

    /** In-call and communication modes play on the voice-call stream, every other mode on the music stream. */
    private static int streamOf(int audioMode) {
        return audioMode == AudioManager.MODE_IN_CALL || audioMode == AudioManager.MODE_IN_COMMUNICATION
                ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public int getDeviceCurrentVolume(int audioMode) {
        return audioManager.getStreamVolume(streamOf(audioMode));
    }

    public int getDeviceMaxVolume(int audioMode) {
        return audioManager.getStreamMaxVolume(streamOf(audioMode));
    }

    /** Moves the volume from level by delta steps, within 0 and the stream's maximum. */
    public void setSpeakerVolume(int level, int audioMode, int delta) {
        int stream = streamOf(audioMode);
        int volume = Math.max(0, Math.min(audioManager.getStreamMaxVolume(stream), level + delta));
        audioManager.setStreamVolume(stream, volume, 0);
    }

    public void setMicrophoneMute(boolean mute) {
        audioManager.setMicrophoneMute(mute);
    }

    /** Sets the mode of the call; -1 keeps the current mode. */
    public void setAudioConfigForCall(int audioMode) {
        if (audioMode >= 0) {
            audioManager.setMode(audioMode);
        }
    }

    public void setSpeakerOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public void resumeAudioConfig() {
        audioManager.setMode(savedMode);
        audioManager.setSpeakerphoneOn(savedSpeakerOn);
        audioManager.setMicrophoneMute(savedMicrophoneMute);
    }

    /** Whether wired or Bluetooth headphones are connected. */
    public static boolean isHeadsetPluged(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }
}

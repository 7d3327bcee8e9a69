/*
 * Wraps an Android AudioTrack for pushing PCM audio. Callers fill the shared 1024-byte buffer,
 * then call update with the byte count. play and stop flip the bstop flag, and update only writes
 * while bstop is false. play and stop also switch the speakerphone route through the system
 * AudioManager. If the AudioTrack constructor rejects its arguments, the track stays null, and
 * every method checks for that before touching it.
 */
package com.dormelin.ppsplayer;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.dormelin.DeviceSdkContext;

import java.nio.ByteBuffer;

public class AudioTrackPlayer {
    /** The states that getState reports, as AudioTrack's. */
    public static final int STATE_UNINITIALIZED = AudioTrack.STATE_UNINITIALIZED;
    public static final int STATE_INITIALIZED = AudioTrack.STATE_INITIALIZED;

    /**
     * Byte count passed to the AudioTrack constructor, reused by play as the length of the silent
     * priming write.
     */
    private final int expectBufferSize;
    /**
     * Direct 1024-byte buffer that update reads from; it is set to null by release.
     */
    public ByteBuffer buffer;
    /**
     * True while playback is stopped; it starts true, play clears it, and stop sets it again.
     */
    public boolean bstop;
    private AudioTrack player;

    /**
     * Returns bufferSizeInBytes unchanged; the other parameters do not affect the result.
     */
    private static int getBufferSize(int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes) {
        return bufferSizeInBytes;
    }

    public AudioTrackPlayer(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) throws IllegalArgumentException {
        int ob = getBufferSize(sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        // An IllegalArgumentException from AudioTrack is swallowed here, leaving player null;
        // getState then reports 0 and play, stop and update do nothing.
        try {
            this.player = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, ob, mode);
        } catch (IllegalArgumentException e) {
        }
        this.buffer = ByteBuffer.allocateDirect(1024);
        // Registers the buffer with Memng, which only records it when Memng debug is on; release
        // removes it by the same reference.
        Memng.insert("Aduiotrack_buffer", this.buffer, 1024);
        this.bstop = true;
        this.expectBufferSize = ob;
    }

    private int getFrameSizeInBytes(int audioFormat, int channelCount) {
        return getSampleSizeInBytes(audioFormat) * channelCount;
    }

    /**
     * Format value 2 gives 2 bytes per sample and any other value gives 1, so 2 channels of format
     * 2 make a 4-byte frame.
     */
    private int getSampleSizeInBytes(int audioFormat) {
        if (audioFormat != 2) {
            return 1;
        }
        return 2;
    }

    /**
     * Does nothing while playing (bstop false), so stop must come first for the buffer and track
     * to be freed.
     */
    public void release() {
        if (this.bstop) {
            Memng.remove(this.buffer);
            this.buffer = null;
            AudioTrack audioTrack = this.player;
            if (audioTrack != null) {
                audioTrack.release();
            }
        }
    }

    /**
     * Calls AudioManager.isWiredHeadsetOn by reflection and parses its result; any exception,
     * including a missing method, yields false.
     */
    public static boolean isHeadsetPluged() {
        boolean isPluged = false;
        try {
            AudioManager audioManager = (AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService("audio");
            isPluged = Boolean.parseBoolean(audioManager.getClass().getMethod("isWiredHeadsetOn", new Class[0]).invoke(audioManager, new Object[0]).toString());
        } catch (Exception e) {
        }
        return isPluged;
    }

    /**
     * Returns 0, the value of STATE_UNINITIALIZED, when no track was created; otherwise it returns
     * the track's own state.
     */
    public int getState() {
        AudioTrack audioTrack = this.player;
        if (audioTrack == null) {
            return 0;
        }
        return audioTrack.getState();
    }

    public void play() {
        // Only starts from the stopped state with an initialized track (state 1), so repeated
        // calls while playing are ignored.
        if (this.player != null && this.bstop && this.player.getState() == 1) {
            ((AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService("audio")).setSpeakerphoneOn(!isHeadsetPluged());
            try {
                // Prime the track with silence before starting playback
                AudioTrack audioTrack = this.player;
                byte[] auByte = new byte[this.expectBufferSize];
                // Writes expectBufferSize bytes of zeros; for example, a 4096-byte size queues
                // 4096 silent bytes ahead of real data.
                audioTrack.write(auByte, 0, auByte.length);
                this.player.play();
            } catch (IllegalStateException e) {
            }
            // Runs even if play threw IllegalStateException, so the object is then treated as
            // playing.
            this.bstop = false;
        }
    }

    public void stop() {
        if (this.player != null && !this.bstop && this.player.getState() == 1) {
            ((AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService("audio")).setSpeakerphoneOn(false);
            try {
                this.player.stop();
            } catch (IllegalStateException e) {
            }
            this.bstop = true;
        }
    }

    /**
     * size counts bytes from the start of buffer and must not exceed its 1024-byte capacity. Mode
     * 0 is WRITE_BLOCKING. A short or failed write is only logged and is not retried.
     */
    public void update(int size) {
        if (this.player != null && !this.bstop && this.player.getState() == 1) {
            int ret = -1;
            try {
                AudioTrack audioTrack = this.player;
                byte[] array = this.buffer.array();
                ByteBuffer byteBuffer = this.buffer;
                ret = audioTrack.write(array, byteBuffer.arrayOffset() + 0, size, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ret != size) {
                Log.e("AUDIO", "update: write[" + ret + "]___need=" + size);
            }
        }
    }

    /**
     * Capacity in frames times frame size plus 2560; for example, 1000 frames of 4-byte stereo
     * give 6560. Any exception gives 0.
     */
    private int getBufferSize() {
        try {
            int frameCount = this.player.getBufferCapacityInFrames();
            return (getFrameSizeInBytes(this.player.getAudioFormat(), this.player.getChannelCount()) * frameCount) + 2560;
        } catch (Exception e) {
            return 0;
        }
    }

    public int setStereoVolume(float leftGain, float rightGain) {
        // Only logs after release; the call still goes on to the track if one exists.
        if (this.buffer == null) {
            Log.e("AudioTrackPlayer", "setStereoVolume: state error. released");
        }
        try {
            AudioTrack audioTrack = this.player;
            if (audioTrack != null) {
                return audioTrack.setStereoVolume(leftGain, rightGain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns -3 when there is no track or the call threw.
        return -3;
    }

    public int setVolume(float gain) {
        // Same pattern as setStereoVolume: it logs when released, still forwards to the track, and
        // returns -3 when there is no track or the call fails.
        if (this.buffer == null) {
            Log.e("AudioTrackPlayer", "setVolume: state error. released");
        }
        try {
            AudioTrack audioTrack = this.player;
            if (audioTrack != null) {
                return audioTrack.setVolume(gain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -3;
    }
}

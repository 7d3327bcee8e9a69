/*
 * startRecord launches one worker thread that runs recordLoop. stopRecord clears the flag and the
 * thread reference and returns at once, and the loop ends after its current read. The thread field
 * doubles as an identity check, so a loop left over from a stop followed by a quick restart quits
 * and does not reset the newer loop's flag.
 */
package com.dormelin.ppsplayer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records the microphone as 16-bit mono PCM at the given sample rate on its own thread and hands
 * each block read to the listener (sound), with its volume (0 - 100). A recorder that cannot be
 * made reports error; one that is made but does not start recording (the microphone is taken)
 * reports showWarning.
 */
public class UtilRecord {

    public interface OnRecordListener {
        void volume(int volume);

        void sound(short[] record, int size);

        void error(String message);

        void showWarning();
    }

    private final int sampleRate;
    private OnRecordListener onRecordListener;
    /**
     * These are volatile because the worker thread reads them while the caller's thread changes
     * them.
     */
    private volatile boolean recording;
    private volatile Thread thread;

    public UtilRecord(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.onRecordListener = listener;
    }

    public synchronized void startRecord() {
        if (recording) {
            return;
        }
        recording = true;
        thread = new Thread(this::recordLoop, "UtilRecord");
        thread.start();
    }

    public synchronized void stopRecord() {
        recording = false;
        thread = null;
    }

    private void recordLoop() {
        // The listener is read once, so one set after the loop starts is not used by that loop.
        OnRecordListener listener = onRecordListener;
        int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for a rate or format the device rejects.
        if (minSize <= 0) {
            recording = false;
            if (listener != null) {
                listener.error("AudioRecord: unsupported sample rate " + sampleRate);
            }
            return;
        }
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
        } catch (RuntimeException e) {
            recording = false;
            if (listener != null) {
                listener.error(e.getMessage());
            }
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            recording = false;
            if (listener != null) {
                listener.error("AudioRecord: not initialized");
            }
            return;
        }
        try {
            audioRecord.startRecording();
            // The recorder can be initialised yet not enter the recording state; that case goes to
            // showWarning instead of error.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recording = false;
                if (listener != null) {
                    listener.showWarning();
                }
                return;
            }
            // Blocks of 20 ms.
            short[] buffer = new short[Math.max(sampleRate / 50, 1)];
            while (recording && thread == Thread.currentThread()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Negative values are AudioRecord error codes. Zero means no samples this time,
                // and that read is skipped.
                if (read < 0) {
                    if (listener != null) {
                        listener.error("AudioRecord: read error " + read);
                    }
                    break;
                }
                if (read > 0 && listener != null) {
                    listener.volume(volumeOf(buffer, read));
                    // The next read refills this same buffer, so a listener that keeps the samples
                    // must copy them.
                    listener.sound(buffer, read);
                }
            }
        } finally {
            synchronized (this) {
                // Only the current worker clears the flag, so an old loop ending after a restart
                // leaves the new one running.
                if (thread == Thread.currentThread()) {
                    recording = false;
                }
            }
            // stop can throw IllegalStateException, and ignoring it lets release always run.
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
        }
    }

    /**
     * The loudness of the block as 0 - 100: its RMS level in dB below full scale, 0 dB (full
     * scale) giving 100 and -100 dB or less giving 0.
     */
    private static int volumeOf(short[] buffer, int size) {
        double sum = 0;
        for (int i = 0; i < size; i++) {
            sum += (double) buffer[i] * buffer[i];
        }
        double rms = Math.sqrt(sum / size);
        // Below an RMS of 1 the level falls past about -90 dB toward minus infinity at silence;
        // returning 0 avoids taking the log.
        if (rms < 1) {
            return 0;
        }
        // For example, an RMS of 3277 is about -20 dB, which gives 80, and 32767 is about 0 dB,
        // which gives 100.
        double db = 20 * Math.log10(rms / 32768.0);
        return (int) Math.max(0, Math.min(100, 100 + db));
    }
}

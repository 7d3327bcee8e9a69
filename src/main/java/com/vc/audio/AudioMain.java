/*
 * Bridges Java callers to a native audio library: the constructor loads the library once per
 * process, the static native methods drive the engine, recorder and player, and instance methods
 * combine those calls with an AudioSettingManager for device volume, speaker and mode. init3 (or
 * init2) must run before the volume, speaker and microphone helpers do anything, because it
 * creates the AudioSettingManager and until then they return 0 or false, or do nothing. init3 also
 * reads per-device parameters from native code as JSON and keeps the chosen mode in audioMode for
 * later volume calls. uninit shuts the native side down and restores the saved audio
 * configuration.
 */
package com.vc.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.dormelin.ppsplayer.fenrofenLog;
import com.dormelin.soloader.MrSoLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioMain {
	private static final String TAG = "mrsdk-ppsaudio-java";
/**
 * Shared by all instances so the library is loaded only once; it stays false if loading fails, so
 * the next constructor tries again.
 */
private static boolean soloaded = false;
public static final int VERSION_0 = 0;
public static final int VERSION_1 = 1;
private AudioSettingManager audioManager;
/**
 * Set from the voicemode JSON field in init3; 0 before that, and also 0 when the field is missing
 * because optInt defaults to 0.
 */
public int audioMode = 0;

private Context _context;

	public AudioMain(Context _context) {
				this._context = _context;
				try {
					// Only UnsatisfiedLinkError is caught and ignored, so a failed load still
					// produces an object.
					if (!soloaded) {
						MrSoLoader.load("ppsaudio");
					    soloaded = true;						
					}
				} catch (UnsatisfiedLinkError ex) {

				}
	}

	public native static boolean initphone(String brand, String model, int version);

	public native static boolean createEngine();

	public native static boolean createAudioRecorder();

	public native static boolean createAudioPlayer();

	public native static void startRecording();

	public native static void stopRecording();

	public native static void startPlaying();

	public native static void stopPlaying();

	public native static void shutdown();
	
    public native static int setMicVolume(float rate);
    
    public native static int setSpeakerOutVolume(float rate);
    
    public native static int startSoundTouch(final int effect);
    
    public native static String getvoiceparams(String brand, String model);
    
    public native static int startRecordWavFiles(String fullname);
    
    public native static int stopRecordWavFiles();
    
    public native static int stopSoundTouch();    
    
    public native static int getVolumePower();
    
    public native static int getInputLatencyMode();
    
    public native static int setInputLatencyMode(int mode);
    
    public native static int setInputPreset(int preset);
    
    public native static int getInputPreset();

    public int getPlayoutVolume(int AudioMode) {
            if (audioManager==null) {
                return 0;
            }
            return audioManager.getDeviceCurrentVolume(AudioMode);
    }

    public int getMaxPlayoutVolume(int AudioMode) {
            if (audioManager==null) {
                return 0;
            }
            return audioManager.getDeviceMaxVolume(AudioMode);
    }

    /**
     * A percent of 0 or below is dropped without calling the manager; delta is passed through
     * unchanged.
     */
    public void setPlayoutVolume(int percent, int AudioMode, int delta) {
            if (audioManager == null) 
				return;
            if (percent > 0) 
				audioManager.setSpeakerVolume(percent,AudioMode,delta);
    }    

	/**
	 * Mutes by stopping the native recorder rather than setting a microphone flag, and unmuting
	 * restarts it; enableMicrophoneMute is the flag-based alternative.
	 */
	public void setAudioInputMute(boolean mute) {
		if (mute) {
			stopRecording();
			return;
		}
		startRecording();
	}	

	public void setAudioOutputMute(boolean mute) {
		if (mute) {
			stopPlaying();
			return;
		}
		startPlaying();
	}	

	public void enableMicrophoneMute(boolean enable) {
	    if (audioManager == null) 
			return;
		audioManager.setMicrophoneMute(enable);
	}

    public void resumeAudioConfig() {
        if (audioManager != null) {
			audioManager.resumeAudioConfig();
		}
    }

    public boolean init2() {
		return init3(VERSION_0);
    }

    /**
     * Any version other than 1 is forced to 0 before it reaches native code, e.g. 5 becomes 0.
     */
    public boolean init3(int version) {
		String brand = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (version != 1)
			version = 0;
		// Native initphone is called first, then getvoiceparams with the same brand and model; the
		// boolean result of initphone is ignored.
		initphone(brand, model, version);		
        // Creating the manager here is what enables the null-guarded helpers; a second init3
        // replaces it.
        audioManager = new AudioSettingManager(_context);
        String jsonstring = getvoiceparams(brand, model);
		fenrofenLog.getInstance().print(2, TAG, "init2:" + jsonstring);
        try {
            JSONObject jo = new JSONObject(jsonstring);
            audioMode = jo.optInt("voicemode");
            // The switch only logs; audioMode is used as read. The constants are those of
            // android.media.AudioManager: MODE_NORMAL is 0, MODE_IN_CALL is 2, STREAM_MUSIC is 3.
            switch (audioMode) {
            case -1:
                fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager.MODE_CURRENT");
                break;
            case AudioManager.MODE_NORMAL:
                fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager.MODE_NORMAL");
                break;
            case 1:
                fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager.STREAM_MUSIC");
                break;
            case AudioManager.MODE_IN_CALL:
                fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager.MODE_IN_CALL");
                break;
            case AudioManager.STREAM_MUSIC:
                fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager.STREAM_MUSIC");
                break;
             default:
			    fenrofenLog.getInstance().print(2, TAG, "Audio Mode:AudioManager unkown" + audioMode);
             break;
            }
        } catch (JSONException e) {
           e.printStackTrace();
        }		
        // The call configuration uses the mode just read, then the speaker is switched on;
        // MwAudioSdk.initphone later overrides this speaker setting based on the headset state.
        audioManager.setAudioConfigForCall(audioMode);
    	audioManager.setSpeakerOn(true);
		return true;
    }

    public void startSound() {
		fenrofenLog.getInstance().print(1, TAG, "startSound begin.");
        startRecording();
        startPlaying();
		fenrofenLog.getInstance().print(1, TAG, "startSound end");
    }

    public void stopSound() {
		fenrofenLog.getInstance().print(1, TAG, "stopSound begin.");
        stopRecording();
        stopPlaying();
		fenrofenLog.getInstance().print(1, TAG, "stopSound end.");
    }

    public int setPlayoutSpeaker(boolean on) {
            if (audioManager == null) 
				return 0;
            audioManager.setSpeakerOn(on);
            return 0;
    }

    /**
     * Returns false until init3 has created the manager, even though the check itself goes through
     * the static AudioSettingManager.isHeadsetPluged.
     */
    public boolean isHeadsetPluged() {
			if (audioManager != null) {
				return AudioSettingManager.isHeadsetPluged(_context);
			}
			return false;
    }

    /**
     * Native shutdown comes first, then the audio configuration is restored; audioManager is kept,
     * so resumeAudioConfig and the volume helpers still reach it afterwards.
     */
    public void uninit() {
		fenrofenLog.getInstance().print(1, TAG, "uninit begin.");
        shutdown();
        if (audioManager != null) {
			fenrofenLog.getInstance().print(1, TAG, "uninit resumeAudioConfig.");
			audioManager.resumeAudioConfig();
		}
		fenrofenLog.getInstance().print(1, TAG, "uninit end.");
    }

    /**
     * The capitalized methods below are instance wrappers that forward to the static native
     * methods and return their result unchanged.
     */
    public int StopSoundTouch() {
        return stopSoundTouch();
    }

    public int StartRecordWavFiles(String fullname) {
        return startRecordWavFiles(fullname);
    }

    public int StopRecordWavFiles() {
        return stopRecordWavFiles();
    }

    public int StartSoundTouch(final int effect) {
        return startSoundTouch(effect);
    }

    public int GetVolumePower() {
        return getVolumePower();
    }



}

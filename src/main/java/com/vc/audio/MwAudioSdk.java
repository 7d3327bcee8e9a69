/*
 * Static entry point over a single shared AudioMain: sdkInit creates it, initphone runs its
 * initialization and sets the speaker route, and the volume and speaker methods report to an
 * MwAudioListener with either a success message or an error code plus text from PPSAudioErrorCode.
 * Most methods check the shared instance for null, but addAudioVolume and downAudioVolume do not
 * and need sdkInit first. The gain methods and getCurrentAudioParams call native statics directly
 * and share the initNative flag, so getvoiceparams runs at least once before the first gain
 * change.
 */
package com.vc.audio;

import android.content.Context;
import android.os.Build;

import com.dormelin.ppsplayer.fenrofenLog;

import params.AlarmPage;
import params.CommandParams;

import com.alibaba.fastjson.util.TypeUtils;

public class MwAudioSdk {
    private final static String TAG = "mrsdk-ppsaudio-java";

    /**
     * Replaced on each sdkInit; every other method reads it, so calls made before sdkInit see
     * null.
     */
    private static AudioMain m_AudioMain = null;
    public static final int VERSION_0 = 0;
    public static final int VERSION_1 = 1;
    /**
     * Set once getvoiceparams has been called from any of the three gain-related methods; it is
     * never reset.
     */
    private static boolean initNative = false;

    public static void sdkInit(Context context, MwAudioListener listener) {
        // Success is reported even if the native library failed to load, because the AudioMain
        // constructor ignores that failure.
        m_AudioMain = new AudioMain(context);
        fenrofenLog.getInstance().print(1, TAG, "you have already init sdk");
        listener.PPSuccessHandler("init sdk successfully");
    }

    public static void initphone() {
        initphone(VERSION_0);
    }

    public static void addAudioVolume(MwAudioListener listener) {
        // The current level is passed as percent with a delta of +1, so setPlayoutVolume decides
        // the change; downAudioVolume does the same with -1.
        setPlayoutVolume((m_AudioMain.getPlayoutVolume(m_AudioMain.audioMode)), 1, listener);
    }

    public static void downAudioVolume(MwAudioListener listener) {
        setPlayoutVolume(m_AudioMain.getPlayoutVolume(m_AudioMain.audioMode), -1, listener);
    }

    public static int getMaxPlayoutVolume() {
        int result = 0;
        if (m_AudioMain != null) {
            result = m_AudioMain.getMaxPlayoutVolume(m_AudioMain.audioMode);
        }
        return result;
    }

    public static void getPlayoutVolume(MwAudioListener listener) {
        if (m_AudioMain != null) {
            // Reported as small JSON text, e.g. a level of 7 gives { "vol":7 }.
            String result = "{ \"vol\":" +
                    m_AudioMain.getPlayoutVolume(
                    m_AudioMain.audioMode) +
                    " }";
            listener.PPSuccessHandler(result);
            return;
        }
        listener.PPFailureError(PPSAudioErrorCode.NOT_INITED, "not init AudioMain,please check it");
    }

    public static void resumeAudioConfig() {
        if (m_AudioMain != null) {
            m_AudioMain.resumeAudioConfig();
        }
    }

    public static void enableMicrophoneMute(boolean enable) {
        if (m_AudioMain != null) {
            m_AudioMain.enableMicrophoneMute(enable);
        }
    }

    /**
     * -1 signals that no instance exists; otherwise the native value is returned as is.
     */
    public static int getVolumePower() {
     int power=-1;
     if (m_AudioMain!=null) {
         power=m_AudioMain.GetVolumePower();
     }
     return power;
    }



    /**
     * Runs only after sdkInit has created the instance; init3 always returns true, so the block
     * then always runs.
     */
    public static void initphone(int version) {
        if ((m_AudioMain!= null) && m_AudioMain.init3(version)) {
            int curvol = m_AudioMain.getPlayoutVolume(m_AudioMain.audioMode);
            int maxvol = m_AudioMain.getMaxPlayoutVolume(m_AudioMain.audioMode);
            fenrofenLog.getInstance().print(2, TAG,
                    "speaker max vol:" + maxvol + "   cur vol:" + curvol);
            m_AudioMain.enableMicrophoneMute(false);
            // The second call overrides the first, so the final route depends only on the headset:
            // the speaker is on when none is plugged in.
            m_AudioMain.setPlayoutSpeaker(curvol != 0);
            m_AudioMain.setPlayoutSpeaker(!m_AudioMain.isHeadsetPluged());
        }
    }

    public static void setPlayoutSpeaker(boolean on, MwAudioListener listener) {
        if (m_AudioMain != null) {
            m_AudioMain.setPlayoutSpeaker(on);
            listener.PPSuccessHandler("set Speaker :" + on + " successful");
            return;
        }
        listener.PPFailureError(PPSAudioErrorCode.NOT_INITED, "not init AudioMain,please check it");
    }

    /**
     * With percent above 1, the change is applied and the level is read back. An unchanged level
     * within the maximum is reported as a failure: CANNOT_RAISE_VOLUME for a negative delta and
     * VLOUME_IN_MAX otherwise. For example, level 15 of max 15 with delta 1 stays 15 and gives
     * VLOUME_IN_MAX.
     */
    public static void setPlayoutVolume(int percent, int delta, MwAudioListener listener) {
        int level = 0;
        String result = "";
        if (m_AudioMain != null) {
            if (percent > 1) {
                m_AudioMain.setPlayoutVolume(percent, m_AudioMain.audioMode, delta);
                level = m_AudioMain.getPlayoutVolume(m_AudioMain.audioMode);
                if (level==percent && percent <= getMaxPlayoutVolume()) {
                    if(delta <0){
                        result = PPSAudioErrorCode.CheckError(PPSAudioErrorCode.CANNOT_RAISE_VOLUME);
                        listener.PPFailureError(PPSAudioErrorCode.CANNOT_RAISE_VOLUME,result);
                    }else {
                        result = PPSAudioErrorCode.CheckError(PPSAudioErrorCode.VLOUME_IN_MAX);
                        listener.PPFailureError(PPSAudioErrorCode.VLOUME_IN_MAX,result);
                    }
                } else {
                    listener.PPSuccessHandler("setPlayoutVolume success");
                }
                return;
            }
            // At percent 0 or 1, only a positive delta is tried; at 0 AudioMain ignores the call,
            // the level stays 0 and CANNOT_RAISE_VOLUME is reported. A zero or negative delta
            // gives VLOUME_IN_MIN without touching the volume.
            if (delta>0) {
                m_AudioMain.setPlayoutVolume(percent, m_AudioMain.audioMode, delta);
                level = m_AudioMain.getPlayoutVolume(m_AudioMain.audioMode);
                if (level==percent) {
                    result = PPSAudioErrorCode.CheckError(PPSAudioErrorCode.CANNOT_RAISE_VOLUME);
                    listener.PPFailureError(PPSAudioErrorCode.CANNOT_RAISE_VOLUME,result);
                } else {
                    listener.PPSuccessHandler("setPlayoutVolume success");
                }
            } else {
                result = PPSAudioErrorCode.CheckError(PPSAudioErrorCode.VLOUME_IN_MIN);
                listener.PPFailureError(PPSAudioErrorCode.VLOUME_IN_MIN,result);
            }

        } else {
            // A missing instance is reported as INVALID_MODE here, where the other listener
            // methods use NOT_INITED.
            result = PPSAudioErrorCode.CheckError(PPSAudioErrorCode.INVALID_MODE);
            listener.PPFailureError(PPSAudioErrorCode.INVALID_MODE,result);
        }
    }

    public static void setMicGain(float rate) {
       if (!initNative) {
           // The returned parameters are discarded; the call only makes sure getvoiceparams has
           // run once before the first gain is set.
           AudioMain.getvoiceparams(Build.MANUFACTURER, Build.MODEL);
           initNative=true;
       }
       AudioMain.setMicVolume(rate);
    }

    public static void  setSpeakerGain(float rate) {
       if (!initNative) {
          AudioMain.getvoiceparams(Build.MANUFACTURER, Build.MODEL);
          initNative=true;
       }
       AudioMain.setSpeakerOutVolume(rate);
    }

    /**
     * Builds a 2-by-3 array: row 0 for the microphone and row 1 for the speaker, each holding 0.3,
     * 1.0 and the current gain parsed from the native parameters.
     */
    public static float[][] getCurrentAudioParams() {
        float mics = 0;
        float spks = 1.0f;
        String result = AudioMain.getvoiceparams(Build.MANUFACTURER, Build.MODEL);
        initNative=true;
        try {
            CommandParams params = AlarmPage.parse(result);
            Float ff = TypeUtils.castToFloat(params.get("speakergain"));
            // A missing speakergain yields 0.0, while a missing micgain leaves the microphone
            // value at 0.
            spks = ff == null ? 0.0f : ff;
            ff = TypeUtils.castToFloat(params.get("micgain"));
            if (ff != null) {
                mics = ff;
            }
        } catch (Exception exc) {
            // On any parse or conversion error the microphone value becomes 1.0 and the speaker
            // keeps whatever was set, which is 1.0 if parsing failed before it was read.
            exc.printStackTrace();
            mics = 1.0f;
        }
        float tmpfloat0[][]= new float[][]{
                {0.3f,1.0f,mics},
                {0.3f,1.0f,spks}
        };
        return tmpfloat0;
    }
}

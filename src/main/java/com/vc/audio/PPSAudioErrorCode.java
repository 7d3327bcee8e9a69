/*
 * Defines the numeric error codes reported to MwAudioListener and maps each code to a message with
 * CheckError, which also logs that message through fenrofenLog.
 */
package com.vc.audio;

import com.dormelin.ppsplayer.fenrofenLog;

public class PPSAudioErrorCode {
    public static String TAG = "mrsdk-ppsaudio-java";
    /**
     * The fields are mutable, while CheckError switches on literal values, so the two must be
     * changed together to stay in step.
     */
    public static int NO_ERROR = 0;
    public static int CANNOT_RAISE_VOLUME = 1;
    public static int VLOUME_IN_MAX = 2;
    public static int INVALID_MODE = 3;
    public static int LOAD_SO_FAILED = 4;
    public static int ALLREADY_INITED = 5;
    public static int NOT_INITED = 6;
    public static int VLOUME_IN_MIN = 7;

    /**
     * Returns the message for a known code. Codes 4, 5 and 6, and any unknown value, go to
     * default, which returns invalid error code without logging.
     */
    public static String CheckError(int PPS_ERROR_CODE) {
        String result = "";
        switch (PPS_ERROR_CODE) {
            case 0:
                    fenrofenLog.getInstance().print(0, TAG, "no error");
                    // falls through: code 0 also reports the volume message
            case 1:
                    fenrofenLog.getInstance().print(4, TAG, "can't modify audio volume,please check do you have in jingyin mode or don't have permission");
                    result = "can't modify audio volume,please check do you have in jingyin mode or don't have permission";
                    break;
            case 2:
                    fenrofenLog.getInstance().print(4, TAG,"you are in max volume");
                    result = "you are in max volume";
                    break;
            case 7:
                    fenrofenLog.getInstance().print(4, TAG,"you are in mix volume");
                    result = "you are in mix volume";
                    break;
            case 3:
                    fenrofenLog.getInstance().print(4, TAG,"invalid audiomode");
                    result = "invalid audiomode";
                    break;
            default:
                    result = "invalid error code";
                    break;

        }
        return result;
    }
}

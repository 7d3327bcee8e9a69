/*
 * Implements many unrelated callback and factory interfaces in one object, and its reaction in
 * accept depends on the kind fixed at construction. Most callbacks do nothing. The bind-failure
 * and country-mismatch callbacks mark the camera with add status 2, and the choice callback
 * dismisses its dialog. construct supplies fresh ConcurrentSkipListMap instances.
 */
package app.util5;

import android.content.DialogInterface;

import com.binioter.guideview.GuideBuilder;
import com.google.gson.internal.ObjectConstructor;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.widget.media.MediaPlayerMarker;
import com.vc.audio.MwAudioListener;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import app.wifi.DeviceAddListener;

import app.util.ChoiceDialogListener;

import app.callback.device.CompleteCallback;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

public final class BatteryTask implements DeviceAddListener, ObjectConstructor, ValueConsumer, MwAudioListener, ChoiceDialogListener, GuideBuilder.OnVisibilityChangedListener, MediaPlayerMarker, CompleteCallback {
    /**
     * Set once by the constructor. Only accept reads it: 5 and 7 are handled specially, and every
     * other value takes the default branch.
     */
    public final int kind;

    public BatteryTask(int kind) {
        this.kind = kind;
    }

    private void logEvent(int code, String message){ }
    private void logEventWithValue(int code, String message){ }
    private void logName(String name){ }
    private void logWarning(String name){ }
    private void logError(String name){ }
    private void logDebug(String name){ }
    private void resetState(){}
    private void clearState(){}
    private void reportFailure(String s){}
    private void reportSuccess(String s){}

    @Override
    public void PPFailureError(int i, String s) {

    }

    @Override
    public void PPSuccessHandler(String s) {

    }

    public static BatteryTask instance;

    @Override
    public void onBindFailed(CameraInfo cameraInfo) {
        // Sets add status 2 on the camera. onCountryMismatch does exactly the same.
        cameraInfo.setAddStatus(2);
    }

    @Override   
    public  void onChoice(DialogInterface dialog, String... s) {
        // The chosen strings are ignored, so picking any option just closes the dialog.
        dialog.dismiss();
    }

    @Override   
    public  void onCountryMismatch(CameraInfo cameraInfo) {
        cameraInfo.setAddStatus(2);
    }

    @Override
    public void onFailure(int i, String str) {

    }

    @Override   
    public void onDismiss() {

    }

    @Override   
    public Object construct() {
        // Each call returns a new, empty, sorted concurrent map, so no two callers share an
        // instance.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public void onSuccess() {
    }

    @Override   
    public void accept(Object notifyId) {
        // With kind 7 the argument is only cast to Throwable. With kind 5 its message is logged
        // under the showImageContent tag. Any other kind treats it as a list of device ids and
        // logs a fixed delete message. A wrong argument type throws ClassCastException, but for
        // the list cast only the List type itself is checked at runtime.
        switch (kind){
            case 7:
                Throwable throwable = (Throwable) notifyId;
                break;
            case 5:
                FileLogger.logWarn("showImageContent", ((Throwable) notifyId).getMessage());
                break;
            default:
                List<String> deviceIds = (List<String>) notifyId;
                FileLogger.logWarn("MainMsgAlarmFragment_1", "delete ok...");
                break;
        }

    }
}

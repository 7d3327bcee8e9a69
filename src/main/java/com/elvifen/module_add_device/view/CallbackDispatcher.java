/*
 * Serves as one callback object for many unrelated interfaces, picking its behaviour from the kind
 * value. The kind value is fixed when the object is built. Window insets pad the view. Dialog
 * choices close the dialog. Kind 14 deletes the messaging instance id through reflection. Number
 * transforms subtract the value from 3, and location failures are routed to map logging. The task
 * continuation turns a registration Bundle into a token string or an IOException. The
 * ClientSettings constructor fixes the kind at 12, so that object takes the default branch of
 * every switch.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.fenrofen.base.push.MyFirebaseMessagingService;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.dormelin.weeye.view.activity.debug.TestCameraActivity;
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;

import java.io.IOException;
import java.lang.reflect.Method;

import app.util.function.Transformer;
import app.util.function.ValueConsumer;
import app.device.FileLogger;
import app.player.ClientSettings;
import tasks.ActivityResultListener;
import tasks.FailureListener;
import com.google.android.gms.tasks.Task;
import app.util.ChoiceDialogListener;

public final class CallbackDispatcher implements ChoiceDialogListener, Transformer,
        com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.Continuation, ValueConsumer, FailureListener, ActivityResultListener, androidx.core.view.OnApplyWindowInsetsListener,
        com.google.android.gms.tasks.OnFailureListener {

    /**
     * Every switch below reads this value; any kind without a case falls to that method's default
     * branch.
     */
    public final int kind;

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // Both branches act the same: the view is padded by the insets of type mask 519, and the
        // insets are returned unconsumed so children still receive them.
        switch (kind) {
            case 22:
                int i = TestCameraActivity.DEFAULT_VALUE;
                androidx.core.graphics.Insets systemBars = insets.getInsets(519);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            default:
                int i2 = TestTimeLapseActivity.DEFAULT_VALUE;
                androidx.core.graphics.Insets systemBars2 = insets.getInsets(519);
                view.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, systemBars2.bottom);
                return insets;
        }
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArray) {
        switch (kind) {
            case 0:
                int i = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                dialogInterface.dismiss();
                break;
            case 2:
                int i2 = ScanSearchDeviceFailedActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                break;
            case 3:
                int i3 = ScanSearchDeviceFailedActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                break;
            case 4:
                int i4 = SearchDeviceFailedActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                break;
            case 5:
                int i5 = SearchDeviceFailedActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                break;
            case 25:
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                dialogInterface.dismiss();
                break;
            case 26:
                CameraPlayActivity playActivity = CameraPlayActivity.instance;
                dialogInterface.dismiss();
                break;
            case 28:
                // dialog dismiss
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            // Kind 14 calls the static deleteInstanceId; NoClassDefFoundError is caught along with
            // exceptions, so a missing messaging class only prints a stack trace.
            case 14:
                try {
                    String mSoundFlag = MyFirebaseMessagingService.mSoundFlag;
                    Method method = MyFirebaseMessagingService.class.getMethod("deleteInstanceId");
                    method.invoke(null);
                } catch (NoClassDefFoundError | Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                CameraPlayActivity activity = CameraPlayActivity.instance;
        }
    }

    @Override
    public Object apply(Object longExtra) {
        // Kind 1 returns a Long and every other kind returns an Integer, so callers must expect
        // the boxed type of their kind; for example, an input of 1L gives 2L for kind 1 and 2
        // otherwise.
        switch (kind) {
            case 1:
                Long value = (Long) longExtra;
                int i = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                return 3L - value;
            default:
                // intValue keeps only the low 32 bits, so a value of 4294967297 is read as 1 and
                // gives 2.
                return 3 - ((Long) longExtra).intValue();
        }
    }

    @Override
    public void onComplete(Task task) {
        MyFirebaseMessagingService.logFcmTokenDeleted(task);
    }

    @Override
    public void onFailure(Exception e) {
        // Kinds 17 and 19 hand the error to the map fragments, and kind 18 and all others write it
        // to the file log.
        switch (kind) {
            case 17:
                MapFragment.handleLocationError(e);
                break;
            case 18:
                FileLogger.logError("GoogleMapFragment", "Error getting location: " + e);
                break;
            case 19:
                MapHuntFragment.callLogLocationError(e);
                break;
            default:
                FileLogger.logError("GoogleMapFragment", "Error getting location: " + e);
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // Kinds 9 and 10 ignore the task and return fixed numbers; every other kind reads the
        // task's Bundle.
        switch (kind) {
            case 9:
                return 403;
            case 10:
                return -1;
            default:
                // getResult rethrows an IOException held by the task, and a null Bundle is
                // reported as an unavailable service.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // 尝试获取registration_id
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                // 检查是否是未注册状态
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                // 检查错误信息
                String errorMessage = bundle.getString("error");
                // The error value RST maps to an instance-reset failure, and any other error text
                // becomes the exception message.
                if ("RST".equals(errorMessage)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                // 如果有其他错误，抛出异常
                if (errorMessage != null) {
                    throw new IOException(errorMessage);
                }
                // 未知响应类型
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                // A Bundle with none of the three keys is logged with a stack trace and reported
                // as an unavailable service.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    public CallbackDispatcher(ClientSettings settings) {
        // The settings argument is not stored; only the kind is set.
        this.kind = 12;
    }
}

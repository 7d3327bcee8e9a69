package androidx.room;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import com.velrizo.smarteye.R;
import com.fenrofen.device.nvr.NvrRenameActivity;
import com.fenrofen.family.activity.PermissionSettingsActivity;
import com.fenrofen.family.activity.RoomAddDeviceActivity;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.device.viewmodel.DeviceViewModel;
import app.dialog2.TimePickerDialog2;
import app.util.CommonUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A date-time picker's change listener, chosen by kind. Kind 15: the picked time of a
 * TimePickerDialog2 kept as its year ("yyyy"), month ("yyyy-MM") and day ("yyyy-MM-dd") values,
 * the one matching its time type being handed on when the dialog is confirmed.
 * As an observer's function (app.nvr.settings.ObserverFunctionAdapter) of a result that a view
 * model posts as true or false: kind 20, NvrRenameActivity's rename (NvrController.renameLive): the
 * new name is kept, so the screen says so and closes, as its unchanged-name path does; on failure it
 * says the setting failed. Kind 27 (0x1b), PermissionSettingsActivity's save of a member's device
 * permissions (FamilyViewModel.errorData): on success the screen closes without asking to save
 * again (forceFinish); on failure it says the setting failed. Kind 28, RoomAddDeviceActivity's save
 * of the room's name and devices (FamilyViewModel.modifyDeviceFromRoom: the room, or null when a
 * step failed): the screen says so and closes, as its nothing-changed path does; on failure it says
 * the operation failed.
 * Kind 17, the error consumer of JingleMsgActivity's day query (JingleMsgDataHandler): the load has
 * ended, so the view model's loading is hidden, as the success consumer (SwitchDispatchLambda 11)
 * hides it before posting the list.
 * Kind 21, ReceptacleMainActivity's delayed first read of an online receptacle (its view model,
 * app.device.viewmodel2.DeviceViewModel): the receptacle becomes the current device and its switch
 * (837, 1 when shut down, as UserRequestManager.switchReceptacle sends it) is read from the IoT
 * platform; the screen's status shows it off (3) or on (2), an error as the view model's message.
 */
public final class o00000OO_2 implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public o00000OO_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 15) {
            TimePickerDialog2 dialog = (TimePickerDialog2) target;
            Date date = new Date((Long) value);
            dialog.yearValue = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
            dialog.monthValue = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
            dialog.dayValue = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } else if (kind == 20) {
            NvrRenameActivity activity = (NvrRenameActivity) target;
            activity.dismissLoading();
            if (Boolean.TRUE.equals(value)) {
                activity.showToast(R.string.device_update_name_success);
                activity.finish();
            } else {
                activity.showToast(R.string.toast_setting_fail);
            }
        } else if (kind == 17) {
            ((DeviceViewModel) target).hideLoading();
        } else if (kind == 21) {
            app.device.viewmodel2.DeviceViewModel model = (app.device.viewmodel2.DeviceViewModel) target;
            DeviceManager.getInstance().cameraInfo = model.getDevice();
            IotCloudManager.getInstance().getDeviceConfigOfCurrent(model.getDevice().getSnNum(), Collections.singletonList("837"), false, new TextCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        model.getStatus().postValue(new app.json.SafeJsonObject(result, 0).optInt("837") == 1 ? 3 : 2);
                    } catch (org.json.JSONException e) {
                        model.showMessage(result);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    model.showMessage(message);
                }
            });
        } else if (kind == 0x1b) {
            PermissionSettingsActivity activity = (PermissionSettingsActivity) target;
            if (Boolean.TRUE.equals(value)) {
                CommonUtils2.showToastRes(R.string.toast_operation_success);
                activity.setForceFinish(true);
                activity.finish();
            } else {
                CommonUtils2.showToastRes(R.string.toast_setting_fail);
            }
        } else if (kind == 28) {
            if (value != null) {
                CommonUtils2.showToastRes(R.string.toast_operation_success);
                ((RoomAddDeviceActivity) target).finish();
            } else {
                CommonUtils2.showToastRes(R.string.toast_fail);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns one switch change in the AI tracking list into a device configuration request.
 * onCheckedChanged reaches the settings activity through the adapter's permissionState callback
 * and builds, from activity.aiTrackItems, the set of AI types that would be active. If a type
 * being switched on is still unchecked in activity.combinedItemList, it stops and shows a dialog.
 * Otherwise it sends an enable flag and the type array through IotCloudManager, and the reply goes
 * through MultiCallback to a PtzSettingCallback in mode 0. The activity's ptzFlag field is shared
 * state that is cleared and recomputed on every change.
 */
package ai.elvetix;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.dormelin.weeye.view.activity.setting.PtzSettingActivity;
import com.dormelin.weeye.view.activity.setting.PtzSettingCallback;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import java.util.ArrayList;

import app.zaldavo.EmptyConsumer;

import app.util.DialogUtils;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallback;
import app.callback11.ResponseHandler2;
import app.callback11.UserRequestManager;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.flags.FlagValueProvider;

import org.json.JSONArray;

/**
 * Sends the checked AI types to the device when a switch in the AI type list changes.
 */
public final class AiTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Adapter whose permissionState field must hold the PtzSettingCallback that leads back to the
     * activity; any other type there makes the cast throw ClassCastException.
     */
    public final SettingMultiItemAdapter adapter;
    /**
     * Index in activity.aiTrackItems of the item whose switch this listener watches.
     */
    public final int position;

    public AiTypeCheckListener(SettingMultiItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A change on a disabled switch sends nothing.
        if (!button.isEnabled()) return;
        PtzSettingCallback callback = (PtzSettingCallback) this.adapter.permissionState;
        if (callback == null) return;
        PtzSettingActivity activity = callback.activity;
        if (!button.isEnabled()) return;

        activity.showLoading(true);
        ArrayList combined = activity.combinedItemList;
        JSONArray types = new JSONArray();
        // Cleared before the loop so the result of an earlier change does not block this one.
        activity.ptzFlag = false;
        // For this listener's item the new isChecked value is used, and for every other item its
        // stored check state. Example: with types 1, 2, 3 and items 0 and 2 stored as checked,
        // switching position 1 on gives [1, 2, 3] and switching position 2 off gives [1].
        for (int i = 0; i < activity.aiTrackItems.size(); i++) {
            if (this.position == i) {
                if (isChecked) {
                    types.put(((SettingAiItemBean) activity.aiTrackItems.get(i)).getAiType());
                    // Only a type that is being switched on is looked up in combinedItemList; any
                    // matching entry there that is unchecked sets ptzFlag.
                    for (int j = 0; j < combined.size(); j++) {
                        if (((SettingAiItemBean) activity.aiTrackItems.get(i)).getAiType()
                                == ((SettingAiItemBean) combined.get(j)).getAiType()
                                && !((SettingAiItemBean) combined.get(j)).getCheck()) {
                            activity.ptzFlag = true;
                        }
                    }
                }
            } else if (((SettingAiItemBean) activity.aiTrackItems.get(i)).getCheck()) {
                types.put(((SettingAiItemBean) activity.aiTrackItems.get(i)).getAiType());
            }
        }
        // A newly checked type is not enabled yet: only the master is offered to enable it.
        if (activity.ptzFlag) {
            // activity.cameraInfo decides the dialog; the master's dialog has two labelled
            // buttons, with PtzSettingCallback in mode 2 and FlagValueProvider(7) as its
            // listeners.
            if (activity.cameraInfo.isMaster()) {
                DialogUtils.showTwoButtonConfirmDialog(
                        activity,
                        "",
                        activity.getString(R.string.com_selected_detection_type_not_enabled),
                        activity.getString(R.string.com_to_open2),
                        activity.getString(R.string.com_i_see),
                        new PtzSettingCallback(activity, 2),
                        new FlagValueProvider(7));
            } else {
                // Non-master users get one labelled button, an empty second label and no second
                // listener.
                DialogUtils.showTwoButtonConfirmDialog(
                        activity,
                        "",
                        activity.getString(R.string.com_selected_type_not_enabled_detection),
                        activity.getString(R.string.com_i_see),
                        "",
                        new EmptyConsumer(8), null);
            }
            // No request is sent in this case.
            return;
        }
        SafeJsonObject payload = new SafeJsonObject();
        // An empty set is sent as enable 0 with an empty type array; one or more types give enable
        // 1.
        if (types.length() == 0) {
            payload.put("enable", 0);
        } else {
            payload.put("enable", 1);
        }
        payload.put("type", types);
        FileLogger.logInfo("ai----", payload.toString());
        DeviceManager mgr = DeviceManager.getInstance();
        // The same serialized payload is logged, handed to MultiCallback and wrapped into the
        // request body.
        String message = payload.toString();
        PtzSettingCallback callback2 = new PtzSettingCallback(activity, 0);
        {
            UserRequestManager userMgr = UserRequestManager.getInstance();
            // Device type and serial come from DeviceManager's cameraInfo, not from the activity's
            // cameraInfo that was used for the master check.
            int iotType = mgr.cameraInfo.getIotType();
            String sn = mgr.cameraInfo.getSnNum();
            MultiCallback multiCallback = new MultiCallback(2, message, mgr, callback2);
            // The request is only sent for IoT type 3; any other type is reported as a failure
            // through the same callback, which hides the loading indicator and reloads the list.
            if (iotType != 3) {
                multiCallback.onError(-1, "iotType " + iotType + " not supported");
                return;
            }
            // The request body is built by OooOo00.OooOO0o from "390" and the payload string.
            SafeJsonObject body = OooOo00.OooOO0o("390", message);
            // The response reaches multiCallback through ResponseHandler2 in mode 18; this is the
            // same object that receives the local error above.
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn,
                    new ResponseHandler2(multiCallback, 18),
                    body);
        }
    }
}

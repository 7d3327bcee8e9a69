/*
 * Handles the reply to a SIM query made for a CameraPlayActivity: the JSON is parsed into
 * DeviceSimMsgBean and the ICCID of each SIM slot is taken. When the iccid given at construction
 * matches neither slot and the user is not a China user, the card tip is recorded for the slot
 * under a user-prefixed key and a dialog recommending a standard card is shown. Failures are
 * ignored.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.fenrofen.base.entity.app_bean.DeviceSimMsgBean;

import java.util.HashMap;

import app.callback.device.TokenCallback;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.CommonUtils;
import app.util.DialogUtils;
import app.util.SettingsStore;

public final class SimCardCheckCallback implements TokenCallback {
    public final CameraPlayActivity activity;
    public final String iccid;
    public final String cardKey;
    public final int slot;

    public SimCardCheckCallback(CameraPlayActivity cameraPlayActivity, String str, String str2, int i) {
        this.activity = cameraPlayActivity;
        this.iccid = str;
        this.cardKey = str2;
        this.slot = i;
    }

    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onSuccess(String str) {
        String iCCID;
        String iCCID2;
        // An invalid reply, a parse that returns null or an invalid iccid ends the check with no
        // dialog and nothing recorded.
        if (CommonUtils3.isValidString(str)) {
            DeviceSimMsgBean deviceSimMsgBean = (DeviceSimMsgBean) CommonUtils.fromJsonSafe(DeviceSimMsgBean.class, str);
            if (deviceSimMsgBean == null) {
                return;
            }
            // A missing slot stands for an empty ICCID in the comparison below.
            String str2 = "";
            if (deviceSimMsgBean.getSim1() != null) {
                iCCID = deviceSimMsgBean.getSim1().getICCID();
            } else {
                iCCID = str2;
            }
            if (deviceSimMsgBean.getSim2() != null) {
                iCCID2 = deviceSimMsgBean.getSim2().getICCID();
            } else {
                iCCID2 = str2;
            }
            String str3 = this.iccid;
            if (!CommonUtils3.isValidString(str3)) {
                return;
            }
            CameraPlayActivity current = CameraPlayActivity.instance;
            // Only warn when the inserted card matches neither SIM slot
            if ((CommonUtils2.isChinaUser() ? false : !str3.equals(iCCID))
                    && (CommonUtils2.isChinaUser() ? false : !str3.equals(iCCID2))) {
                // Reached by non-China users only: for China users both parts of the condition are
                // false.
                SettingsStore.getCacheInstance();
                String strPrefixWithUserId = CommonUtils2.prefixWithUserId(this.cardKey);
                // The slot is stored plus one, e.g. slot 0 is saved as 1.
                SettingsStore.setNonStandardCardTip(this.slot + 1, strPrefixWithUserId);
                // The same user-prefixed key is also marked true in the cache's payload map.
                HashMap shownTips = (HashMap) SettingsStore.getCacheInstance().payload;
                shownTips.put(CommonUtils2.prefixWithUserId(this.cardKey), Boolean.TRUE);
                Context context = this.activity;
                DialogUtils.showConfirmDialogWithResult(context, "", context.getString(R.string.dialog_recommended_standard_card_for_better_link), "", "", new CallbackDispatcher(27), null);
            }
        }
    }
}

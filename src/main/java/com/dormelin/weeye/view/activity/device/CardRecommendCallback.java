/*
 * Shows a dialog recommending a standard card when a device's card lookup succeeds with an ICCID
 * that does not match the expected one, and records that the tip was shown. recommendType picks
 * one of two checks: a non-zero type compares the raw success string with tid directly, and zero
 * first requires the string to parse as a DeviceSimMsgBean. When a dialog is shown, both branches
 * store tipCount + 1 under the user-prefixed device id and set that key to true in the cache
 * payload map. The dialog's MultiActionCallback kind is 11 for the non-zero branch and 10 for the
 * zero branch.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.DeviceSimMsgBean;

import java.util.HashMap;

import app.callback.device.TokenCallback;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.PromotionHelper;
import app.util.SettingsStore;

/**
 * 卡片推荐回调
 */
public final class CardRecommendCallback implements TokenCallback {

    /**
     * Zero selects the JSON-parsing branch of onSuccess; any other value treats the success string
     * as a plain ICCID.
     */
    public final int recommendType;
    public final SingleVideoPlayActivity activity;
    public final String tid;
    public final String did;
    /**
     * Tips already counted; the stored value is one higher, so 2 becomes 3.
     */
    public final int tipCount;

    public CardRecommendCallback(SingleVideoPlayActivity activity, String tid, String did, int tipCount, int type) {
        this.recommendType = type;
        this.activity = activity;
        this.tid = tid;
        this.did = did;
        this.tipCount = tipCount;
    }

    @Override
    public final void onFailure(int code, String s) {
        if (recommendType != 0) {
        } else {
        }
    }

    @Override
    public final void onSuccess(String iccid) {
        if (recommendType != 0) {
            // No dialog when either string fails the validity check or the two ICCIDs match.
            if (!CommonUtils3.isValidString(iccid) ||
                    !CommonUtils3.isValidString(tid) ||
                    PromotionHelper.isSameIccid(iccid, tid)) {
                return;
            }

            SettingsStore.getCacheInstance();
            String userKey = CommonUtils2.prefixWithUserId(did);
            // Both the count and the cache flag are keyed by did with the user id prefixed, so
            // each user keeps a separate record per device.
            SettingsStore.setNonStandardCardTip(tipCount + 1, userKey);
            ((HashMap) SettingsStore.getCacheInstance().payload).put(CommonUtils2.prefixWithUserId(did), true);
            DialogUtils.showConfirmDialogWithResult(activity, "",
                    activity.getString(R.string.dialog_recommended_standard_card_for_better_link), "", "",
                    new MultiActionCallback(11), null);
            return;
        }

        // Yields null when the string does not parse into the bean, and that ends the callback
        // below.
        DeviceSimMsgBean bean = CommonUtils.fromJsonSafe(DeviceSimMsgBean.class, iccid);
        if (bean == null || !CommonUtils3.isValidString(tid)) return;
        // The comparison takes tid and the raw success string, not the parsed bean.
        if (PromotionHelper.matchesSimIccid(tid, iccid)) return;

        SettingsStore.getCacheInstance();
        String userKey = CommonUtils2.prefixWithUserId(did);
        SettingsStore.setNonStandardCardTip(tipCount + 1, userKey);
        ((HashMap) SettingsStore.getCacheInstance().payload).put(CommonUtils2.prefixWithUserId(did), true);
        DialogUtils.showConfirmDialogWithResult(activity, "",
                activity.getString(R.string.dialog_recommended_standard_card_for_better_link), "", "",
                new MultiActionCallback(10), null);
    }

    private final void reportMessage(int code, String iccid) {
    }

    private final void reportCode(int code, String iccid) {
    }
}

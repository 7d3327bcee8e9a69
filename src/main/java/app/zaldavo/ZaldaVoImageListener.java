/*
 * Handles two answers for the ZaldaVo presenter: onList merges an alarm list into pendingList, and
 * onSuccess shows a snapshot and starts the player, while failures are ignored.
 */
package app.zaldavo;

import android.text.TextUtils;

import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import java.util.ArrayList;

import app.callback.device.AlarmListCallback;

import app.callback13.SuccessCallback;

/**
 * Collects the alarm list into the presenter and, on success, shows the bell message
 * image (or the fallback image) before starting the player.
 */
public final class ZaldaVoImageListener implements SuccessCallback, AlarmListCallback {
    public final ZaldaVoPresenter controller;

    public ZaldaVoImageListener(ZaldaVoPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onList(ArrayList datas) {
        ZaldaVoPresenter c = controller;
        if (c.handler != null) {
            ZaldaVoActivity activity = c.hostActivity;
            // Nothing is stored once the handler is gone or the activity is closed.
            if (!activity.isClosed()) {
                // With ivr above 0 new entries are appended, and an empty list adds nothing;
                // otherwise the list replaces pendingList outright, even when it is empty.
                if (c.deviceInfo.getIvr() > 0) {
                    if (datas.size() > 0) {
                        c.pendingList.addAll(datas);
                    }
                } else {
                    c.pendingList = datas;
                }
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        ZaldaVoPresenter c = controller;
        ZaldaVoActivity activity = c.hostActivity;
        // A non-empty imgUrl on the bell message wins; without a bell message or with an empty
        // URL, extraInfo is shown instead, and the player starts either way.
        if (c.bellMsg != null
                && !TextUtils.isEmpty(c.bellMsg.optString("imgUrl"))) {
            String imgUrl = c.bellMsg.optString("imgUrl");
            activity.showSnapshot(imgUrl);
        } else {
            activity.showSnapshot(c.extraInfo);
        }
        c.startPlayer();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}

/*
 * Sends the three creation choices of SceneCreateActivity to their screens. Before each
 * startActivity it sets two process-wide SceneHelper flags: tap execution is true only for type 0,
 * and device status is true only for the default branch.
 */
package com.fenrofen.scene.view.activity;

import android.content.Intent;
import android.view.View;

import com.fenrofen.scene.util.SceneHelper;

/**
 * Type 0 opens the next-step screen, type 1 the timing settings, any other value device selection;
 * each sets the shared SceneHelper flags first so the opened screen reads them on start.
 */
public final class SceneCreateClickListener implements View.OnClickListener {

    public final SceneCreateActivity activity;
    public final int type;
    public SceneCreateClickListener(SceneCreateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int tmp = SceneCreateActivity.deviceController;
                SceneHelper.INSTANCE.setTapExecution(true);
                // Device status is false on the first two branches and true only on the default
                // one. A true value left by an earlier device selection is therefore reset by
                // either of the others.
                SceneHelper.INSTANCE.setDeviceStatus(false);
                activity.startActivity(new Intent(activity, SceneCreateNextActivity.class));
                break;
            case 1:
                int tmp1 = SceneCreateActivity.deviceController;
                SceneHelper.INSTANCE.setTapExecution(false);
                SceneHelper.INSTANCE.setDeviceStatus(false);
                Intent intent = new Intent(activity, SceneTimingSettingActivity.class);
                // Only the timing branch adds an extra: FLAG_IS_FROM_EDIT, set to false.
                intent.putExtra("FLAG_IS_FROM_EDIT", false);
                activity.startActivity(intent);
                break;
            default:
                int tmp2 = SceneCreateActivity.deviceController;
                SceneHelper.INSTANCE.setTapExecution(false);
                SceneHelper.INSTANCE.setDeviceStatus(true);
                activity.startActivity(new Intent(activity, SceneSelectDeviceActivity.class));
                break;
        }
    }


}

package com.fenrofen.scene.view.activity;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;

import com.fenrofen.scene.util.SceneHelper;

/**
 * Type 0 is refused while a refresh is in progress; any other type opens the task screen with
 * syncing cleared.
 */
public final class SceneSelectSmartClickListener implements View.OnClickListener {

    public final SceneSelectSmartActivity activity;
    public final int type;
    public SceneSelectSmartClickListener(SceneSelectSmartActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int tmp = SceneSelectSmartActivity.deviceController;
                // Shows a message instead of navigating when refreshing is set, so no action is
                // added in that state.
                if (SceneHelper.INSTANCE.isTapExecution()) {
                    activity.showToastMessage(activity.getString(R.string.scene_tap_scene_cannot_add_tap_scene_action));
                } else {
                    // Syncing is set before starting the screen so it reads the flag on creation.
                    SceneHelper.INSTANCE.setRunTapExecution(true);
                    activity.startActivity(new Intent(activity, SceneSceneTaskActivity.class));
                }
                break;
            default:
                int tmp1 = SceneSelectSmartActivity.deviceController;
                SceneHelper.INSTANCE.setRunTapExecution(false);
                activity.startActivity(new Intent(activity, SceneSceneTaskActivity.class));
                break;
        }
    }


}

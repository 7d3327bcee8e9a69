package com.fenrofen.scene.view.activity;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;

import com.fenrofen.scene.util.SceneHelper;

/**
 * Type 0 is refused while the scene being built is a tap-to-run scene; otherwise it opens the
 * scene-task screen on the tap-to-run scenes. Any other type opens it on the automations.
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
                // Shows a message instead of navigating when the scene being built is a tap-to-run
                // scene (SceneHelper.isTapExecution), so it gets no tap-scene action.
                if (SceneHelper.INSTANCE.isTapExecution()) {
                    activity.showToastMessage(activity.getString(R.string.scene_tap_scene_cannot_add_tap_scene_action));
                } else {
                    // isRunTapExecution is set before starting the screen, which reads it on creation
                    // to list the tap-to-run scenes.
                    SceneHelper.INSTANCE.setRunTapExecution(true);
                    activity.startActivity(new Intent(activity, SceneSceneTaskActivity.class));
                }
                break;
            default:
                int tmp1 = SceneSelectSmartActivity.deviceController;
                // Cleared, so the screen lists the automations.
                SceneHelper.INSTANCE.setRunTapExecution(false);
                activity.startActivity(new Intent(activity, SceneSceneTaskActivity.class));
                break;
        }
    }


}

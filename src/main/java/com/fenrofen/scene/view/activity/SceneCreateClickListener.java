package com.fenrofen.scene.view.activity;

import android.content.Intent;
import android.view.View;

import core.SceneDataHolder;

/**
 * Type 0 opens the next-step screen, type 1 the timing settings, any other value device selection;
 * each sets the shared SceneDataHolder flags first so the opened screen reads them on start.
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
                SceneDataHolder.refreshing = true;
                SceneDataHolder.deviceListLoaded = false;
                activity.startActivity(new Intent(activity, SceneCreateNextActivity.class));
                break;
            case 1:
                int tmp1 = SceneCreateActivity.deviceController;
                SceneDataHolder.refreshing = false;
                SceneDataHolder.deviceListLoaded = false;
                Intent intent = new Intent(activity, SceneTimingSettingActivity.class);
                // False marks the timing screen as opened for a new scene rather than for editing.
                intent.putExtra("FLAG_IS_FROM_EDIT", false);
                activity.startActivity(intent);
                break;
            default:
                int tmp2 = SceneCreateActivity.deviceController;
                SceneDataHolder.refreshing = false;
                SceneDataHolder.deviceListLoaded = true;
                activity.startActivity(new Intent(activity, SceneSelectDeviceActivity.class));
                break;
        }
    }


}

/*
 * Starts SceneRepeatActivity with the repeat loops and the valid-time flag as extras.
 */
package com.fenrofen.scene.view.activity;

import android.content.Context;
import android.content.Intent;

public final class SceneRepeatLauncher {
    static public void launch(Context activity, String loops, Boolean validTime) {
        Intent intent = new Intent(activity, SceneRepeatActivity.class);
        // With null loops no LOOPS extra is added, so the screen finds none.
        if (loops != null) {
            intent.putExtra("LOOPS", loops);
        }
        // Unboxing throws NullPointerException when validTime is null.
        intent.putExtra("VALID_TIME", validTime.booleanValue());
        activity.startActivity(intent);
    }
}

package com.dormelin.weeye.view.pop;

import android.view.animation.Animation;

import app.adddevice.TaskDispatcher;
import scene.SceneViewHolder;

/**
 * The kind of {@code AnimationCallback} (src/main/java) that no file of the program constructs: 1,
 * a task posted to a scene row (SceneViewHolder, a class that exists nowhere); kept here, outside
 * the build. Same fields and kind switch as the class in src/main/java.
 */
public final class AnimationCallback {
    public final int kind;
    public final Object target;

    public AnimationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 1:
                final SceneViewHolder sceneViewHolder = (SceneViewHolder) this.target;
                // Posted to the root view rather than run directly, so it runs after the animation
                // callback has returned.
                sceneViewHolder.binding.rootView.post(new TaskDispatcher(sceneViewHolder, 16));
                return;
        }
    }
}

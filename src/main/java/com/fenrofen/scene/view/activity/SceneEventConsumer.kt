package com.fenrofen.scene.view.activity

import app.SettingsRef
import io.reactivex.functions.Consumer

/**
 * The bus events the scene edit screen receives. Kind 1, the only kind built, is the valid-time
 * setting that the valid-time screen posts before it closes: it becomes the scene's valid time
 * and its text is shown, as the saved valid time is when the screen loads.
 */
class SceneEventConsumer(
    @JvmField val activity: SceneEditActivity,
    @JvmField val kind: Int
) : Consumer<Any?> {

    override fun accept(event: Any?) {
        val setting = (event as SettingsRef).setting
        activity.selectedValidTime = setting
        activity.updateValidTimeText(setting)
    }
}

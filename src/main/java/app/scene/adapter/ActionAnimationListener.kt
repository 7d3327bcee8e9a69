/*
 * When a row's animation ends, a scene that has actions gets a SceneActionDialog listing them, and
 * SceneActionDismissListener handles that dialog's dismissal; a scene without actions gets its row
 * icon clicked instead.
 */
package app.scene.adapter

import android.view.animation.Animation

import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import com.fenrofen.scene.view.widget.SceneActionDialog

class ActionAnimationListener(private val task: CommandRequest, private val addHolder: DeviceViewHolder, private val editor: SceneHomeAdapter) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        if (!task.actions.isNullOrEmpty()){
            val dialog = SceneActionDialog(editor.context, task.actions, task.name)
            dialog.setOnDismissListener(SceneActionDismissListener(task, editor))
            dialog.show()
        }else addHolder.icon.callOnClick()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}

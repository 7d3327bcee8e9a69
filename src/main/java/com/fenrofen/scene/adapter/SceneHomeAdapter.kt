/*
 * Shows a list of scenes as cards and runs, toggles, edits or deletes them from the card's
 * gestures. Each bind fills a card from one SceneBean and sets listeners that capture that bean.
 * Whether a scene has conditions decides its mode: with conditions it is automatic and shows an
 * enable switch; without them it is tap-to-run, and a tap plays a short shrink animation and then
 * opens an action dialog that runs the scene when closed. All results come back through
 * ISceneEmptyResultCallback and are reported as toasts on the hosting activity.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bigman.wmzx.customcardview.library.CardView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.SwitchButton
import app.core.DensityUtil
import com.fenrofen.scene.R
import com.fenrofen.scene.callback.ISceneEmptyResultCallback
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.scene.view.widget.SceneActionDialog
import com.fenrofen.sdk.scene.bean.SceneBean

/**
 * Callbacks cast context to BaseActivity, so the adapter must be built with a BaseActivity.
 * Reassigning sceneBeans does not refresh the list by itself. onDeleteListener gets true after a
 * delete succeeds and false after it fails.
 */
class SceneHomeAdapter(var sceneBeans: List<SceneBean>, val context: Context, val onDeleteListener: (Boolean) -> Unit) :
    RecyclerView.Adapter<SceneHomeAdapter.ViewHolder>() {

    /**
     * Only this animation's duration is read; each tap builds a fresh animation with the same
     * shrink to 95% around the card's centre.
     */
    private val animation = ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 200
    }

    var radius = DensityUtil.dip2px(context, 5f)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sceneBean = sceneBeans[position]
        holder.sceneNameTv.text = sceneBean.name
        // displayColor must be a hex colour without the leading hash, such as "FF8800", which
        // becomes "#FF8800"; Color.parseColor throws on any other text.
        holder.parentView.setCardBackgroundColor(Color.parseColor("#${sceneBean.displayColor}"))
        // A null or empty condition list marks a tap-to-run scene, which needs no enable switch.
        if (sceneBean.conditions == null || sceneBean.conditions.size == 0) {
            holder.actionTypeTv.setText(R.string.scene_add_tap_run)
            holder.switchButton.visibility = View.GONE
        } else {
            holder.actionTypeTv.setText(R.string.scene_main_auto_execute)
            holder.switchButton.visibility = View.VISIBLE
            // Rows are recycled, so the old listener is removed first; otherwise setting isChecked
            // below would fire it and enable or disable the scene bound to this row before.
            holder.switchButton.setOnCheckedChangeListener(null)
            holder.switchButton.isChecked = sceneBean.isEnabled
            holder.switchButton.setOnCheckedChangeListener { _, isOn ->
                if (isOn) {
                    // The last argument sends the request down the path for the scene's own
                    // platform; the enable and disable branches differ only in the call made.
                    ISceneDataModelImpl.enableScene(sceneBean.id, object : ISceneEmptyResultCallback {
                        override fun onSuccess() {
                            (context as BaseActivity).showToast(R.string.toast_set_success)
                        }

                        override fun onError(code: String, error: String?) {
                            (context as BaseActivity).showToast(R.string.toast_fail)
                        }
                    }, sceneBean.isTuyaScene)
                } else {
                    ISceneDataModelImpl.disableScene(sceneBean.id, object : ISceneEmptyResultCallback {
                        override fun onSuccess() {
                            (context as BaseActivity).showToast(R.string.toast_set_success)
                        }

                        override fun onError(code: String, error: String?) {
                            (context as BaseActivity).showToast(R.string.toast_fail)
                        }
                    }, sceneBean.isTuyaScene)
                }
            }

        }
        // A null action list counts as zero, so the label reads, for example, "0" devices instead
        // of failing.
        val size = if (sceneBean.actions == null) 0 else sceneBean.actions.size
        holder.countDeviceTv.text = String.format(context.getString(R.string.scene_main_device_count), size)

        // A long press on any card, automatic or manual, asks for confirmation before deleting.
        holder.parentView.setOnLongClickListener {
            CommonUtils.showDlg(
                context, context.getString(R.string.alert_tips),
                context.getString(R.string.alert_scene_delete_des), context.getString(R.string.com_ok),
                { dialogInterface, _ ->
                    ISceneDataModelImpl.deleteScene(sceneBean.id, object : ISceneEmptyResultCallback {
                        override fun onSuccess() {
                            (context as BaseActivity).showToast(R.string.toast_delete_success)
                            // The adapter does not remove the row itself; the owner is told
                            // through onDeleteListener and must refresh the list.
                            onDeleteListener(true)
                            // Only a deleted tap-to-run scene posts a home-scene refresh on the
                            // RxBus.
                            if (sceneBean.conditions == null || sceneBean.conditions.size == 0) {
                                RxBus.getInstance().post(RxEvent.RefreshHomeScene(true))
                            }
                            dialogInterface.dismiss()
                        }

                        // The dialog is closed on failure too, so it never stays open after the
                        // request returns.
                        override fun onError(code: String, error: String?) {
                            (context as BaseActivity).showToast(R.string.toast_fail)
                            dialogInterface.dismiss()
                            onDeleteListener(false)
                        }
                    }, sceneBean.isTuyaScene)

                }, context.getString(R.string.com_cancel), { dialogInterface, _ -> dialogInterface.dismiss() }, true
            )
            // Returning true consumes the long press, so no click follows it on release.
            return@setOnLongClickListener true
        }

        // The scene cache is cleared before the editor opens, so the editor starts from this bean
        // and not from leftover edits.
        holder.editIv.setOnClickListener {
            SceneHelper.clearSceneCache()
            SceneEditActivity.start(context, sceneBean)
        }

        holder.parentView.setOnClickListener {
            // Taps do nothing on automatic scenes; those are controlled only by the switch.
            if (sceneBean.conditions == null || sceneBean.conditions.size == 0) {
                val animation = ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = this@SceneHomeAdapter.animation.duration
                }
                it.startAnimation(animation)
                // Each tap starts its own animation instance, so its listener handles only this
                // row's end.
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    // The next step waits for the animation to end, so the shrink is seen before
                    // anything opens.
                    override fun onAnimationEnd(animation: Animation?) {
                        if (sceneBean.actions == null || sceneBean.actions.size == 0){
                            // A scene with no actions has nothing to run, so the tap opens the
                            // editor by calling the edit icon's click listener at 106.
                            holder.editIv.callOnClick()
                        } else {
                            val actionDialog =
                                SceneActionDialog(context, sceneBean.actions, sceneBean.name)
                            // The dismiss listener runs on every close of the dialog, and each
                            // close tries to execute the scene.
                            actionDialog.setOnDismissListener {
                                // Scenes with "dpIssue" actions only run when a suitable device is available
                                if (sceneBean.actions.firstOrNull { it.actionExecutor == "dpIssue" } != null) {
                                    // The check stops at the first match. It passes if the device
                                    // list holds a non-Tuya device whose iotType is not 3, or a
                                    // non-Tuya device with iotType 3 and status 1 whose deviceID
                                    // equals an action's entityId. For example, one non-Tuya
                                    // device of iotType 2 allows execution whatever the actions
                                    // target.
                                    var canExecute = false
                                    for(action in sceneBean.actions){
                                        if (canExecute){
                                            break
                                        }
                                        for (homeBean in SceneHelper.getDeviceList()){
                                            if ((!homeBean.isTuyaDevice && homeBean.cameraInfo.iotType != 3)
                                                ||
                                                (!homeBean.isTuyaDevice && homeBean.deviceID == action.entityId && homeBean.cameraInfo.iotType == 3 && homeBean.cameraInfo.status == 1)){
                                                canExecute = true
                                                break
                                            }
                                        }
                                    }
                                    // When no device matched, the scene is not sent and only a
                                    // device-offline toast is shown.
                                    if (!canExecute){
                                        (context as BaseActivity).showToast(R.string.scene_main_device_offline)
                                        return@setOnDismissListener
                                    }
                                }
                                // Scenes without a "dpIssue" action reach this call with no device
                                // check.
                                ISceneDataModelImpl.executeScene(
                                    sceneBean.id,
                                    object : ISceneEmptyResultCallback {
                                        override fun onSuccess() {
                                            (context as BaseActivity).showToast(R.string.toast_set_success)
                                        }

                                        override fun onError(code: String, error: String?) {
                                            (context as BaseActivity).showToast(R.string.toast_fail)
                                        }
                                    }, sceneBean.isTuyaScene
                                )
                            }
                            actionDialog.show()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })

            }

        }
    }

    /**
     * The count follows the current sceneBeans list.
     */
    override fun getItemCount(): Int {
        return sceneBeans.size
    }

    /**
     * The switch is made transparent once per inflated view, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_scene_home, parent, false)
        val switchButton = view.findViewById<SwitchButton>(R.id.switch_button)!!
        switchButton.setIsTransparent(true)
        return ViewHolder(view)
    }


    /**
     * Views are found once per holder so binding does not search the layout again; each lookup
     * asserts non-null, so the item layout must contain all six ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var actionTypeTv: TextView
        var sceneNameTv: TextView
        var countDeviceTv: TextView
        var switchButton: SwitchButton
        var parentView: CardView
        var editIv: ImageView

        init {
            actionTypeTv = itemView.findViewById<TextView>(R.id.type_action)!!
            sceneNameTv = itemView.findViewById<TextView>(R.id.scene_name)!!
            countDeviceTv = itemView.findViewById<TextView>(R.id.count_device)!!
            switchButton = itemView.findViewById<SwitchButton>(R.id.switch_button)!!
            parentView = itemView.findViewById<CardView>(R.id.item_layout)!!
            editIv = itemView.findViewById<ImageView>(R.id.icon_edit)!!
        }
    }
}

/*
 * Handles every click on the scene edit screen, with the action id given at construction deciding
 * what a click does. Most ids open a bottom popup or a dialog whose own listeners report the
 * choice back through SceneEditSelectListener or other handlers. The shared state is the condition
 * and task lists held by SceneHelper and the activity's fields, such as the cover selection
 * indices, conditionType, selectedValidTime, sceneData, dataHelper and the cached name dialog.
 * Saving checks the name, conditions and tasks in a fixed order, then sends a signed request to
 * the add endpoint when sceneData is null and to the update endpoint otherwise.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.o00Oo00_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scene.adapter.SceneColorAdapter
import app.scene.adapter.SceneStyleBgAdapter
import bridge.ResultBridge
import app.callback11.AppConfig2
import com.fenrofen.sdk.FenrofenSmartSdk
import app.callback11.CallbackDispatcher4
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DialogDismissClickListener
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.base.view.widget.PageChangeListenerAdapter
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter
import app.core.HomeDeviceHolder
import com.fenrofen.scene.databinding.ItemPopwindowSceneCheckStyleBinding
import com.fenrofen.scene.databinding.ItemSceneEditAddConditionBinding
import com.fenrofen.scene.databinding.ItemSceneEditAddTaskBinding
import com.fenrofen.scene.databinding.ItemSceneEditConditionTypeBinding
import app.callback11.DeviceManager
import app.AppSession
import app.dispatch6.BooleanResultHolder
import app.dispatch6.CallbackAdapter2
import forward.ResponseForwarder
import http.HttpRequest2
import app.model.ConnectionKey
import com.fenrofen.sdk.scene.bean.PreCondition
import httpcallback.ResponseCallback as RequestCallback
import app.ui.popup.DismissClickListener
import app.ui.popup.FourChoiceClickListener
import app.ui.popup.ModeChoiceClickListener
import app.ui.popup.OwnerChoiceClickListener
import app.ui.popup.PopupDismissAlphaListener
import app.camera.dispatch.CallbackDispatcher as ResponseRelay
import result.ResultAdapter
import app.scene.CreateSceneHandler
import app.scene.SceneManager
import sign.RequestSigner
import app.util.CommonUtils2

/**
 * One instance is bound to one view with a fixed actionId, so the same click always runs the same
 * branch. Every branch reads activity.binding, so the activity's binding must already be inflated
 * when a click arrives.
 */
class SceneEditClickListener(
    @JvmField val activity: SceneEditActivity,
    @JvmField val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0, 2, 6 and 10 open a bottom popup over a window dimmed to 0.4 alpha. Id 3 saves,
        // ids 4, 5 and 7 show dialogs, 8 opens the valid-time screen and 9 hides the
        // immediate-execution pager. Id 1 and any unlisted id forward the click to another button.
        when (actionId) {
            //add condition
            0 -> {
                activity.binding.apply {
                    // Conditions can be added only while layoutImmediateExecution is not visible. Otherwise a
                    // toast explains why nothing opens.
                    if (layoutImmediateExecution.visibility != View.VISIBLE) {
                        // The tap-to-run option counts as available only for a scene with no
                        // conditions and no task whose executor is appPushTrigger. For example, a
                        // scene with one condition makes this false.
                        val clickLocalList =
                            SceneHelper.getSceneConditions().size <= 0 && SceneHelper.getSceneTasks()
                                .none { it.actionExecutor == "appPushTrigger" }
                        // The timing option is marked as taken when the condition type is 2 and a
                        // timer condition already exists.
                        val clickAutomatic =
                            activity.conditionType == 2 && SceneHelper.getSceneConditions()
                                .any { it.entityId == "timer" }
                        // Id 0 tells SceneEditSelectListener that the choice comes from the
                        // add-condition popup.
                        val itemClick = SceneEditSelectListener(activity, 0)
                        val createPopupEditDeviceBinding: ItemSceneEditAddConditionBinding =
                            ItemSceneEditAddConditionBinding.inflate(
                                LayoutInflater.from(activity), null, false
                            )
                        val editPopupWindow = PopupWindow(
                            createPopupEditDeviceBinding.root,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        )
                        editPopupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, null))
                        editPopupWindow.animationStyle = R.style.popupwindow_anim_style
                        // The attributes are read, changed and written back, because changing the
                        // LayoutParams object alone does not apply the new alpha to the window.
                        val lp =
                            activity.window.attributes
                        lp.alpha = 0.4f
                        activity.window.attributes = lp
                        editPopupWindow.showAtLocation(
                            parentLayout,
                            Gravity.BOTTOM,
                            0,
                            0
                        )
                        createPopupEditDeviceBinding.run {
                            // An unavailable option is only dimmed and given the disabled arrow.
                            // Its click listener below is still attached.
                            if (!clickLocalList) {
                                tvTapExecution.alpha = 0.5f
                                ivRightTapExecution.setImageResource(R.mipmap.ic_scene_option_disable)
                            }
                            if (clickAutomatic) {
                                tvSceneEditTiming.alpha = 0.5f
                                ivRightTiming.setImageResource(R.mipmap.ic_scene_option_disable)
                            }
                            // The indices 0, 1 and 2 passed to ModeChoiceClickListener stand for
                            // tap execution, timing and device status, in that order.
                            layoutTapExecution.setOnClickListener(
                                ModeChoiceClickListener(
                                    itemClick,
                                    editPopupWindow,
                                    0
                                )
                            )
                            layoutAutoExecuteTiming.setOnClickListener(
                                ModeChoiceClickListener(
                                    itemClick,
                                    editPopupWindow,
                                    1
                                )
                            )
                            layoutAutoExecuteStatus.setOnClickListener(
                                ModeChoiceClickListener(
                                    itemClick,
                                    editPopupWindow,
                                    2
                                )
                            )
                        }
                    } else {
                        activity.showToast(R.string.com_cannot_add_condition)
                    }
                }

            }
            1 -> {
                // Id 1 only forwards the click to the add-task button.
                activity.binding.addTask.callOnClick()
            }
            //add action
            2 -> {
                // The message-center action is shown as available only while the
                // immediate-execution pager is gone.
                val isVertical = activity.binding.layoutImmediateExecution.visibility == View.GONE
                // Id 5 tells SceneEditSelectListener that the choice comes from the add-task
                // popup.
                val itemClick = SceneEditSelectListener(activity, 5)
                val createPopupEditDeviceBinding: ItemSceneEditAddTaskBinding =
                    ItemSceneEditAddTaskBinding.inflate(
                        LayoutInflater.from(activity), null, false
                    )
                val editPopupWindow = PopupWindow(
                    createPopupEditDeviceBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                editPopupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, null))
                editPopupWindow.animationStyle = R.style.popupwindow_anim_style
                val lp =
                    activity.window.attributes
                lp.alpha = 0.4f
                activity.window.attributes = lp
                //显示PopupWindow
                editPopupWindow.showAtLocation(
                    activity.binding.parentLayout,
                    Gravity.BOTTOM,
                    0,
                    0
                )
                //click
                createPopupEditDeviceBinding.run {
                    if (!isVertical) {
                        tvMessageCenter.alpha = 0.5f
                        ivRightMessageCenter.setImageResource(R.mipmap.ic_scene_option_disable)
                    }
                    // The FourChoiceClickListener indices do not follow the row order. Device is
                    // 2, smart scene is 3, message center is 0 and time delay is 1.
                    layoutSelectDevice.setOnClickListener(
                        FourChoiceClickListener(
                            itemClick,
                            editPopupWindow,
                            2
                        )
                    )
                    layoutSelectSmart.setOnClickListener(
                        FourChoiceClickListener(
                            itemClick,
                            editPopupWindow,
                            3
                        )
                    )
                    layoutMessageCenter.setOnClickListener(
                        FourChoiceClickListener(
                            itemClick,
                            editPopupWindow,
                            0
                        )
                    )
                    layoutTimeDelay.setOnClickListener(
                        FourChoiceClickListener(
                            itemClick,
                            editPopupWindow,
                            1
                        )
                    )
                }
            }
            //save scene
            3 -> {

                activity.binding.run {
                    // Validation stops at the first failure, and each failure shows its own toast.
                    // The order is: empty name, missing conditions, no tasks, delay as the only
                    // task, delay as the last task, then two delays next to each other.
                    if (TextUtils.isEmpty(sceneName.text.toString())) {
                        activity.showToastMessage(activity.resources.getString(R.string.toast_null_content))
                    } else {
                        // A condition is required only when layoutImmediateExecution is gone. With the row
                        // shown, a scene may be saved without conditions.
                        if (layoutImmediateExecution.visibility == View.GONE && SceneHelper.getSceneConditions().size == 0) {
                            activity.showToast(R.string.alert_scene_add_conditionss)
                            return

                        }
                        // No tasks means a toast and nothing sent. Because the remaining checks
                        // are else-if branches, none of them runs in this case.
                        if (SceneHelper.getSceneTasks().size == 0) {
                            activity.showToast(R.string.alert_scene_add_task)
                        } else if (SceneHelper.getSceneTasks()
                                .filter { it.actionExecutor == "delay" }.size == 1 && SceneHelper.getSceneTasks().size == 1
                        ) {
                            // This case is reached when the task list is exactly one delay, for
                            // example [delay]. It is checked before the last-position rule, which
                            // would also match this list, so the more specific message is shown.
                            activity.showToast(R.string.scene_action_delay_only)
                            return
                        } else if (null != SceneHelper.getSceneTasks()
                                .findLast { it.actionExecutor == "delay" } && SceneHelper.getSceneTasks()
                                .indexOf(
                                    SceneHelper.getSceneTasks()
                                        .findLast { it.actionExecutor == "delay" }) == SceneHelper.getSceneTasks().size - 1
                        ) {
                            // This case is reached when the final task is a delay. For [light,
                            // delay], the last delay's index is 1, which equals size - 1, so the
                            // scene is rejected.
                            activity.showToast(R.string.scene_action_delay_lastone)
                            return
                        } else {
                            (0 until SceneHelper.getSceneTasks().size).forEach {
                                // Reading index it + 1 stays in range, because && skips the second
                                // read when the current task is not a delay, and the check before
                                // has already ruled out a delay in the final slot. For [a, delay,
                                // delay, b], it = 1 matches and the scene is rejected.
                                if (SceneHelper.getSceneTasks()[it].actionExecutor == "delay" && SceneHelper.getSceneTasks()[it + 1].actionExecutor == "delay") {
                                    activity.showToast(R.string.scene_action_delay_neighbour)
                                    return
                                }
                            }
                            // A null sceneData means the scene is new and goes to the add
                            // endpoint. Otherwise the existing object is changed in place and sent
                            // to the update endpoint.
                            val uiData = activity.sceneData
                            val validTime = activity.selectedValidTime
                            val helper = activity.dataHelper
                            if (null == uiData) {
                                // addScene
                                val timeList = ArrayList<ConnectionKey>()
                                // Without a chosen valid time, the time list is sent empty.
                                if (validTime != null) {
                                    timeList.add(validTime)
                                }
                                // When dataHelper is null, nothing is sent and no loading
                                // indicator is shown, so the click has no visible effect.
                                helper?.let { resolver ->
                                    activity.setLoadingVisible(true)
                                    val name = sceneName.text.toString()
                                    val pendingId = activity.pendingId
                                    // A missing selection maps to an empty string for the cover
                                    // picture. The same rule applies to the colour on the next
                                    // lines.
                                    val pic = if (pendingId != null) resolver.coverPics[pendingId]!! else ""
                                    val pendingIndex = activity.pendingIndex
                                    val color = if (pendingIndex != null) resolver.coverColors[pendingIndex]!! else ""
                                    val conditions = SceneHelper.getSceneConditions()
                                    val tasks = SceneHelper.getSceneTasks()
                                    val conditionType = activity.conditionType
                                    // Three result wrappers are nested here: the holder goes into
                                    // ResultBridge, which goes into ResponseRelay. The outermost
                                    // one is handed to CreateSceneHandler along with the same
                                    // values used to build the request.
                                    val resultHolder = BooleanResultHolder(activity, 12)
                                    val resultBridge = ResultBridge(resultHolder, 10)
                                    val sceneManager = SceneManager.getInstance()
                                    val familyId = AppSession.getInstance().currentFamily?.familyId
                                    val responseRelay = ResponseRelay(resultBridge, 14)
                                    // Parameters are built from the live SceneHelper lists and the
                                    // activity's conditionType at the moment of the click.
                                    val params = SceneManager.buildSceneParams(
                                        familyId, name, pic, color, conditions, tasks, timeList, conditionType
                                    )
                                    // A newly added scene is always sent with enable set to the
                                    // string "true".
                                    params.put("enable", true.toString())
                                    val request = HttpRequest2(FenrofenSmartSdk.apiServer + "/v1/app/scenes/add")
                                    // The path given to the signer is the same path appended to
                                    // the server URL. If one of them is changed, the other has to
                                    // change with it.
                                    request.params(RequestSigner.signParams("/v1/app/scenes/add", request, params))
                                    // The request is tagged with the SceneManager tag, so it can
                                    // be found by that tag together with the manager's other
                                    // requests.
                                    request.tag = sceneManager.tag
                                    request.execute(
                                        RequestCallback(
                                            CreateSceneHandler(
                                                sceneManager, responseRelay, name, pic, color,
                                                conditions, tasks, timeList, conditionType
                                            )
                                        )
                                    )
                                }
                            } else {
                                //update scene
                                if (null != validTime) {
                                    val updateTimeArray = ArrayList<ConnectionKey>()
                                    updateTimeArray.add(validTime)
                                    // preConditions are replaced only when a valid time was chosen.
                                    // Otherwise the scene keeps its existing value.
                                    uiData.preConditions = updateTimeArray as List<PreCondition>
                                }
                                // The fields below are written onto sceneData before the
                                // parameters are built. The builder then reads them back, so the
                                // edited object and the request carry the same values.
                                helper?.let { resolver ->
                                    uiData.name = sceneName.text.toString()
                                    uiData.coverIcon =
                                        if (activity.pendingId != null && activity.pendingId != -1) resolver.coverPics[activity.pendingId!!] else ""
                                    uiData.displayColor =
                                        if (activity.pendingIndex != null) resolver.coverColors[activity.pendingIndex!!] else ""
                                    // The condition type is stored in matchType. The params builder
                                    // below reads it back from there.
                                    uiData.matchType = activity.conditionType
                                    // The scene's condition and action lists are replaced with the
                                    // lists currently held by SceneHelper.
                                    uiData.conditions = SceneHelper.getSceneConditions()
                                    uiData.actions = SceneHelper.getSceneTasks()
                                    val resultCallback = CallbackAdapter2(activity, 13)
                                    val resultAdapter = ResultAdapter(resultCallback, 17)
                                    val sceneManager = SceneManager.getInstance()
                                    val familyId = AppSession.getInstance().currentFamily?.familyId
                                    val responseForwarder = ResponseForwarder(resultAdapter, 11)
                                    // For an update, uiData.preConditions carries either the newly
                                    // chosen time or the value the scene already had.
                                    val params = SceneManager.buildSceneParams(
                                        familyId, uiData.name, uiData.coverIcon, uiData.displayColor,
                                        uiData.conditions, uiData.actions, uiData.preConditions, uiData.matchType
                                    )
                                    // The sceneId tells the update endpoint which scene to
                                    // overwrite.
                                    params.put("sceneId", uiData.id)
                                    val conditions = uiData.conditions
                                    // The enable flag is sent only when the scene has at least one
                                    // condition. It keeps the scene's current isEnabled value
                                    // rather than forcing it to true.
                                    if (conditions != null && conditions.size > 0) {
                                        params.put("enable", uiData.isEnabled.toString())
                                    }
                                    // Updates use their own endpoint path, signed the same way as
                                    // adds. The result goes to CallbackDispatcher4 together with
                                    // the edited sceneData.
                                    val request = HttpRequest2(FenrofenSmartSdk.apiServer + "/v1/app/scenes/update")
                                    request.params(RequestSigner.signParams("/v1/app/scenes/update", request, params))
                                    request.tag = sceneManager.tag
                                    request.execute(
                                        RequestCallback(
                                            CallbackDispatcher4(sceneManager, responseForwarder, uiData, 8)
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
            }
            //discard changes
            4 -> {
                // The discard dialog gets the activity in its positive listener, while its
                // negative listener is built from the number 28 alone.
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_discard_changes),
                    activity.getString(R.string.com_discard),
                    DialogDismissClickListener(activity),
                    activity.getString(R.string.com_cancel),
                    DialogDismissClickListener(28),
                    true
                )
            }
            //delete
            5 -> {
                // The positive button of the delete dialog is handled by AlarmPage with mode 1,
                // and cancel by SceneDialogClickListener(0).
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_scene_delete_des),
                    activity.getString(R.string.com_ok),
                    AlarmPage(activity, 1),
                    activity.getString(R.string.com_cancel),
                    SceneDialogClickListener(0),
                    true
                )
            }
            //scene style
            6 -> {
                // The style popup needs the colour and picture lists from dataHelper, so nothing
                // opens when it is null.
                val helper = activity.dataHelper
                if (helper == null)
                    return
                // Inflating against parentLayout with attachToRoot false gives the root layout
                // params from that parent without adding it to the parent.
                val createPopupEditDeviceBinding: ItemPopwindowSceneCheckStyleBinding =
                    ItemPopwindowSceneCheckStyleBinding.inflate(
                        LayoutInflater.from(activity),
                        activity.binding.parentLayout,
                        false
                    )
                val editPopupWindow = PopupWindow(
                    createPopupEditDeviceBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                editPopupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, null))
                editPopupWindow.animationStyle = R.style.popupwindow_anim_style
                val lp =
                    activity.window.attributes
                lp.alpha = 0.4f
                activity.window.attributes = lp
                //显示PopupWindow
                editPopupWindow.showAtLocation(
                    activity.binding.parentLayout,
                    Gravity.BOTTOM,
                    0,
                    0
                )
                // Both pages are inflated from the same RecyclerView layout. The colour grid uses
                // 4 columns and the background grid uses 3.
                val colorRecyclerView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_scene_check_style_recyclerview, null, false) as RecyclerView
                colorRecyclerView.layoutManager = GridLayoutManager(activity, 4)
                val colorList = helper.coverColors
                // Ids 3 and 4 tell SceneEditSelectListener whether a colour or a background was
                // picked.
                val colorClick = SceneEditSelectListener(activity, 3)
                val colorAdapter = SceneColorAdapter(colorList, activity, colorClick)
                // An existing selection is marked in the adapter before it is attached. With no
                // selection, the adapter's own default stays.
                activity.pendingIndex?.let {
                    colorAdapter.selectedIndex = it
                }
                colorRecyclerView.adapter = colorAdapter
                val bgRecyclerView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_scene_check_style_recyclerview, null, false) as RecyclerView
                bgRecyclerView.layoutManager = GridLayoutManager(activity, 3)
                val ids = helper.coverPics
                val bgClick = SceneEditSelectListener(activity, 4)
                val bgAdapter = SceneStyleBgAdapter(ids, activity, bgClick)
                activity.pendingId?.let {
                    bgAdapter.selectedIndex = it
                }
                bgRecyclerView.adapter = bgAdapter
                // Page order is colour first, then background, which matches tab indices 0 and 1
                // in the listeners below.
                val pageViews = listOf(colorRecyclerView, bgRecyclerView)
                createPopupEditDeviceBinding.viewPager.adapter = GuidePagerAdapter(pageViews)

                createPopupEditDeviceBinding.run {
                    layoutSelectColor.setOnClickListener(PagerTabClickListener(this, 0))
                    layoutSelectBg.setOnClickListener(PagerTabClickListener(this, 1))
                    // The page-change listener lets a swipe between pages update the tab state,
                    // not only a tab tap.
                    viewPager.addOnPageChangeListener(PageChangeListenerAdapter(this, 1))
                }
            }
            //choose time
            8 -> {
                // The screen is opened with plain startActivity, and the current valid time is
                // passed under the FLAG_SCENE_DATA key. No result is requested here.
                val intent = Intent(activity, SceneValidTimeActivity::class.java)
                intent.putExtra("FLAG_SCENE_DATA", activity.selectedValidTime)
                activity.startActivity(intent)
            }
            9 -> {
                activity.binding.run {
                    // Scrolls back to the first page before hiding the pager. The condition section
                    // and its type row are refreshed only after the pager is gone.
                    layoutImmediateExecution.smoothScrollTo(0)
                    layoutImmediateExecution.visibility = View.GONE
                }
                activity.updateConditionSection()
                activity.updateConditionTypeVisibility()
            }
            //select and or
            10 -> {
                // Id 2 tells SceneEditSelectListener that the choice comes from the and/or popup.
                val itemClick = SceneEditSelectListener(activity, 2)
                val createPopupEditDeviceBinding: ItemSceneEditConditionTypeBinding =
                    ItemSceneEditConditionTypeBinding.inflate(
                        LayoutInflater.from(activity), null, false
                    )
                val editPopupWindow = PopupWindow(
                    createPopupEditDeviceBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                editPopupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, null))
                editPopupWindow.animationStyle = R.style.popupwindow_anim_style
                val lp =
                    activity.window.attributes
                lp.alpha = 0.4f
                activity.window.attributes = lp
                editPopupWindow.showAtLocation(
                    activity.binding.parentLayout,
                    Gravity.BOTTOM,
                    0,
                    0
                )

                // Index 0 chooses AND and index 1 chooses OR. Cancel only dismisses the popup.
                createPopupEditDeviceBinding.tvAnd.setOnClickListener(
                    OwnerChoiceClickListener(
                        itemClick,
                        editPopupWindow,
                        0
                    )
                )
                createPopupEditDeviceBinding.tvOr.setOnClickListener(
                    OwnerChoiceClickListener(
                        itemClick,
                        editPopupWindow,
                        1
                    )
                )
                createPopupEditDeviceBinding.cancel.setOnClickListener(
                    DismissClickListener(
                        editPopupWindow,
                        1
                    )
                )
            }
            7 -> {
                // The scene-name dialog is created once and stored in activity.titleBar. Later
                // clicks only show it again, so it keeps the name text captured when it was first
                // built.
                val dialog = activity.titleBar
                if (dialog == null) {
                    val title = activity.getString(R.string.device_scene_name)
                    val content = activity.binding.sceneName.text.toString()
                    val positiveText = activity.getString(R.string.com_ok)
                    val positiveListener = AlarmPage(activity, 0)
                    val negativeText = activity.getString(R.string.com_cancel)
                    val negativeListener = DialogDismissClickListener(29)
                    // If building the dialog throws, null is stored, so the next click tries to
                    // build it again.
                    var messageDialog: MessageDialog? = null
                    try {
                        val builder = o00Oo00_2(4)
                        builder.OoooOOO = activity
                        builder.OoooOOo = title
                        builder.OoooOo0 = content
                        if (positiveText != null) {
                            builder.OoooOoO = positiveText
                            builder.Ooooo00 = positiveListener
                        }
                        if (negativeText != null) {
                            builder.OoooOoo = negativeText
                            builder.Ooooo0o = negativeListener
                        }
                        val created = builder.OooO0Oo()
                        // The dialog cannot be closed by back or by tapping outside it. It closes
                        // only through its two buttons.
                        created.setCancelable(false)
                        created.setCanceledOnTouchOutside(false)
                        created.show()
                        messageDialog = created
                    } catch (e: Exception) {
                        // a dialog that cannot be built is left out
                    }
                    // The created dialog is cached even after it is shown, so it is reused the
                    // next time this branch runs.
                    activity.titleBar = messageDialog
                } else {
                    dialog.show()
                }
            }
            else -> {
                // Clicks with any unlisted id are forwarded to the add-condition button.
                activity.binding.addCondition.callOnClick()
            }
        }
    }


}

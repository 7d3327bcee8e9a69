/*
 * Activity for creating or editing a scene made of conditions and tasks, which keeps both lists in
 * SceneHelper's shared cache rather than in its own fields. onCreate copies an existing scene from
 * the "ACTION_DATA" extra into that cache, then runAfterLoad builds a default name, the two lists,
 * the click handlers and a settings-event subscription on top of it. The visibility of
 * layoutImmediateExecution is set once from the condition count and is then read by the condition
 * section, the condition-type row and onSaveSuccess to pick their state. onResume refreshes the
 * adapters and hint views from the cache. Leaving after a save goes through clearCacheAndGoMain,
 * which empties the cache and routes to the main activity.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MessageDialog
import app.playback.ui.BaseAnimActivity
import app.util.CommonUtils2 as DialogUtils
import app.util.CommonUtils3 as Router
import com.fenrofen.scene.databinding.ActivitySceneEditBinding
import app.dispatch.CameraTask
import tools.DeviceUtils as DisposeUtils
import app.EventBus
import app.IntHolderA as SceneUpdateEvent
import app.SettingsRef
import bitmappool.ReleaseCallback
import io.reactivex.internal.functions.Functions
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.callback.ISceneResultCallback
import subscribers.EventSubscriber
import app.scene.adapter.SceneConditionAdapter
import app.scene.adapter.SceneTaskAdapter
import app.core.HomeDeviceHolder
import app.core.ScheduleText
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.model.ConnectionKey
import com.fenrofen.sdk.scene.bean.SceneAppearance as SceneDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import app.encoding.StringFormatter
import app.guide.SwipeTouchInterceptor

class SceneEditActivity : BaseAnimActivity() {

    /**
     * Inflated at the start of onCreate; every other method reads it, so none may run before that.
     */
    lateinit var binding: ActivitySceneEditBinding
    /**
     * Scene appearances, filled in asynchronously by the getSceneAppearances callback; it stays
     * null until that succeeds and also after an error.
     */
    var dataHelper: SceneDetail? = null
    /**
     * Kept only so onDestroy can dispose the settings-event subscription.
     */
    var eventSubscription: EventSubscriber? = null
    var conditionAdapter: SceneConditionAdapter? = null
    var taskAdapter: SceneTaskAdapter? = null
    /**
     * When editing, this is the first entry of sceneData.preConditions.
     */
    var selectedValidTime: ConnectionKey? = null
    /**
     * Null means a new scene is being created; otherwise it is the scene from the intent, and
     * several methods read its fields.
     */
    var sceneData: CommandRequest? = null
    /**
     * Set in onCreate to true whenever the shared condition list is non-empty, after an edited
     * scene's conditions have been added to it.
     */
    var hasImmediateTasks: Boolean = false
    var pendingIndex: Int? = 0
    var titleBar: MessageDialog? = null
    // 2 = all conditions must match, anything else = any condition
    var conditionType = 2
    var pendingId: Int? = null

    /**
     * Called once from onCreate, after the shared lists are filled; the steps that read
     * layoutImmediateExecution must come after its visibility is set here.
     */
    override fun runAfterLoad() {
        // Only a new scene gets a generated name; an edited scene keeps the name onCreate put in
        // sceneName.
        if (sceneData == null) {
            // A new scene is named after its first condition and its first task
            val view = binding.sceneName
            val conditions = SceneHelper.getSceneConditions()
            val tasks = SceneHelper.getSceneTasks()
            var taskText = ""
            // A "timer" condition adds the timing label and a colon, while any other entity has
            // its describeTimer text quoted; both forms end with a comma, and an empty list gives
            // "".
            val conditionText = if (conditions.size > 0) {
                if ("timer" == conditions[0].entityId) {
                    getString(R.string.scene_if) + " " + getString(R.string.device_tuya_setting_timing) + ":" +
                        ScheduleText.describeTimer(conditions[0]) + " " +
                        ScheduleText.describeLoops(this@SceneEditActivity, conditions[0]) + ","
                } else {
                    getString(R.string.scene_if) + " \"" + ScheduleText.describeTimer(conditions[0]) + "\"" +
                        ScheduleText.describeLoops(this@SceneEditActivity, conditions[0]) + ","
                }
            } else {
                ""
            }
            if (tasks.size > 0) {
                val task = tasks[0]
                // Only the first task is described; scene lookups scan the whole list without
                // stopping, so the last matching id wins, and no match leaves an empty quoted
                // name.
                when (task.actionExecutor) {
                    "ruleTrigger" -> {
                        val scenes = SceneHelper.tapSceneList
                        if (scenes != null) {
                            for (scene in scenes) {
                                if (scene.id == task.entityId) {
                                    taskText = scene.name
                                }
                            }
                        }
                        taskText = getString(R.string.scene_run_tap_scene) + "\"" + taskText + "\""
                    }
                    "ruleEnable" -> {
                        val automations = SceneHelper.autoSceneList
                        if (automations != null) {
                            for (scene in automations) {
                                if (scene.id == task.entityId) {
                                    taskText = scene.name
                                }
                            }
                        }
                        taskText = getString(R.string.scene_enable_automation) + "\"" + taskText + "\""
                    }
                    "delay" -> {
                        // Both keys must hold numeric strings; a missing key fails at !! and a
                        // non-number at parseInt.
                        val minutes = Integer.parseInt(task.executorProperty["minutes"]!! as String)
                        val seconds = Integer.parseInt(task.executorProperty["seconds"]!! as String)
                        // Delay is stored in minutes and seconds; show it as hours, minutes and seconds
                        val builder = StringBuilder()
                        // For example, minutes 135 and seconds 0 give 2 hours and 15 minutes with
                        // no seconds part; parts equal to zero are left out, so all zeros leave
                        // only the delay label.
                        val hours = minutes / 60
                        if (hours > 0) {
                            builder.append(hours)
                            builder.append(getString(R.string.com_hour))
                        }
                        val restMinutes = minutes % 60
                        if (restMinutes > 0) {
                            builder.append(restMinutes)
                            builder.append(getString(R.string.com_minute))
                        }
                        if (seconds > 0) {
                            builder.append(seconds)
                            builder.append(getString(R.string.com_second))
                        }
                        taskText = getString(R.string.scene_delay) + builder.toString()
                    }
                    "ruleDisable" -> {
                        val automations = SceneHelper.autoSceneList
                        if (automations != null) {
                            for (scene in automations) {
                                if (scene.id == task.entityId) {
                                    taskText = scene.name
                                }
                            }
                        }
                        taskText = getString(R.string.scene_disable_automation) + "\"" + taskText + "\""
                    }
                    "appPushTrigger" -> {
                        taskText = getString(R.string.scene_message_center) + getString(R.string.scene_push_message_open)
                    }
                    else -> {
                        // Only the first value list of actionDisplayNew is used; when that map is
                        // null or empty, taskText stays "".
                        val entityName = task.entityName
                        val extra = task.actionDisplayNew
                        val values = if (extra != null && extra.values.iterator().hasNext()) {
                            extra.values.iterator().next()
                        } else {
                            null
                        }
                        val builder = StringBuilder()
                        if (values != null) {
                            for (value in values) {
                                builder.append(value)
                                builder.append(":")
                            }
                            // Every value is followed by a colon, so the last character is dropped
                            // to remove the trailing separator; e.g. values "on" and "50" give
                            // "on:50". An empty values list leaves only the entity name.
                            taskText = "\"" + entityName + "\"" + if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else ""
                        }
                    }
                }
            }
            StringFormatter.setConcatText(conditionText, taskText, view)
        }
        // Each clickable view gets a SceneEditClickListener built with this activity and its own
        // number.
        binding.layoutSceneName.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 7))
        // The tap-to-run row is only offered while the scene has no conditions
        if (hasImmediateTasks) {
            binding.layoutImmediateExecution.visibility = View.GONE
        } else {
            binding.layoutImmediateExecution.visibility = View.VISIBLE
        }

        // Runs after the visibility above is set, because it decides the add-condition icon, the
        // hint and the valid-time row from that visibility.
        updateConditionSection()
        binding.tvDeleteImmediateExecution.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 9))
        val conditionRv = binding.conditionRv
        conditionRv.layoutManager = LinearLayoutManager(this@SceneEditActivity)
        // Both adapters get the SceneHelper lists, the same ones onResume refreshes them against.
        conditionAdapter = SceneConditionAdapter(SceneHelper.getSceneConditions(), this@SceneEditActivity)
        conditionRv.adapter = conditionAdapter
        val conditionTouchInterceptor = SwipeTouchInterceptor()
        conditionRv.addOnItemTouchListener(conditionTouchInterceptor)
        conditionTouchInterceptor.tapListener = Camera2Control(this@SceneEditActivity, 1)
        binding.layoutValidTime.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 8))
        updateTaskHint()

        val taskRv = binding.taskRv
        taskRv.layoutManager = LinearLayoutManager(this@SceneEditActivity)
        taskAdapter = SceneTaskAdapter(SceneHelper.getSceneTasks(), this@SceneEditActivity)
        taskRv.adapter = taskAdapter
        // Only the task list gets an ItemTouchHelper, through SceneItemTouchCallback; both lists
        // get a SwipeTouchInterceptor whose tap listener is a Camera2Control with 1 for conditions
        // and 0 for tasks.
        val callback = SceneItemTouchCallback(this@SceneEditActivity, 0)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.taskRv)
        val taskTouchInterceptor = SwipeTouchInterceptor()
        taskRv.addOnItemTouchListener(taskTouchInterceptor)
        taskTouchInterceptor.tapListener = Camera2Control(this@SceneEditActivity, 0)
        // The scene looks (cover colours and pictures) that the style popup and the save read.
        ISceneDataModelImpl.getSceneAppearances(object : ISceneResultCallback<SceneDetail> {
            override fun onSuccess(result: SceneDetail) {
                dataHelper = result
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // On failure only a message is shown, and dataHelper keeps its old value.
                showMessage(errorMsg)
            }
        })
        // Also depends on layoutImmediateExecution, so it comes after that view's visibility is
        // set.
        updateConditionTypeVisibility()
        if (sceneData != null) {
            // Only the first precondition is shown, cast to ConnectionKey; an empty or null list
            // leaves selectedValidTime and its label unchanged.
            val parameters = sceneData!!.preConditions as List<*>?
            if (parameters != null && parameters.size > 0) {
                selectedValidTime = parameters[0] as ConnectionKey?
                updateValidTimeText(selectedValidTime!!)
            }
        }
        // Filters the shared EventBus subject down to SettingsRef events and delivers them on the
        // main thread to a SceneEventConsumer.
        val settingsEvents = (EventBus.getDefault().subject as Observable).ofType(SettingsRef::class.java)
            .observeOn(AndroidSchedulers.mainThread())
        val onSettingsEvent = SceneEventConsumer(this@SceneEditActivity, 1)
        // ON_ERROR_MISSING is RxJava's placeholder that passes stream errors to the global error
        // handler as OnErrorNotImplementedException.
        val subscriber = EventSubscriber(CameraTask(onSettingsEvent, 25), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        settingsEvents.subscribe(subscriber)
        eventSubscription = subscriber

        binding.layoutSceneConditionType.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 10))
        binding.bgAddCondition.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 11))
        binding.addCondition.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 0))
        binding.bgAddTask.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 1))
        binding.addTask.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 2))
        binding.layoutStyle.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 6))
        binding.cancel.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 4))
        binding.delete.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 5))
        binding.save.setOnClickListener(SceneEditClickListener(this@SceneEditActivity, 3))
    }

    /**
     * The event posted depends on whether the tap-to-run row is showing: with it visible,
     * SceneUpdateEvent(0) and ReleaseCallback(18) are posted, otherwise SceneUpdateEvent(1).
     */
    fun onSaveSuccess() {
        this.dismissLoading()
        this.showToast(R.string.toast_set_success)
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            EventBus.getDefault().post(SceneUpdateEvent(0))
            EventBus.getDefault().post(ReleaseCallback(18))
        } else {
            EventBus.getDefault().post(SceneUpdateEvent(1))
        }
        // Empties the shared cache and routes to the main activity.
        clearCacheAndGoMain()
    }

    /**
     * Sets the condition section from the tap-to-run row and, for an edited scene, the
     * condition-type label.
     */
    fun updateConditionSection() {
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            binding.addCondition.setImageResource(R.mipmap.ic_arenti_add_task_disable)
            binding.bgAddCondition.setVisibility(View.GONE)
            // INVISIBLE rather than GONE, so the valid-time row keeps its space while hidden.
            binding.layoutValidTime.visibility = View.INVISIBLE
        } else {
            binding.addCondition.setImageResource(R.drawable.btn_arenti_add_task)
            // The add-condition hint only shows while the shared condition list is empty.
            if (SceneHelper.getSceneConditions().size == 0) {
                binding.bgAddCondition.visibility = View.VISIBLE
            } else {
                binding.bgAddCondition.setVisibility(View.GONE)
            }
            binding.layoutValidTime.visibility = View.VISIBLE
        }
        // The condition type of a scene being edited is taken from its matchType field; this
        // replaces any choice made on this screen every time the section refreshes, including on
        // each onResume.
        if (sceneData != null) {
            println("xxxscene matchType:" + sceneData!!.matchType)
            conditionType = sceneData!!.matchType
            if (conditionType == 2) {
                binding.tvSceneConditionType.setText(getString(R.string.scene_condition_type_and))
            } else {
                binding.tvSceneConditionType.setText(getString(R.string.scene_condition_type_or))
            }
        }
    }

    fun updateConditionTypeVisibility() {
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            binding.layoutSceneConditionType.setVisibility(View.GONE)
        } else {
            binding.layoutSceneConditionType.visibility = View.VISIBLE
        }
    }

    /**
     * Only the four known topics change the label; any other topic leaves the previous text in
     * place.
     */
    fun updateValidTimeText(contactOptions: ConnectionKey) {
        when (contactOptions.getConnection().getTopic()) {
            "custom" -> {
                // start and end are "HH:mm" strings turned into minutes since midnight; a value
                // without a colon fails at index 1.
                val startHour = Integer.parseInt(contactOptions.getConnection().getStart().split(":")[0])
                val startMinute = Integer.parseInt(contactOptions.getConnection().getStart().split(":")[1])
                val startTime = startHour * 60 + startMinute
                val endHour = Integer.parseInt(contactOptions.getConnection().getEnd().split(":")[0])
                val endMinute = Integer.parseInt(contactOptions.getConnection().getEnd().split(":")[1])
                val endTime = endHour * 60 + endMinute
                println("xxxscene edit:$startHour $startMinute $endHour $endMinute")
                var nextDayFlag = ""
                // An end before the start means the range runs into the next day
                nextDayFlag = if (startTime > endTime) {
                    getString(R.string.scene_next_day)
                } else {
                    getString(R.string.scene_today)
                }
                binding.sceneValidTime.setText(contactOptions.getConnection().getStart() + "\u2014" + contactOptions.getConnection().getEnd() + " " + nextDayFlag)
            }
            "allDay" -> binding.sceneValidTime.setText(getString(R.string.scene_all_day))
            "daytime" -> binding.sceneValidTime.setText(getString(R.string.scene_day))
            "night" -> binding.sceneValidTime.setText(getString(R.string.scene_night))
        }
    }

    /**
     * super is not called, so a back press only opens the discard dialog, and leaving goes through
     * that dialog's listeners.
     */
    override fun onBackPressed() {
        DialogUtils.createMessageDialog(
            this@SceneEditActivity,
            getString(R.string.alert_tips),
            getString(R.string.alert_discard_changes),
            getString(R.string.com_discard),
            SceneDialogClickListener(this@SceneEditActivity),
            getString(R.string.com_cancel),
            SceneDialogClickListener(2),
            true
        )
    }

    /**
     * The steps run in this order: first the binding, then the scene from the intent, then filling
     * the cache, then hasImmediateTasks from the filled cache, and runAfterLoad last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneEditBinding.inflate(layoutInflater)
        contentLayout = binding.actionbar
        setContentView(binding.root)
        sceneData = intent.getSerializableExtra("ACTION_DATA") as CommandRequest?
        if (sceneData != null) {
            // Editing an existing scene: load its tasks and conditions into the shared cache
            if (savedInstanceState == null && sceneData!!.actions != null) {
                for (deviceInfo in sceneData!!.actions) {
                    SceneHelper.getSceneTasks().add(deviceInfo)
                }
            }
            if (savedInstanceState == null && sceneData!!.conditions != null) {
                for (camera in sceneData!!.conditions) {
                    SceneHelper.getSceneConditions().add(camera)
                }
            }
            binding.sceneName.setText(sceneData!!.name)
            val background = binding.sceneColor.background as GradientDrawable
            // displayColor is stored without the leading '#'; Color.parseColor throws
            // IllegalArgumentException for a malformed value.
            background.setColor(Color.parseColor("#" + sceneData!!.displayColor))
            binding.sceneColor.background = background
            Glide.with(this).load(sceneData!!.background).into(binding.sceneBg)
            binding.delete.visibility = View.VISIBLE
        }
        // This counts any conditions already in the cache, so a new scene opened with a non-empty
        // cache also hides the tap-to-run row.
        hasImmediateTasks = if (SceneHelper.getSceneConditions().size == 0) false else true
        runAfterLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        val subscription = eventSubscription
        if (subscription != null) {
            // Disposing stops SceneEventConsumer from getting events after the activity is gone.
            DisposeUtils.dispose(subscription)
        }
    }

    /**
     * Brings the lists, the condition section and the task hint back in line with the shared cache
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (conditionAdapter != null) {
            conditionAdapter!!.notifyDataSetChanged()
        }
        if (taskAdapter != null) {
            taskAdapter!!.notifyDataSetChanged()
        }
        updateConditionSection()
        updateTaskHint()
    }

    fun updateTaskHint() {
        // The add-task hint shows only while the shared task list is empty.
        if (SceneHelper.getSceneTasks().isEmpty()) {
            binding.bgAddTask.visibility = View.VISIBLE
        } else {
            binding.bgAddTask.visibility = View.GONE
        }
    }

    companion object {
        // Opens the editor on the given scene; onCreate reads it back from "ACTION_DATA".
        @JvmStatic
        fun start(context: Context, sceneBean: CommandRequest?) {
            // A null sceneBean opens the editor for a new scene, because onCreate then finds no
            // "ACTION_DATA" scene.
            val intent = Intent(context, SceneEditActivity::class.java)
            intent.putExtra("ACTION_DATA", sceneBean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun clearCacheAndGoMain() {
            SceneHelper.clearSceneCache()
            Router.navigate("/app/main/activity")
        }
    }
}

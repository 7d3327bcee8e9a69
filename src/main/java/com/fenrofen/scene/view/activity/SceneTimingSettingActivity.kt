package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.ScheduleText
import app.EventBus
import app.playback.ui.BaseAnimActivity
import com.fenrofen.base.common.RxEvent
import com.fenrofen.scene.databinding.ActivitySceneTimingBinding
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneCondition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.io.Serializable
import java.util.Calendar

/**
 * The timer condition of a scene: the time of day and the weekdays it repeats on. Saving (the
 * next button, MultiActionClickListener kind 0) adds the timer, or replaces the one being edited
 * (the "FLAG_CONDITION_DATA" extra).
 */
class SceneTimingSettingActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneTimingBinding

    /** The picked hour and minute. */
    var hour: Int = 0
    var minute: Int = 0

    /** The weekdays mask ("1111111", Sunday first); all zero for a one-off timer. */
    var repeat: String = SceneHelper.TUYA_TIMEING_WEEK_NONE

    /** The timer condition being edited, or null for a new one. */
    var editCondition: SceneCondition? = null

    /** The weekdays the repeat screen (SceneRepeatActivity) posts as RxEvent.Loops. */
    var loopsSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneTimingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fromEdit = intent.getBooleanExtra(FLAG_IS_FROM_EDIT, false)
        editCondition = intent.getSerializableExtra(FLAG_CONDITION_DATA) as SceneCondition?
        val calendar = Calendar.getInstance()
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        // An edited timer opens with its stored time and weekdays.
        val timer = (editCondition?.expr as List<*>?)?.firstOrNull()
        val time = when (timer) {
            is Map<*, *> -> timer["time"]?.toString()
            is JSONObject -> timer.optString("time")
            else -> null
        }
        val loops = when (timer) {
            is Map<*, *> -> timer["loops"]?.toString()
            is JSONObject -> timer.optString("loops")
            else -> null
        }
        time?.split(":")?.takeIf { it.size == 2 }?.let {
            hour = it[0].toIntOrNull() ?: hour
            minute = it[1].toIntOrNull() ?: minute
        }
        if (!loops.isNullOrEmpty()) repeat = loops
        binding.startTimeContent.text = String.format("%02d:%02d", hour, minute)
        binding.repeatContent.text = ScheduleText.describeWeekdays(this, repeat)
        binding.ivBack.setOnClickListener(SceneTimingClickListener(this, 0))
        binding.layoutRepeat.setOnClickListener(SceneTimingClickListener(this, 1))
        binding.startTime.setOnClickListener(SceneTimingClickListener(this, 2))
        binding.next.setOnClickListener(MultiActionClickListener(0, this, editCondition, fromEdit))
        loopsSubscription = EventBus.getInstance().toObservable(RxEvent.Loops::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                repeat = event.loops
                binding.repeatContent.text = ScheduleText.describeWeekdays(this, repeat)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        loopsSubscription?.dispose()
    }

    companion object {
        const val FLAG_CONDITION_DATA = "FLAG_CONDITION_DATA"
        const val FLAG_IS_FROM_EDIT = "FLAG_IS_FROM_EDIT"

        /** Opens the screen to edit the given timer condition. */
        @JvmStatic
        fun start(context: Context, condition: SceneCondition) {
            val intent = Intent(context, SceneTimingSettingActivity::class.java)
            intent.putExtra(FLAG_CONDITION_DATA, condition as Serializable)
            intent.putExtra(FLAG_IS_FROM_EDIT, true)
            context.startActivity(intent)
        }
    }
}

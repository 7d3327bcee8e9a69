package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ActivityAddSceneTimeDelayBinding
import com.fenrofen.sdk.scene.bean.SceneTask
import java.io.Serializable

/**
 * The delay task of a scene: hours, minutes and seconds are picked, and saving either adds a new
 * delay task or rewrites the one being edited (the "FLAG_DELAY_TASK" extra).
 */
class SceneTimeDelayActivity : BaseAnimActivity() {

    lateinit var binding: ActivityAddSceneTimeDelayBinding
    var command: SceneTask? = null
    val isNew: Boolean
        get() = command == null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneTimeDelayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        command = intent.getSerializableExtra(FLAG_DELAY_TASK) as SceneTask?
        binding.pickerHour.minValue = 0
        binding.pickerHour.maxValue = 23
        binding.pickerMinute.minValue = 0
        binding.pickerMinute.maxValue = 59
        binding.pickerSecond.minValue = 0
        binding.pickerSecond.maxValue = 59
        // An edited delay shows its stored minutes (hours folded in) and seconds.
        command?.executorProperty?.let {
            val minutes = it["minutes"]?.toString()?.toIntOrNull() ?: 0
            binding.pickerHour.value = minutes / 60
            binding.pickerMinute.value = minutes % 60
            binding.pickerSecond.value = it["seconds"]?.toString()?.toIntOrNull() ?: 0
        }
        binding.ivBack.setOnClickListener(TimeDelayClickListener(this, 0))
        binding.tvNext.setOnClickListener(TimeDelayClickListener(this, 1))
    }

    companion object {
        const val FLAG_DELAY_TASK = "FLAG_DELAY_TASK"

        @JvmStatic
        fun start(context: Context, sceneTask: SceneTask) {
            val intent = Intent(context, SceneTimeDelayActivity::class.java)
            intent.putExtra(FLAG_DELAY_TASK, sceneTask as Serializable)
            context.startActivity(intent)
        }
    }
}

package com.fenrofen.scene.view.activity

import android.os.Bundle
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ActivityAddSceneMainBinding

/**
 * First step of a new scene: run on tap, run at a time, or run on a device's state
 * (SceneCreateClickListener kinds 0, 1 and 2).
 */
class SceneCreateActivity : BaseAnimActivity() {

    lateinit var binding: ActivityAddSceneMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        binding.layoutImmediateExecution.setOnClickListener(SceneCreateClickListener(this, 0))
        binding.layoutAutoExecuteTiming.setOnClickListener(SceneCreateClickListener(this, 1))
        binding.layoutAutoExecuteStatus.setOnClickListener(SceneCreateClickListener(this, 2))
    }

    companion object {
        // Read (and not used) by SceneCreateClickListener before each step
        @JvmField
        val deviceController = 0
    }
}

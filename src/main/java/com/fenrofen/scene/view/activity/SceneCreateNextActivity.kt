package com.fenrofen.scene.view.activity

import android.os.Bundle
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ActivityAddSceneMainNextBinding

/**
 * Second step of a new scene, its first task: a device action, a smart scene, a message to the
 * app or a delay (SceneCreateNextClickListener kinds 0, 1, 2 and 3).
 */
class SceneCreateNextActivity : BaseAnimActivity() {

    lateinit var binding: ActivityAddSceneMainNextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneMainNextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        binding.layoutSelectDevice.setOnClickListener(SceneCreateNextClickListener(this, 0))
        binding.layoutSelectSmart.setOnClickListener(SceneCreateNextClickListener(this, 1))
        binding.layoutMessageCenter.setOnClickListener(SceneCreateNextClickListener(this, 2))
        binding.layoutTimeDelay.setOnClickListener(SceneCreateNextClickListener(this, 3))
    }
}

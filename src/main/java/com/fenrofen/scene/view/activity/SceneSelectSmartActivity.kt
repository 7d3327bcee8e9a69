package com.fenrofen.scene.view.activity

import android.os.Bundle
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ActivityAddSceneSelectSmartTypeBinding

/**
 * Picks the kind of smart task a scene gets: run a tap-to-run scene, or switch an automatic scene
 * on or off (SceneSelectSmartClickListener kinds 0 and 1).
 */
class SceneSelectSmartActivity : BaseAnimActivity() {

    lateinit var binding: ActivityAddSceneSelectSmartTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneSelectSmartTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        binding.layoutRunImmediateExecution.setOnClickListener(SceneSelectSmartClickListener(this, 0))
        binding.layoutSwitchAutoExecution.setOnClickListener(SceneSelectSmartClickListener(this, 1))
    }

    companion object {
        // Read (and not used) by SceneSelectSmartClickListener before each choice
        @JvmField
        val deviceController = 0
    }
}

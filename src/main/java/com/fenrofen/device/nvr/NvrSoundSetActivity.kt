package com.fenrofen.device.nvr

import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import app.nvr.settings.NvrSoundSetParamsCallback
import app.nvr.settings.ObserverFunctionAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.databinding.ActivityNvrSoundSetBinding

/**
 * The NVR's base sound volume: the seek bar shows the device's value and a new one is sent to the
 * device when the user lets go of the bar.
 */
class NvrSoundSetActivity : BaseActivity() {
    lateinit var binding: ActivityNvrSoundSetBinding
    private val viewModel: NvrViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNvrSoundSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let { viewModel.initData(it) }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateBaseSound(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.setBaseSound(seekBar.progress)
            }
        })
        viewModel.requestNvrParams().observe(this, ObserverFunctionAdapter(NvrSoundSetParamsCallback(this, 0), 0))
        viewModel.setBaseSoundData.observe(this, ObserverFunctionAdapter(NvrSoundSetParamsCallback(this, 1), 1))
    }

    /** Shows the volume. */
    fun updateBaseSound(sound: Int) {
        binding.tvVolume.text = sound.toString()
    }
}

/*
 * Help page that sets its title from the com_help string and hands taps on tvOtherMode to
 * AiClickListener with code 13. It needs nothing beyond a plain MessageViewModel and the help
 * binding inflated in createBinding.
 */
package com.fenrofen.device.jingle.ui

import androidx.lifecycle.ViewModelProvider
import app.playback.ui.BaseViewBindingActivity
import app.ui.MessageViewModel
import com.fenrofen.device.databinding.ActivityJingleBindBellHelpBinding as JingleBindBellHelperBinding
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener
import androidx.viewbinding.ViewBinding

/**
 * 绑定门铃帮助页
 */
class JingleBindBellHelperActivity : BaseViewBindingActivity() {

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_help))
        (binding as JingleBindBellHelperBinding).tvOtherMode.setOnClickListener(AiClickListener(13))
    }

    override fun createViewModel(): MessageViewModel {
        return ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    override fun createBinding(): ViewBinding {
        return JingleBindBellHelperBinding.inflate(layoutInflater)!!
    }
}

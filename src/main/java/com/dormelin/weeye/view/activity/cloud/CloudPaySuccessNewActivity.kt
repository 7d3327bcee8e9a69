package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.DelayedUiTask
import app.hunting.listener.ClickDispatcher
import com.dormelin.weeye.databinding.ActivityCloudPaySuccessNewBinding
import com.fenrofen.base.base.activity.BaseActivity
import java.util.Timer

/**
 * Shown after a cloud package is paid: the device list is refreshed, and the button leads back to
 * the service list, closing the purchase screens.
 */
class CloudPaySuccessNewActivity : BaseActivity() {
    @JvmField
    val TAG = "CloudPaySuccessNewActivity"
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCloudPaySuccessNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CloudPackageUtils.registerActivity(this, TAG)
        binding.btnBind.setOnClickListener(ClickDispatcher(this, 27))
        timer.schedule(DelayedUiTask(this, 0), 0L)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}

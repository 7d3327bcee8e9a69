/*
 * Shows a read-only screen of app and user debug details. onCreate inflates the data-binding
 * layout, sets it as the content view, then calls runAfterLoad. runAfterLoad styles the action
 * bar, creates a DebugViewModel and fills seven of its values in turn. After setting each value it
 * registers an observer that wraps a DebugInfoCallback, and that callback's index (0 to 6) picks
 * which view of the binding receives the value.
 */
package com.dormelin.weeye.view.activity.debug

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import api.config.ApiConfig
import app.binding.AppConfigBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.view.widget.ClickActionListener
import api.config.ApiConfig as AppConfig
import app.callback11.DeviceManager
import logging.Logger
import app.util.CommonUtils2 as AppUtils

class AppDebugActivity : DebugBaseActivity() {

    /**
     * Shared with DebugInfoCallback, which writes its text views through activity.binding, so the
     * binding has to be assigned before any observer can fire.
     */
    lateinit var binding: AppConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_app_debug,
            null,
            false
        )
        setContentView(binding.root)

        // Must stay after setContentView: runAfterLoad reads the lateinit binding, and calling it
        // earlier would throw an uninitialized-property error.
        runAfterLoad()
    }

    lateinit var debugViewModel: DebugViewModel

    override fun runAfterLoad() {
        binding.actionBar.apply {
            ivBack.setOnClickListener(ClickActionListener(this@AppDebugActivity, 8))
            window.decorView.findViewById<View>(android.R.id.content)
                .setBackgroundColor(resources.getColor(R.color.color_white))
            // Assigning replaces every previously set system UI flag with just the
            // light-status-bar flag, giving dark status icons on the white background set above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            toolbar.setBackgroundResource(R.color.color_white)
            ivBack.setImageResource(R.drawable.btn_back)
            ivSubmit.setImageResource(R.drawable.btn_delete)
            tvRightText.setTextColor(resources.getColor(R.color.font_dark, null))
            tvTitle.setTextColor(resources.getColor(R.color.font_dark, null))
            tvRightText.text = "调试信息"
        }

        // Calling the factory's create directly builds a fresh instance each time, bypassing the
        // activity's ViewModelStore, so the model is not kept across recreation.
        debugViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            DebugViewModel::class.java
        )

        // Each block below follows the same order: assign the value first, then observe it with
        // the DebugInfoCallback index matching that row.
        debugViewModel.getSourceApp().apply {
            value = 8.toString()
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 0), 0))
        }

        debugViewModel.getVersionName().apply {
            value = AppUtils.getVersionName(FenrofenApplication.instance)
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 1), 0))
        }

        debugViewModel.getVersionCode().apply {
            val context = FenrofenApplication.instance
            // Falls back to 0 when the package info cannot be read
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.log("CommonUtils", e.message)
                0
            }
            value = versionCode.toString()
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 2), 0))
        }

        debugViewModel.getAppUiType().apply {
            value = "2"
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 3), 0))
        }

        val sp = FenrofenApplication.instance.getSharedPreferences("sp_common", Context.MODE_PRIVATE)
        debugViewModel.getDomainName().apply {
            // Shows the saved "base_url" from "sp_common", or ApiConfig.defaultBaseUrl when that
            // key is absent.
            value = sp.getString("base_url", ApiConfig.defaultBaseUrl)
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 4), 0))
        }

        debugViewModel.getRedirectDomainName().apply {
            value = AppConfig.userId
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 5), 0))
        }

        // Only the config row and the back button get click handlers; the rows of values are
        // display-only.
        binding.layoutAppConfig.setOnClickListener(ClickActionListener(this, 7))

        debugViewModel.getUserInfo().apply {
            // Index 6 falls to the callback's else branch, which casts the value to UserInfo.
            value = DeviceManager.getUserInfo()
            observe(this@AppDebugActivity, FunctionObserver(DebugInfoCallback(this@AppDebugActivity, 6), 0))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

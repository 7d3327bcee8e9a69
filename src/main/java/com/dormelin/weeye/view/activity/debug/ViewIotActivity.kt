/*
 * Debug screen for IoT details. It requests user ability data through DeviceManager and user
 * configuration through IotCloudManager, and shows each result as formatted JSON in its own text
 * view. onCreate inflates the binding, then runAfterLoad styles the toolbar, creates the view
 * model and lets initData issue both requests and register the observers. formatJson is also used
 * by IotTextUpdater.
 */
package com.dormelin.weeye.view.activity.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.CloudSettingsBaseBinding
import api.config.ApiConfig
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.view.widget.ClickActionListener
import com.fenrofen.cloudconfig.CloudConfigLoader
import com.tencent.mm.opensdk.channel.OooO00o_2
import database.UserConfigCallback
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import org.json.JSONException
import org.apache.commons.lang3.StringUtils

class ViewIotActivity : DebugBaseActivity() {

    lateinit var binding: CloudSettingsBaseBinding

    lateinit var debugViewModel: DebugViewModel

    override fun runAfterLoad() {
        binding.controller.ivBack.setOnClickListener(
            ClickActionListener(
                this,
                8
            )
        )

        // White content root; the light status bar flag below draws the status bar icons dark so
        // they stay visible on it.
        window.decorView.findViewById<View>(android.R.id.content).setBackgroundColor(
            resources.getColor(R.color.color_white)
        )

        window.decorView
            .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.controller.apply {
            this.toolbar.setBackgroundResource(R.color.color_white)
            this.ivBack.setImageResource(R.drawable.btn_back)
            this.ivSubmit.setImageResource(R.drawable.btn_delete)
            this.tvRightText.setTextColor(
                this@ViewIotActivity.resources.getColor(
                    R.color.font_dark,
                    null
                )
            )
            this.tvTitle.setTextColor(
                this@ViewIotActivity.resources.getColor(
                    R.color.font_dark,
                    null
                )
            )
        }

        binding.controller.tvRightText.text = "IOT信息"

        // initViewModel must come first, since initData reads the lateinit debugViewModel, which
        // throws if unassigned.
        initViewModel()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CloudSettingsBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only after binding is assigned, because runAfterLoad reads binding at once.
        runAfterLoad()
    }

    private fun initViewModel() {
        debugViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(DebugViewModel::class.java)
    }

    override fun initData() {
        var resultData = ResultData(data = Any())

        //获取设备类型信息配置
        val deviceCloudConf = CloudConfigLoader.loadIotConfig(FenrofenApplication.getInstance())
        // The loaded IoT config's app version is sent as the config time for the ability request.
        val configTime = deviceCloudConf.app.version
        DeviceManager.getInstance().getUserAbility(
            configTime,
            ApiCallback(1, resultData, debugViewModel, false)
        )
        // Values on netData go to firstText through an updater of kind 0.
        debugViewModel.netData.observe(
            this,
            FunctionObserver(IotTextUpdater(this, 0), 1)
        )

        OooO00o_2.OooOo0(
            "KESTREL IOT 域名：",
            ApiConfig.serverUrl,
            binding.thirdText
        )

        // A fresh ResultData keeps the second request from sharing the object already given to the
        // first callback.
        resultData = ResultData(data = Any())
        //获取用户配置信息
        IotCloudManager.getInstance()
            .getUserConfig(
                DeviceManager.getUserInfo().userID.toString(),
                UserConfigCallback(14, resultData, debugViewModel, false)
            )
        // Kind 1 routes messageResult values into secondText.
        debugViewModel.messageResult.observe(
            this,
            FunctionObserver(IotTextUpdater(this, 1), 1)
        )
    }

    companion object {
        /**
         * Reformats text starting with '{' or '[' with an indent of 4 and returns other text
         * unchanged; only the first character is checked, so ' {"a":1}' with a leading space is
         * not reformatted.
         */
        fun formatJson(data: String): String {
            try {
                var formattedJson = data
                if (StringUtils.startsWith(data, "{")) {
                    val jsonObject = SafeJsonObject(data, 0)
                    formattedJson = jsonObject.toString(4)
                } else if (StringUtils.startsWith(data, "[")) {
                    val jsonArray = SafeJsonArray(data, 0)
                    formattedJson = jsonArray.toString(4)
                }
                return formattedJson

            } catch (e: JSONException) {
                // On malformed JSON the stack trace is printed and the original text is returned,
                // so the view still shows the raw data.
                e.printStackTrace()
            }
            return data
        }
    }

}

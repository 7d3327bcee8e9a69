package com.dormelin.weeye.view.activity.cloud.cloud2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.AiTypeAdapter
import app.cloud.callback.CloudViewModel
import app.cloud.select.HuntingStatusClickListener
import app.cloud.select.Hunting4gStatusHandler
import com.dormelin.weeye.databinding.ActivityHunting4gServiceStatusBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R

/**
 * 4G服务状态（狩猎相机）
 * The hunting camera's 4G service: the data package and its expiry, the SIM id (tap to copy),
 * continue buying, the cloud upload switch, the AI alarm filter and the added-value services.
 * Hunting4gStatusHandler (case 0) fills it from the service info.
 */
class Hunting4gServiceStatusActivity : BaseActivity() {
    lateinit var binding: ActivityHunting4gServiceStatusBinding
    @get:JvmName("viewModelValue")
    val viewModel: CloudViewModel by lazy { ViewModelProvider(this).get(CloudViewModel::class.java) }

    /** Whether the AI alarm filter is on (the server's filter flag). */
    var aiFilterEnabled = false
    val aiItems = ArrayList<SettingAiItemBean>()
    val list: ArrayList<SettingAiItemBean>
        get() = aiItems
    lateinit var aiAdapter: AiTypeAdapter

    fun getViewModel(): CloudViewModel = viewModel

    fun getPresenter(): CloudViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHunting4gServiceStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        binding.toolBar.tvTitle.text = getString(R.string.com_4g_data_package)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        (intent.extras?.getSerializable("cameraInfo") as CameraInfo?)?.let {
            viewModel.firstDeviceData.value = it
        }
        aiAdapter = AiTypeAdapter(this, aiItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = aiAdapter
        binding.titleView.isEnabled = false
        binding.titleView.setOnClickListener(HuntingStatusClickListener(this, 0))
        val handler = Hunting4gStatusHandler(this, 0)
        viewModel.cloudTypeLiveData.observe(this) { handler.invoke(it) }
        setLoadingVisible(true)
    }

    /** The AI filter rows: the one in force is selected. */
    fun refreshAiSettings() {
        binding.footerLayout.isSelected = aiFilterEnabled
        binding.checkRow.isSelected = !aiFilterEnabled
        binding.switchButton.isChecked = aiFilterEnabled
    }

    fun setSwitchState(switchButton: SwitchButton, checked: Boolean) {
        setSwitchStateSilently(switchButton, checked)
    }

    override fun showLoading(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }
}

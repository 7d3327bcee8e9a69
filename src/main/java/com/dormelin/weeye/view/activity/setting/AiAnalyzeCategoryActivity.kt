package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.cloud.callback.AiSettingUtils
import com.dormelin.weeye.databinding.ActivityAiAnalyzeCategoryBinding
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.CameraInfo

/**
 * The AI analysis screen of a camera without custom AI (CameraSettingActivity passes "cameraInfo"
 * and "aiTrialStatus"): the AI package header with its buy row, the picture and sound AI switches
 * and the cloud service card. AiAnalyzeCategoryDataCallback shows the package (mode 1) and the
 * save results (mode 0); AiAnalyzeCategoryCallback saves the switches through the setting presenter.
 */
class AiAnalyzeCategoryActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
        const val CLASS_INIT = 0
    }

    lateinit var binding: ActivityAiAnalyzeCategoryBinding

    private val aiSettingViewModel by lazy { ActivityViewModelFactory(this, 0).invoke() as AiSettingViewModel }

    val aiViewModel: AiSettingViewModel
        get() = aiSettingViewModel

    /** The camera of the screen ("deviceInfo": its dai and cai), as the view model holds it. */
    inner class DevicePresenter {
        val deviceInfo: CameraInfo?
            get() = aiSettingViewModel.getCameraInfo()
    }

    private val devicePresenter = DevicePresenter()

    fun devicePresenter(): DevicePresenter = devicePresenter

    fun getDeviceController(): AiSettingViewModel = aiSettingViewModel

    /** The "aiTrialStatus" extra; 1 lets a bought package still start the analysis here. */
    var categoryType = DEFAULT_TYPE

    /** The picture AI items (AiSettingUtils group 0). */
    val playPager = ArrayList<SettingAiItemBean>()

    /** The sound AI items (group 1). */
    val videoViewLayout = ArrayList<SettingAiItemBean>()

    /** The upgrade items (other groups); not listed, they only show the items tip. */
    val recordLayout = ArrayList<SettingAiItemBean>()

    /** The sound list's items, which AiAnalyzeCategoryCallback kinds 0 and 2 switch. */
    @JvmField
    val mainItems: ArrayList<SettingAiItemBean> = videoViewLayout

    /** The picture list's items, which AiAnalyzeCategoryCallback kinds 1 and 3 switch. */
    @JvmField
    val subItems: ArrayList<SettingAiItemBean> = playPager

    lateinit var pictureItemAdapter: AiSettingAdapter
    lateinit var soundItemAdapter: AiSettingAdapter

    /** Set once the device has sound AI items. */
    var soundEnabled = false

    /** Saves the switches: the main setting turns AI analysis on or off, the sub setting the AI types. */
    inner class SettingPresenter {
        fun saveMainSetting(enable: Int) {
            setLoadingVisible(true)
            aiSettingViewModel.setAiEnabled(enable)
        }

        fun saveSubSetting(json: String) {
            aiSettingViewModel.saveEnabledItems(json)
        }
    }

    private val settingPresenter = SettingPresenter()

    fun getSettingPresenter(): SettingPresenter = settingPresenter

    /** 1 while any AI item is switched on, else 0. */
    fun getMainCheckedValue(): Int =
        if (mainItems.any { it.check } || subItems.any { it.check }) 1 else 0

    /** The enabled AI types of both lists, as the device takes them. */
    fun getSubCheckedValue(): String = AiSettingUtils.buildEnableJson(playPager, videoViewLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAnalyzeCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleRes(R.string.com_setting_ai)
        aiViewModel.restoreState(intent.extras)
        categoryType = intent.getIntExtra("aiTrialStatus", DEFAULT_TYPE)
        pictureItemAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, playPager)
        pictureItemAdapter.showGuide = true
        soundItemAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, videoViewLayout)
        soundItemAdapter.fixedCheck = true
        binding.instructionsText.setOnClickListener(AiCategoryClickListener(this, 1))
        binding.startButton.setOnClickListener(AiCategoryClickListener(this, 0))
        val projectHandler = AiAnalyzeCategoryDataCallback(this, 1)
        aiViewModel.tagStateData.observe(this, Observer { result ->
            dismissLoading()
            if (result != null) projectHandler.invoke(result)
        })
        val saveHandler = AiAnalyzeCategoryDataCallback(this, 0)
        aiViewModel.aiSwitchData.observe(this, Observer { if (it != null) saveHandler.invoke(it) })
        aiViewModel.addTagData.observe(this, Observer { result ->
            dismissLoading()
            if (result != null) {
                saveHandler.invoke(result)
                if ((result as BaseData<*>).isSuccess) refresh()
            }
        })
        refresh()
    }

    /** Reads the camera's AI package again. */
    fun refresh() {
        showLoading()
        aiViewModel.requestAiInfo()
    }

    /** Turns AI analysis on for the camera; the package is read again once it is on. */
    fun startAiAnalyze() {
        settingPresenter.saveMainSetting(1)
    }

    fun proceedToAnalysis() {
        startAiAnalyze()
    }

    /** The AI policy was accepted (AiAnalyzeCategoryCallback): analysis starts. */
    fun startUpgrade() {
        startAiAnalyze()
    }

    /** Shows the items tip while there are sound or upgrade items. */
    fun updateItemsVisible(visible: Boolean) {
        binding.itemsTip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The cloud service card: the state of the camera's cloud service (3 opened, 4 expired). */
    fun showServiceCard() {
        binding.cloudStatus.text = when (aiViewModel.getCameraInfo()?.cloudStatus) {
            3 -> getString(R.string.cloud_service_status_opened)
            4 -> getString(R.string.cloud_service_status_expired)
            else -> getString(R.string.cloud_service_status_unopened)
        }
    }

    /** Lists the AI items that the package covers, the cloud's AI types winning over the device's. */
    fun bindServiceInfo(projectBean: AiAnalyzeProjectBean) {
        playPager.clear()
        videoViewLayout.clear()
        recordLayout.clear()
        val cameraInfo = aiViewModel.getCameraInfo()
        AiSettingUtils.addAiItemsPreferCloud(
            projectBean.enable == "1",
            this,
            cameraInfo?.dai,
            cameraInfo?.cai,
            DeviceManager.getInstance().deviceParams?.getDeviceAiType(),
            projectBean,
            playPager,
            videoViewLayout,
            recordLayout
        )
        binding.pictureTitle.visibility = if (playPager.size > 0) View.VISIBLE else View.GONE
        binding.pictureList.visibility = binding.pictureTitle.visibility
        SettingsHelper.setGridSpanCount(binding.pictureList, 2)
        binding.pictureList.adapter = pictureItemAdapter
        binding.soundLayout.visibility = if (videoViewLayout.size > 0) View.VISIBLE else View.GONE
        binding.soundList.visibility = binding.soundLayout.visibility
        SettingsHelper.setGridSpanCount(binding.soundList, 2)
        binding.soundList.adapter = soundItemAdapter
        pictureItemAdapter.notifyDataSetChanged()
        soundItemAdapter.notifyDataSetChanged()
        updateItemsVisible(videoViewLayout.size > 0 || recordLayout.size > 0)
    }
}

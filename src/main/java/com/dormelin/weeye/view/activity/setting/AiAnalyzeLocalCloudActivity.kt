package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.callback11.SettingsHelper
import app.cloud.callback.AiSettingUtils
import com.dormelin.weeye.databinding.ActivityAiAnalyzeLocalCloudBinding
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean

/**
 * The AI analysis screen of a camera with local and cloud AI (the "cameraInfo" extra): the AI
 * package row, the local AI switches (the device's own detection) and the cloud AI choices of the
 * package. AiLocalCloudResultCallback fills it from the package (type 1) and reports the start of
 * the analysis (type 0); AiLocalCloudCheckListener saves the switches of both lists.
 */
class AiAnalyzeLocalCloudActivity : BaseActivity() {
    companion object {
        const val CLASS_INIT = 0
    }

    lateinit var binding: ActivityAiAnalyzeLocalCloudBinding

    private val aiSettingViewModel by lazy { ActivityViewModelFactory(this, 2).invoke() as AiSettingViewModel }

    @get:JvmName("viewModelField")
    val viewModel: AiSettingViewModel
        get() = aiSettingViewModel

    fun getViewModel(): AiSettingViewModel = aiSettingViewModel

    val aiViewModel: AiSettingViewModel
        get() = aiSettingViewModel

    /** The view model holds the camera ("deviceInfo": its dai and cai). */
    fun getDeviceController(): AiSettingViewModel = aiSettingViewModel

    /** The local AI items (the device's detection). */
    val playPager = ArrayList<SettingAiItemBean>()
    val localItems: ArrayList<SettingAiItemBean> get() = playPager

    /** The cloud AI items of the package. */
    val cloudItems = ArrayList<SettingAiItemBean>()

    lateinit var localItemAdapter: AiSettingAdapter
    lateinit var cloudItemAdapter: AiSettingAdapter

    /** The package last read; the cloud choices take their switch states from it. */
    var projectBean: AiAnalyzeProjectBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAnalyzeLocalCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleRes(R.string.com_setting_ai)
        viewModel.restoreState(intent.extras)
        localItemAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, playPager)
        cloudItemAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, cloudItems)
        cloudItemAdapter.listener = AiLocalCloudCheckListener(this, 1)
        SettingsHelper.setGridSpanCount(binding.choiceList, 2)
        binding.choiceList.adapter = cloudItemAdapter
        binding.startButton.setOnClickListener(ClickDispatcher(this, 9))
        val projectHandler = AiLocalCloudResultCallback(this, 1)
        viewModel.tagStateData.observe(this, Observer { result ->
            dismissLoading()
            if (result != null) {
                val data = (result as BaseData<*>).data
                if (data is AiAnalyzeProjectBean) projectBean = data
                projectHandler.invoke(result)
            }
        })
        val startHandler = AiLocalCloudResultCallback(this, 0)
        viewModel.addTagData.observe(this, Observer { result ->
            dismissLoading()
            if (result != null) {
                startHandler.invoke(result)
                if ((result as BaseData<*>).isSuccess) refreshData()
            }
        })
        refreshData()
    }

    /** Reads the camera's AI package again. */
    fun refreshData() {
        showLoading()
        viewModel.requestAiInfo()
    }

    /** Turns AI analysis on for the camera; the package is read again once it is on. */
    fun startAnalyze() {
        setLoadingVisible(true)
        viewModel.setAiEnabled(1)
    }

    fun startLocalAnalyze() {
        startAnalyze()
    }

    /** The item types of the list (1 person, 2 pet, 3 car, then as the AI types) as AI types. */
    private fun aiTypeOf(itemType: Int): Int = when (itemType) {
        2 -> 3
        3 -> 2
        else -> itemType
    }

    /** Whether the device's own AI (dai) has the item. */
    fun isItemEnabled(itemType: Int): Boolean =
        AiSettingUtils.hasAiType(aiTypeOf(itemType), viewModel.getDeviceInfo()?.dai)

    /** Adds one item to the local list (target 0) or the cloud list (any other target). */
    fun setItemState(group: Int, itemType: Int, target: Int, isEnable: Boolean, isCheck: Boolean) {
        val list = if (target == 0) playPager else cloudItems
        AiSettingUtils.addAiItem(group, aiTypeOf(itemType), isEnable, isCheck, this, list, list, list)
    }

    /** Lists the cloud AI choices of the device (cai), switched as the package says. */
    fun loadItems() {
        cloudItems.clear()
        val bean = projectBean
        AiSettingUtils.collectAiItems(this, viewModel.getDeviceInfo()?.cai, bean?.enable == "1", bean, cloudItems)
        showCloudItems()
    }

    /** Lists the AI choices that the package offers. */
    fun bindProject(bean: AiAnalyzeProjectBean) {
        projectBean = bean
        cloudItems.clear()
        AiSettingUtils.addDefaultAiItems(this, bean.enable == "1", false, bean, cloudItems, cloudItems, ArrayList())
        showCloudItems()
    }

    private fun showCloudItems() {
        cloudItemAdapter.notifyDataSetChanged()
        binding.emptyLayout.visibility = if (cloudItems.isEmpty()) View.VISIBLE else View.GONE
    }
}

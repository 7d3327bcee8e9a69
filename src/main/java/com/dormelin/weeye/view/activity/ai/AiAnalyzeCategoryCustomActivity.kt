package com.dormelin.weeye.view.activity.ai

import ai.elvetix.AiCategoryCustomListener
import ai.elvetix.AiCustomClickListener
import ai.elvetix.AiSettingAdapter
import ai.elvetix.DetectionCallback
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.o000O00O_2
import app.callback.device.VersionCallback
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.cloud.callback.AiSettingUtils
import app.json.JsonObjectWrapper
import app.json.SafeJsonObject
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.setting.AiSettingViewModel

/**
 * The AI analysis categories of one camera (the "cameraInfo" extra): the AI items and the face
 * items with their detection and push switches, and the custom AI tags that can be analysed.
 * The listeners and dispatchers of the package drive it through the members below.
 */
class AiAnalyzeCategoryCustomActivity : BaseActivity() {
    companion object {
        /** Redraws both lists from their current state. */
        @JvmStatic
        fun refreshAll(activity: AiAnalyzeCategoryCustomActivity) {
            activity.updateCategoryList()
        }

        @JvmStatic
        fun notifyChanged(activity: AiAnalyzeCategoryCustomActivity) {
            activity.updateCategoryList()
        }

        /** Checks every AI item and saves the whole selection at once. */
        @JvmStatic
        fun applySelectAll(activity: AiAnalyzeCategoryCustomActivity) {
            for (item in activity.items) {
                item.check = true
            }
            activity.updateCategoryList()
            activity.setLoadingVisible(true)
            activity.viewModel.saveEnabledItems(AiSettingUtils.buildEnableJson(activity.items, activity.faceList))
        }

        @JvmStatic
        fun openChooseAll(activity: AiAnalyzeCategoryCustomActivity) {
            applySelectAll(activity)
        }

        /** Opens the custom AI dialog on the selected tag, or the analysis when none is selected. */
        @JvmStatic
        fun showCustomDialog(activity: AiAnalyzeCategoryCustomActivity) {
            val index = activity.customAiList.indexOfFirst { it.id == activity.selectedId }
            if (index >= 0) {
                AiCategoryCustomListener(activity, 0).onItemClick(index)
            } else {
                activity.proceedAnalyze()
            }
        }

        /** Asks to enable AI analysis first (the policy dialog where the device needs it). */
        @JvmStatic
        fun promptEnable(activity: AiAnalyzeCategoryCustomActivity) {
            AiCustomClickListener(activity, 0).onClick(null)
        }
    }

    private val aiSettingViewModel by lazy { o000O00O_2(this, 21).invoke() as AiSettingViewModel }

    @get:JvmName("viewModelField")
    val viewModel: AiSettingViewModel
        get() = aiSettingViewModel

    fun getViewModel(): AiSettingViewModel = aiSettingViewModel

    fun viewModel(): AiSettingViewModel = aiSettingViewModel

    @get:JvmName("presenterField")
    val presenter: AiSettingViewModel
        get() = aiSettingViewModel

    fun getPresenter(): AiSettingViewModel = aiSettingViewModel

    val aiViewModel: AiSettingViewModel
        get() = aiSettingViewModel

    fun aiViewModel(): AiSettingViewModel = aiSettingViewModel

    /** The view model submits the settings that the adapter's switches build. */
    fun adapter(): AiSettingViewModel = aiSettingViewModel

    /** The AI items (people, car, pet ...). */
    val items = ArrayList<SettingAiItemBean>()
    val aiItems: ArrayList<SettingAiItemBean> get() = items
    val aiList: ArrayList<SettingAiItemBean> get() = items
    val itemList: ArrayList<SettingAiItemBean> get() = items
    val settingItems: ArrayList<SettingAiItemBean> get() = items

    /** The face and custom items, saved together with the AI items. */
    val faceList = ArrayList<SettingAiItemBean>()
    val enableList: ArrayList<SettingAiItemBean> get() = faceList
    val enabledList: ArrayList<SettingAiItemBean> get() = faceList
    val aiSelectList: ArrayList<SettingAiItemBean> get() = faceList
    val customItems: ArrayList<SettingAiItemBean> get() = faceList
    val aiConfig: ArrayList<SettingAiItemBean> get() = faceList

    val customAiList = ArrayList<CustomAiInfo.CustomAiBean>()
    val predefineList = ArrayList<CustomAiInfo.CustomAiBean>()
    val recommendList = ArrayList<Any?>()
    var selectedRecommend: Any? = null
    var selectedId: String? = null
    var searchText: String? = null
    val searchWord: String? get() = searchText
    var serviceState: Int = 0

    /** The push flags of each AI type ("#people", "#car" ...), 1 or 0. */
    var pushConfig: SafeJsonObject? = null
    var jsonWrapper: JsonObjectWrapper?
        get() = pushConfig
        set(value) {
            pushConfig = value as? SafeJsonObject ?: value?.let { SafeJsonObject(it.toString(), 0) }
        }

    val saleId: String? get() = intent.extras?.get("saleId")?.toString()
    val saleFrom: Int get() = intent.getIntExtra("from", 0)
    val sourcePage: Int get() = saleFrom
    val deviceSn: String? get() = viewModel.cameraInfo?.snNum

    private lateinit var aiAdapter: AiSettingAdapter
    private lateinit var faceAdapter: AiSettingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_analyze_category_custom)
        setTitleRes(R.string.com_setting_ai)
        viewModel.restoreState(intent.extras)
        val master = viewModel.cameraInfo?.isMaster == true
        aiAdapter = AiSettingAdapter(this, items, master)
        faceAdapter = AiSettingAdapter(this, faceList, master)
        aiAdapter.selectListener = flipper(aiAdapter, items)
        faceAdapter.selectListener = flipper(faceAdapter, faceList)
        findViewById<RecyclerView>(R.id.rv_ai).apply {
            layoutManager = LinearLayoutManager(this@AiAnalyzeCategoryCustomActivity)
            adapter = aiAdapter
        }
        findViewById<RecyclerView>(R.id.rv_face).apply {
            layoutManager = LinearLayoutManager(this@AiAnalyzeCategoryCustomActivity)
            adapter = faceAdapter
        }
        viewModel.tagStateData.observe(this, Observer { result ->
            val data = (result as BaseData<*>?)?.data
            dismissLoading()
            if (data is AiAnalyzeProjectBean) {
                applyProjectBean(data)
            }
        })
        viewModel.tagListData.observe(this, Observer { result ->
            val data = (result as BaseData<*>?)?.data
            if (data is CustomAiInfo) {
                customAiList.clear()
                customAiList.addAll(data.customAiList)
            }
        })
        showLoading()
        viewModel.requestAiInfo()
        viewModel.loadSettings()
        reloadCustomList()
    }

    /** Builds both lists from the AI package, the cloud's AI types winning, then reads the push flags. */
    private fun applyProjectBean(projectBean: AiAnalyzeProjectBean) {
        items.clear()
        faceList.clear()
        val cameraInfo = viewModel.cameraInfo
        AiSettingUtils.addAiItemsPreferCloud(
            projectBean.enable == "1",
            this,
            cameraInfo?.dai,
            cameraInfo?.cai,
            DeviceManager.getInstance().deviceParams.getDeviceAiType(),
            projectBean,
            items,
            faceList,
            ArrayList()
        )
        updateCategoryList()
        DeviceManager.getInstance().queryDeviceConfig(cameraInfo?.deviceID, ResultCallbackDispatcher(this, 27))
    }

    /**
     * What a row's on/off or push icon does (AiSettingAdapter hands each tap on): the item flipped
     * and redrawn, then saved as SmartAiItemListener saves SmartAiDetectionActivity's: a push flag
     * with the push config, a type that the cloud analyses (cai) with the AI projects, any other
     * with the enabled types.
     */
    private fun flipper(adapter: AiSettingAdapter, list: ArrayList<SettingAiItemBean>) = DetectionCallback { i, checked, _, push ->
        val item = list[i]
        if (push) item.isPushCheck = checked else item.check = checked
        adapter.notifyItemChanged(i)
        if (push) {
            pushConfig = (pushConfig ?: SafeJsonObject()).apply { put(pushKey(item.aiType), if (checked) 1 else 0) }
            savePushConfig(pushConfig.toString())
        } else if (AiSettingUtils.containsAiType(item.aiType, viewModel.cameraInfo?.cai)) {
            viewModel.updateDeviceTag(AiSettingUtils.buildAiJson(items))
        } else {
            viewModel.saveEnabledItems(AiSettingUtils.buildEnableJson(items, faceList))
        }
    }

    /** The push config's key of an AI type (1 people ... 23 babyvomit, 99 other motion), as the push settings read it. */
    private fun pushKey(type: Int) = if (type == 99) "!other_motion" else "#" + (arrayOf("people", "car", "pet", "package", "cry", "bark",
        "wild_animal", "bird", "shot", "glassbroken", "babyfaceocc", "babyfacedown", "deer", "turkey", "wolf", "bear", "wild_cat",
        "wild_boar", "fire", "fall", "babysmile", "baby", "babyvomit").getOrNull(type - 1) ?: "people")

    fun showLoading(message: String) {
        showLoadingWithText(message)
    }

    /** Shows (cancelable) loading, as setLoadingVisible does. */
    fun setLoading(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }

    fun showLoadingDialog(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }

    /** Turns AI analysis on for the camera. */
    fun proceedAnalyze() {
        setLoadingVisible(true)
        viewModel.setAiEnabled(1)
    }

    fun reloadCustomList() {
        viewModel.loadTagList()
    }

    /** Saves the push flags of the AI types as the device's custom push. */
    fun savePushConfig(json: String) {
        setLoadingVisible(true)
        val info = viewModel.cameraInfo
        DeviceManager.getInstance().closeAlarmPush(info?.deviceID, info?.closePush ?: 0, json, object : VersionCallback {
            override fun onCode(versionCode: Int) {
                if (!isFinishingOrDestroyed()) {
                    dismissLoading()
                    showToast(R.string.toast_set_success)
                }
            }

            override fun onFailure(code: Int, message: String?) {
                if (!isFinishingOrDestroyed()) {
                    dismissLoading()
                    showToast(R.string.toast_setting_fail)
                }
            }
        })
    }

    fun refreshJson(json: String) {
        savePushConfig(json)
    }

    fun updateCategoryList() {
        aiAdapter.notifyDataSetChanged()
        faceAdapter.notifyDataSetChanged()
    }

    fun refreshViews() {
        updateCategoryList()
    }
}

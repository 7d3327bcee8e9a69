package com.dormelin.weeye.view.activity.ai

import ai.elvetix.AiCloudClickListener
import ai.elvetix.AiElveTixResultHandler
import ai.elvetix.AiSettingAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.o000O00O_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.device.VersionCallback
import app.callback11.DeviceManager
import app.cloud.callback.AiSettingUtils
import app.json.JsonObjectWrapper
import app.json.SafeJsonObject
import app.ui.adapter.CustomAiAdapter2
import com.dormelin.weeye.databinding.ActivityAiAnalyzeCategoryElveTixBinding
import com.dormelin.weeye.view.activity.setting.AiSettingViewModel
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.CustomAiInfo

/**
 * The AI detection screen of one camera (the "cameraInfo" extra): the picture and sound AI items
 * with their detection and push switches, the AI service row, and the custom AI tags.
 * AiElveTixResultHandler handles the view model's results; the listeners and dispatchers of the
 * package drive the screen through the members below.
 */
class AiAnalyzeCategoryElveTixActivity : BaseActivity() {
    companion object {
        /** Checks every picture item and saves the whole selection at once. */
        @JvmStatic
        fun applySelectAll(activity: AiAnalyzeCategoryElveTixActivity) {
            for (item in activity.pictureItems) {
                item.check = true
            }
            activity.updateDetectionList()
            activity.setLoadingVisible(true)
            activity.viewModel.saveEnabledItems(AiSettingUtils.buildEnableJson(activity.pictureItems, activity.soundItems))
        }

        @JvmStatic
        fun openChooseAll(activity: AiAnalyzeCategoryElveTixActivity) {
            applySelectAll(activity)
        }

        /** A switch of an item whose AI is off: asks to turn AI detection on (policy dialog first). */
        @JvmStatic
        fun onSwitchDisabled(activity: AiAnalyzeCategoryElveTixActivity) {
            AiCloudClickListener(true, activity, 1).onClick(null)
        }
    }

    /** The id of the add entry at the end of the custom AI grid. */
    @JvmField
    val CUSTOM_ADD_BUTTON_ID = "ADD_TAG"

    val addBean = CustomAiInfo.CustomAiBean().also { it.id = CUSTOM_ADD_BUTTON_ID }

    lateinit var binding: ActivityAiAnalyzeCategoryElveTixBinding

    private val aiSettingViewModel by lazy { o000O00O_2(this, 22).invoke() as AiSettingViewModel }

    @get:JvmName("viewModelField")
    val viewModel: AiSettingViewModel
        get() = aiSettingViewModel

    fun getViewModel(): AiSettingViewModel = aiSettingViewModel

    fun viewModel(): AiSettingViewModel = aiSettingViewModel

    @get:JvmName("presenterField")
    val presenter: AiSettingViewModel
        get() = aiSettingViewModel

    fun getPresenter(): AiSettingViewModel = aiSettingViewModel

    /** The picture AI items (people, car, pet ...). */
    val pictureItems = ArrayList<SettingAiItemBean>()
    @JvmField
    val aiItems: ArrayList<SettingAiItemBean> = pictureItems
    val itemList: ArrayList<SettingAiItemBean> get() = pictureItems
    val checkItems: ArrayList<SettingAiItemBean> get() = pictureItems
    val firstList: ArrayList<SettingAiItemBean> get() = pictureItems
    val aiList: ArrayList<SettingAiItemBean> get() = pictureItems

    /** The sound AI items (cry, bark, glass broken ...). */
    val soundItems = ArrayList<SettingAiItemBean>()
    @JvmField
    val categoryId: ArrayList<SettingAiItemBean> = soundItems
    val secondList: ArrayList<SettingAiItemBean> get() = soundItems
    val faceList: ArrayList<SettingAiItemBean> get() = soundItems
    val enabledList: ArrayList<SettingAiItemBean> get() = soundItems
    val pushItems: ArrayList<SettingAiItemBean> get() = soundItems

    /** The upgrade items that AiSettingUtils fills beside the two lists; not shown. */
    val extraItems = ArrayList<SettingAiItemBean>()

    lateinit var pictureItemAdapter2: AiSettingAdapter
    lateinit var soundItemAdapter2: AiSettingAdapter

    /** The custom AI grid: the device's tags, then the add entry while there is room. */
    val customAiItems = ArrayList<Any?>()
    val babyFragment: ArrayList<Any?> get() = customAiItems
    lateinit var customAiAdapter: CustomAiAdapter2

    val predefinedAiBeans = ArrayList<CustomAiInfo.CustomAiBean>()
    val libraryItems: ArrayList<CustomAiInfo.CustomAiBean> get() = predefinedAiBeans
    val recommendList = ArrayList<Any?>()
    val audioPermissionGranted: ArrayList<Any?> get() = recommendList
    var selectedRecommendName: String? = null

    /** The id of the custom AI tag in use. */
    var batteryPercentView: String? = null
    var searchKeyword: String? = null
    val searchWord: String? get() = searchKeyword

    var aiFeatureSupported = false
    var customTagUnavailable = false
    var isNotBasicPackage = false
    var pendingRefresh = false
    var cloudServiceState = 0

    /** The push flags of each AI type ("#people", "#car" ...), 1 or 0. */
    @JvmField
    var aiJson: SafeJsonObject? = null
    var jsonWrapper: JsonObjectWrapper?
        get() = aiJson
        set(value) {
            aiJson = value as? SafeJsonObject ?: value?.let { SafeJsonObject(it.toString(), 0) }
        }
    var pushConfig: SafeJsonObject?
        get() = aiJson
        set(value) {
            aiJson = value
        }
    var pushJson: SafeJsonObject?
        get() = aiJson
        set(value) {
            aiJson = value
        }

    val saleId: String? get() = intent.extras?.get("saleId")?.toString()
    val videoViewLayout: String? get() = saleId
    val fromSource: Int get() = intent.getIntExtra("from", 0)
    @JvmField
    var deviceId: String? = null
    val deviceSn: String? get() = viewModel.cameraInfo?.snNum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAnalyzeCategoryElveTixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.restoreState(intent.extras)
        deviceId = viewModel.cameraInfo?.deviceID
        customAiAdapter = CustomAiAdapter2(this, customAiItems)
        binding.customAiRecycler.layoutManager = LinearLayoutManager(this)
        binding.customAiRecycler.adapter = customAiAdapter
        observe(viewModel.addTagData, 0)
        observe(viewModel.aiSwitchData, 1)
        observe(viewModel.tagStateData, 2)
        observe(viewModel.tagIdData, 3)
        observe(viewModel.tagListData, 4)
        observe(viewModel.tagErrorData, 5)
        showLoading()
        viewModel.requestAiInfo()
        viewModel.loadTagList()
    }

    private fun observe(data: androidx.lifecycle.LiveData<Any?>, branch: Int) {
        val handler = AiElveTixResultHandler(this, branch)
        data.observe(this, Observer { if (it != null) handler.invoke(it) })
    }

    /** Builds the two lists from the package, the cloud's AI types winning over the device's. */
    fun applyProjectBean(projectBean: AiAnalyzeProjectBean) {
        pictureItems.clear()
        soundItems.clear()
        extraItems.clear()
        val cameraInfo = viewModel.cameraInfo
        AiSettingUtils.addAiItemsPreferCloud(
            projectBean.enable == "1",
            this,
            cameraInfo?.dai,
            cameraInfo?.cai,
            DeviceManager.getInstance().deviceParams?.getDeviceAiType(),
            projectBean,
            pictureItems,
            soundItems,
            extraItems
        )
        val master = cameraInfo?.isMaster == true
        binding.pictureTitle.visibility = if (pictureItems.size > 0) View.VISIBLE else View.GONE
        binding.pictureRecycler.visibility = binding.pictureTitle.visibility
        pictureItemAdapter2 = AiSettingAdapter(this, pictureItems, master)
        binding.pictureRecycler.layoutManager = LinearLayoutManager(this)
        binding.pictureRecycler.adapter = pictureItemAdapter2
        binding.soundLayout.visibility = if (soundItems.size > 0) View.VISIBLE else View.GONE
        binding.soundRecycler.visibility = binding.soundLayout.visibility
        soundItemAdapter2 = AiSettingAdapter(this, soundItems, master)
        binding.soundRecycler.layoutManager = LinearLayoutManager(this)
        binding.soundRecycler.adapter = soundItemAdapter2
    }

    /** A saved setting: the settings are read again from the device. */
    fun onSettingSaved() {
        pendingRefresh = false
        viewModel.loadSettings()
    }

    /** Shows the lists only where the camera supports AI detection. */
    fun refreshAiState(supported: Boolean) {
        binding.scrollView.visibility = if (supported) View.VISIBLE else View.GONE
    }

    /** Turns AI detection on for the camera. */
    fun proceedDetection() {
        setLoadingVisible(true)
        pendingRefresh = true
        viewModel.setAiEnabled(1)
    }

    fun showLoading(message: String) {
        showLoadingWithText(message)
    }

    /** Shows (cancelable) loading, as setLoadingVisible does. */
    fun setBusy(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }

    /** Saves the push flags of the AI types as the device's custom push. */
    fun updateAiJson(json: String) {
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
        updateAiJson(json)
    }

    fun saveJson(json: String) {
        updateAiJson(json)
    }

    fun updateDetectionList() {
        if (::pictureItemAdapter2.isInitialized) {
            pictureItemAdapter2.notifyDataSetChanged()
            soundItemAdapter2.notifyDataSetChanged()
        }
    }

    fun updateCategoryList() {
        updateDetectionList()
    }
}

/*
 * Shows and edits the smart detection settings of one camera. The fragment is built from arguments
 * that newInstance writes and that restoreState reads back into the shared SetMultiViewModel. When
 * the camera info has no bfc2 string, matchDeviceParams chooses the pair entry by the
 * removable/fixed id and position, and bfcInfo is parsed from the camera info; otherwise
 * matchDeviceParams2 matches on bfcInfo's vId. initParams then copies the chosen params and
 * capability flags into plain fields, and onViewCreated builds every switch, feature tile and seek
 * bar from those fields. Device writes come back through the LiveData observers registered at the
 * end of onViewCreated.
 */
package com.dormelin.weeye.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.BfcInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.PairDeviceParams
import com.dormelin.weeye.view.activity.setting.SetMultiViewModel
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import app.text2.MiscUtils
import app.json.SafeJsonArray
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.callback11.DeviceManager
import com.dormelin.weeye.databinding.FragmentIntelligentDetectionBinding
import java.util.Locale

class IntelligentDetectionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentIntelligentDetectionBinding
    var switchButton: SwitchButton? = null
    /**
     * A bit mask from bfcInfo.idt; -1 is treated as "no flags", and 0 is used when bfcInfo is
     * null.
     */
    var aiFlags = 0
    var smartDetEnable = 0
    var personEnable = 0
    var petEnable = 0
    var carEnable = 0
    var fireEnable = 0
    var packageEnable = 0
    var nonVehicleEnable = 0
    var animalEnable = 0
    var roiSupport = 0
    var deploymentSupport = 0
    var longDistanceSwitch = 0
    var longDistanceSwitch2 = 0
    /**
     * Both level counts are defaults that onViewCreated replaces with the number of entries in the
     * matching resource array.
     */
    var longDistanceLevelCount = 2
    var sensitivityLevelCount = 3
    var longDistanceCapability = 0
    var frameEnable = 0
    var longDistanceSensitivity = 0
    var sensitivity = 0
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it lives across view
     * re-creation but is not shared with the host activity.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(
            this
        )[SetMultiViewModel::class.java]
    }
    val viewModel: SetMultiViewModel
        get() = viewModelLazy.value
    /**
     * Holds one tile per supported AI feature and is handed to AiSettingAdapter as its list.
     */
    val aiItems = ArrayList<SettingAiItemBean>()
    /**
     * These stay uninitialized when no pair entry matches, which is why matchDeviceParams checks
     * isInitialized before reading them.
     */
    lateinit var removableDeviceParams: PairDeviceParams
    lateinit var fixedDeviceParams: PairDeviceParams

    fun matchDeviceParams() {
        FileLogger.logError("jdoe", "matchDeviceParams")
        // Without device params or pair entries, nothing is matched and viewModel.deviceParams
        // keeps its earlier value.
        val deviceParams = DeviceManager.getInstance().deviceParams ?: return
        val cameraInfo2 = viewModel.getCameraInfo2()
        val msc = cameraInfo2.msc
        if (msc != null) {
            // Entries with ptz2 > 0 describe the removable camera, the others the fixed one
            val jsonArray = SafeJsonArray(msc, 0)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObject = jsonArray.getJSONObject(i)
                val ptz2 = jsonObject.optInt("ptz2")
                if (ptz2 > 0) {
                    viewModel.removableId = jsonObject.optInt("v_id")
                } else {
                    viewModel.fixedId = jsonObject.optInt("v_id")
                }
            }
        }
        val pairDeviceParams = deviceParams.pairDeviceParams ?: return
        // An entry whose vId equals removableId is the removable one. Every other entry is taken
        // as fixed, so with several non-matching entries the last one wins.
        for (pairDeviceParam in pairDeviceParams) {
            if (pairDeviceParam.getvId() == viewModel.removableId) {
                removableDeviceParams = pairDeviceParam
            } else {
                fixedDeviceParams = pairDeviceParam
            }
        }
        // Position 0 selects the removable camera, and any other position selects the fixed one.
        if (viewModel.position == 0) {
            if (::removableDeviceParams.isInitialized) viewModel.deviceParams = removableDeviceParams
        } else if (::fixedDeviceParams.isInitialized) {
            viewModel.deviceParams = fixedDeviceParams
        }
    }

    /**
     * Used when bfc2 is present: the pair entry with bfcInfo's vId becomes the active params. If
     * bfcInfo is null the method returns without changing anything.
     */
    fun matchDeviceParams2() {
        FileLogger.logError("jdoe", "matchDeviceParams2")
        val deviceParams = DeviceManager.getInstance().deviceParams ?: return
        val pairDeviceParams = deviceParams.pairDeviceParams ?: return
        val bfcInfo = viewModel.bfcInfo ?: return
        for (pairDeviceParam in pairDeviceParams) {
            if (bfcInfo.getvId() == pairDeviceParam.getvId()) {
                viewModel.deviceParams = pairDeviceParam
            }
        }
    }

    /**
     * Reads the held device params into the fields again, as onResume does, so that a rolled-back
     * control after a failed write (SettingResultCallback 3 and 4) shows the device's value.
     */
    fun refreshView() {
        if (TextUtils.isEmpty(viewModel.getCameraInfo2().bfc2)) {
            matchDeviceParams()
        } else {
            matchDeviceParams2()
        }
        initParams()
    }

    /**
     * The labels and values are paired by index, so the int array must be at least as long as the
     * string array or the lookup throws.
     */
    fun buildLongDistanceSensitivityItems(): ArrayList<SettingItemInfo> {
        val settingItemInfos = ArrayList<SettingItemInfo>()
        val strings = resources.getStringArray(R.array.long_array_level)
        val ints = resources.getIntArray(R.array.long_sensitivity_value)
        for ((i, item) in strings.withIndex()) {
            val settingItemInfo = SettingItemInfo()
            settingItemInfo.name = item
            settingItemInfo.value = ints[i]
            settingItemInfos.add(settingItemInfo)
        }
        return settingItemInfos
    }

    /**
     * Every item copies the current smartDetEnable, so this must run after initParams has filled
     * that field.
     */
    fun buildSensitivityItems(): ArrayList<SettingItemInfo> {
        val settingItemInfos = ArrayList<SettingItemInfo>()
        val strings = resources.getStringArray(R.array.com_setting_name)
        val ints = resources.getIntArray(R.array.com_setting_value)
        for ((i, item) in strings.withIndex()) {
            val settingItemInfo = SettingItemInfo()
            settingItemInfo.enable = smartDetEnable
            settingItemInfo.name = item
            settingItemInfo.value = ints[i]
            settingItemInfos.add(settingItemInfo)
        }
        return settingItemInfos
    }

    /**
     * Returns early when no params were matched, and the fields then keep their earlier values (0
     * on first use). Capability fields fall back to 0 when bfcInfo is null.
     */
    fun initParams() {
        val deviceParams = viewModel.deviceParams ?: return
        val bfcInfo = viewModel.bfcInfo
        FileLogger.logError("jdoe", "initParams bfcInfo = $bfcInfo")
        aiFlags = bfcInfo?.idt ?: 0
        roiSupport = bfcInfo?.bvr ?: 0
        deploymentSupport = bfcInfo?.lfd ?: 0
        longDistanceCapability = bfcInfo?.bvs ?: 0
        smartDetEnable = deviceParams.smartDetEnable
        personEnable = deviceParams.smartDetPersonEnable
        petEnable = deviceParams.smartDetPetEnable
        carEnable = deviceParams.smartDetCarEnable
        packageEnable = deviceParams.smartDetPackageEnable
        fireEnable = deviceParams.smartDetFireEnable
        nonVehicleEnable = deviceParams.smartDetNonVehicleEnable
        animalEnable = deviceParams.smartDetAnimalEnable
        frameEnable = deviceParams.smartDetFrameEnable
        sensitivity = deviceParams.smartDetSensitivity
        longDistanceSwitch = deviceParams.longDistanceSwitch
        longDistanceSwitch2 = deviceParams.longDistanceSwitch2
        longDistanceSensitivity = deviceParams.longDistanceSensitivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root is attached later by the fragment manager and not
        // here.
        binding = FragmentIntelligentDetectionBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Matches the params again on each resume but does not call initParams, so the switches keep
     * the field values set in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(viewModel.getCameraInfo2().bfc2)) {
            matchDeviceParams()
        } else {
            matchDeviceParams2()
        }
        // Shows start-end from the parsed deployment time, or an empty text when parsing gives
        // null.
        binding.tvDeploymentTime.text = viewModel.parseSleepTime(viewModel.deviceParams?.smartDetDeploymentTime)?.let {
            MiscUtils.concat3(it.startTime, "-", it.endTime)
        } ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before anything reads the view model, so camera info, position and bfcInfo come
        // from this fragment's arguments.
        arguments?.let { viewModel.restoreState(it) }
        if (TextUtils.isEmpty(viewModel.getCameraInfo2().bfc2)) {
            matchDeviceParams()
            // In the bfc2-less branch, bfcInfo is parsed from the camera info after matching.
            // matchDeviceParams does not read bfcInfo, so this order is enough.
            viewModel.bfcInfo = CameraInfoUtils.parseBfcInfo(viewModel.getCameraInfo2())
        } else {
            matchDeviceParams2()
        }
        // Every visibility and switch decision below reads the fields that this call fills.
        initParams()
        if (smartDetEnable == 1) {
            binding.layoutIntelligentItem.visibility = View.VISIBLE
        } else {
            binding.layoutIntelligentItem.visibility = View.GONE
        }
        setSwitch(
            binding.switchIntelligentDetection,
            smartDetEnable == 1
        )
        setSwitch(
            binding.switchDetectionFrame,
            frameEnable == 1
        )
        setSwitch(
            binding.switchLongDistance,
            longDistanceSwitch == 1
        )
        setSwitch(
            binding.switchLongDistance2,
            longDistanceSwitch2 == 1
        )

        // Clearing first keeps tiles from being added twice when the view is created again. The !=
        // -1 guards matter because -1 has every bit set and would otherwise turn on every feature;
        // for example 138 (2+8+128) gives the person and car tiles and shows the ROI row.
        aiItems.clear()
        // Each bit of aiFlags marks one supported detection feature
        if (aiFlags != -1 && 2 == (aiFlags and 2)) {
            aiItems.add(
                SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_person,
                    true,
                    personEnable == 1,
                    getString(R.string.ai_analysis_people),
                    AiModel.PERSON
                )
            )
        }
        if (aiFlags != -1 && 4 == (aiFlags and 4)) {
            aiItems.add(
                SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_pet,
                    true,
                    petEnable == 1,
                    getString(R.string.ai_analysis_pet),
                    AiModel.PET
                )
            )
        }
        if (aiFlags != -1 && 8 == (aiFlags and 8)) {
            aiItems.add(
                SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_car,
                    true,
                    carEnable == 1,
                    getString(R.string.ai_analysis_vehicle),
                    AiModel.CAR
                )
            )
        }
        if (aiFlags != -1 && 16 == (aiFlags and 16)) {
            aiItems.add(
                SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_package,
                    true,
                    packageEnable == 1,
                    getString(R.string.ai_analysis_package),
                    AiModel.PACKAGE
                )
            )
        }
        // Bit 128 adds no tile; it only toggles the ROI row.
        if (aiFlags != -1 && 128 == (aiFlags and 128)) {
            binding.layoutRoi.visibility = View.VISIBLE
        } else {
            binding.layoutRoi.visibility = View.GONE
        }
        if (aiFlags != -1 && 256 == (aiFlags and 256)) {
            aiItems.add(
                SettingAiItemBean(
                    R.drawable.ic_fire,
                    true,
                    fireEnable == 1,
                    getString(R.string.ai_analysis_fire),
                    AiModel.FIRE
                )
            )
        }
        if (aiFlags != -1 && 1024 == (aiFlags and 1024)) {
            aiItems.add(
                SettingAiItemBean(
                    R.drawable.ic_non_vehicle,
                    true,
                    nonVehicleEnable == 1,
                    getString(R.string.com_bicycle),
                    AiModel.BICYCLE
                )
            )
        }
        if (aiFlags != -1 && 512 == (aiFlags and 512)) {
            aiItems.add(
                SettingAiItemBean(
                    R.drawable.ic_animal,
                    true,
                    animalEnable == 1,
                    getString(R.string.com_normal_animal),
                    AiModel.ANIMAL
                )
            )
        }

        // Two columns, with the tiles in the order the bit checks above added them.
        binding.rvAi.layoutManager = GridLayoutManager(context, 2)
        val aiSettingAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, aiItems)
        binding.rvAi.adapter = aiSettingAdapter
        // The listener is set after the adapter is attached, so any row callback already has a
        // listener.
        aiSettingAdapter.listener = CallbackDispatcher(this, 12)
        // Bit 32 gates the detection frame row, and bit 64 gates the deployment time row together
        // with its description.
        if (aiFlags != -1 && 32 == (aiFlags and 32)) {
            binding.layoutDetectionFrame.visibility = View.VISIBLE
        } else {
            binding.layoutDetectionFrame.visibility = View.GONE
        }
        if (aiFlags != -1 && 64 == (aiFlags and 64)) {
            binding.layoutDeploymentTime.visibility = View.VISIBLE
            binding.tvDeploymentDes.visibility = View.VISIBLE
        } else {
            binding.layoutDeploymentTime.visibility = View.GONE
            binding.tvDeploymentDes.visibility = View.GONE
        }
        // Joins the tile names with commas, leaving out fire, and fills the description format
        // with the result. For example, person and fire tiles give just the person name.
        val sb = StringBuilder()
        for (item in aiItems) {
            if (item.aiModel != AiModel.FIRE) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(item.name)
            }
        }
        val format = String.format(
            Locale.CHINA,
            getString(R.string.device_setting_intelligent_detection_des2),
            sb
        )
        binding.tvIntelligentDes.text = format

        // The two long distance rows depend on roiSupport and deploymentSupport, not on aiFlags.
        binding.layoutLongDistance.visibility = if (roiSupport == 1) View.VISIBLE else View.GONE
        binding.layoutLongDistance2.visibility =
            if (deploymentSupport == 1) View.VISIBLE else View.GONE
        binding.tvLongDistance.visibility =
            if (deploymentSupport == 1) View.VISIBLE else View.GONE
        // The sensitivity row needs a capability above 1, while the description shows for
        // capability exactly 1 or when roiSupport is 1.
        binding.layoutLongDistanceSensitivity.visibility =
            if (longDistanceCapability > 1) View.VISIBLE else View.GONE
        binding.tvLongDistanceDes.visibility =
            if (roiSupport == 1 || longDistanceCapability == 1) View.VISIBLE else View.GONE

        // The integer passed with this fragment tells the shared listener class which switch fired
        // (0 to 3).
        binding.switchIntelligentDetection.setOnCheckedChangeListener(
            DetectionSwitchListener(
                this,
                0
            )
        )
        binding.switchDetectionFrame.setOnCheckedChangeListener(
            DetectionSwitchListener(
                this,
                1
            )
        )
        binding.switchLongDistance.setOnCheckedChangeListener(
            DetectionSwitchListener(
                this,
                2
            )
        )
        binding.switchLongDistance2.setOnCheckedChangeListener(
            DetectionSwitchListener(
                this,
                3
            )
        )

        // The labels are weighted 1 each so that they share the row evenly, with the first aligned
        // to the start and the last to the end.
        val settingCommonItemInfos = buildLongDistanceSensitivityItems()
        longDistanceLevelCount = settingCommonItemInfos.size
        binding.layoutLevelNumberLongDistanceSensitivity.removeAllViews()
        var i2 = 0
        // removeAllViews above keeps labels from piling up if this runs on a re-created view.
        for ((i, _) in settingCommonItemInfos.withIndex()) {
            val textView = TextView(context)
            val layoutParams =
                LinearLayout.LayoutParams(-2, -2, 1.0f)
            textView.layoutParams = layoutParams
            if (i == 0) {
                textView.gravity = Gravity.START
            } else if (i == settingCommonItemInfos.size - 1) {
                textView.gravity = Gravity.END
            } else {
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }

            textView.text = settingCommonItemInfos[i].name
            textView.setTextColor(resources.getColor(R.color.font_light))
            binding.layoutLevelNumberLongDistanceSensitivity.addView(textView)
            // The index of the level whose value equals the device value is kept. If none matches,
            // it stays 0 and the bar sits at the left.
            if (settingCommonItemInfos[i].value == longDistanceSensitivity) {
                i2 = i
            }
            // Progress is the index times the integer step. For example, with 3 levels the step is
            // 50, so index 2 gives 100; with 4 levels the step is 33, so the last index gives 99.
            binding.seekBarLongDistanceSensitivity.progress =
                i2 * (100 / (settingCommonItemInfos.size - 1))
        }
        binding.seekBarLongDistanceSensitivity.setOnSeekBarChangeListener(
            DetectionSeekBarListener(
                this,
                0
            )
        )
        // The same label and progress layout is used for the general sensitivity, whose step is
        // computed once after the loop.
        val settingItemInfos = buildSensitivityItems()
        sensitivityLevelCount = settingItemInfos.size
        binding.layoutLevelNumberSensitivity.removeAllViews()
        var i3 = 0
        for ((i, _) in settingItemInfos.withIndex()) {
            val textView = TextView(context)
            val layoutParams =
                LinearLayout.LayoutParams(-2, -2, 1.0f)
            textView.layoutParams = layoutParams
            if (i == 0) {
                textView.gravity = Gravity.START
            } else if (i == settingItemInfos.size - 1) {
                textView.gravity = Gravity.END
            } else {
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }

            textView.text = settingItemInfos[i].name
            textView.setTextColor(resources.getColor(R.color.font_light))
            binding.layoutLevelNumberSensitivity.addView(textView)
            if (settingItemInfos[i].value == sensitivity) {
                i3 = i
            }
        }
        // For example, 3 levels and a sensitivity that matches the middle value give 1 * 50 = 50.
        binding.seekBarPirSensitivity.progress = i3 * (100 / (settingItemInfos.size - 1))
        binding.seekBarPirSensitivity.setOnSeekBarChangeListener(
            DetectionSeekBarListener(
                this,
                1
            )
        )

        // Observers are bound to the fragment view's lifecycle. The integer
        // selects which result case the shared callback handles.
        viewModel.smartDetLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 6)
        ))
        viewModel.sleepTimeLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 0)
        ))
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 1)
        ))
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 2)
        ))
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 3)
        ))
        viewModel.cameraLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 4)
        ))
        viewModel.pairConfigLiveData.observe(viewLifecycleOwner, Observer(
            SettingResultCallback(this, 5)
        ))

        // Index 0 opens the deployment time setting and 1 the ROI setting, through the shared
        // click listener class.
        binding.layoutDeploymentTime.setOnClickListener(DetectionSettingsClickListener(this, 0))
        binding.layoutRoi.setOnClickListener(DetectionSettingsClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        @Keep
        fun newInstance(
            position: Int,
            cameraInfo: CameraInfo,
            bfcInfo: BfcInfo?
        ): IntelligentDetectionFragment = IntelligentDetectionFragment().apply {
            // The keys "position", "cameraInfo" and "PAIR_BFC_INFO" are what restoreState reads in
            // onViewCreated. bfcInfo may be null here, and it is then parsed from the camera info
            // when bfc2 is empty.
            arguments = Bundle().apply {
                putInt("position", position)
                putSerializable("cameraInfo", cameraInfo)
                putSerializable("PAIR_BFC_INFO", bfcInfo)
            }
        }
    }
}

/*
 * Shows and edits a camera's AI analysis settings. onCreate reads the CameraInfo from the intent,
 * wires views and listeners in runAfterLoad, then calls onBeforeLoad, which shows a loading state
 * and asks DeviceManager for the device's AI projects through AiAnalyzeCallback2. The companion
 * functions take the activity as an argument and turn string status codes into view state: the
 * service status sets the banner text and which item rows are shown, an enable code decides which
 * switches and the save button are usable, and a per-project mode sets each switch's checked and
 * enabled state. The projectSetting fields hold per-project values that submitAiSettings
 * serializes into one update request, while aiItemList backs the two-column item grid. onResume
 * reloads only when a shared flag allows it.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.device.MultiActionCallback
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import contract.ResultContract
import logging.AppLogger
import app.callback11.DeviceManager
import app.util.CommonUtils
import app.util.CommonUtils2

class AiAnalyzeActivityNew : BaseActivity() {
    /**
     * Set from the "cameraInfo" extra in onCreate, so reading it any earlier throws. Its deviceID
     * keys both the load request and the save request.
     */
    lateinit var cameraInfoList: CameraInfo
    /**
     * Each view is looked up on its first .value and then cached, so none of these may be read
     * before setContentView in onCreate. An earlier read would cache the null result of the
     * lookup.
     */
    private val instructionsView = lazy {findViewById<TextView>(R.id.tv_describe) }
    private val firstItemLayout = lazy { findViewById<LinearLayout>(R.id.ll_first_item) }
    private val secondItemLayout = lazy { findViewById<LinearLayout>(R.id.ll_two_item) }
    private val thirdItemLayout = lazy { findViewById<LinearLayout>(R.id.ll_three_item) }
    private val fourthItemLayout = lazy { findViewById<LinearLayout>(R.id.ll_four_item) }
    private val goBuyButtonView = lazy {findViewById<TextView>(R.id.tv_buy) }
    private val primarySwitchView = lazy { findViewById<SwitchButton>(R.id.sb_first) }
    private val secondarySwitchView = lazy {findViewById<SwitchButton>(R.id.sb_two) }
    private val tertiarySwitchView = lazy { findViewById<SwitchButton>(R.id.sb_three) }
    private val quaternarySwitchView = lazy { findViewById<SwitchButton>(R.id.sb_four) }
    private val saveButtonView = lazy {findViewById<TextView>(R.id.tv_right) }
    private val serviceBannerLayout = lazy { findViewById<RelativeLayout>(R.id.rl_tip) }
    private val serviceTipView = lazy {findViewById<TextView>(R.id.tv_server1) }
    private val aiItemRecyclerView = lazy {findViewById<RecyclerView>(R.id.rv_ai) }
    companion object {
        const val UNUSED_ZERO = 0
        /**
         * Maps an enable code onto the save button and the four switches. "0" disables all five,
         * "1" keeps save disabled and enables only the first two switches, and "2" enables
         * everything. Any other code leaves every view as it was, and checked state is never
         * touched here.
         */
        fun applyEnableState(activity: AiAnalyzeActivityNew, enableState: String) {
            val saveButton = activity.saveButtonView.value
            when (enableState) {
                "0" -> {

                    // 1) 保存按钮
                    saveButton.isEnabled = false
                    // 2）AI开关
                    activity.getPrimarySwitch().isEnabled = false
                    activity.getSecondarySwitch().isEnabled = false
                    activity.getTertiarySwitch().isEnabled = false
                    activity.getQuaternarySwitch().isEnabled = false
                }
                "1" -> {
                    saveButton.isEnabled = false
                    activity.getPrimarySwitch().isEnabled = true
                    activity.getSecondarySwitch().isEnabled = true
                    activity.getTertiarySwitch().isEnabled = false
                    activity.getQuaternarySwitch().isEnabled = false
                }
                "2" -> { // 可用
                    saveButton.isEnabled = true
                    activity.getPrimarySwitch().isEnabled = true
                    activity.getSecondarySwitch().isEnabled = true
                    activity.getTertiarySwitch().isEnabled = true
                    activity.getQuaternarySwitch().isEnabled = true
                }
            }
        }

        /**
         * Sets one switch from its project's value and the overall mode, where switchEnabled "1"
         * means checked and anything else means unchecked. Example: mode "1", projectIdx 1 and
         * switchEnabled "1" give a checked switch with its enabled flag left as is, while the same
         * call with projectIdx 2 gives an unchecked, disabled switch. Mode "2" never changes
         * enabled, and an unknown mode changes nothing.
         */
        fun applySwitchState(
            activity: AiAnalyzeActivityNew,
            switchButton: SwitchButton,
            switchEnabled: String,
            enabledProjectMode: String,
            projectIdx:Int,
        ) {
            when (enabledProjectMode) {
                "0" -> {
                    activity.setSwitchStateSilentlyCompat(switchButton, false)

                    switchButton.isEnabled = false
                }
                "1" -> {
                    // In mode "1" only projectIdx 1 keeps its stored value, and its enabled flag
                    // is left to applyEnableState.
                    if (projectIdx == 1) {
                        if (switchEnabled == "1") {

                            activity.setSwitchStateSilentlyCompat(switchButton, true)
                        } else {
                            activity.setSwitchStateSilentlyCompat(switchButton, false)
                        }
                    } else {
                        activity.setSwitchStateSilentlyCompat(switchButton, false)
                        switchButton.isEnabled = false
                    }
                }
                "2" -> {
                    if (switchEnabled == "1") {
                        activity.setSwitchStateSilentlyCompat(switchButton, true)
                    } else activity.setSwitchStateSilentlyCompat(switchButton, false)
                }
            }
        }

        /**
         * A null or unrecognised status leaves the banner and rows untouched, while each of the
         * three known statuses makes the banner visible. "2" and "1" show the same texts and
         * differ only in rows: "2" hides all four, and "1" hides the first two but shows the third
         * and fourth. "0" switches to the buy prompt and shows every row.
         */
        fun applyServiceState(activity: AiAnalyzeActivityNew, projectStatus: String?) {
            projectStatus?.let { status ->
                when (status) {
                    "2" -> {
                        activity.serviceTipView.value.text =
                            activity.getString(R.string.ai_analysis_service_already_buy)

                        activity.goBuyButtonView.value.text =
                            activity.getString(R.string.cloud_service_go_view)
                        activity.serviceBannerLayout.value.visibility = View.VISIBLE

                        activity.firstItemLayout.value.visibility = View.GONE
                        activity.secondItemLayout.value.visibility = View.GONE
                        activity.thirdItemLayout.value.visibility = View.GONE
                        activity.fourthItemLayout.value.visibility = View.GONE
                    }
                    "1" -> {
                        activity.serviceTipView.value.text =
                            activity.getString(R.string.ai_analysis_service_already_buy)

                        activity.goBuyButtonView.value.text =
                            activity.getString(R.string.cloud_service_go_view)

                        activity.serviceBannerLayout.value.visibility = View.VISIBLE
                        activity.firstItemLayout.value.visibility = View.GONE
                        activity.secondItemLayout.value.visibility = View.GONE
                        activity.thirdItemLayout.value.visibility = View.VISIBLE
                        activity.fourthItemLayout.value.visibility = View.VISIBLE
                    }
                    "0" -> {
                        activity.serviceTipView.value.text =
                            activity.getString(R.string.ai_analysis_service_buy_tip)

                        activity.goBuyButtonView.value.text =
                            activity.getString(R.string.cloud_service_go_buy)

                        activity.serviceBannerLayout.value.visibility = View.VISIBLE
                        activity.firstItemLayout.value.visibility = View.VISIBLE
                        activity.secondItemLayout.value.visibility = View.VISIBLE
                        activity.thirdItemLayout.value.visibility = View.VISIBLE
                        activity.fourthItemLayout.value.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * These accessors resolve the lazy switches and are how the companion functions reach them.
     */
    fun getPrimarySwitch() = primarySwitchView.value
    fun getSecondarySwitch() = secondarySwitchView.value
    fun getTertiarySwitch() = tertiarySwitchView.value
    fun getQuaternarySwitch() = quaternarySwitchView.value
    /**
     * Shows loading before the request, and nothing in this class hides it again. It runs once
     * from onCreate and again from onResume when the flag is set, and each call issues a fresh
     * request.
     */
    override fun onBeforeLoad() {
        setLoadingVisible(true)
        DeviceManager.getInstance().getAiProjects(
            cameraInfoList.deviceID,
            AiAnalyzeCallback2(this@AiAnalyzeActivityNew)
        )
    }
    /**
     * "-1" marks a project value that is not yet set. submitAiSettings sends any such value as
     * "0".
     */
    var projectSetting1: String = "-1"
    var projectSetting2: String = "-1"
    var projectSetting3: String = "-1"
    var projectSetting4: String = "-1"
    var projectSetting5: String = "-1"
    var projectSetting6: String = "-1"
    var projectSetting7: String = "-1"
    var projectSetting8: String = "-1"
    var projectSetting82: String = "-1"
   /**
    * Wires the static UI and listeners. onCreate calls it before onBeforeLoad, so the adapter and
    * listeners already exist when the first request is made.
    */
   override fun runAfterLoad() {
       setTitle2(getString(R.string.com_setting_ai))
       val tipColor = resources.getColor(R.color.color_line_red)
       // Builds two numbered lines separated by <br />. The second line is wrapped in a font tag
       // whose color is the resolved color int, written out as decimal text.
       instructionsView.value.text = Html.fromHtml(
           "1.".plus(getString(R.string.ai_analysis_instructions)).plus("<br />2.<font color=" + tipColor + ">")
               .plus(getString(R.string.ai_analysis_instructions_2)).plus("</font>"),
       )
       AppLogger.d("enablexxx", getPrimarySwitch().isEnabled.toString())

       // Each switch gets its own listener, tagged with index 0 to 3 to match sb_first through
       // sb_four.
       getPrimarySwitch().setOnCheckedChangeListener(
           AiAnalyzeCheckListener(
         this, 0
       ))
       getSecondarySwitch().setOnCheckedChangeListener(
           AiAnalyzeCheckListener(
           this,
           1
       ))
       getTertiarySwitch().setOnCheckedChangeListener(
           AiAnalyzeCheckListener(
           this,
           2
       ))
       getQuaternarySwitch().setOnCheckedChangeListener(
           AiAnalyzeCheckListener(
         this,
         3
       ))
       // The save and buy buttons share AiAnalyzeClickListener2 and are told apart by its second
       // argument: 1 for save and 0 for buy.
       saveButtonView.value.setOnClickListener(AiAnalyzeClickListener2(this, 1))

       // A switch that is disabled gets a separate click callback, and all four use code 16.
       getPrimarySwitch().setDisableClickListener(MultiActionCallback(16))
       getSecondarySwitch().setDisableClickListener(MultiActionCallback(16))
       getTertiarySwitch().setDisableClickListener(MultiActionCallback(16))
       getQuaternarySwitch().setDisableClickListener(MultiActionCallback(16))
       goBuyButtonView.value.setOnClickListener(AiAnalyzeClickListener2(this, 0))

       aiItemRecyclerView.value.layoutManager = GridLayoutManager(this, 2)

       // The adapter is given aiItemList itself, so items that addAiItem appends later land in the
       // list it displays.
       settingAiItemAdapter = AiSettingAdapter(R.layout.intelligent_detection_item, aiItemList)
       settingAiItemAdapter.showGuide = true
       // True only when cloudStatus is not 3 and evt2 and uploadVideo are not both 1. Example:
       // cloudStatus 3 gives false whatever else holds, cloudStatus 1 with evt2 1 and uploadVideo
       // 1 gives false, and cloudStatus 1 with evt2 0 gives true.
       settingAiItemAdapter.checkedByDefault=
           cameraInfoList.cloudStatus != 3 && (cameraInfoList.evt2 != 1 || DeviceManager.getInstance().deviceParams.uploadVideo!= 1)
       aiItemRecyclerView.value.adapter = settingAiItemAdapter
       settingAiItemAdapter.listener=  SettingCallbackDispatcher(
             this,
             4
         )

    }

    val aiItemList = ArrayList<SettingAiItemBean>()
    lateinit var settingAiItemAdapter: AiSettingAdapter
    /**
     * Appends one item for each type from 1 to 12, and each type fixes the icon, label and
     * AiModel. Any other type adds nothing. Repeated calls add duplicates, and nothing here
     * refreshes the adapter.
     */
    fun addAiItem(itemType: Int, isChecked: Boolean, showGuide: Boolean) {
        when (itemType) {
            1 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_person, isChecked, showGuide, getString(R.string.ai_analysis_people), AiModel.PERSON))
            }
            2 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_pet, isChecked, showGuide, getString(R.string.ai_analysis_pet), AiModel.PET))
            }
            3 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_car, isChecked, showGuide, getString(R.string.ai_analysis_vehicle), AiModel.CAR))
            }
            4 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_package, isChecked, showGuide, getString(R.string.ai_analysis_package), AiModel.PACKAGE))
            }
            5 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_cry, isChecked, showGuide, getString(R.string.device_setting_cry_detection), AiModel.CRY))
            }
            6 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_bark, isChecked, showGuide, getString(R.string.com_bark), AiModel.BARK))
            }
            7 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_animal, isChecked, showGuide, getString(R.string.com_animal), AiModel.WILD_ANIMAL))
            }
            8 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_birds, isChecked, showGuide, getString(R.string.com_bird), AiModel.BIRDS))
            }
            9 -> {

                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_shot, isChecked, showGuide, getString(R.string.com_shot), AiModel.SHOT))
            }
            10 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_glass_broken, isChecked, showGuide, getString(R.string.com_glass_broken), AiModel.GLASS_BROKEN))
            }
            11 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_baby_cover_face, isChecked, showGuide, getString(R.string.com_baby_cover_face), AiModel.BABY_COVER_FACE))
            }
            12 -> {
                aiItemList.add(SettingAiItemBean(R.mipmap.ic_message_ai_filter_baby_lie_down, isChecked, showGuide, getString(R.string.com_baby_lie_down), AiModel.BABY_LIE_DOWN))
            }
        }
    }
    //ai开关保存的提交
    fun submitAiSettings() {
        // unset settings ("-1") are submitted as "0"
        val json = AiAnalyzeProjectBean.ProjectsDTO(
            if (projectSetting1 == "-1") "0" else projectSetting1,
            if (projectSetting4 == "-1") "0" else projectSetting4,
            if (projectSetting3 == "-1") "0" else projectSetting3,
            if (projectSetting5 == "-1") "0" else projectSetting5,
            if (projectSetting82 == "-1") "0" else projectSetting82,
            if (projectSetting6 == "-1") "0" else projectSetting6,
            if (projectSetting8 == "-1") "0" else projectSetting8,
            if (projectSetting7 == "-1") "0" else projectSetting7,
        )
        // The DTO above takes its values by position in the order 1, 4, 3, 5, 82, 6, 8, 7, so
        // moving an argument changes which constructor parameter it fills. The payload is
        // serialized once for this log and again for the request.
        AppLogger.d("xxxxAaaa",CommonUtils.toJsonOrNull(json))
        // Loading is shown before the update, and the LoadingCallback with code 1 is what is
        // handed to that update call.
        setLoadingVisible(true)
        // The same ProjectsDTO save as AiAnalyzeActivity.saveAiProjects ("/v1/app/ai/alarm/projects/update").
        DeviceManager.getInstance().updateAiProjects(
            CommonUtils.toJsonOrNull(json),
            cameraInfoList.deviceID,
            LoadingCallback(
                this,
                1
            )
        )
    }
  /**
   * Registered as a property initializer, which runs while the activity is being constructed. That
   * meets the rule that result launchers must be registered before the activity is started.
   * Results go to MultiActionCallback(17).
   */
  val resultLauncher = registerForActivityResult(
      ResultContract(), MultiActionCallback(17))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_analyze_new)
        // Clears the shared flag so the onResume that follows onCreate does not repeat the load
        // onCreate starts. This class only ever clears the flag.
        CommonUtils2.isInitialized= false
        // Missing extras or a missing "cameraInfo" entry makes this line throw.
        cameraInfoList = intent.extras!!.getSerializable("cameraInfo") as CameraInfo
        // Must follow setContentView and the cameraInfo read, because it resolves the lazy views
        // and reads cameraInfoList.
        runAfterLoad()
        onBeforeLoad()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the shared flag is true. Since this class itself only clears the flag,
        // a reload on resume depends on some other code setting it.
        if (CommonUtils2.isInitialized) {
            onBeforeLoad()
        }
    }
}

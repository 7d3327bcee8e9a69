/*
 * Builds a device help screen whose instructions contain tappable, colored link phrases, choosing
 * one of two layouts by device type. onCreate stores the launch extras and device_type_id, picks
 * the 4G or the standard layout from ApiConfig.isSpecialDeviceType, then calls runAfterLoad.
 * runAfterLoad reads the device fields from the stored extras and fills each help TextView through
 * setHelpText. setHelpText writes fullText and prefixText as shared scratch state and attaches a
 * HelpLinkSpan whose flag tells the sections apart. For special devices the screen also uses
 * cached NonCore data for the current user, or requests the promotion list when nothing is cached.
 */
package com.dormelin.weeye.view.activity.customer

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.baby.ClickDispatcher
import app.callback11.DeviceManager
import app.core.GsonUtil
import app.device.FileLogger as Logger2
import app.feedback.PromotionCallback
import app.util.SettingsStore
import api.config.ApiConfig
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.NonCoreInfo
import com.dormelin.weeye.view.activity.setting.HelpLinkSpan
import com.tencent.mm.opensdk.channel.OooO00o_2

class SeeHelpActivity : BaseActivity() {
    val TAG = "SeeHelpActivity"
    var deviceSn: String = ""
    var deviceTp: String = ""
    var deviceId: String = ""
    private var fullText: String = ""
    private var prefixText: String = ""
    var deviceName: String = ""
    var buildDefault: String = "N"
    private val keySn = "device_sn"
    private val keyTp = "device_tp"
    private val keyName = "device_name"

    private lateinit var tvRedShine: TextView
    private lateinit var tvReset: TextView
    private lateinit var tvFeedback: TextView
    private lateinit var tvToFeedback: TextView
    lateinit var tvEmail: TextView
    lateinit var llEmail: LinearLayout
    /**
     * The view is looked up only on first access, so this must not be read before setContentView.
     */
    private val tv22Holder = lazy {
        findViewById<TextView>(R.id.tv_2_2) }
    private var extras: Bundle? = null
    var deviceTypeId: Int? = null

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_help))
        tvRedShine = findViewById(R.id.tv_red_shine)
        tvReset = findViewById(R.id.tv_reset)
        tvFeedback = findViewById(R.id.tv_feedback)
        tvToFeedback = findViewById(R.id.tv_to_feedback)
        tvEmail = findViewById(R.id.tv_email)
        llEmail = findViewById(R.id.ll_email)
        if (intent.extras != null) {
            // This reads the extras field that onCreate stores, so runAfterLoad depends on
            // onCreate having run first.
            deviceSn = extras!!.getString(keySn, "")
            deviceTp = extras!!.getString(keyTp, "")
            deviceId = extras!!.getString("deviceId", "")
            deviceName = extras!!.getString(keyName, "")
            buildDefault = extras!!.getString("buildDefault", "")
        }

        val color = resources.getColor(R.color.color_main)
        val red = Integer.toHexString(Color.red(color))
        val green = Integer.toHexString(Color.green(color))
        val blue = Integer.toHexString(Color.blue(color))
        val colorRed = if (red.length == 1) {
            "0$red"
        } else {
            red
        }
        val colorGreen = if (green.length == 1) {
            "0$green"
        } else {
            green
        }
        val colorBlue = if (blue.length == 1) {
            "0$blue"
        } else {
            blue
        }

        val resetText: String
        var redShineText: String
        var feedbackTextStr: String
        // Special devices get a reset paragraph numbered 2.1 plus a 2.5 paragraph in tv_2_2; other
        // devices get the reset and restore paragraphs in tvRedShine and tvReset.
        if (ApiConfig.isSpecialDeviceType(deviceTypeId!!)) {
            resetText = resources.getString(R.string.com_device_home_help_two_des_one_reset)
            redShineText = resources.getString(R.string.com_device_home_help_two_des_one)
            redShineText = "2.1$redShineText"
            setHelpText(resetText, redShineText, tvRedShine, 1)

            redShineText = "2.5"
            // OooO00o_2.OooOo0 receives the number "2.5", the five-part help string and the lazily
            // found tv_2_2 view.
            OooO00o_2.OooOo0(redShineText, resources.getString(R.string.com_device_home_help_two_des_five), tv22Holder.value)
        } else {
            resetText = resources.getString(R.string.com_device_home_help_two_des_one_reset)
            redShineText = resources.getString(R.string.com_device_home_help_two_des_one)
            setHelpText(resetText, redShineText, tvRedShine, 1)

            redShineText = resources.getString(R.string.com_device_home_help_two_des_four_restore)
            feedbackTextStr = resources.getString(R.string.com_device_home_help_two_des_four)
            setHelpText(redShineText, feedbackTextStr, tvReset, 1)
        }

        //3.反馈问题
        redShineText = resources.getString(R.string.com_device_home_help_three_des_two_feedback)
        feedbackTextStr = resources.getString(R.string.com_device_home_help_three_des_two)
        // The feedback paragraph is built for both device kinds, with link flag 2.
        setHelpText(redShineText, feedbackTextStr, tvFeedback, 2)

        tvToFeedback.setOnClickListener(ClickDispatcher(this, 6))

        if (ApiConfig.isSpecialDeviceType(deviceTypeId!!)) {
            val cacheUserId = DeviceManager.getUserInfo().userID

            // The cached NonCore JSON is keyed by the logged-in user's ID; a null parse result
            // sends control to the promotion request instead.
            val nonCoreInfoString = SettingsStore.getNonCoreInfo(cacheUserId)
            Logger2.logWarn("tag", "NonCore--data: $nonCoreInfoString")
            val nonCoreInfo = GsonUtil.fromJson(
                NonCoreInfo::class.java,
                nonCoreInfoString
            ) as NonCoreInfo?
            if (nonCoreInfo != null) {
                val size = nonCoreInfo.deviceList.size
                // Every entry is checked with no early exit, so if several entries share the
                // device ID, the last match's values end up on screen.
                for (i in 0 until size) {
                    nonCoreInfo.deviceList[i].run {
                        // deviceID is turned into a string and compared with the deviceId extra.
                        if (deviceId == deviceID.toString()) {
                            //4.售后邮箱
                            if (!TextUtils.isEmpty(afterSaleMail)) {
                                llEmail.visibility = View.VISIBLE
                                redShineText = afterSaleMail
                                feedbackTextStr =
                                    "${resources.getString(R.string.com_device_home_help_four)}:"
                                setHelpText(redShineText, feedbackTextStr, tvEmail, 3)
                            }
                            // When the matched device uses a factory SIM card, tv_2_2 is
                            // overwritten with the 4G detail text, trimmed and renumbered below.
                            if (ApiConfig.isSpecialDeviceType(deviceTypeId!!) && useFactorySimCard == 1) {
                                //是否支持工规卡
                                var txt2 = resources.getString(R.string.com_help_4g_two_two_detail)
                                val txt2Dot2Index =
                                    txt2.indexOf("2.2.2", ignoreCase = false)
                                // Example: with "2.2.2" at index 20, the text "...2.2.2 B 2.2.3 C"
                                // is cut to "2.2.2 B 2.2.3 C" and becomes "2.2.1 B 2.2.2 C". The
                                // replace order matters, because renaming 2.2.3 first would turn
                                // both items into 2.2.1. If the marker is missing or sits at index
                                // 0, the string is kept whole.
                                if (txt2Dot2Index > 0) {
                                    val lastR = txt2.substring(txt2Dot2Index)
                                        .replace("2.2.2", "2.2.1")
                                        .replace("2.2.3", "2.2.2")
                                    txt2 = lastR
                                }

                                findViewById<TextView>(R.id.tv_2_2)!!.text = txt2
                            }
                        }
                    }
                }
            } else {
                // With no cached data, the promotion list is requested for this device type and
                // the result goes to PromotionCallback.
                DeviceManager.getInstance().getPromotionList(
                    arrayListOf(deviceTp),
                    PromotionCallback(this)
                )
            }
        }

    }

    /**
     * 给文本中的链接部分加点击事件和颜色
     */
    fun setHelpText(linkText: String, baseText: String, textView: TextView, flag: Int?) {
        // Example: baseText "Still failing? " (15 chars) and linkText "Reset" give fullText "Still
        // failing? Reset", a 15-char prefixText, and both spans over 15..20. Because indexOf finds
        // the first occurrence, the span starts inside baseText if baseText already contains
        // linkText.
        fullText = "$baseText$linkText"
        val helpLinkSpan = HelpLinkSpan(flag!!, this)
        Logger2.logWarn("tttttttttt", "$fullText-----$linkText--------$baseText")
        // prefixText and fullText are fields overwritten on every call, so they only reflect the
        // latest paragraph.
        prefixText = fullText.substring(0, fullText.indexOf(linkText, ignoreCase = false))
        val spanText =
            SpannableStringBuilder().append(prefixText)
                .append(fullText.substring(fullText.indexOf(linkText, ignoreCase = false)))
        spanText.setSpan(
            helpLinkSpan,
            prefixText.length,
            prefixText.length + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the click and color
        // spans.
        spanText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_main)),
            prefixText.length,
            prefixText.length + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the TextView handle taps on clickable spans in its text.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras the method returns before any layout is set, and runAfterLoad is not
        // called.
        val bundle = intent.extras ?: return
        extras = bundle
        // getInt gives 0 when device_type_id is absent; runAfterLoad unwraps this field with !!,
        // so it must be set before that call.
        deviceTypeId = bundle.getInt("device_type_id", 0)
        if (ApiConfig.isSpecialDeviceType(deviceTypeId!!)){
            setContentView(R.layout.activity_see_help_4g)
        }else{
            setContentView(R.layout.activity_see_help)
        }
        runAfterLoad()
    }
}

/*
 * Lets the user pick one of four device work modes and sends the chosen number to the device. The
 * starting mode comes from an int intent extra. runAfterLoad binds the views and applies the
 * matching style, and each tap on an option stores its number in workMode and restyles the screen
 * through one of four apply methods. Each apply method sets every icon, background and text colour
 * it touches, so the latest call alone decides the look and no reset step is needed. The confirm
 * button passes the current workMode to DeviceManager together with a CameraModeCallback.
 */
package com.dormelin.weeye.view.activity.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.callback11.DeviceManager

class CameraModeActivity : BaseActivity() {

    /**
     * Chosen mode number: 0 (MODE_SAVE) pairs with applySaveMode, 1 with applyPerformanceMode, 2
     * with applyCustomMode and 3 with applyHumanMode. It is set from the intent, then on every
     * option tap, and it is the value the confirm button sends.
     */
    var workMode: Int = 0

    /**
     * Bound by findViewById in runAfterLoad; reading any of these lateinit views before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var saveModeIcon: ImageView
    lateinit var performanceModeIcon: ImageView
    lateinit var customModeIcon: ImageView
    lateinit var saveModeName: TextView
    lateinit var saveModeDes: TextView
    lateinit var performanceModeName: TextView
    lateinit var performanceModeDes: TextView
    lateinit var customModeName: TextView
    lateinit var customModeDes: TextView
    lateinit var saveModeLayout: RelativeLayout
    lateinit var performanceModeLayout: RelativeLayout
    lateinit var customModeLayout: RelativeLayout
    lateinit var customModeContainer: LinearLayout

    /**
     * Resolved lazily on first access, so these must not be read before setContentView in
     * onCreate; runAfterLoad reads confirmButton and humanOpenTipText.
     */
    val confirmButton: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.ll_mode_confirm) }
    /**
     * Shows ic_mode_selected only in applyHumanMode; the other three apply methods set
     * ic_mode_select.
     */
    val saveCheckIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_mode_custom_check) }
    val confirmText: TextView by lazy { findViewById<TextView>(R.id.tv_mode_confirm) }
    val humanOpenTipText: TextView by lazy { findViewById<TextView>(R.id.tv_human_open_mode) }
    val arrowIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_mode_custom_arrow) }

    /**
     * Binds the views, fills the descriptions, reads both intent extras, styles the incoming mode
     * and then wires the click listeners; it depends on the layout already being set.
     */
    @SuppressLint("SetTextI18n")
    override fun runAfterLoad() {
        title?.text = getString(R.string.device_setting_alarm_workmode_mode)
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        saveModeIcon = findViewById(R.id.iv_mode_save)
        saveModeName = findViewById(R.id.tv_mode_save_name)
        saveModeDes = findViewById(R.id.tv_mode_save_des)
        saveModeLayout = findViewById(R.id.rl_mode_save)

        performanceModeIcon = findViewById(R.id.iv_mode_performance)
        performanceModeName = findViewById(R.id.tv_mode_performance_name)
        performanceModeDes = findViewById(R.id.tv_mode_performance_des)
        performanceModeLayout = findViewById(R.id.rl_mode_performance)

        customModeIcon = findViewById(R.id.iv_mode_custom)
        customModeName = findViewById(R.id.tv_mode_custom_name)
        customModeDes = findViewById(R.id.tv_mode_custom_des)
        customModeLayout = findViewById(R.id.rl_mode_custom)
        customModeContainer = findViewById(R.id.ll_mode_custom)
        // The save and performance descriptions and the human-open tip each add the same human tip
        // string as a second line.
        saveModeDes.text = "${getString(R.string.device_setting_alarm_workmode_save_desc)}\n${getString(R.string.device_setting_alarm_workmode_human_tip)}"
        performanceModeDes.text = "${getString(R.string.device_setting_alarm_workmode_pfm_desc)}\n${getString(R.string.device_setting_alarm_workmode_human_tip)}"
        humanOpenTipText.text = "${getString(R.string.device_setting_alarm_workmode_human_open_tip)}\n${getString(R.string.device_setting_alarm_workmode_human_tip)}"
        // A missing extra defaults to MODE_SAVE, so the screen then opens with the save option
        // highlighted.
        workMode = intent.getIntExtra(EXTRA_WORK_MODE, MODE_SAVE)
        // The confirm button shows only when the "lwm" extra equals 2. Otherwise it is GONE:
        // option taps still restyle the screen, but nothing in this class calls doSettingSuccess.
        if (intent.getIntExtra(EXTRA_LOW_WORK_MODE, 0) == 2) {
            confirmButton.visibility = View.VISIBLE
        } else {
            confirmButton.visibility = View.GONE
        }
        // Example: workMode 2 runs applyCustomMode. A value outside 0..3 matches no branch, so the
        // views keep the layout's initial look while workMode keeps that value.
        when (workMode) {
            MODE_SAVE -> {
                applySaveMode()
            }

            1 -> {
                applyPerformanceMode()
            }

            2 -> {
                applyCustomMode()
            }

            3 -> {
                applyHumanMode()
            }
        }

        // customModeLayout selects mode 3, while customModeContainer further down selects mode 2,
        // so these two views map to different modes.
        customModeLayout.setOnClickListener {
            workMode = 3
            applyHumanMode()
        }


        saveModeLayout.setOnClickListener {
            workMode = MODE_SAVE
            applySaveMode()
        }

        performanceModeLayout.setOnClickListener {
            workMode = 1
            applyPerformanceMode()
        }

        customModeContainer.setOnClickListener {
            workMode = 2
            applyCustomMode()
        }

        // Sends whatever workMode holds at tap time, which is the intent value if no option was
        // tapped.
        confirmButton.setOnClickListener {
            doSettingSuccess(workMode)
        }

    }

    /**
     * Highlights the confirm row for mode 3: confirmButton gets the main-colour background,
     * confirmText and humanOpenTipText turn white, and saveCheckIcon shows as selected. The three
     * option rows get gray backgrounds and unselected icons.
     */
    fun applyHumanMode() {
        saveModeIcon.setImageResource(R.drawable.ic_mode_select)
        performanceModeIcon.setImageResource(R.drawable.ic_mode_select)
        customModeIcon.setImageResource(R.drawable.ic_mode_select)
        saveCheckIcon.setImageResource(R.drawable.ic_mode_selected)

        saveModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        performanceModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        customModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        confirmButton.background = getDrawable(R.drawable.bg_btn_main_color_radius5)

        saveModeDes.setTextColor(getColor(R.color.text_title))
        saveModeName.setTextColor(getColor(R.color.font_des))
        performanceModeName.setTextColor(getColor(R.color.text_title))
        performanceModeDes.setTextColor(getColor(R.color.font_des))
        confirmText.setTextColor(getColor(R.color.white))
        humanOpenTipText.setTextColor(getColor(R.color.white))

        customModeName.setTextColor(getColor(R.color.text_title))
        customModeDes.setTextColor(getColor(R.color.font_des))
        arrowIcon.setImageResource(R.drawable.ic_arrow_right_n)
    }

    /**
     * Highlights the custom row for mode 2: it gets the main-colour background, a selected icon,
     * white name and description, and a white arrow. The confirm row goes back to gray.
     */
    fun applyCustomMode() {
        saveModeIcon.setImageResource(R.drawable.ic_mode_select)
        performanceModeIcon.setImageResource(R.drawable.ic_mode_select)
        customModeIcon.setImageResource(R.drawable.ic_mode_selected)
        saveCheckIcon.setImageResource(R.drawable.ic_mode_select)

        saveModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        performanceModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        customModeLayout.background = getDrawable(R.drawable.bg_btn_main_color_radius5)
        confirmButton.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)

        saveModeDes.setTextColor(getColor(R.color.text_title))
        saveModeName.setTextColor(getColor(R.color.font_des))
        performanceModeName.setTextColor(getColor(R.color.text_title))
        performanceModeDes.setTextColor(getColor(R.color.font_des))
        confirmText.setTextColor(getColor(R.color.text_title))
        humanOpenTipText.setTextColor(getColor(R.color.font_des))

        customModeName.setTextColor(getColor(R.color.white))
        customModeDes.setTextColor(getColor(R.color.white))
        arrowIcon.setImageResource(R.drawable.ic_arrow_white_right_n)
    }

    /**
     * Highlights the performance row for mode 1 with the main-colour background, a selected icon
     * and white texts. The other rows, the confirm row and the arrow return to their unselected
     * styling.
     */
    fun applyPerformanceMode() {
        saveModeIcon.setImageResource(R.drawable.ic_mode_select)
        performanceModeIcon.setImageResource(R.drawable.ic_mode_selected)
        customModeIcon.setImageResource(R.drawable.ic_mode_select)
        saveCheckIcon.setImageResource(R.drawable.ic_mode_select)

        saveModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        performanceModeLayout.background = getDrawable(R.drawable.bg_btn_main_color_radius5)
        customModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        confirmButton.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)

        saveModeDes.setTextColor(getColor(R.color.text_title))
        saveModeName.setTextColor(getColor(R.color.font_des))
        performanceModeName.setTextColor(getColor(R.color.white))
        performanceModeDes.setTextColor(getColor(R.color.white))
        confirmText.setTextColor(getColor(R.color.text_title))
        humanOpenTipText.setTextColor(getColor(R.color.font_des))

        customModeName.setTextColor(getColor(R.color.text_title))
        customModeDes.setTextColor(getColor(R.color.font_des))
        arrowIcon.setImageResource(R.drawable.ic_arrow_right_n)
    }

    /**
     * Highlights the save row for mode 0 with the main-colour background, a selected icon and a
     * white name and description. Everything else gets the unselected styling.
     */
    fun applySaveMode() {
        saveModeIcon.setImageResource(R.drawable.ic_mode_selected)
        performanceModeIcon.setImageResource(R.drawable.ic_mode_select)
        customModeIcon.setImageResource(R.drawable.ic_mode_select)
        saveCheckIcon.setImageResource(R.drawable.ic_mode_select)

        saveModeLayout.background = getDrawable(R.drawable.bg_btn_main_color_radius5)
        performanceModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        customModeLayout.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)
        confirmButton.background = getDrawable(R.drawable.bg_btn_gray_e8_radius5)

        saveModeDes.setTextColor(getColor(R.color.white))
        saveModeName.setTextColor(getColor(R.color.white))
        performanceModeName.setTextColor(getColor(R.color.text_title))
        performanceModeDes.setTextColor(getColor(R.color.font_des))
        confirmText.setTextColor(getColor(R.color.text_title))
        humanOpenTipText.setTextColor(getColor(R.color.font_des))

        customModeName.setTextColor(getColor(R.color.text_title))
        customModeDes.setTextColor(getColor(R.color.font_des))
        arrowIcon.setImageResource(R.drawable.ic_arrow_right_n)
    }

    /**
     * runAfterLoad is called directly after setContentView, because its findViewById calls and
     * lazy views need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_mode)
        runAfterLoad()
    }

    /**
     * Sends the chosen mode to the device; CameraModeCallback applies it to the screen once the
     * device confirms, or shows the error.
     */
    fun doSettingSuccess(mode: Int) {
        setLoadingVisible(true)
        // The callback is given its own copy of mode, taken at tap time, so later taps that change
        // workMode do not alter the value it holds.
        DeviceManager.getInstance().setWorkMode(mode, CameraModeCallback(this, mode))
    }

    companion object {
        /**
         * EXTRA_WORK_MODE carries the starting mode. EXTRA_LOW_WORK_MODE shows the confirm button
         * only when its value is 2 and defaults to 0.
         */
        const val EXTRA_WORK_MODE = "workmode"
        const val EXTRA_LOW_WORK_MODE = "lwm"
        const val MODE_SAVE = 0
    }
}

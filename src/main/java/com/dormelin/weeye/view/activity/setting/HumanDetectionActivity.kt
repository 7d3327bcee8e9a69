package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.callback11.DeviceManager
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton

/**
 * Human detection: the detection switch, the human frame switch and the detection sensitivity,
 * in levelCount steps. Each result comes back through HumanDetectionCallback to uiHandler.
 */
class HumanDetectionActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    // Message codes that HumanDetectionCallback posts (success/error per callback type) and that
    // ActivityMessageHandler type 11 handles.
    val msgSensitivitySuccess = 2001
    val msgSensitivityFail = 2002
    val msgParamSuccess = 2003
    val msgParamFail = 2004
    val msgSwitchSuccess = 2005
    val msgSwitchFail = 2006
    val msgFrameSuccess = 2007
    val msgFrameDone = 2008
    val successWhat0 = msgSensitivitySuccess
    val errorWhat0 = msgSensitivityFail
    val successWhat1 = msgParamSuccess
    val errorWhat1 = msgParamFail
    val successWhat2 = msgSwitchSuccess
    val errorWhat2 = msgSwitchFail
    val successWhat3 = msgFrameSuccess
    val errorWhat3 = msgFrameDone

    var uiHandler: Handler? = null
    var levelCount = 0
    private var changed = false

    private val levelLayout by lazy { HumanDetectionViewSupplier(this, 0).invoke() as LinearLayout }
    val humanLevelSeekBar by lazy { HumanDetectionViewSupplier(this, 1).invoke() as SeekBar }
    private val levelNumberLayout by lazy { HumanDetectionViewSupplier(this, 2).invoke() as LinearLayout }
    private lateinit var switchDetection: SwitchButton
    private lateinit var switchFrame: SwitchButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_detection)
        uiHandler = Handler(Looper.getMainLooper(), ActivityMessageHandler(this, 11))
        switchDetection = findViewById(R.id.switch_human_detection)
        switchFrame = findViewById(R.id.switch_human_frame)
        levelCount = DeviceManager.getInstance().cameraInfo.pds
        // One label per level under the bar; the bar snaps to levelCount - 1 equal steps.
        if (levelCount > 1) {
            levelLayout.visibility = View.VISIBLE
            for (i in 1..levelCount) {
                val label = TextView(this)
                label.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                label.gravity = Gravity.CENTER
                label.text = i.toString()
                levelNumberLayout.addView(label)
            }
        } else {
            levelLayout.visibility = View.GONE
        }
        refreshSwitches()
        // Listeners come after the first refresh, so showing the stored state sends nothing.
        switchDetection.setOnCheckedChangeListener(HumanDetectionSwitchListener(this, 2))
        switchFrame.setOnCheckedChangeListener(HumanDetectionSwitchListener(this, 0))
        humanLevelSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 10))
    }

    /**
     * Shows the stored device params; switches are set without firing their listeners.
     */
    fun refreshSwitches() {
        val params = DeviceManager.getInstance().deviceParams ?: return
        setSwitchStateSilently(switchDetection, params.humanDetEnable == 1)
        setSwitchStateSilently(switchFrame, params.humanFrameEnable == 1)
        if (levelCount > 1) {
            humanLevelSeekBar.progress = (params.humanDetLevel - 1) * (100 / (levelCount - 1))
        }
    }

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    override fun finish() {
        // A changed sensitivity tells the opening screen to reload the settings.
        if (changed) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun onDestroy() {
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        super.onDestroy()
    }
}

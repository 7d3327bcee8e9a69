/*
 * Runs a screen with an allow-discover switch and a five-minute countdown. On start it binds the
 * views, hides the countdown, turns the switch off and asks the view model whether an NVR link is
 * possible. Results from three LiveData streams go to AllowDiscoverDataHandler with codes 0, 1 and
 * 2. Changes to the switch go to SettingToggleListener with code 10. updateCountdown drives the
 * progress ring, the label and the switch, and onDestroy cancels any countdown timer.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callback11.DeviceManager
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.RoundProgressBar
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Locale

class AllowDiscoverActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var layoutUnconnected: View
    lateinit var switchAllowDiscover: SwitchButton
    lateinit var layoutCountdown: View
    private lateinit var progressBar: RoundProgressBar
    private lateinit var tvProgress: TextView
    lateinit var layoutConnected: View
    lateinit var tvConnected: TextView
    lateinit var tvNvrId: TextView
    /**
     * Created lazily and scoped to this activity, so the first access in runAfterLoad comes after
     * setContentView.
     */
    val viewModel: AiSettingViewModel by lazy { ViewModelProvider(this)[AiSettingViewModel::class.java] }
    var countDownTimer: SettingCountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allow_discover)
        runAfterLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and clearing the timer here keeps a running countdown from outliving the
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onAfterLoad() {
        layoutUnconnected = findViewById(R.id.layoutUnconnected)
        switchAllowDiscover = findViewById(R.id.switchAllowDiscover)
        layoutCountdown = findViewById(R.id.layoutCountdown)
        progressBar = findViewById(R.id.progressBar)
        tvProgress = findViewById(R.id.tvProgress)
        layoutConnected = findViewById(R.id.layoutConnected)
        tvConnected = findViewById(R.id.tvConnected)
        tvNvrId = findViewById(R.id.tvNvrId)
    }

    override fun runAfterLoad() {
        // This binding has to run first, because the lateinit views are used on the next lines and
        // touching them unbound would throw.
        onAfterLoad()
        val cameraInfo = intent.extras?.get("cameraInfo") as CameraInfo?
        title?.text = getString(R.string.com_device_allow_discover)
        layoutCountdown.visibility = View.GONE
        setSwitchStateSilently(switchAllowDiscover, false)
        // The NVR link comes first (AllowDiscoverDataHandler 0); a linkable device then asks for
        // the countdown (2); the switch asks before opening discovery (SettingToggleListener 10,
        // AllowDiscoverDialogListener) and the answer of the change comes back as 1.
        viewModel.loadNvrConnectable()
        viewModel.tagListData.observe(this, Observer { (it as BaseData<*>?)?.let(AllowDiscoverDataHandler(this, 0)) })
        viewModel.addTagData.observe(this, Observer { (it as BaseData<*>?)?.let(AllowDiscoverDataHandler(this, 1)) })
        viewModel.checkTagData.observe(this, Observer { (it as BaseData<*>?)?.let(AllowDiscoverDataHandler(this, 2)) })
        // The listener is attached after the silent reset above, so it only sees changes that
        // happen after loading.
        switchAllowDiscover.setOnCheckedChangeListener(SettingToggleListener(this, 10))
    }

    /**
     * At zero or below, the ring is filled and the countdown hidden, and the switch goes back off.
     * Otherwise the countdown shows, the switch stays on, and progress is the elapsed share of
     * 300000 ms.
     */
    fun updateCountdown(millisUntilFinished: Long) {
        if (millisUntilFinished <= 0) {
            progressBar.setProgress(100)
            layoutCountdown.visibility = View.GONE
            setSwitchStateSilently(switchAllowDiscover, false)
        } else {
            layoutCountdown.visibility = View.VISIBLE
            setSwitchStateSilently(switchAllowDiscover, true)
            val totalTime = 5 * 60 * 1000L
            // Multiplying before dividing keeps integer precision: with 120000 ms left, (300000 -
            // 120000) * 100 / 300000 gives 60.
            val progress = ((totalTime - millisUntilFinished) * 100 / totalTime).toInt()
            progressBar.setProgress(progress)
            // The label shows the remaining time as a clock string inserted into the countdown
            // resource text.
            tvProgress.text = String.format(Locale.CHINA, getString(R.string.com_device_allow_discover_countdown, CommonUtils.formatMillisToClock(millisUntilFinished)))
        }
    }

    /** Shows the string resource as a toast for the given Toast duration. */
    fun toast(resId: Int, duration: Int) {
        Toast.makeText(this, resId, duration).show()
    }
}

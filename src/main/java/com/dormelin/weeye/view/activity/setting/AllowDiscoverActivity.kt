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
import com.fenrofen.base.view.RoundProgressBar
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Locale

/**
 * Screen for the "allow discover" setting. It shows the linked tag or an unlinked state, and a
 * countdown while discovery is open.
 */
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
    val viewModel: AiSettingViewModel by lazy { ViewModelProvider(this)[AiSettingViewModel::class.java] }
    var countDownTimer: SettingCountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allow_discover)
        runAfterLoad()
    }

    /**
     * The timer is cancelled so it cannot update views after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        onAfterLoad()
        // This extra is read but not used below. The device calls use the camera held by
        // DeviceManager instead.
        val cameraInfo = intent.extras?.get("cameraInfo") as CameraInfo?
        title?.text = getString(R.string.com_device_allow_discover)
        layoutCountdown.visibility = View.GONE
        // The switch starts off until the tag status arrives.
        setSwitchStateSilently(switchAllowDiscover, false)
        viewModel.loadTagList()
        viewModel.tagListData.observe(this, Observer {
            // Null emissions are ignored, so the views keep their current state.
            it ?: return@Observer
            when(it.type) {
                LoadState.SUCCESS -> {
                    layoutUnconnected.visibility = View.GONE
                    layoutConnected.visibility = View.VISIBLE
                    val (hasTag, tagList) = it.getValue()
                    if (hasTag == true) {
                        layoutUnconnected.visibility = View.GONE
                        layoutConnected.visibility = View.VISIBLE
                        // Only the first tag in the list is shown.
                        val macAddress = tagList?.get(0)?.tagMacAddress
                        tvConnected.text = macAddress
                        // The tag status is only checked once a tag is known to exist, so the
                        // countdown and NVR id are never filled in the unlinked state.
                        viewModel.checkTagStatus()
                    } else {
                        layoutUnconnected.visibility = View.VISIBLE
                        layoutConnected.visibility = View.GONE
                    }
                }
                LoadState.FAIL -> {
                    showToast(it.getMessage())
                }
                LoadState.ERROR -> {
                    showToast(R.string.com_msg_net_err)
                }
                else -> {
                }
            }
        })
        viewModel.addTagData.observe(this, Observer {
            it ?: return@Observer
            when(it.type) {
                LoadState.SUCCESS -> {
                    showToast(R.string.tip_save_msc)
                    // The switch follows the value returned by the save, not the value the user
                    // tapped.
                    setSwitchStateSilently(switchAllowDiscover, it.getValue() as Boolean)
                }
                LoadState.FAIL -> {
                    showToast(it.getMessage())
                }
                LoadState.ERROR -> {
                    showToast(R.string.com_msg_net_err)
                }
                else -> {
                }
            }
        })
        viewModel.checkTagData.observe(this, Observer {
            it ?: return@Observer
            when(it.type) {
                LoadState.SUCCESS -> {
                    val tagActStatus = it.getValue()
                    // Only status 1 counts as discovery being on.
                    setSwitchStateSilently(switchAllowDiscover, tagActStatus?.status == 1)
                    val awsInterCredential = DeviceManager.getInstance().cameraInfo.awsInterCredential
                    if (!awsInterCredential.isNullOrEmpty()) {
                        // Keeps the text between "nvr-vicp/" and the last "/config". For example,
                        // ".../nvr-vicp/abc123/config" gives "abc123". If either marker is
                        // missing, that step keeps the whole string.
                        val nvrId = awsInterCredential.substringAfter("nvr-vicp/").substringBeforeLast("/config")
                        tvNvrId.text = String.format(getString(R.string.com_camera_nvr_id), nvrId)
                    }
                    // A missing status or time counts as 0, so the countdown is hidden and the
                    // switch is turned off.
                    val remainingSec = tagActStatus?.remainingSec ?: 0
                    updateCountdown(remainingSec.toLong() * 1000)
                }
                else -> {
                }
            }
        })
        switchAllowDiscover.setOnCheckedChangeListener { path, isChecked ->
            if (!isChecked) {
                DeviceManager.getInstance().closeTagDiscover(DeviceManager.getInstance().cameraInfo, object : OnSuccess {
                    override fun result(result: String?) {
                        // The result text must parse as an integer. 0 means success and any other
                        // number means failure.
                        if(0 == result.toString().toInt()){
                            toast(R.string.toast_successful, Toast.LENGTH_LONG)
                        }else{
                            toast(R.string.toast_failed, Toast.LENGTH_LONG)
                        }
                    }
                })
            } else {
                DeviceManager.getInstance().openTagDiscover(DeviceManager.getInstance().cameraInfo, 5, object : OnSuccess {
                    override fun result(result: String?) {
                        if(0 == result.toString().toInt()){
                            // A successful open starts the display at the full 5 minutes, so
                            // progress begins at 0.
                            updateCountdown(5 * 60 * 1000L)
                            toast(R.string.toast_successful, Toast.LENGTH_LONG)
                        }else{
                            toast(R.string.toast_failed, Toast.LENGTH_LONG)
                        }
                    }
                })
            }
        }
    }

    fun updateCountdown(millisUntilFinished: Long) {
        // Zero or negative means discovery is over, so the bar is filled, the countdown is hidden
        // and the switch is turned off.
        if (millisUntilFinished <= 0) {
            progressBar.setProgress(100)
            layoutCountdown.visibility = View.GONE
            setSwitchStateSilently(switchAllowDiscover, false)
        } else {
            layoutCountdown.visibility = View.VISIBLE
            setSwitchStateSilently(switchAllowDiscover, true)
            // This 5-minute total must match the 5 passed to openTagDiscover and the value passed
            // after a successful open.
            val totalTime = 5 * 60 * 1000L
            // This is the share of the 5-minute window already used, from 0 to 100. For example,
            // 120000 ms left gives (300000 - 120000) * 100 / 300000 = 60.
            val progress = ((totalTime - millisUntilFinished) * 100 / totalTime).toInt()
            progressBar.setProgress(progress)
            tvProgress.text = String.format(Locale.CHINA, getString(R.string.com_device_allow_discover_countdown, CommonUtils.formatMillisToClock(millisUntilFinished)))
        }
    }

    /** Shows the string resource as a toast for the given Toast duration. */
    fun toast(resId: Int, duration: Int) {
        Toast.makeText(this, resId, duration).show()
    }
}

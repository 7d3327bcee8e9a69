package com.dormelin.weeye.view.activity.setting

import android.widget.Toast
import androidx.lifecycle.Observer
import app.callback11.DeviceManager
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import java.util.Locale

/**
 * The observers and the switch listener of {@code AllowDiscoverActivity} (src/main/java) as they
 * stood there: they read a LoadState result (type, getValue, getMessage), a tag status and
 * DeviceManager's closeTagDiscover / openTagDiscover and CameraInfo.awsInterCredential, none of
 * which exists. The screen now hands the three results to AllowDiscoverDataHandler (0 the NVR link,
 * 1 the change, 2 the countdown) and its switch to SettingToggleListener type 10, the dispatchers
 * that were written for it; kept here, outside the build.
 */
class AllowDiscoverActivity : BaseActivity() {
    override fun runAfterLoad() {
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
}

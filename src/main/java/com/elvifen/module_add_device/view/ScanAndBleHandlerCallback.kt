package com.elvifen.module_add_device.view

import android.os.Handler
import android.os.Message
import app.callback11.DeviceManager
import com.velrizo.smarteye.R

/**
 * The handler of the two QR scan pages, by kind: 2 ScanAddDeviceActivity, 3
 * ScanAndBleAddDeviceActivity. Their lookups' answers post: 4097, the code is empty or no device
 * stands behind it (the "code not supported" dialog, whose buttons add by hand or scan again);
 * 4100, the status lookup answered status 9, which keeps the user on the page (scanning goes on);
 * msgRetry (4101), the 4G package lookup answered 1201, which asks it again for the scanned code.
 */
class ScanAndBleHandlerCallback(private val activity: Any, private val kind: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            2 -> {
                val page = activity as ScanAddDeviceActivity
                if (page.isFinishingOrDestroyed()) return false
                when (msg.what) {
                    page.MSG_WHAT_CODE_RESULT_NULL -> {
                        page.dismissLoading()
                        page.showNoAutoAddDialog(page.getString(R.string.device_no_support_code))
                    }
                    page.MSG_HAND_DEVICE_BIND_TYPE_FAIL -> {
                        page.dismissLoading()
                        page.scanController.setAnalyzeImage(true)
                    }
                    page.msgRetry -> {
                        val uuid = page.bundle.getString("SCAN_CODE_UUID", "")
                        page.setLoadingVisible(true)
                        DeviceManager.getInstance().getPackageInfo(uuid, ScanCodeCallback(page, uuid, 0))
                    }
                }
            }
            else -> {
                val page = activity as ScanAndBleAddDeviceActivity
                if (page.isFinishingOrDestroyed()) return false
                when (msg.what) {
                    page.msgEmptyScan -> {
                        page.dismissLoading()
                        page.showFailureDialog(page.getString(R.string.device_no_support_code))
                    }
                    page.fourthMessageCode -> {
                        page.dismissLoading()
                        page.scanController.setAnalyzeImage(true)
                    }
                    page.msgRetry -> {
                        val uuid = page.extras.getString("SCAN_CODE_UUID", "")
                        page.setLoadingVisible(true)
                        DeviceManager.getInstance().getPackageInfo(uuid, ScanCodeResultCallback2(page, uuid, 1))
                    }
                }
            }
        }
        return false
    }
}

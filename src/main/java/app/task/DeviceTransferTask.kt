package app.task

import android.os.Bundle
import app.util.CommonUtils3
import com.fenrofen.base.base.activity.BaseActivity

/**
 * Queued on the device manager's task thread by the QR scan pages when the scanned code carries a
 * deviceTransferToken (kind 10, the only kind built): the transfer receiving page opens with the
 * token, as it receives one scanned from another account's QR code. With finishPage the scan page
 * closes behind it; the scan pages keep it.
 */
class DeviceTransferTask(
    @JvmField val kind: Int,
    @JvmField val token: String,
    @JvmField val activity: BaseActivity,
    @JvmField val finishPage: Boolean = false
) : Runnable {
    override fun run() {
        val bundle = Bundle()
        bundle.putString("deviceTransferToken", token)
        CommonUtils3.navigateWithBundle(bundle, "/app/device/transfer/receive/activity")
        if (finishPage) {
            activity.finish()
        }
    }
}

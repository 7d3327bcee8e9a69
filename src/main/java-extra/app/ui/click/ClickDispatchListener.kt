package app.ui.click

import android.view.View
import com.elvifen.module_add_device.adapter.HuntSearchDevAdapter
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.fenrofen.sdk.ble.FenrofenBleDevice
import app.util.DispatchTask

/**
 * Second copy of ClickDispatchListener, outside the build: kind 3, which nothing constructs (the
 * hunting camera search list's adapter, HuntSearchDevAdapter, reports taps through its own
 * DeviceCallback, kind 27); it reads a search callback that the adapter doesn't hold.
 */
class ClickDispatchListener : View.OnClickListener {
    override fun onClick(view: View) {
        val format = type
        val adapter: HuntSearchDevAdapter
        val device: FenrofenBleDevice
        when (format) {
            3 -> {
                adapter = target as HuntSearchDevAdapter
                device = extra as FenrofenBleDevice
                val searchCallback = adapter.searchCallback
                (searchCallback.host as HuntBleSearchActivity).setLoadingVisible(false)
                // The device work runs on a new thread so the click handler returns right away.
                Thread(DispatchTask(16, searchCallback, device)).start()
            }
        }
    }
}

package app.ui.click

import android.view.View
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.elvifen.module_add_device.adapter.HuntSearchDevAdapter
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.fenrofen.sdk.ble.FenrofenBleDevice
import app.util.DispatchTask
import android.app.Dialog
import app.cloud.callback.CloudServicePlanListener

/**
 * Second copy of ClickDispatchListener, outside the build: kinds that nothing constructs and that
 * can't compile: 0 (a JZVideo clarity switch, reading a JzvdStd static that JZVideo 7.7.0 doesn't
 * have) and 3 (the hunting camera search list's adapter, HuntSearchDevAdapter, reports taps through
 * its own DeviceCallback, kind 27; kind 3 reads a search callback that the adapter doesn't hold);
 * 16 (a CloudServicePlanListener's dialog confirm), which no file constructs.
 */
class ClickDispatchListener : View.OnClickListener {
    override fun onClick(view: View) {
        val format = type
        var i = 0
        val adapter: HuntSearchDevAdapter
        val device: FenrofenBleDevice
        when (format) {
            16 -> (target as CloudServicePlanListener)
                .onChoice(extra as Dialog, *arrayOf(""))
            0 -> {
                val jzvdStd = target as JzvdStd?
                val speedGroup = extra as LinearLayout?
                val state = JzvdStd.o000OO0O
                // The clicked view's tag must be an Int index; it becomes the new selected index.
                val intValue = view.tag as Int
                val videoUrlItems = jzvdStd!!.jzDataSource
                videoUrlItems!!.currentUrlIndex = intValue
                // The current playback position is saved before the source change so playback can
                // carry on from it.
                val currentPositionWhenPlaying = jzvdStd.currentPositionWhenPlaying
                jzvdStd.jzDataSource = videoUrlItems
                jzvdStd.seekToInAdvance = currentPositionWhenPlaying
                jzvdStd.onStatePreparingChangeUrl()
                jzvdStd.titleTextView.setText(videoUrlItems.title)
                jzvdStd.clarity.setText(jzvdStd.jzDataSource!!.getKeyFromDataSource(jzvdStd.jzDataSource!!.currentUrlIndex).toString())
                // Only the child whose position matches the new index gets the highlight colour;
                // all the others are reset to white.
                while (i < speedGroup!!.childCount) {
                    if (i == jzvdStd.jzDataSource!!.currentUrlIndex) {
                        (speedGroup.getChildAt(i) as TextView).setTextColor(Color.parseColor("#fff85959"))
                    } else {
                        (speedGroup.getChildAt(i) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    }
                    i++
                }
                // Any popup still open is closed once the selection is made.
                val popupWindow = jzvdStd.clarityPopWindow
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
            }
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

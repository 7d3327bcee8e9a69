/*
 * Handles the two buttons of WatchPositionActivity by action: 0 opens a dialog of allowed wait
 * durations, any other value a dialog of preset points. Both read the activity's view model for
 * camera info, the current watch position and the cached preset list, check the option matching
 * that position, and show the list in a bottom-anchored, full-width, untitled dialog with a
 * transparent background.
 */
package app.nvr.settings

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.device.nvr.WatchPositionActivity

import app.device.CameraInfoUtils
import app.device.name.CallbackDispatcher
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener

class WatchPositionClickListener(val activity: WatchPositionActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            /** 观看时长按钮 */
            0 -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.setContentView(R.layout.dialog_wait_time)
                val mData = ArrayList<BaseItemInfo>()
                // Without camera info the mask is 0 and the dialog shows an empty list; four-MSC
                // cameras take their mask from wtl2 instead.
                var wtl = activity.getViewModel().currentCameraInfo()?.wtl ?: 0

                if (CameraInfoUtils.hasFourMscEntries(activity.getViewModel().currentCameraInfo())) {
                    wtl = activity.getViewModel().currentCameraInfo()?.wtl2 ?: 0
                }

                // Each bit of the mask allows one duration: 1 adds 5 s, 2 adds 10 s, 4 adds 15 s,
                // 8 adds 30 s and 16 adds 60 s. For example wtl 11 (1+2+8) lists 5, 10 and 30
                // seconds, and a row is checked only when it equals the current position's time,
                // so a time outside the list checks nothing.
                if (wtl != 0) {
                    if (1 == (wtl and 1)) {
                        mData.add(BaseItemInfo(5, activity.getViewModel().getCurrentWatchPosition().time == 5))
                    }

                    if (2 == (wtl and 2)) {
                        mData.add(BaseItemInfo(10, activity.getViewModel().getCurrentWatchPosition().time == 10))
                    }

                    if (4 == (wtl and 4)) {
                        mData.add(BaseItemInfo(15, activity.getViewModel().getCurrentWatchPosition().time == 15))
                    }

                    if (8 == (wtl and 8)) {
                        mData.add(BaseItemInfo(30, activity.getViewModel().getCurrentWatchPosition().time == 30))
                    }

                    if (16 == (wtl and 16)) {
                        mData.add(BaseItemInfo(60, activity.getViewModel().getCurrentWatchPosition().time == 60))
                    }
                }

                // The dispatcher is given the activity and dialog and becomes the adapter's
                // callback.
                val callBackDispatcher = CallbackDispatcher(15, activity, dialog, false)
                val itemAdapter = WaitTimeAdapter(activity).apply { items = mData; callback = callBackDispatcher }
                val recyc = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                recyc.layoutManager = LinearLayoutManager(activity)
                recyc.adapter = itemAdapter
                val dialogWindow = dialog.window!!
                val lp = dialogWindow.attributes
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Writing the attributes back is what applies the gravity and size changes to the
                // window.
                dialogWindow.attributes = lp
                dialogWindow.setWindowAnimations(R.style.mystyle)
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()
            }

            /** 观看位置按钮 */
            else -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.setContentView(R.layout.dialog_watch_slot)
                val itemAdapter = PrefabPointAdapter(activity).apply {
                    val dataList = activity.getViewModel().presetList
                    for (bean in dataList) {
                        // Check flags are set on the beans of the view model's cached presetList
                        // itself, since items is that same list, so they persist after the dialog
                        // closes.
                        bean.setCheck(activity.getViewModel().getCurrentWatchPosition().presetNo == bean.idx)
                    }
                    items = dataList
                }
                val recyc = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
                recyc.layoutManager = LinearLayoutManager(activity)
                recyc.adapter = itemAdapter
                // The OK button's listener is handed the activity, the adapter holding the checked
                // flags, and the dialog.
                btnOk.setOnClickListener(ActionClickListener(activity, itemAdapter, dialog, 23))
                val dialogWindow = dialog.window!!
                val lp = dialogWindow.attributes
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialogWindow.attributes = lp
                dialogWindow.setWindowAnimations(R.style.mystyle)
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()
            }
        }
    }
}

/*
 * Handles the binding screen's two network results, with the type code choosing which one: 0 takes
 * the list of devices that can be bound, and any other code takes the bind outcome. A device list
 * refills the play-pager list and refreshes the adapter. A bind success shows a bottom dialog
 * whose button runs CloudBindClickListener with code 1. Either failure goes to showErrorCode with
 * the response code.
 */
package app.cloud.callback

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServiceDevice
import com.dormelin.weeye.view.activity.cloud.CloudBindDeviceActivity

class CloudBindResultCallback(private val activity: CloudBindDeviceActivity, private val type: Int) : (Any?)-> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val playList = activity.getPlayPager()
                // The cast is unchecked: a p1 that is not a BaseData throws ClassCastException,
                // and the list's element type is not verified here.
                val data = p1 as BaseData<List<ServiceDevice>>
                if (data.isSuccess) {
                    // A successful response with null or empty data shows the empty layout.
                    if (!data.data.isNullOrEmpty()) {
                        playList.clear()
                        // The first returned device is marked checked before the list is copied
                        // in; with three devices, only index 0 starts checked.
                        data.data[0].isCheck = true
                        playList.addAll(data.data)
                        activity.adapter.notifyDataSetChanged()
                    } else {
                        activity.binding.layoutEmpty.visibility = View.VISIBLE
                    }
                } else {
                    activity.showErrorCode(data.code)
                }
            }

            else -> {
                val data = p1 as BaseData<String>
                if (data.isSuccess) {
                    // A null modeView, or one no longer showing, gets a new Dialog; a dialog
                    // already on screen is kept, so repeated successes do not stack dialogs.
                    if (activity.modeView?.isShowing != true) {
                        activity.modeView = Dialog(activity)
                        activity.modeView?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        activity.modeView?.setContentView(R.layout.dialog_bind_success)
                        activity.modeView?.window?.setBackgroundDrawableResource(R.color.transparent)
                        activity.modeView?.show()
                        activity.modeView?.findViewById<TextView>(R.id.btn_my_service)?.setOnClickListener(CloudBindClickListener(activity, 1))
                        // The window attributes are read, changed and assigned back so the dialog
                        // sits at the bottom, spans the full width and wraps its content height.
                        var layoutParams: WindowManager.LayoutParams? = activity.modeView?.window?.attributes
                        layoutParams?.let { params->
                            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            params.width = WindowManager.LayoutParams.MATCH_PARENT
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT
                            params.y = 0
                        }
                        activity.modeView?.window?.attributes = layoutParams
                        activity.modeView?.window?.setWindowAnimations(R.style.mystyle) // 添加动画
                    }
                } else {
                    activity.showErrorCode(data.code)
                }
            }
        }
    }
}

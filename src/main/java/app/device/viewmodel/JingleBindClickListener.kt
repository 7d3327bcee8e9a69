/*
 * Runs one of several click actions on a JingleBindActivity, chosen by the action code given at
 * construction, and most branches read or write its JingleBindViewModel. Action 0 opens
 * QuabeNiaAddActivity through the activity's result launcher, handing over the selected serial
 * numbers and the device identifiers. Action 1 shows a bind tip dialog and gives it a new action-0
 * instance of this listener. Action 2 plays a stored video fullscreen. Actions 3 and 4 switch
 * loadingFlag on and off. Any other code asks the user to confirm a delete.
 */
package app.device.viewmodel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.hunting.listener.ClickDispatcher
import app.device.callbacks.DialogDismissListener
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.StorageManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.device.jingle.ui.JingleBindActivity
import com.fenrofen.device.quabenia.QuabeNiaAddActivity
import com.dormelin.weeye.view.activity.user.DialogClickListener3

class JingleBindClickListener(private val activity: JingleBindActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val intent = Intent(activity.hostActivity, QuabeNiaAddActivity::class.java)
                val model = activity.getViewModel() as JingleBindViewModel
                intent.putExtra(
                    "origin_sn",
                    ArrayList(model.selectedItems.map { it.sn })
                )
                intent.putExtra("deviceID", model.deviceId)
                intent.putExtra("snNum", model.snNum)
                // family_id and room_id are only added when cameraInfo is set; otherwise the
                // receiving screen gets no such extras.
                model.cameraInfo?.let {
                    intent.putExtra("family_id", it.familyId)
                    intent.putExtra("room_id", it.roomId)
                }
                activity.resultLauncher.launch(intent)
            }

            1 -> {
                // The dialog receives a fresh listener with action 0, so it reaches the same
                // add-screen launch as a direct action-0 click.
                val clickListener = JingleBindClickListener(activity, 0)
                val view = SpeechVolumeDialog(activity, R.style.custom_dialog2)
                view.volumeView = clickListener
                val tipDialog =
                    view.layoutInflater.inflate(R.layout.dialog_door_bell_bind_tip, null)
                tipDialog.findViewById<View>(R.id.tv_go).setOnClickListener(
                    ClickDispatcher(
                        view,
                        9
                    )
                )
                view.setContentView(tipDialog)
                view.setCancelable(true)
                // The !! throws if the dialog has no window yet.
                val window: Window = view.window!!
                val layoutParams: WindowManager.LayoutParams = window.attributes
                // The tip dialog takes 78% of the screen width
                val width = (activity.resources.displayMetrics.widthPixels * 0.78).toInt()
                // For a 1080-pixel-wide screen this is 842.4, truncated by toInt to 842.
                layoutParams.width = width
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                view.show()
            }

            2 -> {
                val path =
                    MiscUtils.concat(StorageManager.getStoragePath(activity.hostActivity), "/door_bell_bind.mp4")
                Jzvd.startFullscreenDirectly(activity.hostActivity, JzvdStd::class.java, path, "")
            }

            3 -> (activity.getViewModel() as JingleBindViewModel).loadingFlag.value = true
            4 -> (activity.getViewModel() as JingleBindViewModel).loadingFlag.value = false
            else -> {
                // The delete dialog's OK handler gets the activity and the view model's
                // selectionListener, while cancel goes to DialogDismissListener(9).
                val listener = (activity.getViewModel() as JingleBindViewModel).selectionListener
                CommonUtils2.createMessageDialog(
                    activity.hostActivity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_delete),
                    activity.getString(R.string.com_ok),
                    DialogClickListener3(3, activity, listener),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(9),
                    true
                )
            }
        }
    }
}

/*
 * Handles the actions on one recording's details screen, and each listener is bound to a single
 * TimeLapseRecordingInfo. Action 0 shows loading and asks the view model to remove the recording
 * by its id. Action 1 opens the add-task screen with the recording's id, interval and times, and
 * its answer returns through resultLauncher. Any other action builds a finish-recording dialog
 * whose confirm button dispatches to a ChooseOneListener that carries the id.
 */
package app.photography

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.callback11.ChooseOneListener
import app.encoding.StringFormatter as NoSignalReporter
import app.ui.click.ClickDispatchListener
import app.util.DialogButtonClickListener
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity

class PhotographyDetailsClickListener(
    private val activity: PhotographyDetailsActivity,
    private val info: TimeLapseRecordingInfo,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.setLoadingVisible(true)
                // The loading indicator is not cleared here; that is left to whatever handles the
                // removal result.
                activity.viewModel.removeRecording(info.id)
            }
            1 -> {
                val intent = Intent(activity, AddPhotographyTaskActivity::class.java)
                val bundle = Bundle()
                // The start and end times are passed as strings, as they are held on the info. The
                // keys "id", "interval", "startTime" and "endTime" must match the ones the
                // add-task screen reads.
                bundle.putString("id", info.id)
                bundle.putInt("interval", info.interval)
                bundle.putString("startTime", info.startTime)
                bundle.putString("endTime", info.endTime)
                intent.putExtras(bundle)
                activity.resultLauncher.launch(intent)
            }
            else -> {
                val id = info.id
                val listener = ChooseOneListener(22, activity, id)
                // While the activity is finishing, no dialog is built, so a click that arrives
                // during finish shows nothing.
                if (!activity.isFinishing) {
                    val dialog = Dialog(activity, R.style.PPSDialog)
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_util_finish_recording, null)
                    val negativeButton = contentView.findViewById<TextView>(R.id.negativeButton)
                    val positiveButton = contentView.findViewById<TextView>(R.id.positiveButton)
                    val tvTip = contentView.findViewById<TextView>(R.id.tv_tip1)
                    negativeButton.setOnClickListener(DialogButtonClickListener(dialog, 18))
                    positiveButton.setOnClickListener(ClickDispatchListener(13, listener, dialog))
                    tvTip.text = "*" + activity.getString(R.string.device_shooting_duration_less_3_second)
                    // The dialog cannot be cancelled, so back and outside taps leave it open and
                    // the user must press one of its buttons.
                    dialog.setCancelable(false)
                    val window: Window = dialog.window!!
                    val attributes: WindowManager.LayoutParams = window.attributes
                    // A value of -2 is WRAP_CONTENT, so the dialog takes the size of its layout in
                    // both directions.
                    attributes.width = -2
                    attributes.height = -2
                    NoSignalReporter.showDialog(window, attributes, dialog, contentView)
                }
            }
        }
    }
}

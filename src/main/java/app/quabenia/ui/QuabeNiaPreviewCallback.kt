/*
 * Dispatches preview events to the QuabeNia preview activity, and the constructor id chooses the
 * handling. Id 0 maps an integer event code to the visibility of the loading view, image and
 * status text, and to the second check box. Id 1 stores a new photo path in one of two alternating
 * slots and shows it. Any other id builds a non-cancelable video password dialog. Its
 * editor-action, confirm and cancel listeners all receive the same callback and the same dialog.
 */
package app.quabenia.ui

import android.app.Dialog
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.velrizo.smarteye.R
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener

import kotlin.jvm.internal.Ref

import app.callback13.SuccessCallback as CallbackAdapter
import app.encoding.StringFormatter as NoSignalReporter
import app.hunting.listener.DispatchTask
import app.ui.binding2.CameraPanelBinding

class QuabeNiaPreviewCallback(
	private val activity: QuabeNiaPreviewActivity,
	private val id: Int
) : (Any?) -> Unit {
	
	override fun invoke(param: Any?) {
		when (id) {
			
			0 -> {
				// A null or unlisted code matches no branch, so the panel is left as it was.
				val eventType = param as Int?
				when (eventType) {
					1        -> {
						(activity.binding as CameraPanelBinding).loadingView.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).imageFour.setVisibility(View.VISIBLE)
						(activity.binding as CameraPanelBinding).statusText.setVisibility(View.GONE)
					}
					2        -> {
						(activity.binding as CameraPanelBinding).loadingView.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).imageFour.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).statusText.setVisibility(View.VISIBLE)
					}
					// Code 3 leaves statusText unchanged, unlike codes 1 and 2.
					3        -> {
						(activity.binding as CameraPanelBinding).loadingView.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).imageFour.setVisibility(View.GONE)
					}
					// Codes 4 and 5 differ only in the check box state, and both leave the image
					// untouched.
					4        -> {
						(activity.binding as CameraPanelBinding).loadingView.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).statusText.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).secondCheckBox.setChecked(true)
					}
					5        -> {
						(activity.binding as CameraPanelBinding).loadingView.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).statusText.setVisibility(View.GONE)
						(activity.binding as CameraPanelBinding).secondCheckBox.setChecked(false)
					}
				}
			}
			
			1 -> {
				val path = param as String
				// The counter goes up before the slot is chosen, so imageIndex 0 becomes 1 and
				// writes mList[1], and the next photo writes mList[0]. mList must therefore hold
				// at least two entries.
				activity.imageIndex += 1
				// Two photo slots are used alternately
				activity.mList[activity.imageIndex % 2] = path
				Log.e(activity.className, "takephoto success path = $path && index = ${activity.imageIndex % 2}")
				(activity.binding as CameraPanelBinding).imageSwitcher.setImageURI(Uri.parse(activity.mList[activity.imageIndex % 2] as String))
			}
			
			else -> {
				// The dialog's listeners store the video password; the preview then starts again and
				// decodes with it.
				val threeListener = CallbackAdapter { (activity.getViewModel() as QuabeNiaPreviewViewModel).startPreview() }
				val dialog = Dialog(activity)
				val view = activity.getLayoutInflater().inflate(R.layout.dialog_video_pwd, null)
				val cancelBtn = view.findViewById<TextView>(R.id.negativeButton)
				val confirmBtn = view.findViewById<TextView>(R.id.positiveButton)
				val pwdInput = view.findViewById<EditText>(R.id.et_password)
				// 0x81 is TYPE_CLASS_TEXT (0x1) combined with TYPE_TEXT_VARIATION_PASSWORD (0x80),
				// so the typed characters are masked.
				pwdInput.setInputType(0x81)
				// The serial sits in a Ref.ObjectRef, so the editor-action and confirm listeners
				// both read one shared holder.
				val devSnLiveData = Ref.ObjectRef<String>()
				devSnLiveData.element = (activity.getViewModel() as QuabeNiaPreviewViewModel).device.snNum
				pwdInput.setOnEditorActionListener(PasswordEditorListener(pwdInput, devSnLiveData, threeListener, activity, view, dialog))
				cancelBtn.setOnClickListener(ActionClickListener(threeListener, activity, pwdInput, dialog))
				confirmBtn.setOnClickListener(PasswordConfirmListener(pwdInput, devSnLiveData, threeListener, activity, view, dialog))
				// DispatchTask with code 10 runs on the input field 200 ms after this call, once
				// the dialog has had time to be shown.
				pwdInput.postDelayed(DispatchTask(10, pwdInput, activity), 200L)
				// Back presses and outside taps do not dismiss the dialog.
				dialog.setCancelable(false)
				val window = dialog.getWindow()!!
				val params = window.getAttributes()
				// -2 is WRAP_CONTENT in both directions. The params are applied by showDialog
				// rather than here.
				params.width = -2
				params.height = -2
				NoSignalReporter.showDialog(window, params, dialog, view)
			}
			
		}
	}
}

/*
 * Does the same trim-and-save as PasswordConfirmListener, but runs when the keyboard's editor
 * action fires on the password field. A non-blank trimmed entry is stored under the prefix key
 * with the string in passwordRef, handed to the callback, and the keyboard and dialog are closed.
 * A blank entry shows a toast.
 */
package app.quabenia.ui

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callback13.SuccessCallback as CallbackAdapter
import app.device.PreferenceStore
import app.util.AppUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import kotlin.jvm.internal.Ref

class PasswordEditorListener(
    val passwordInput: EditText,
    val passwordRef: Ref.ObjectRef<String>,
    val callback: CallbackAdapter,
    val activity: QuabeNiaPreviewActivity,
    val view: View,
    val dialog: Dialog
) :
    TextView.OnEditorActionListener {
    /**
     * Runs for every action id and key event, because neither i nor keyEvent is checked.
     */
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        val obj = passwordInput.text.toString()
        var i2 = 0
        var i3 = obj.length - 1
        var z = false
        // Trim leading and trailing characters up to ' '
        while (i2 <= i3) {
            val charAt: Char = obj[if (!z) i2 else i3]
            val z2 = charAt.code <= 32
            if (!z) {
                if (!z2) {
                    z = true
                } else {
                    i2++
                }
            } else {
                if (!z2) {
                    break
                }
                i3--
            }
        }
        val substring = obj.substring(i2, i3 + 1)
        if (!CommonUtils.isBlank(substring)) {
            val str = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX
            PreferenceStore.appendToCommaList(str + passwordRef.element)
            PreferenceStore.putString(str + passwordRef.element, substring)
            AppUtils.saveCloudPwdSn(passwordRef.element, substring)
            callback.onSuccess(substring)
            CommonUtils2.hideKeyboardFromView(activity, view)
            dialog.dismiss()
        } else {
            activity.showToastMessage(activity.getString(R.string.toast_null_password))
        }
        // Returns false even after saving, so the action is not reported as handled.
        return false
    }
}

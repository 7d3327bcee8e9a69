/*
 * Saves the video password typed into the dialog when its button is clicked. The input is trimmed
 * and stored under a key made from the password prefix and the string in passwordRef. It is then
 * passed to the callback, and the keyboard and dialog are closed. A blank entry only shows a toast
 * and leaves the dialog open.
 */
package app.quabenia.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.callback13.SuccessCallback as CallbackAdapter
import app.device.PreferenceStore
import app.util.AppUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import kotlin.jvm.internal.Ref

class PasswordConfirmListener(
    val passwordInput: EditText,
    val passwordRef: Ref.ObjectRef<String>,
    val callback: CallbackAdapter,
    val activity: QuabeNiaPreviewActivity,
    val view: View,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val obj = passwordInput.text.toString()
        var i = 0
        var i2 = obj.length - 1
        var z = false
        // Trim leading and trailing characters up to ' '
        while (i <= i2) {
            val charAt: Char = obj[if (!z) i else i2]
            val z2 = charAt.code <= 32
            if (!z) {
                if (!z2) {
                    z = true
                } else {
                    i++
                }
            } else {
                if (!z2) {
                    break
                }
                i2--
            }
        }
        val substring = obj.substring(i, i2 + 1)
        if (!CommonUtils.isBlank(substring)) {
            val str = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX
            // The same key goes into the comma-separated key list and, on the next line, gets its
            // value.
            PreferenceStore.appendToCommaList(str + passwordRef.element)
            PreferenceStore.putString(str + passwordRef.element, substring)
            AppUtils.saveCloudPwdSn(passwordRef.element, substring)

            callback.onSuccess(substring)
            CommonUtils2.hideKeyboardFromView(activity, view)
            dialog.dismiss()
        } else {
            activity.showToastMessage(activity.getString(R.string.toast_null_password))
        }
    }
}

/*
 * Runs a click handler that copies a TextView's current text to the system clipboard and then
 * shows a success toast. The two branches differ only in which view they read.
 */
package app.hunting.listener

import android.content.Context
import android.text.ClipboardManager
import android.view.View
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.device.hunting.view.ContactUSActivity

// Copies the e-mail address (action 0) or the phone number (any other action) to the clipboard.
class ContactCopyListener(val activity: ContactUSActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // While CommonUtils3.isFastClick() returns true the click is dropped, so nothing
                // is copied and no toast appears.
                if (!CommonUtils3.isFastClick()) {
                    // This uses the older android.text.ClipboardManager type. Assigning text
                    // replaces whatever the clipboard held before.
                    val clipboardManager: ClipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.text = activity.tvEmail.text
                    activity.showToastMessage(activity.getString(R.string.toast_copy_success))
                }
            }

            else -> {
                // This is the same fast-click guard as the e-mail branch, applied to the phone
                // text.
                if (!CommonUtils3.isFastClick()) {
                    val clipboardManager: ClipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.text = activity.tvPhone.text
                    activity.showToastMessage(activity.getString(R.string.toast_copy_success))
                }
            }

        }
    }
}

package app.hunting.listener

import android.view.View
import widgets.SimpleDialog

/**
 * The case of ClickDispatcher that no file constructs: 16 (a simple dialog's dismiss); kept out of the build.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            16 -> with(target as SimpleDialog) {
                dismiss()
            }
        }
    }
}

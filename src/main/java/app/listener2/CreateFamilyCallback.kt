/*
 * Fills the create-family room list or reports a create result, chosen by the action code fixed at
 * construction. Action 0 expects a nullable room list; any other action expects a nullable integer
 * result code.
 */
package app.listener2

import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.CreateFamilyActivity

class CreateFamilyCallback(
    private val action: Int,
    private val activity: CreateFamilyActivity
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<com.fenrofen.sdk.bean.FenrofenRoom>?
                activity.adapter.itemList = list!!
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                val errorCode = obj as Int?
                activity.dismissLoading()
                // Only 1001 leads to the success toast and closing the screen; every other code is
                // shown through the error-message lookup.
                if (errorCode != null && errorCode == 1001) {
                    CommonUtils2.showToastRes(R.string.toast_operation_success)
                    activity.finish()
                } else {
                    CommonUtils2.showToast(
                        CommonUtils2.getErrorMessage(errorCode!!, activity),
                        true
                    )
                }
            }
        }
    }
}

/*
 * Handles the two buttons of the task-name screen: action 0 confirms the name, and any other
 * action clears the field. A confirmed name is trimmed and, if not empty, sent back to the caller
 * as a "taskName" extra with RESULT_OK before the screen closes.
 */
package app.photography

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.setting.photography.AddTaskNameActivity

class AddTaskNameClickListener(
    private val activity: AddTaskNameActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Trimming first means a name made only of spaces counts as empty and is refused
                // with a toast.
                val taskName = (activity.binding.edtDeviceName as EditText).text.toString().trim()
                if (TextUtils.isEmpty(taskName)) {
                    activity.showToast(R.string.toast_null_content)
                    return
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("taskName", taskName)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            else -> {
                (activity.binding.edtDeviceName as EditText).setText("")
            }
        }
    }
}

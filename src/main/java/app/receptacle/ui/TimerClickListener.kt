/*
 * Click handler for BrideRelActivity, chosen by index. Index 0 opens BrideRelAddActivity through
 * the fragment's activityLauncher. Any other index toggles edit mode from TimerAddViewModel's
 * changed flag.
 */
package app.receptacle.ui

import android.content.Intent
import android.view.View
import com.fenrofen.device.receptacle.ui.BrideRelActivity
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity

class TimerClickListener(private val activity: BrideRelActivity,
                         private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.fragment.apply {
                    // When the fragment has no context, the click does nothing.
                    if (context != null) {
                        activityLauncher.launch(
                            Intent(context, BrideRelAddActivity::class.java)
                        )
                    }
                }
            }
            else -> {
                (activity.viewModel as TimerAddViewModel).apply {
                    // If changed is false this calls setEditMode(true, true); if it is true it
                    // calls setEditMode(false, true).
                    activity.setEditMode(!changed, true)
                }
            }
        }
    }
}

package app.device.viewmodel

import android.view.View
import app.ui.binding2.AlarmListBinding
import com.fenrofen.device.jingle.ui.JingleBindActivity

class JingleBindStateHandler(private val activity: JingleBindActivity, private val action: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val isEdit = p1 as Boolean
                // Edit mode shows the title and bottom bar and hides the icon; leaving it reverses
                // each of these.
                if (isEdit) {
                    (activity.binding as AlarmListBinding).titleText.visibility = View.VISIBLE
                    (activity.binding as AlarmListBinding).iconView.visibility = View.GONE
                    activity.adapter.setEditMode(true)
                    (activity.binding as AlarmListBinding).itemHolder.bottomBar.visibility = View.VISIBLE

                } else {
                    (activity.binding as AlarmListBinding).titleText.visibility = View.GONE
                    (activity.binding as AlarmListBinding).iconView.visibility = View.VISIBLE
                    activity.adapter.setEditMode(false)
                    (activity.binding as AlarmListBinding).itemHolder.bottomBar.visibility = View.GONE
                    // Leaving edit mode drops every selection and marks the view model as having
                    // none selected.
                    (activity.getViewModel() as JingleBindViewModel).selectionListener.clear()
                    (activity.getViewModel() as JingleBindViewModel).noneSelectedFlag.value = true
                }
            }

            1 -> {
                // The position is cast but unused; the whole list is redrawn.
                val pos = p1 as Int?
                activity.adapter.notifyDataSetChanged()
            }

            2 -> {
                val hasData = p1 as Boolean
                // The header and the icon are shown exclusively of each other.
                (activity.binding as AlarmListBinding).headerLayout.visibility = if (hasData) View.VISIBLE else View.GONE
                (activity.binding as AlarmListBinding).iconView.visibility = if (hasData) View.GONE else View.VISIBLE
            }

            else -> {
                // While true, edit, delete and the bottom bar are disabled; they are re-enabled
                // only if the edit button was disabled.
                val highSpeed = p1 as Boolean
                if (highSpeed) {
                    (activity.binding as AlarmListBinding).itemHolder.editButton.isEnabled = false
                    (activity.binding as AlarmListBinding).itemHolder.deleteButton.isEnabled = false
                    (activity.binding as AlarmListBinding).itemHolder.bottomBar.isEnabled = false
                } else {
                    if (!(activity.binding as AlarmListBinding).itemHolder.editButton.isEnabled) {
                        (activity.binding as AlarmListBinding).itemHolder.editButton.isEnabled = true
                        (activity.binding as AlarmListBinding).itemHolder.deleteButton.isEnabled = true
                        (activity.binding as AlarmListBinding).itemHolder.bottomBar.isEnabled = true
                    }
                }
            }
        }
    }
}

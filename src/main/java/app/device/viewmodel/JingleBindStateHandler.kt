package app.device.viewmodel

import android.view.View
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
                    activity.binding.titleText.visibility = View.VISIBLE
                    activity.binding.iconView.visibility = View.GONE
                    activity.adapter.setEditMode(true)
                    activity.binding.itemHolder.bottomBar.visibility = View.VISIBLE

                } else {
                    activity.binding.titleText.visibility = View.GONE
                    activity.binding.iconView.visibility = View.VISIBLE
                    activity.adapter.setEditMode(false)
                    activity.binding.itemHolder.bottomBar.visibility = View.GONE
                    // Leaving edit mode drops every selection and marks the view model as having
                    // none selected.
                    activity.getViewModel().selectionListener.clear()
                    activity.getViewModel().noneSelectedFlag.value = true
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
                activity.binding.headerLayout.visibility = if (hasData) View.VISIBLE else View.GONE
                activity.binding.iconView.visibility = if (hasData) View.GONE else View.VISIBLE
            }

            else -> {
                // While true, edit, delete and the bottom bar are disabled; they are re-enabled
                // only if the edit button was disabled.
                val highSpeed = p1 as Boolean
                if (highSpeed) {
                    activity.binding.itemHolder.editButton.isEnabled = false
                    activity.binding.itemHolder.deleteButton.isEnabled = false
                    activity.binding.itemHolder.bottomBar.isEnabled = false
                } else {
                    if (!activity.binding.itemHolder.editButton.isEnabled) {
                        activity.binding.itemHolder.editButton.isEnabled = true
                        activity.binding.itemHolder.deleteButton.isEnabled = true
                        activity.binding.itemHolder.bottomBar.isEnabled = true
                    }
                }
            }
        }
    }
}

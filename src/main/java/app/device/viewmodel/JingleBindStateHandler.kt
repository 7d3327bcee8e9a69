package app.device.viewmodel

import android.view.View
import app.ui.binding2.AlarmListBinding
import com.fenrofen.device.jingle.ui.JingleBindActivity

class JingleBindStateHandler(private val activity: JingleBindActivity, private val action: Int) :
    (Any?) -> Unit {

    // The activity keeps its binding and view model under their base types.
    private val binding get() = activity.binding as AlarmListBinding
    private val viewModel get() = activity.getViewModel() as JingleBindViewModel

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val isEdit = p1 as Boolean
                // Edit mode shows the title and the delete row and hides the icon; leaving it reverses
                // each of these.
                if (isEdit) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.iconView.visibility = View.GONE
                    activity.adapter.setEditMode(true)
                    binding.itemHolder.container.visibility = View.VISIBLE

                } else {
                    binding.titleText.visibility = View.GONE
                    binding.iconView.visibility = View.VISIBLE
                    activity.adapter.setEditMode(false)
                    binding.itemHolder.container.visibility = View.GONE
                    // Leaving edit mode drops every selection and marks the view model as having
                    // none selected.
                    viewModel.selectionListener.clear()
                    viewModel.noneSelectedFlag.value = true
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
                binding.headerLayout.visibility = if (hasData) View.VISIBLE else View.GONE
                binding.iconView.visibility = if (hasData) View.GONE else View.VISIBLE
            }

            else -> {
                // While true, the delete row (its bar, icon and text) is disabled; it is
                // re-enabled only if the icon was disabled.
                val highSpeed = p1 as Boolean
                if (highSpeed) {
                    binding.itemHolder.deleteView.isEnabled = false
                    binding.itemHolder.deleteText.isEnabled = false
                    binding.itemHolder.container.isEnabled = false
                } else {
                    if (!binding.itemHolder.deleteView.isEnabled) {
                        binding.itemHolder.deleteView.isEnabled = true
                        binding.itemHolder.deleteText.isEnabled = true
                        binding.itemHolder.container.isEnabled = true
                    }
                }
            }
        }
    }
}

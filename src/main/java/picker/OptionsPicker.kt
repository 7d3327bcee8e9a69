package picker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.popup.OnTwoWheelChangedListener

/**
 * A dialog with two option wheels, like [TimeSelector]; confirming hands the two selected indices
 * to [selectListener]. With [PickerOptions.enabled] the wheels are linked: the second list holds,
 * for each entry of the first, that entry's own list, and the second wheel shows the list of the
 * entry selected on the first (as TimePickerPopup's linked picker data).
 */
class OptionsPicker(context: Context) : Dialog(context) {

    /** How the wheels read the option lists. */
    class PickerOptions {
        /** The second list is linked to the first (one list per first entry). */
        @JvmField
        var enabled = false
    }

    @JvmField
    val pickerOptions = PickerOptions()

    /** Receives the selected indices of both wheels on confirm. */
    @JvmField
    var selectListener: OnTwoWheelChangedListener? = null

    private val firstWheel = NumberPicker(context)
    private val secondWheel = NumberPicker(context)
    private var firstOptions: List<*> = emptyList<Any?>()
    private var secondOptions: List<*> = emptyList<Any?>()

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        row.addView(firstWheel)
        row.addView(secondWheel)
        root.addView(row)
        // A linked second wheel follows the entry picked on the first one.
        firstWheel.setOnValueChangedListener { _, _, newValue ->
            if (pickerOptions.enabled) {
                showSecond(newValue, 0)
            }
        }
        val confirmView = TextView(context)
        confirmView.setText(android.R.string.ok)
        confirmView.gravity = Gravity.CENTER
        confirmView.setOnClickListener {
            dismiss()
            selectListener?.onOptionsChanged(firstWheel.value, secondWheel.value)
        }
        root.addView(confirmView)
        setContentView(root)
    }

    /** Sets the lists of both wheels; with linked options [second] holds one list per entry of [first]. */
    fun setOptions(first: List<*>, second: List<*>) {
        firstOptions = first
        secondOptions = second
        fill(firstWheel, first, 0)
        if (pickerOptions.enabled) {
            showSecond(0, 0)
        } else {
            fill(secondWheel, second, 0)
        }
    }

    /** Selects [first] on the first wheel and [second] on the second. */
    fun setSelectedOptions(first: Int, second: Int) {
        fill(firstWheel, firstOptions, first)
        if (pickerOptions.enabled) {
            showSecond(first, second)
        } else {
            fill(secondWheel, secondOptions, second)
        }
    }

    private fun showSecond(firstIndex: Int, selected: Int) {
        val list = secondOptions.getOrNull(firstIndex) as? List<*> ?: emptyList<Any?>()
        fill(secondWheel, list, selected)
    }

    private fun fill(wheel: NumberPicker, items: List<*>, selected: Int) {
        // The displayed values are replaced only after the range fits them, as NumberPicker
        // requires.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(items.size - 1, 0)
        if (items.isNotEmpty()) {
            wheel.displayedValues = Array(items.size) { items[it].toString() }
        }
        wheel.value = selected.coerceIn(0, wheel.maxValue)
    }
}

/*
 * Watches the height field (type 0) or weight field (any other type) on the growth record edit
 * screen. After each edit it parses the text, clears the field with a toast when the number is
 * over the limit (200 for height, 100 for weight), then copies the text into the activity's
 * heightText or weightText. Both watchers share those two activity fields, so each edit
 * re-evaluates the submit button using the other field's latest text. The before and on-change
 * callbacks do nothing.
 */
package app.baby

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.number.NumberUtils
import app.util.ToastLogUploader
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity

class GrowthInputWatcher(
    private val activity: BabyGrowthRecordEditActivity,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        var height: Float?
        when (type) {
            0 -> {
                // Text that NumberUtils.isNumeric rejects, or that toFloat can't parse, yields
                // null, so no range check happens and the text is kept as typed.
                val heightText = s.toString()
                height = try {
                    if (NumberUtils.isNumeric(heightText)) heightText.toFloat() else null
                } catch (e: NumberFormatException) {
                    null
                }
                if (height != null && height > 200) {
                    // Clearing the Editable changes it, so this method runs again for the now
                    // empty text. For example, "250" is cleared and heightText ends up empty.
                    s?.clear()
                    ToastLogUploader.getInstance()
                        .showToastResource(R.string.com_growth_height_range_error)
                }
                // This is read after a possible clear, so a rejected value leaves heightText empty
                // and the button disabled.
                activity.heightText = s.toString()
                val submitButton = activity.binding.submitButton
                // The button is enabled at full opacity only when both texts are non-empty; height
                // "70" with weight "" dims it to 0.6 and disables it.
                if (activity.heightText.isNotEmpty() && activity.weightText.isNotEmpty()) {
                    submitButton.alpha = 1f
                    submitButton.isEnabled = true
                } else {
                    submitButton.alpha = 0.6f
                    submitButton.isEnabled = false
                }
            }
            else -> {
                val weightText = s.toString()
                height = try {
                    if (NumberUtils.isNumeric(weightText)) weightText.toFloat() else null
                } catch (e: NumberFormatException) {
                    null
                }
                // The weight limit is 100; "120" clears the field and shows the weight range
                // toast.
                if (height != null && height > 100) {
                    s?.clear()
                    ToastLogUploader.getInstance()
                        .showToastResource(R.string.com_growth_weight_range_error)
                }
                activity.weightText = s.toString()
                val submitButton = activity.binding.submitButton
                // The same button rule as the height branch applies, so editing either field can
                // enable or disable submit.
                if (activity.heightText.isNotEmpty() && activity.weightText.isNotEmpty()) {
                    submitButton.alpha = 1f
                    submitButton.isEnabled = true
                } else {
                    submitButton.alpha = 0.6f
                    submitButton.isEnabled = false
                }
            }
        }
    }

    private fun onHeightBeforeTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onWeightBeforeTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onHeightTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onWeightTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}

}

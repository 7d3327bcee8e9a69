package com.fenrofen.scene.view.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.velrizo.smarteye.R
import app.util.DisplayUtils
import java.util.TimeZone

/**
 * Handle user switching to custom period and set custom time text.
 */
class CustomPeriodCallback(
    private val activity: SceneValidTimeActivity,
    private val start: String,
    private val end: String
) : Function3<String, String, String, Unit> {

    /**
     * Called with the popup's start, end and today/next-day texts. The constructor's start and end
     * are only logged; the displayed period comes from the result arguments.
     */
    override fun invoke(resultStart: String, resultEnd: String, today: String) {
        activity.apply {
            this.startTime = resultStart
            this.endTime = resultEnd
            val tz = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)

            // Log the custom time configuration for debugging purposes.
            println("xxxscene valid:$start $end $today $tz")

            val binding = binding
            val gray = getColor(R.color.font_light)
            val timeColor = ForegroundColorSpan(gray)

            // Define a regular size span for time text.
            val timeSize = AbsoluteSizeSpan(DisplayUtils.dpToPx(activity, 12F))

            // Build spannable strings with distinct color and size for label and time.
            val label = getString(R.string.scene_custom) + "\n"

            // The short time-zone name is appended in parentheses so the period reads in the
            // device's local zone.
            val text = "$label$resultStart—$resultEnd $today (${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)})"
            val spannable = SpannableString(text)
            // Spans begin at label.length, so the custom label keeps the default style and only
            // the time part turns gray at 12dp.
            spannable.setSpan(timeColor, label.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(timeSize, label.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.rbCustom.text = spannable
        }
    }
}

/*
 * Rejects any edit unless the resulting text is digits with at most one decimal point and at most
 * one digit after it.
 */
package app.baby

import android.text.InputFilter
import android.text.Spanned
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity

/**
 * 数字输入过滤器：限制输入只允许数字和一个小数点，且小数点后最多一位。
 */
internal class NumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val view = BabyGrowthRecordEditActivity.modeView
        // This is the text as it would read after the edit: source[start, end) spliced into dest
        // in place of dstart..dend.
        val newText = dest.toString().substring(0, dstart) +
                source.toString().substring(start, end) +
                dest.toString().substring(dend)
        // Returning null accepts the edit and returning an empty string drops it, so typing 5 into
        // 12.3 (giving 12.35) is refused, while 12. and an empty field pass.
        return if (newText.matches(Regex("[0-9]*\\.?[0-9]?"))) null else ""
    }
}

/*
 * Handles the result of a recommendation request for one of three custom-AI screens, picking the
 * screen with `branch` and casting `activity` to it. A successful, non-empty list replaces the
 * screen's recommendList, refreshes the adapter and shows a caption that quotes and highlights the
 * trimmed input. A successful empty list closes the dialog and calls submitCustomAi instead. A
 * failed result hides loading and shows a failure toast. Every non-null value ends by setting
 * recommendResult back to null, and a null value is ignored.
 */
package com.dormelin.weeye.view.activity.setting

import app.ui.adapter.RecommendAdapter
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import app.cache2.EventReporter
import java.util.Locale

// branch 0: AiAnalyzeCustomActivity, 1: AiAnalyzeCategoryCustomActivity, else: AiAnalyzeCategoryElveTixActivity
class AiAnalyzeResultHandler(
    val dialog: Dialog,
    val activity: BaseActivity,
    val adapter: RecommendAdapter,
    val inputText: EditText,
    val resultView: TextView,
    val resultContainer: View,
    val branch: Int
) : Function1<Any?, Unit> {
    /**
     * `branch` must match the runtime type of `activity`, or the cast below throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val activity = activity as AiAnalyzeCustomActivity
                // The element type is erased, so only the BaseData type is checked at runtime.
                val it = value as BaseData<List<Nothing>>?
                if (it != null) {
                    if (it.isSuccess) {
                        val list = it.data
                        // A null or empty list dismisses the dialog and submits the custom
                        // entry directly.
                        if (list != null && list.isNotEmpty()) {
                            activity.dismissLoading()
                            // Clearing before addAll leaves the list holding only this response
                            // and never a mix with an earlier one.
                            activity.recommendList.clear()
                            activity.recommendList.addAll(it.data)
                            // The adapter is notified once, after the list has been fully
                            // replaced.
                            adapter.notifyDataSetChanged()
                            val inputString = inputText.editableText.toString().trim()
                            // Wraps the trimmed input in the curly quotes U+201C and U+201D. For
                            // example, an input of "  cat " becomes "“cat”", which is 5 characters
                            // long.
                            val quotedString = "\u201C$inputString\u201D"
                            // The quoted input fills the format string's placeholder, and
                            // Locale.CHINA fixes the formatting locale whatever the device
                            // setting.
                            val formatString = String.format(
                                Locale.CHINA, activity.getString(R.string.ai_custom_recommend_desc),
                                quotedString
                            )
                            val spannableString = SpannableStringBuilder(formatString)
                            // Colors characters 0 up to quotedString.length, so "“cat”" colors
                            // indices 0–4. This matches the quoted input only when the placeholder
                            // opens the format string. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                            // either edge uncolored.
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.resources.getColor(R.color.color_main)),
                                0, quotedString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            resultView.text = spannableString
                            // The caption container is shown only on this non-empty path.
                            resultContainer.visibility = View.VISIBLE
                        } else {
                            // The dialog is dismissed before the submission starts. Loading is not
                            // dismissed here, unlike the other paths.
                            dialog.dismiss()
                            activity.viewModel().submitCustomAi()
                        }
                    } else {
                        // A failed result leaves recommendList and the caption as they were.
                        activity.dismissLoading()
                        activity.showToast(activity.getString(R.string.toast_fail))
                    }
                    // Setting null runs into this method's null check as a no-op, so clearing the
                    // value does not repeat any UI work.
                    activity.viewModel().recommendResult.setValue(null)
                }
            }
            // Follows the same flow as branch 0 for AiAnalyzeCategoryCustomActivity, adding
            // OooO0o_2.OooOooO calls on both success outcomes.
            1 -> {
                val activity = activity as AiAnalyzeCategoryCustomActivity
                val it = value as BaseData<List<Nothing>>?
                if (it != null) {
                    if (it.isSuccess) {
                        val list = it.data
                        if (list != null && list.isNotEmpty()) {
                            activity.dismissLoading()
                            activity.recommendList.clear()
                            activity.recommendList.addAll(it.data)
                            adapter.notifyDataSetChanged()
                            val inputString = inputText.editableText.toString().trim()
                            val quotedString = "\u201C$inputString\u201D"
                            val formatString = String.format(
                                Locale.CHINA, activity.getString(R.string.ai_custom_recommend_desc),
                                quotedString
                            )
                            val spannableString = SpannableStringBuilder(formatString)
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.resources.getColor(R.color.color_main)),
                                0, quotedString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            resultView.text = spannableString
                            resultContainer.visibility = View.VISIBLE
                            // Passes CUSTOM_AI_RECOMMEND with the "saleid" and "sword" key/value
                            // pairs taken from the activity.
                            OooO0o_2.OooOooO(EventReporter.CUSTOM_AI_RECOMMEND, "saleid", activity.saleId, "sword", activity.searchWord)
                        } else {
                            dialog.dismiss()
                            activity.viewModel().submitCustomAi()
                            // Passes CUSTOM_AI_NO_RECOMMEND with the same pairs, after
                            // submitCustomAi has been called.
                            OooO0o_2.OooOooO(EventReporter.CUSTOM_AI_NO_RECOMMEND, "saleid", activity.saleId, "sword", activity.searchWord)
                        }
                    } else {
                        activity.dismissLoading()
                        activity.showToast(activity.getString(R.string.toast_fail))
                    }
                    activity.viewModel().recommendResult.setValue(null)
                }
            }
            else -> {
                // Any branch other than 0 or 1, including negative values, lands here.
                val activity = activity as AiAnalyzeCategoryElveTixActivity
                val it = value as BaseData<List<Nothing>>?
                if (it != null) {
                    if (it.isSuccess) {
                        val list = it.data
                        if (list != null && list.isNotEmpty()) {
                            activity.dismissLoading()
                            activity.recommendList.clear()
                            activity.recommendList.addAll(it.data)
                            adapter.notifyDataSetChanged()
                            val inputString = inputText.editableText.toString().trim()
                            val quotedString = "\u201C$inputString\u201D"
                            val formatString = String.format(
                                Locale.CHINA, activity.getString(R.string.ai_custom_recommend_desc),
                                quotedString
                            )
                            val spannableString = SpannableStringBuilder(formatString)
                            spannableString.setSpan(
                                ForegroundColorSpan(activity.resources.getColor(R.color.color_main)),
                                0, quotedString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            resultView.text = spannableString
                            resultContainer.visibility = View.VISIBLE
                            // Uses the same call and pairs as branch 1, read from this activity
                            // type.
                            OooO0o_2.OooOooO(EventReporter.CUSTOM_AI_RECOMMEND, "saleid", activity.saleId, "sword", activity.searchWord)
                        } else {
                            dialog.dismiss()
                            activity.viewModel().submitCustomAi()
                            OooO0o_2.OooOooO(EventReporter.CUSTOM_AI_NO_RECOMMEND, "saleid", activity.saleId, "sword", activity.searchWord)
                        }
                    } else {
                        activity.dismissLoading()
                        activity.showToast(activity.getString(R.string.toast_fail))
                    }
                    // Resets the result the same way as the other branches.
                    activity.viewModel().recommendResult.setValue(null)
                }
            }
        }
    }
}

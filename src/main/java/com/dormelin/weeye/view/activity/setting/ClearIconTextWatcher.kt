/*
 * Watches a custom-name EditText on an AI analysis screen and keeps the clear icon, the confirm
 * button and the check icon in step with its text. After each edit, text made only of spaces is
 * emptied, and the clear icon and confirm button are active only for non-blank text. The first
 * non-blank entry while the check icon's tag is false marks that icon selected and clears the
 * adapter's selection through allSelectNo. The host is used only to load the selected drawable.
 */
package com.dormelin.weeye.view.activity.setting

import app.ui.adapter.CustomAiAdapter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import ui.overlay.DrawableUtils

/**
 * The three code branches differ only in the activity type that host is cast to: 0 for
 * AiAnalyzeCustomActivity, 1 for AiAnalyzeCategoryCustomActivity, others for
 * AiAnalyzeCategoryElveTixActivity; a host of another type throws ClassCastException.
 */
class ClearIconTextWatcher(
    val text: EditText,
    val clearIcon: ImageView,
    val confirmView: TextView,
    val checkIcon: ImageView,
    val callback: CustomAiAdapter,
    val host: BaseActivity,
    val code: Int
) :
    TextWatcher {

    /**
     * Only afterTextChanged does any work; TextWatcher requires the other two callbacks, so they
     * are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (code) {
            0 -> {
                // For a null editable, temp is the string "null", so the space-stripping step is
                // skipped, while temp1 below is null and counts as empty.
                val temp = editable.toString()
                // 内容全为空格时去掉其中的空格
                if (TextUtils.isEmpty(temp.trim())) {
                    // Only the space character is removed. For example, "   " becomes "", but a
                    // text of tabs is unchanged, so temp equals tem and nothing is rewritten.
                    val tem = temp.replace(" ", "", false)
                    // When this watcher is attached to text, setText fires it again, and this
                    // equality check makes that second pass change nothing.
                    if (temp != tem) {
                        text.setText(tem)
                        // The cursor goes to the end of the new text, which for the emptied text
                        // is position 0.
                        text.setSelection(tem.length)
                    }
                }
                val temp1 = editable?.toString()?.trim()
                if (TextUtils.isEmpty(temp1)) {
                    clearIcon.visibility = View.GONE
                    confirmView.isEnabled = false
                } else {
                    clearIcon.visibility = View.VISIBLE
                    // The tag works as a one-shot flag: a null tag or any other value skips this
                    // block, and setting it to true makes later edits skip it as well.
                    if (checkIcon.tag == false) {
                        checkIcon.tag = true
                        callback.allSelectNo()
                        checkIcon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                R.drawable.ic_mode_selected,
                                host as AiAnalyzeCustomActivity
                            )
                        )
                    }
                    // Any non-blank text enables confirm, whether or not the check icon was just
                    // switched.
                    confirmView.isEnabled = true
                }
            }
            1 -> {
                val temp = editable.toString()
                // 内容全为空格时去掉其中的空格
                if (TextUtils.isEmpty(temp.trim())) {
                    val tem = temp.replace(" ", "", false)
                    if (temp != tem) {
                        text.setText(tem)
                        text.setSelection(tem.length)
                    }
                }
                val temp1 = editable?.toString()?.trim()
                if (TextUtils.isEmpty(temp1)) {
                    clearIcon.visibility = View.GONE
                    confirmView.isEnabled = false
                } else {
                    clearIcon.visibility = View.VISIBLE
                    if (checkIcon.tag == false) {
                        checkIcon.tag = true
                        callback.allSelectNo()
                        checkIcon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                R.drawable.ic_mode_selected,
                                host as AiAnalyzeCategoryCustomActivity
                            )
                        )
                    }
                    confirmView.isEnabled = true
                }
            }
            else -> {
                val temp = editable.toString()
                // 内容全为空格时去掉其中的空格
                if (TextUtils.isEmpty(temp.trim())) {
                    val tem = temp.replace(" ", "", false)
                    if (temp != tem) {
                        text.setText(tem)
                        text.setSelection(tem.length)
                    }
                }
                val temp1 = editable?.toString()?.trim()
                if (TextUtils.isEmpty(temp1)) {
                    clearIcon.visibility = View.GONE
                    confirmView.isEnabled = false
                } else {
                    clearIcon.visibility = View.VISIBLE
                    if (checkIcon.tag == false) {
                        checkIcon.tag = true
                        callback.allSelectNo()
                        checkIcon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                R.drawable.ic_mode_selected,
                                host as AiAnalyzeCategoryElveTixActivity
                            )
                        )
                    }
                    confirmView.isEnabled = true
                }
            }
        }
        return
    }
}

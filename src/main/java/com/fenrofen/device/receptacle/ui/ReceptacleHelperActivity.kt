/*
 * Builds a help screen that puts localized instructions into a title and a message text, coloring
 * one trailing phrase in each with the font_main color. createBinding checks that the button and
 * seven text views exist, but keeps only the root, btn_2, tv4 and tv5 in a DialogButtonBinding.
 * runAfterLoad reads that binding through a cast. The action button is handled by AiClickListener.
 */
package com.fenrofen.device.receptacle.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener
import app.encoding.ViewBindings as ViewLookup
import app.ui.MessageViewModel
import app.playback.ui.BaseViewBindingActivity
import app.ui.binding2.DialogButtonBinding

class ReceptacleHelperActivity : BaseViewBindingActivity() {
    override fun runAfterLoad() {
        setTitleRes(R.string.com_help)
        (binding as DialogButtonBinding).actionButton.setOnClickListener(AiClickListener(14))
        // The same span instance is attached in both strings below.
        val spForegroundColorSpan = ForegroundColorSpan(this.getColor(R.color.font_main))
        // 第一部分
        (binding as DialogButtonBinding).titleText.text = SpannableStringBuilder(getString(R.string.com_device_home_help_two_des_one))
            .applySpans(
                getString(R.string.com_device_home_help_two_des_one_reset),
                spForegroundColorSpan
            )
        // 第二部分
        (binding as DialogButtonBinding).messageText.text = SpannableStringBuilder(getString(R.string.com_device_home_help_two_des_two))
            .append(getString(R.string.com_device_home_help_two_des_four))
            .append(" ")
            .applySpans(
                getString(R.string.com_device_home_help_two_des_four_restore),
                spForegroundColorSpan
            )
    }

    override fun createViewModel(): MessageViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[MessageViewModel::class.java]
    }

    // Binds the inflated layout, failing when a required child view is missing
    override fun createBinding(): DialogButtonBinding {
        val view = layoutInflater.inflate(R.layout.activity_receptacle_helper, null, false)
        // missingId is set before each lookup, so the exception names the first absent view. For
        // example, if tv3 is missing, the message names tv3 even when later views are missing too.
        var missingId = R.id.btn_2
        val button = ViewLookup.findChildViewById(R.id.btn_2, view) as Button?
        if (button != null) {
            missingId = R.id.tv1
            if (ViewLookup.findChildViewById(R.id.tv1, view) as TextView? != null) {
                missingId = R.id.tv2
                if (ViewLookup.findChildViewById(R.id.tv2, view) as TextView? != null) {
                    missingId = R.id.tv3
                    if (ViewLookup.findChildViewById(R.id.tv3, view) as TextView? != null) {
                        missingId = R.id.tv4
                        val tv4 = ViewLookup.findChildViewById(R.id.tv4, view) as TextView?
                        if (tv4 != null) {
                            missingId = R.id.tv5
                            val tv5 = ViewLookup.findChildViewById(R.id.tv5, view) as TextView?
                            if (tv5 != null) {
                                missingId = R.id.tv6
                                if (ViewLookup.findChildViewById(R.id.tv6, view) as TextView? != null) {
                                    missingId = R.id.tv7
                                    if (ViewLookup.findChildViewById(R.id.tv7, view) as TextView? != null) {
                                        // Only btn_2, tv4 and tv5 are kept in the (binding as DialogButtonBinding); the
                                        // other views are checked for presence but not stored.
                                        return DialogButtonBinding(view as LinearLayout, button, tv4, tv5)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Appends the text and applies the spans to the appended range
    private fun SpannableStringBuilder.applySpans(targetText: String, vararg spans: Any): SpannableStringBuilder {
        // The start offset is the length before appending. For a builder holding "Press " (6
        // chars) and the target "Reset", the span covers 6 to 11.
        val start = this.toString().length
        val end = start + targetText.length
        this.append(targetText)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the colored range.
        // Every span passed in gets the same range.
        spans.forEach { this.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}

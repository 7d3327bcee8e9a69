/*
 * Handles clicks on the custom AI tag screen in two roles, which the public constructors pick by
 * argument order: customCheck first gives type 0, and activity first gives type 1. Type 0 selects
 * the free-text custom entry, marking customCheck's tag true and clearing every preset in the
 * adapter. Type 1 submits the choice: a typed name goes to checkCustomTag and a selected preset
 * goes to addCustomTag, each behind a loading indicator. The customCheck tag is the shared state
 * that tells the two roles which option is active.
 */
package com.dormelin.weeye.view.activity.setting

import app.ui.adapter.CustomAiAdapter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CustomAiInfo
import app.util.CommonUtils
import app.util.CommonUtils2
import ui.overlay.DrawableUtils

/**
 * AiCustomClickListener - View click handler
 */

class AiCustomClickListener private constructor(
    val type: Int,
    val activity: AiAnalyzeCustomActivity,
    val customCheck: ImageView,
    val preset: CustomAiAdapter,
    val editText: EditText
) : View.OnClickListener {

    constructor(
        customCheck: ImageView,
        editText: EditText,
        adapter: CustomAiAdapter,
        activity: AiAnalyzeCustomActivity
    ) : this(
        type = 0,
        activity = activity,
        customCheck = customCheck,
        preset = adapter,
        editText = editText
    )

    constructor(
        activity: AiAnalyzeCustomActivity,
        customCheck: ImageView,
        preset: CustomAiAdapter,
        editText: EditText
    ) : this(
        type = 1,
        activity = activity,
        customCheck = customCheck,
        preset = preset,
        editText = editText
    )

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Proceeds only when the tag is exactly false; a tag of true (already selected) or
                // null returns here.
                if (customCheck.tag != false) {
                    return
                }
                // Blank or whitespace-only text cannot be selected, so focus and the keyboard go
                // to the field instead.
                if (TextUtils.isEmpty(editText.editableText.toString().trim())) {
                    editText.requestFocus()
                    CommonUtils2.showKeyboard(activity, editText)
                    return
                }
                customCheck.tag = true
                preset.allSelectNo()
                customCheck.setImageDrawable(
                    DrawableUtils.getDrawable(R.drawable.ic_mode_selected, activity)
                )
            }
            else -> {
                // With no network, only a toast is shown and nothing is sent.
                if (!CommonUtils.isNetworkConnected(activity)) {
                    activity.showToast(activity.getString(R.string.toast_network_error))
                } else if (customCheck.tag != false || preset.findSelectedPosition() != -1) {
                    if (customCheck.tag == true) {
                        val customAddName = editText.editableText.toString().trim()
                        // A name that trims to empty sends no request and shows no loading.
                        if (customAddName.isNotEmpty()) {
                            activity.showLoading(
                                activity.getString(R.string.ai_custom_analyzing),
                                true
                            )
                            activity.aiViewModel.checkCustomTag(customAddName)
                        }
                    } else {
                        // Relies on adapter positions matching customList indices.
                        val bean = activity.customList[preset.findSelectedPosition()] as CustomAiInfo.CustomAiBean
                        activity.showLoading(activity.getString(R.string.ai_custom_analyzing), true)
                        activity.aiViewModel.addCustomTag(bean.name!!)
                    }
                }
            }
        }
    }
}

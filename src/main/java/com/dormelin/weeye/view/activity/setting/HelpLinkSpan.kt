/*
 * Is a clickable text span that either copies a string to the clipboard or opens a help action.
 * The first constructor wraps a CloudExCallback and a text value. Its kind must be 0 or 1, because
 * onClick casts source and param by kind. The second constructor always uses kind 2 with a
 * SeeHelpActivity and an integer type. Each branch returns early on a fast repeated click,
 * detected by CommonUtils3.isFastClick.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Context
import android.content.Intent
import android.text.ClipboardManager
import android.text.style.ClickableSpan
import android.view.View
import app.callback11.DeviceManager
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity
import app.dispatch7.CallbackDispatcher
import app.util.CommonUtils3 as ClickUtil
import app.util.ConfigUtils

class HelpLinkSpan : ClickableSpan {
    /**
     * source and param hold different types depending on the constructor, and kind records which
     * pairing is stored.
     */
    val source: Any
    val param: Any
    val kind: Int

    constructor(source: CloudExCallback, param: String, kind: Int) {
        this.source = source
        this.param = param
        this.kind = kind
    }

    constructor(type: Int, activity: SeeHelpActivity) {
        this.source = activity
        this.param = type
        this.kind = 2
    }

    override fun onClick(widget: View) {
        // Kinds 0 and 1 copy the text; every other kind handles a help link
        when (kind) {
            // The casts run before the fast-click check, so a span built with the wrong pairing
            // fails even on a repeated tap.
            !in 0..1 -> {
                val activity = source as SeeHelpActivity
                val type = param as Int
                if (ClickUtil.isFastClick()) return
                // Only types 1 and 2 do anything, and any other type returns without an action
                // after the click check.
                if (type == 1) {
                    val intent =
                        Intent()
                    // The region checks run in order: South Asia wins first, then the test region
                    // selects the by-server screen, and every other region gets
                    // AddSeriesTypeActivity.
                    if (ConfigUtils
                            .isSouthAsiaRegion()
                    ) {
                        intent.setClass(
                            activity,
                            AddSeriesTypeActivity::class.java,
                        )
                    } else if (ConfigUtils
                            .isRegionTest()
                    ) {
                        intent.setClass(
                            activity,
                            AddSeriesTypeByServerActivity::class.java,
                        )
                    } else {
                        intent.setClass(
                            activity,
                            AddSeriesTypeActivity::class.java,
                        )
                    }
                    // Request code 58 is what the activity's result handling must match to see
                    // this screen's outcome.
                    activity.startActivityForResult(intent, 58)
                } else if (type == 2) {
                    // Loading is shown before the request, and the reply reaches the activity
                    // through CallbackDispatcher with code 13.
                    activity.setLoadingVisible(true)
                    DeviceManager.getInstance()
                        .getCustomerLeaveJudge(
                            activity.deviceSn,
                            activity.deviceTp,
                            CallbackDispatcher(activity, 13),
                        )
                }
            }

            // Kinds 0 and 1 run identical code, which copies the text with
            // android.text.ClipboardManager and then shows a success toast.
            0 -> {
                val callback = source as CloudExCallback
                val text = param as String
                if (ClickUtil.isFastClick()) return
                val cmb =
                    callback.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setText(text)
                callback.activity.showToastMessage(callback.activity.getString(R.string.toast_copy_success))
            }

            else -> {
                val caller = source as CloudExCallback
                val text = param as String
                if (ClickUtil.isFastClick()) return
                val cmb =
                    caller.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setText(text)
                caller.activity.showToastMessage(caller.activity.getString(R.string.toast_copy_success))
            }
        }
    }
}

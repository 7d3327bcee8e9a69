/*
 * Clickable text span whose click action and paint style both depend on kind: onClick opens a
 * screen, follows a route or shows a toast, and updateDrawState sets colour and underline. target
 * is cast to the host matching kind, so a span built with a mismatched pair throws
 * ClassCastException when clicked or drawn. Kinds 1 and 9 only restyle the text, kinds 0, 3 and 5
 * act on clicks but keep the default link look, and kinds 2, 4, 6, 7 and 8 do both.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import app.util.CommonUtils3

import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrQrcodeActivity
import com.fenrofen.family.activity.CreateFamilyActivity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.setting.CloudExActivity
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity
import com.dormelin.weeye.view.activity.setting.GuidePetManualRepairActivity
import com.dormelin.weeye.view.activity.setting.StuckFeedRepairActivity
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter
import com.dormelin.weeye.view.adapter.DeviceShareAcceptAdapter
import com.dormelin.weeye.view.adapter.HomeShareMsgAdapter

/**
 * ClickableSpan shared by several screens; [kind] selects which host
 * [target] is and how clicks and drawing are handled for it.
 */
class SpanClickHandler(val target: Any, val kind: Int) : ClickableSpan() {

    // The customer service adapter always uses kind 5; the passed kind is ignored.
    constructor(adapter: CustomerServiceAdapter, kind: Int) : this(adapter as Any, 5)

    /**
     * Kinds 0, 2, 3, 4 and 5 do nothing when CommonUtils3.isFastClick() returns true; kinds 6, 7
     * and 8 act on every click.
     */
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                if (!CommonUtils3.isFastClick()) {
                    val activity = target as AddSeriesTypeActivity
                    activity.startActivityTo(AddBtHelpActivity::class.java)
                }
            }
            1 -> {
            }
            2 -> {
                if (!CommonUtils3.isFastClick()) {
                    val activity = target as ScanHelpActivity
                    activity.startActivityTo(AddBtHelpActivity::class.java)
                }
            }
            3 -> {
                val activity = target as CloudExActivity
                if (!CommonUtils3.isFastClick()) {
                    val bundle = Bundle()
                    bundle.putBoolean("exChange", true)
                    bundle.putSerializable("cameraInfo", activity.cameraInfo)
                    // Opens CloudStatus2Activity for a result under request code 40, passing the
                    // current cameraInfo with exChange set.
                    activity.startActivityForResultWithBundle(
                        CloudStatus2Activity::class.java,
                        bundle,
                        40
                    )
                }
            }
            4 -> {
                val activity = target as StuckFeedRepairActivity
                if (!CommonUtils3.isFastClick()) {
                    // The dialog, if there is one, is dismissed before the guide screen opens.
                    if (activity.dialog != null) activity.dialog!!.dismiss()
                    activity.startActivityTo(GuidePetManualRepairActivity::class.java)
                }
            }
            5 -> {
                if (!CommonUtils3.isFastClick()) {
                    // Nothing happens when the adapter has no listener; that listener's
                    // target must be a CustomerServiceActivity.
                    val listener = (target as CustomerServiceAdapter).listener
                    if (listener != null) {
                        val activity = listener.target as CustomerServiceActivity
                        val intent = Intent(activity, ProblemFeedBackListActivity::class.java)
                        val b = Bundle()
                        // snNum and KEY_CUS_TP travel in a Bundle while KEY_CUS_CLOUDTYPE,
                        // defaulting to 1 when absent, is put directly on the intent; putExtras
                        // merges both into the same extras.
                        b.putString("snNum", activity.getIntent().getStringExtra("snNum"))
                        b.putString("KEY_CUS_TP", activity.getIntent().getStringExtra("KEY_CUS_TP"))
                        intent.putExtra(
                            "KEY_CUS_CLOUDTYPE",
                            activity.getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1)
                        )
                        intent.putExtras(b)
                        activity.startActivity(intent)
                    }
                }
            }
            6 -> {
                // target is used only to obtain a Context for the fixed toast text; kind 7 does
                // the same through HomeShareMsgAdapter.
                Toast.makeText(
                    DeviceShareAcceptAdapter.contextOf(target as DeviceShareAcceptAdapter),
                    "当前点击位置---0",
                    Toast.LENGTH_SHORT
                ).show()
            }
            7 -> {
                Toast.makeText(
                    HomeShareMsgAdapter.getAdapterContext(target as HomeShareMsgAdapter),
                    "当前点击位置---0",
                    Toast.LENGTH_SHORT
                ).show()
            }
            8 -> {
                // Ignores target and routes to the power-on path with device type 102,
                // DistributionType 1 and help set.
                val bundle = Bundle()
                bundle.putInt("deviceTypeID", 102)
                bundle.putInt("DistributionType", 1)
                bundle.putBoolean("help", true)
                CommonUtils3.navigateWithBundle(bundle, "/module_add_device/power/on/activity")
            }
            else -> {}
        }
    }

    /**
     * super applies ClickableSpan's default link colour and underline, and branches that call it
     * then override both; kinds 6 and 7 skip super and set colour and underline from the adapter's
     * mainColor.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            1 -> {
                super.updateDrawState(ds)
                val activity = target as PowerOnActivity
                ds.setColor(activity.getResources().getColor(R.color.text_red))
                ds.setUnderlineText(false)
            }
            2 -> {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
                val activity = target as ScanHelpActivity
                ds.setColor(activity.getResources().getColor(R.color.color_main))
            }
            4 -> {
                super.updateDrawState(ds)
                val activity = target as StuckFeedRepairActivity
                ds.setColor(activity.getResources().getColor(R.color.color_main))
                ds.setUnderlineText(true)
            }
            6 -> {
                val adapter = target as DeviceShareAcceptAdapter
                ds.setColor(adapter.mainColor)
                ds.setUnderlineText(true)
            }
            7 -> {
                val adapter = target as HomeShareMsgAdapter
                ds.setColor(adapter.mainColor)
                ds.setUnderlineText(true)
            }
            8 -> {
                super.updateDrawState(ds)
                val activity = target as NvrQrcodeActivity
                ds.setColor(activity.getResources().getColor(R.color.color_main))
                ds.setUnderlineText(true)
            }
            9 -> {
                super.updateDrawState(ds)
                val activity = target as CreateFamilyActivity
                ds.setColor(activity.getResources().getColor(R.color.red, null))
                ds.setUnderlineText(false)
            }
            else -> {
                // Kinds 0, 3, 5 and any unlisted kind keep the default link colour and underline.
                super.updateDrawState(ds)
            }
        }
    }

}

/*
 * Handles two buttons on AiAnalyzeActivityNew that open other screens. Mode 0 opens a cloud
 * package page whose extras carry the activity's cameraInfoList. Any other mode opens
 * SetupBootstrapActivity through startActivityTo.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.cloud.callback.CloudPackageUtils
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity

class AiAnalyzeClickListener2(
    val activity: AiAnalyzeActivityNew,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                var intent: Intent
                intent = CloudPackageUtils.getDiscountCouponIntent(activity)
                val bundle: Bundle = CloudPackageUtils.buildPackageBundle(
                    null,
                    null,
                    1,
                    true,
                    2
                )
                val launcher = activity.resultLauncher
                bundle.putSerializable("cameraInfo", activity.cameraInfoList)
                intent.putExtras(bundle)

                // When projectSetting8 is "0", the intent goes through the activity's result
                // launcher, so a result can come back. Any other value sends the same intent and
                // extras to CloudServiceListActivity with a plain startActivity, which returns no
                // result.
                if ("0" == activity.projectSetting8) {
                    intent.putExtras(bundle)
                    launcher.launch(intent)
                } else {
                    // Otherwise, use CloudServiceListActivity
                    intent.setClass(activity, CloudServiceListActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            else -> {
                activity.startActivityTo(SetupBootstrapActivity::class.java)
            }
        }
    }
}

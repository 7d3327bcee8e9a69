/*
 * Shows the privacy-policy management menu and wires four rows to one click-listener class, each
 * with its own action number: 0 policy, 1 system permissions, 2 withdraw consent, 3 device-info
 * export. onCreate calls runAfterLoad after setContentView, because the findViewById lookups need
 * the inflated layout.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.util.ConfigUtils
import com.dormelin.weeye.view.activity.user.PrivacyPolicyClickListener as BasicFeatureClickListener

class PrivacyPolicyActivity : BaseActivity() {

    lateinit var llDeviceInfoExport: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        ConfigUtils.setDefaultStatusBar(this)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.privacy_policy_management))
        findViewById<View>(R.id.layout_privacy_policy)!!.setOnClickListener(BasicFeatureClickListener(this, 0))
        findViewById<View>(R.id.layout_system_permission)!!.setOnClickListener(BasicFeatureClickListener(this, 1))
        findViewById<View>(R.id.layout_withdraw_agree)!!.setOnClickListener(BasicFeatureClickListener(this, 2))
        llDeviceInfoExport = findViewById(R.id.llDeviceInfoExport)

        // The export row is made visible on every load, whatever the layout sets.
        llDeviceInfoExport.visibility = View.VISIBLE
        llDeviceInfoExport.setOnClickListener(
            BasicFeatureClickListener(
                this,
                3
            )
        )

    }


}

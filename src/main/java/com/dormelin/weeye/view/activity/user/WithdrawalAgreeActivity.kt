/*
 * Shows the withdraw-consent screen with a single logout row, handled by ClickHandler with action
 * 8.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.callback11.AppManager
import app.util.ConfigUtils

class WithdrawalAgreeActivity : BaseActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_agree)
        ConfigUtils.setDefaultStatusBar(this)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_privacy_withdraw_consent))
        findViewById<View>(R.id.logout_layout)!!.setOnClickListener(
            ClickHandler(this, 8)
        )
    }

    override fun onDestroy() {
        // Unregisters this activity from AppManager before the base class's own onDestroy runs.
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

}

package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.sdk.bean.NonCoreInfo

/**
 * A device's free cloud service (ChimeClickHandler passes its NonCoreBean as "NonCoreBean"): the
 * after-sale mail, which can be copied, and the entry of an activation code.
 */
class FreeGetActivity : BaseActivity() {
    /** The device's non-core info from the extras; null when none was passed. */
    var nonCoreBean: NonCoreInfo.NonCoreBean? = null

    /** The activation code dialog; DialogClickListener kind 2 reads the typed code from it. */
    var messageDialog: MessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_get)
        nonCoreBean = intent.extras?.getSerializable("NonCoreBean") as NonCoreInfo.NonCoreBean?
        setTitle2(getString(R.string.device_cloud_activation_code_exchange))
        findViewById<TextView>(R.id.tv_after_sale_mail).text = nonCoreBean?.afterSaleMail
        findViewById<TextView>(R.id.tv_copy_mail).setOnClickListener(FreeGetClickListener(this, 0))
        findViewById<TextView>(R.id.tv_activate).setOnClickListener(FreeGetClickListener(this, 1))
    }
}

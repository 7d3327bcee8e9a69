/*
 * Shows a notification-permission guide with one link each for five phone makers, plus a button to
 * finish. onCreate sets the layout and then runAfterLoad finds the views. Each link is styled with
 * the same underline and colour through HTML. Every clickable view gets a
 * PermissionGuideClickListener with this activity and its own index.
 */
package com.dormelin.weeye.view.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class NotificationTestActivity : BaseActivity() {

    lateinit var tvSamsungLink: TextView
    lateinit var tvHuaweiLink: TextView
    lateinit var tvOppoLink: TextView
    lateinit var tvVivoLink: TextView
    lateinit var tvXiaomiLink: TextView
    lateinit var tvComplete: TextView

    /**
     * findViewById only works after setContentView, so this must run after the layout is set in
     * onCreate.
     */
    override fun runAfterLoad() {
        tvSamsungLink = findViewById<View>(R.id.tv_samsung_link) as TextView
        tvHuaweiLink = findViewById<View>(R.id.tv_huawei_link) as TextView
        tvOppoLink = findViewById<View>(R.id.tv_oppo_link) as TextView
        tvVivoLink = findViewById<View>(R.id.tv_vivo_link) as TextView
        tvXiaomiLink = findViewById<View>(R.id.tv_xiaomi_link) as TextView
        tvComplete = findViewById<View>(R.id.tv_complete) as TextView

        // One colour is shared by all five links and inserted into each HTML font tag.
        val htmlColor = Color.parseColor("#2374cc")
        tvSamsungLink.text = Html.fromHtml("<u><font color='$htmlColor'>${resources.getString(R.string.notification_test_samsung_link)}</font></u>")
        // Indexes run from 0 to 4 in link order (Samsung, Huawei, Oppo, Vivo, Xiaomi), and the
        // complete button uses 5.
        tvSamsungLink.setOnClickListener(PermissionGuideClickListener(this, 0))
        tvHuaweiLink.text = Html.fromHtml("<u><font color='$htmlColor'>${resources.getString(R.string.notification_test_huawei_link)}</font></u>")
        tvHuaweiLink.setOnClickListener(PermissionGuideClickListener(this, 1))
        tvOppoLink.text = Html.fromHtml("<u><font color='$htmlColor'>${resources.getString(R.string.notification_test_oppo_link)}</font></u>")
        tvOppoLink.setOnClickListener(PermissionGuideClickListener(this, 2))
        tvVivoLink.text = Html.fromHtml("<u><font color='$htmlColor'>${resources.getString(R.string.notification_test_vivo_link)}</font></u>")
        tvVivoLink.setOnClickListener(PermissionGuideClickListener(this, 3))
        tvXiaomiLink.text = Html.fromHtml("<u><font color='$htmlColor'>${resources.getString(R.string.notification_test_xiaomi_link)}</font></u>")
        tvXiaomiLink.setOnClickListener(PermissionGuideClickListener(this, 4))
        tvComplete.setOnClickListener(PermissionGuideClickListener(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_test)
        // Called directly from onCreate after the layout is set, so the views exist when it looks
        // them up.
        runAfterLoad()
    }

    companion object {
        const val defaultValue = 0
    }
}

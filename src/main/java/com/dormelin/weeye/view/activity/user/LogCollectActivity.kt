/*
 * Screen for the app-log collection setting. On create it reads the stored `OPEN_LOG_COLLECT`
 * flag, sets the switch to match and shows the upload entry only when collection is on. Only after
 * that does it attach the switch and upload listeners, so setting the initial state doesn't go
 * through the change listener.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.device.PreferenceStore
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton

class LogCollectActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * This is read from `PreferenceStore` once, in `onBeforeLoad`; nothing in this class updates
     * it afterwards.
     */
    var openLogCollect = false
    lateinit var switchLogCollect: SwitchButton
    lateinit var tvUploadLog: TextView

    override fun onBeforeLoad() {
        openLogCollect = PreferenceStore.getBoolean("OPEN_LOG_COLLECT")
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.user_setting_app_log))

        switchLogCollect = findViewById(R.id.switch_log_collect)
        tvUploadLog = findViewById(R.id.tv_upload_log)

        setSwitchStateSilently(switchLogCollect, openLogCollect)
        tvUploadLog.visibility = if (openLogCollect) View.VISIBLE else View.GONE

        switchLogCollect.setOnCheckedChangeWidgetListener(
            ActivityCheckChangeListener(this, DEFAULT_CODE)
        )

        tvUploadLog.setOnClickListener(ClickHandler(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_collect)
        // The order matters: `setContentView` must come first for `findViewById`, and
        // `onBeforeLoad` must fill `openLogCollect` before `runAfterLoad` reads it.
        onBeforeLoad()
        runAfterLoad()
    }
}

/*
 * Handles two different on/off switches, chosen by the index w fixed at construction. Index 0
 * drives the log-collection switch on LogCollectActivity, and any other index drives the custom-UI
 * switch on SetServerActivity. Each branch casts the stored activity with an unchecked `as`, so
 * passing an activity that does not match the index throws ClassCastException on the first toggle.
 * The log branch saves the choice, updates the screen, sets fenrofenLog's level and encryption,
 * and passes the flag to MrNativeApp. The other branch stores 1 or 0 in the activity's prefs and
 * shows or hides uiGroup.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Build
import android.view.View
import android.widget.CompoundButton
import app.device.FileLogger
import app.device.PreferenceStore
import app.util.StorageManager
import com.fenrofen.MrNativeApp
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.ppsplayer.fenrofenLog

class ActivityCheckChangeListener(activity: BaseActivity, which: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 means the log-collection switch, and every other
     * value means the custom-UI switch.
     */
    val w: Int
    val activity: BaseActivity

    init {
        w = which
        this.activity = activity
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (w) {
            0 -> {
                val activity = activity as LogCollectActivity
                PreferenceStore.putBoolean("OPEN_LOG_COLLECT", isChecked)
                // The activity field is set before the branches below, which read it back rather
                // than reading isChecked.
                activity.openLogCollect = isChecked
                activity.tvUploadLog.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Both branches call createlibrarylog before setlevel; level 0 is set while
                // collection is on and level 3 while it is off.
                if (activity.openLogCollect) {
                    fenrofenLog.createlibrarylog();
                    fenrofenLog.getInstance().setlevel(0)
                } else {
                    fenrofenLog.createlibrarylog()
                    fenrofenLog.getInstance().setlevel(3)
                }
                // Log encryption is switched on and off together with collection.
                fenrofenLog.getInstance().setLogEncrypt(activity.openLogCollect)
                FileLogger.logWarn(
                    "openLogCollect",
                    "openLogCollect=" + activity.openLogCollect
                )
                // Client info is sent on every toggle, with the player's log folder from
                // StorageManager.
                MrNativeApp.setClientInfo(
                    Build.MODEL,
                    Build.FINGERPRINT,
                    StorageManager.getInstance().mrPlayerLogDir
                )
                // Play-status reporting is enabled only while log collection is on.
                MrNativeApp.enablePlayStatusReport(activity.openLogCollect)
                MrNativeApp.setCryptKeyOfPlayStatusReport("YOUR_CRYPT_KEY")
            }

            else -> {
                val activity = activity as SetServerActivity
                if (isChecked) {
                    // The flag is stored as an Int (1 or 0), not a Boolean, and apply() writes it
                    // asynchronously.
                    activity.prefs.edit().putInt("custom_ui_enable", 1).apply()
                    activity.uiGroup.visibility = View.VISIBLE
                } else {
                    activity.prefs.edit().putInt("custom_ui_enable", 0).apply()
                    activity.uiGroup.visibility = View.GONE
                }
            }
        }
    }
}

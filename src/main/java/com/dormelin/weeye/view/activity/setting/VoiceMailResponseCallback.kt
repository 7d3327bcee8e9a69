/*
 * Parses the voice mail list returned as JSON and shows, in SootheCryActivity, the name of the
 * entry matching the activity's current voice mail URL. Nothing happens once the activity is
 * finishing or destroyed, when the result is empty or unparsable, or when no entry matches.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import app.callback.device.TextCallback
import com.fenrofen.sdk.bean.VoiceBabyMailInfo
import app.util.CommonUtils

class VoiceMailResponseCallback(private val activity: SootheCryActivity?) : TextCallback {

    override fun onSuccess(result: String?) {
        if (activity!!.isFinishing) return
        if (activity.isFinishingOrDestroyed()) return
        if (result != null && result.isNotEmpty()) {
            val voiceMailInfo = CommonUtils.fromJsonSafe(
                VoiceBabyMailInfo::class.java, result
            )
            if (voiceMailInfo != null && voiceMailInfo.result != null && voiceMailInfo.result.isNotEmpty()) {
                for (mail in voiceMailInfo.result) {
                    var url = mail.url
                    if (!TextUtils.isEmpty(url)) {
                        // The query string is removed before comparing, e.g. "a/b.mp3?t=1" becomes
                        // "a/b.mp3".
                        url = url.split("?")[0]
                    }
                    if (url == SootheCryActivity.getVoiceMailUrl()) {
                        activity.binding.voiceNameText.text = mail.voiceName
                        // The first match wins and the rest of the list is skipped.
                        return
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored, so the shown name stays as it was.
     */
    override fun onError(errorCode: Int, message: String?) {}
}

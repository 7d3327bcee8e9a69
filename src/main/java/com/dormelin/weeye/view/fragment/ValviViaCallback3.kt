package com.dormelin.weeye.view.fragment

import android.text.TextUtils
import app.callback.device.TextCallback
import com.google.common.primitives.Ints
import app.json.SafeJsonObject
import com.fenrofen.base.util.AppUtil as StringUtils
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.VoicePetMailInfo

// requestType: 0 = AI package info, 1 = voice mails, otherwise triggers a presenter refresh.
class ValviViaCallback3(
    private val fragment: ValviViaFragment,
    private val requestType: Int
) : TextCallback {

    /**
     * Guards differ by request type. Type 1 returns early when the fragment reports isGone(), and
     * also needs a handler, an attached fragment and a non-empty response. Type 0 (the AI package
     * info), which no file constructs, is in the second copy in src/main/java-extra.
     */
    override fun onSuccess(responseData: String) {
        when (requestType) {
            1 -> {
                val handler = fragment.mHandler
                if (fragment.isFragmentGone) {
                    return
                }
                // The progress dialog is closed before the remaining checks, so it closes even
                // when the response is then ignored.
                fragment.stopProgressDialog()
                if (handler == null || !fragment.isAdded() || fragment.isDetached() || TextUtils.isEmpty(responseData)) {
                    return
                }
                val voicePetMailInfo = CommonUtils.fromJsonSafe(VoicePetMailInfo::class.java, responseData)
                if (voicePetMailInfo != null) {
                    val voiceMails = voicePetMailInfo.voiceMails
                    // Only a non-empty mail list is stored and reported to the handler. An empty
                    // or null list leaves the previous mails in place.
                    if (voiceMails != null && voiceMails.size > 0) {
                        val selectedVoiceBeans = voicePetMailInfo.voiceMails
                        fragment.cachedPetSounds = selectedVoiceBeans
                        handler.sendEmptyMessage(fragment.PermissionA)
                    }
                }
            }
            else -> {
                if (!fragment.isFragmentGone && fragment.mHandler != null) {
                    fragment.presenter.refreshDeviceState()
                    return
                }
            }
        }
    }

    private fun onStateChanged(state: Int, message: String) {
    }

    /**
     * Only voice-mail requests react to errors, by closing the progress dialog. Other request
     * types ignore errors.
     */
    override fun onError(code: Int, msg: String) {
        when (requestType) {
            0 -> {
            }
            1 -> {
                if (!fragment.isFragmentGone) {
                    fragment.stopProgressDialog()
                }
            }
            else -> {
            }
        }
    }
}

/*
 * Handles a play-state JSON reply holding an "id" URL and a "play" flag. When play is positive, it
 * finds the cached pet sound with that URL and marks its row as playing in the adapter. Otherwise
 * it requeues the PermissionB message on the fragment's handler.
 */
package com.dormelin.weeye.view.fragment

import app.callback.device.TokenCallback
import app.json.SafeJsonObject
import com.fenrofen.sdk.bean.VoicePetMailInfo
import org.json.JSONException

class VoicePlayCallback(val fragment: ValviViaFragment) : TokenCallback {
    override fun onSuccess(jsonText: String?) {
        try {
            if (fragment.isFragmentGone) return
            val root = SafeJsonObject(jsonText, 0)
            val activeUrl = root.optString("id")
            val playState = root.optInt("play")
            if (playState > 0) {
                // If no cached sound matches, matchedIndex stays -1 and the adapter is left
                // unchanged.
                var matchedIndex = -1
                var index = 0
                // cachedPetSounds must not be null when play is positive, since !! throws on null.
                val len = fragment.cachedPetSounds!!.size
                while (index < len) {
                    val entry = fragment.cachedPetSounds!![index] as VoicePetMailInfo.VoiceMailsDTO?
                    if (entry!!.getUrl() == activeUrl) {
                        matchedIndex = index
                        break
                    }
                    index++
                }
                if (matchedIndex >= 0) {
                    fragment.isCallOpen = true
                    // isCallOpen is set to true just before being passed, so the adapter always
                    // receives true here.
                    fragment.petSoundAdapter!!.setPlayingPosition(matchedIndex, fragment.isCallOpen)
                }
            } else {
                // Removing pending PermissionB messages before sending leaves only this new one in
                // the queue.
                fragment.mHandler.removeMessages(fragment.PermissionB)
                fragment.mHandler.sendEmptyMessage(fragment.PermissionB)
            }
        } catch (e: JSONException) {
            // A malformed reply is only printed, and no playback state changes.
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, errorMsg: String?) {

    }
}

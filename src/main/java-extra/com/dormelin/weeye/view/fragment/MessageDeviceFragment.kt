package com.dormelin.weeye.view.fragment

/**
 * The members of MessageDeviceFragment (src/main/java) that nothing uses: dismissRunnable, a
 * DelayedCheckRunnable built with a lone kind that neither DelayedCheckRunnable of the tree takes;
 * and clearRefreshFlag, marked as an override that no supertype (HuntingPreviewView) declares and
 * called by nothing; kept here, outside the build.
 */
open class MessageDeviceFragment {
    val dismissRunnable = DelayedCheckRunnable(26)

    override fun clearRefreshFlag() {
        needsRefresh = false
    }
}

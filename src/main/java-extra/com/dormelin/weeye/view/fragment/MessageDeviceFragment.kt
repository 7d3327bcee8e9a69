package com.dormelin.weeye.view.fragment

/**
 * The member of MessageDeviceFragment (src/main/java) that nothing uses: dismissRunnable, a
 * DelayedCheckRunnable built with a lone kind that neither DelayedCheckRunnable of the tree takes;
 * kept here, outside the build.
 */
open class MessageDeviceFragment {
    val dismissRunnable = DelayedCheckRunnable(26)
}

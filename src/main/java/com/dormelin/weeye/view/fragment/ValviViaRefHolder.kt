package com.dormelin.weeye.view.fragment

import com.binioter.guideview.Guide
import kotlin.jvm.internal.Ref

/**
 * Holds the fragment together with a shared reference to the guide that is showing
 */
class ValviViaRefHolder(
        val fragment: ValviViaFragment,
        val ref: Ref.ObjectRef<out Guide>
)

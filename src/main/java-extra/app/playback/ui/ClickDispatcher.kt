package app.playback.ui

import android.view.View
import app.guide.FeatureGuidePage
import app.guide.GuideTipPage
import com.binioter.guideview.Guide
import com.dormelin.weeye.view.fragment.ValviViaRefHolder

/**
 * Second copy of ClickDispatcher, outside the build: cases 3 and 4, the skip buttons of the feed
 * guides, which only FeatureGuidePage (which no file constructs) and GuideTipPage's kind 0 (which no
 * file constructs) build; they read a guide flag and reference that ValviViaFragment and
 * ValviViaRefHolder (which nothing constructs) do not have.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            3 -> {
                val guide = (target as FeatureGuidePage)
                val holder = guide.fragment
                // The flag is set before the guide is closed, so code reacting to the close
                // already sees it as dismissed; if the guide reference is null only the flag
                // changes.
                holder.fragment.guideDismissed = true
                (holder.guideRef.element as Guide?)?.dismiss()
            }

            4 -> {
                val tip = (target as GuideTipPage)
                // Unlike case 3, the holder comes from the tip's context, which must be a
                // ValviViaRefHolder or the cast throws.
                val holder = tip.context as ValviViaRefHolder
                holder.fragment.guideDismissed = true
                (holder.guideRef.element as Guide?)?.dismiss()
            }
        }
    }
}

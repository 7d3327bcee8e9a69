package com.dormelin.weeye.view.fragment

/**
 * The feeder page's handler of the bus events it subscribes to (ValviViaFragment.onCreateView,
 * wrapped in a callbacks.FunctionConsumer). Kind 2: a PetFeedEvent, on which the page, while it
 * is shown, asks the feed status again.
 */
class EventConsumer(@JvmField val fragment: ValviViaFragment, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (fragment.isFragmentGone) {
            return
        }
        fragment.loadFeedStatus()
    }
}

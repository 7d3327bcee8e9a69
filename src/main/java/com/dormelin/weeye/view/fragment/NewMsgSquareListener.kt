/*
 * Reacts to results delivered to the NewMsgSquare fragment and writes them straight into the
 * fragment's fields and views. onData decides whether an announcement is shown, starts a
 * per-minute timer for it and shows its text once per announcement id. onCapability turns the AI
 * search entry on or off from the reported capability status. The constructor's mode picks what
 * accept does with each value and which handler onError2 forwards to, so one instance serves a
 * single role.
 */
package com.dormelin.weeye.view.fragment

import app.core.AiFeatureHelper
import app.cache2.EventReporter
import android.view.View
import com.fenrofen.sdk.bean.AiCapabilityStatus
import com.fenrofen.sdk.bean.Announcement
import app.util.function.ValueConsumer
import app.EventBus as AppEventBus
import app.EmptyStateK
import app.IntBoolPair
import app.IntPairHolder
import helpers.ObjectHelper as CallbackDefaults
import app.callback.device.AiCapabilityCallback
import app.callback.device.ObjectCallback
import subscribers.EventSubscriber
import io.reactivex.Observable
import provider.SchedulerProvider as SchedulerHolder
import app.util.CommonUtils2
import app.util.SettingsStore as UserManager
import java.util.concurrent.TimeUnit

/**
 * NewMsgSquare multi-purpose listener
 */
class NewMsgSquareListener(
        val fragment: NewMsgSquareFragment,
        private val mode: Int
) : ObjectCallback,
    ValueConsumer,
    AiCapabilityCallback {

    override fun onData(data: Any?) {
        // Null input returns early, but a non-null value that is not an Announcement throws a
        // ClassCastException here.
        val a = data as Announcement? ?: return
        val appVersion = a.appProtocolVersion
        val VERSION: Int = 1
        // Announcements that need a protocol version above 1 are hidden; for example,
        // appProtocolVersion 2 fails this check and 1 passes.
        if (VERSION < appVersion) {
            fragment.hideAnnouncement()
            return
        }

        val currentTime = System.currentTimeMillis()
        // Both bounds are exclusive: with start 1000 and end 2000, a time of exactly 1000 or 2000
        // hides the announcement.
        if (currentTime >= a.end || currentTime <= a.start) {
            fragment.hideAnnouncement()
            return
        }

        fragment.announcementLayout.visibility = View.VISIBLE
        fragment.announcementShown = true

        // Ticks first at once and then every minute; the subscriber is kept in backSubscription so
        // the fragment can reach it later.
        val timer = Observable.interval(0, 1, TimeUnit.MINUTES, SchedulerHolder.DEFAULT)
        val subscriber = EventSubscriber(FragmentActionHandler(4, fragment, a), CallbackDefaults.ERROR_CONSUMER, CallbackDefaults.EMPTY_ACTION)
        timer.subscribe(subscriber)
        fragment.backSubscription = subscriber
        UserManager.getCacheInstance()
        // The content dialog appears once per announcementId, because the id is marked as shown
        // right after the dialog opens.
        if (!UserManager.isAnnouncementShown(a.announcementId)) {
            CommonUtils2.showProgressDialog(fragment.activity, a.announcementContent, true)
            UserManager.getCacheInstance()
            UserManager.setAnnouncementShown(a.announcementId)
        }
        fragment.announcementLayout.setOnClickListener(MultiActionClickListener(6, this, a))
    }

    override fun onError2(errorCode: Int, message: String?) {
        // Modes other than 0 and 1 fall through, and both handlers return without acting, so an
        // error leaves the fragment unchanged.
        when (mode) {
            0 -> onSpareEventA(errorCode, message)
            1 -> onSpareEventB(errorCode, message)
        }
    }


    private fun onSpareEventB(errorCode: Int, message: String?) {
        return
    }

    /** A failed capability query is ignored too, so the AI entry keeps its current state. */
    override fun onError(code: Int, message: String?) {
    }

    override fun onCapability(status: AiCapabilityStatus) {
        // && binds tighter than ||, so the spirit-eye source is only checked when
        // spiritEyeAvailable is the string "1"; either path marks the tag as supported.
        val aiTagSupported = AiFeatureHelper.isAiTagSupported(0, status) ||
            status.aiCapabilityExtra.spiritEyeAvailable == "1" &&
            AiFeatureHelper.isSpiritEyeSourceSupported(0, status)
        fragment.aiSearchEnabled = aiTagSupported && status.isAiSearchTag
        // Visibility follows the edit view, so the AI entry stays hidden while editV is not
        // visible.
        fragment.setAiSearchVisible(fragment.editV.visibility == View.VISIBLE)
        if (fragment.aiSearchEnabled) {
            fragment.magicIndicator.viewTreeObserver.addOnGlobalLayoutListener(
                FragmentLayoutListener(1, fragment)
            )
        }
        // Reported whenever the status carries the AI search tag, even if support checks above
        // left aiSearchEnabled false.
        if (status.isAiSearchTag) {
            EventReporter.reportDevFrom(1, 4, "")
        }
    }

    override fun accept(data: Any?) {
        when (mode) {
            1 -> {
                val index = (data as IntPairHolder).value
                // Indexes at or beyond the number of tab fragments are ignored, so the pager never
                // moves to a page that does not exist.
                if (index < fragment.tabFragments.size) {
                    fragment.viewPager2.currentItem = index
                    if (index == 2) {
                        val bus = AppEventBus.getInstance()
                        val event = EmptyStateK()
                        bus.post(event)
                    }
                }
            }
            else -> {
                val pair = data as IntBoolPair
                // A true flag leaves edit mode untouched; otherwise edit mode ends, and the
                // pager's swipe input is re-enabled because editMode is now false.
                if (pair.flag) {
                    return
                }
                fragment.editMode = false
                fragment.updateEditControls()
                fragment.updateTitle()
                fragment.viewPager2.isUserInputEnabled = !fragment.editMode
            }
        }
    }

    private fun onSpareEventA(errorCode: Int, message: String?) {
        return
    }
}

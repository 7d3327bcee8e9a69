/*
 * Handles one month's vlog list reply. The reply is parsed from JSON, and entries that have a URL
 * are appended to the fragment's albumList until vlogCount reaches vlogLimit. If too few are found
 * and retryPrevMonth is set, the shared calendar moves back a month and setTimeAlbumMonth requests
 * again. Otherwise the collected vlogs are shown in the time album list.
 */
package com.dormelin.weeye.view.fragment

import android.text.TextUtils
import android.view.View
import app.callback.device.TextCallback
import com.fenrofen.base.entity.app_bean.VlogListBean
import app.util.CommonUtils
import java.util.Calendar
import app.comparators.PresetComparator

class VlogListCallback(
    val fragment: ValviViaFragment,
    val retryPrevMonth: Boolean,
    val calendar: Calendar
) : TextCallback {
    override fun onSuccess(result: String) {
        val requiredCount = fragment.vlogLimit
        val collectedVlogs = fragment.albumList
        // vlogCount and albumList live on the fragment, so the limit counts vlogs from every month
        // loaded.
        if (fragment.isFragmentGone) return
        if (!TextUtils.isEmpty(result)) {
            val apiResponse = CommonUtils.fromJsonSafe(VlogListBean::class.java, result)
            // A reply that fails to parse, or has no trajectory, adds nothing and goes straight to
            // the retry check.
            if (apiResponse != null && apiResponse.getTimeTrajectory() != null && apiResponse.getTimeTrajectory().size > 0) {
                for (item in apiResponse.getTimeTrajectory().sortedWith(PresetComparator(21))) {
                    // Entries without a URL are skipped and do not count toward the limit.
                    if (CommonUtils.isEmptyOrNullString(item.getUrl())) continue
                    collectedVlogs.add(item)
                    fragment.vlogCount++
                    if (fragment.vlogCount == requiredCount) break
                }
            }
        }
        // 数量不够时继续加载上一个月
        if (fragment.vlogCount != requiredCount && retryPrevMonth) {
            // The calendar is changed in place, so each retry moves one more month back. For
            // example, with a limit of 6 and 4 usable vlogs, the previous month is requested.
            calendar.add(Calendar.MONTH, -1)
            fragment.setTimeAlbumMonth(calendar, false)
        } else if (!collectedVlogs.isEmpty()) {
            fragment.binding.rvTimeAlbum.setVisibility(View.VISIBLE)
            fragment.binding.tvTimeAlbum.setVisibility(View.GONE)
            val adapter = fragment.timeAlbumAdapter
            if (adapter != null) {
                adapter.items = collectedVlogs
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }
}

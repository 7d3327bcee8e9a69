/*
 * Receives search results as BaseData in one of two modes, chosen by actionType. In mode 0, a
 * failure or an empty finished list shows whichever retry view matches the visible layout. A
 * non-empty finished list replaces activity.deviceList and refreshes the adapter, and any other
 * success calls continueSearch. In any other mode, the value is the result of adding one device,
 * and matching list entries are marked as added.
 */
package app.nvr.settings

import android.view.View
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.sdk.bean.NvrAddInfo

class NvrSearchDeviceResultCallback(
    private val activity: NvrSearchDeviceActivity,
    private val adapter: NvrSearchAdapter,
    private val actionType: Int
) : Function1<Any?, Unit> {
    private companion object {
        private const val SEARCH_RESULT_ACTION = 0
    }

    override fun invoke(value: Any?) {
        when (actionType) {
            SEARCH_RESULT_ACTION -> {
                val baseData = value as BaseData<*>
                if (!baseData.isSuccess) {
                    if (activity.layoutSearchResult.visibility == View.VISIBLE) {
                        activity.showSearchResultRetry()
                    } else {
                        activity.showSearchRetry()
                    }
                } else if (baseData.tag == "finish") {
                    // A finished search without data leaves the current view as it is
                    if (baseData.data != null) {
                        // For example, a finished empty list while layoutSearchResult is visible
                        // calls showSearchResultRetry; otherwise it calls showSearchRetry, the
                        // same split used for a failure.
                        if ((baseData.data as Collection<*>).isEmpty()) {
                            if (activity.layoutSearchResult.visibility == View.VISIBLE) {
                                activity.showSearchResultRetry()
                            } else {
                                activity.showSearchRetry()
                            }
                        } else {
                            // A non-empty list always switches to the result retry view before the
                            // list is filled, whichever layout was showing before.
                            activity.showSearchResultRetry()
                            val deviceList = activity.deviceList
                            // Clearing first means each finished list replaces the earlier entries
                            // instead of being added to them.
                            deviceList.clear()
                            deviceList.addAll(baseData.data as Collection<NvrAddInfo>)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // A success whose tag is not "finish" only calls continueSearch; its data is
                    // never read.
                    activity.viewModel.continueSearch()
                }
            }

            else -> {
                val baseData = value as BaseData<*>
                if (baseData.isSuccess) {
                    // A successful reply still shows the failure toast unless the returned device
                    // has addStatus 1.
                    if ((baseData.data as NvrAddInfo).addStatus == 1) {
                        // The cast throws if deviceList is not an ArrayList of NvrAddInfo.
                        for (info in activity.deviceList as ArrayList<NvrAddInfo>) {
                            // Type 3 entries are matched by serial number and all others by id.
                            // Every match is marked as added, so duplicate entries are all updated
                            // before the single refresh.
                            if (info.type == 3) {
                                if (info.sn.equals((baseData.data as NvrAddInfo).sn)) {
                                    info.addStatus = 1
                                }
                            } else {
                                if (info.id.equals((baseData.data as NvrAddInfo).id)) {
                                    info.addStatus = 1
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        CommonUtils2.showToast(activity.getString(R.string.toast_fail), true)
                    }
                } else {
                    CommonUtils2.showToast(activity.getString(R.string.toast_fail), true)
                }
            }
        }
    }
}

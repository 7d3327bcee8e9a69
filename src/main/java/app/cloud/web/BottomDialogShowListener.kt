/*
 * Fills or commits the dialog's child fragment transaction when a bottom dialog becomes visible,
 * with the behaviour picked by the event code given at construction. Event 0 treats the dialog as
 * a BottomDialogFragment and commits a transaction on its child manager without adding operations.
 * Any other value treats it as a BottomDialogFragmentNew and puts a DiscountsCouponPageFragment,
 * built from the dialog's operationPointInfo, into R.id.layoutContent.
 */
package app.cloud.web

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.OperationPointInfo
import com.dormelin.weeye.view.activity.cloud.web.BottomDialogFragment
import com.dormelin.weeye.view.activity.cloud.web.BottomDialogFragmentNew
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment

/**
 * fragment must be the subtype that matches event, because onShow casts it without checking; a
 * mismatch throws ClassCastException when the dialog is shown.
 */
class BottomDialogShowListener(
    private val fragment: DialogFragment,
    private val event: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (event) {
            0 -> {
                val f = fragment as BottomDialogFragment
                val s: FragmentManager = f.childFragmentManager
                val tx: FragmentTransaction = s.beginTransaction()
                // The commit is skipped once the child manager has saved its state, since commit()
                // after a state save throws IllegalStateException.
                if (!f.childFragmentManager.isStateSaved()) {
                    tx.commit()
                }
            }

            else -> {
                val f = this.fragment as BottomDialogFragmentNew
                val s: FragmentManager = f.childFragmentManager
                val tx: FragmentTransaction = s.beginTransaction()
                val pageInfoNew: OperationPointInfo = f.operationPointInfo
                val fragment: Fragment = DiscountsCouponPageFragment()
                val extras = Bundle()
                extras.putString("webUrl", pageInfoNew.jumpUrl)
                extras.putString("saleId", pageInfoNew.id)
                extras.putLong("startTime", pageInfoNew.startTime)
                extras.putLong("endTime", pageInfoNew.endTime)
                // from is always 1 on this path; the other four arguments are copied straight from
                // the dialog's point info.
                extras.putInt("from", 1)
                fragment.arguments = extras
                // replace removes any fragment already in layoutContent, so a repeated show swaps
                // in a new page instead of stacking a second one.
                tx.replace(R.id.layoutContent, fragment, null)
                tx.commit()
            }
        }
    }
}

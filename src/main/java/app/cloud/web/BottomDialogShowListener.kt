package app.cloud.web

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.OooO00o_2
import androidx.fragment.app.o00OOO0_2

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.OperationPointInfo
import com.dormelin.weeye.view.activity.cloud.web.BottomDialogFragment
import com.dormelin.weeye.view.activity.cloud.web.BottomDialogFragmentNew
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment

class BottomDialogShowListener(
    private val fragment: DialogFragment,
    private val event: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (event) {
            0 -> {
                val f = fragment as BottomDialogFragment
                val s: FragmentManager = f.childFragmentManager
                val tx: OooO00o_2 = o00OOO0_2.OooO0O0(s, s)
                if (!f.childFragmentManager.isStateSaved()) {
                    tx.OooOO0(false)
                }
            }

            else -> {
                val f = this.fragment as BottomDialogFragmentNew
                val s: FragmentManager = f.childFragmentManager
                val tx: OooO00o_2 = o00OOO0_2.OooO0O0(s, s)
                val pageInfoNew: OperationPointInfo = f.operationPointInfo
                val fragment: Fragment = DiscountsCouponPageFragment()
                val extras = Bundle()
                extras.putString("webUrl", pageInfoNew.jumpUrl)
                extras.putString("saleId", pageInfoNew.id)
                extras.putLong("startTime", pageInfoNew.startTime)
                extras.putLong("endTime", pageInfoNew.endTime)
                extras.putInt("from", 1)
                fragment.arguments = extras
                tx.OooO0oO(R.id.layoutContent, fragment, null)
                tx.OooOO0(false)
            }
        }
    }
}

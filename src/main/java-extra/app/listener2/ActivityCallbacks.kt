package app.listener2

import devicelist.DeviceViewHolder
import android.view.View
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.LockUserInfo
import app.util.CommonUtils3

/**
 * Second copy of ActivityCallbacks, outside the build: onItemClick of type 9 (a lock-user list on a
 * DeviceViewHolder, which exists nowhere), which no file constructs.
 */
class ActivityCallbacks(val target: Any, val type: Int) {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            9 -> {
                val lockUserAdapter = target as DeviceViewHolder
                val item = lockUserAdapter.list.get(position) as LockUserInfo
                val bundle = lockUserAdapter.bundle
                // The holder's shared bundle is mutated in place, so the "id" from the last click
                // overwrites any earlier one; request code 101 identifies the reply.
                bundle.putInt("id", item.getId())
                CommonUtils3.navigateForResult("/app/activity/setting/LockUserDetailActivity", bundle, lockUserAdapter.activity, 101)
            }
        }
    }
}

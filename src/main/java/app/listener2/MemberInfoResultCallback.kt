/*
 * Reacts to the boolean outcome of a member request sent from MemberInfoActivity. Both modes toast
 * on failure. On success they post a new EmptyStateI to the EventBus; mode 0 stays on the page,
 * and the other mode finishes the activity.
 */
package app.listener2

import android.text.TextUtils
import app.EmptyStateI
import app.EventBus
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.MemberInfoActivity
import app.util.CommonUtils2 as ToastUtil

// 成员信息请求的结果回调：mode 0 更新显示的成员名称，其它 mode 成功后关闭页面
class MemberInfoResultCallback(activity: MemberInfoActivity, mode: Int) : (Boolean) -> Unit {

    private val activity = activity
    private val mode = mode


    override fun invoke(result: Boolean) {
        when (mode) {
            0 -> {
                if (result) {
                    ToastUtil.showToastRes(R.string.toast_modify_success)

                    // activity.text holds the nickname saved by MemberInfoDialogListener before
                    // sending. The label changes only when that text is non-empty.
                    if (!TextUtils.isEmpty(activity.text)) {
                        activity.tvMemberName.text = activity.text
                    }

                    EventBus.getInstance().post(EmptyStateI())
                } else {
                    ToastUtil.showToastRes(R.string.toast_fail)
                }
            }

            else -> {
                if (result) {
                    EventBus.getInstance().post(EmptyStateI())
                    // The event is posted before finish(), so subscribers receive it even though
                    // this screen closes.
                    activity.finish()
                } else {
                    ToastUtil.showToastRes(R.string.toast_fail)
                }
            }
        }
    }
}

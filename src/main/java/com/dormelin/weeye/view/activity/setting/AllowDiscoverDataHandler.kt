/*
 * Routes the replies to AllowDiscoverActivity's requests back into its views, and the constructor
 * code says what each reply holds: 0 an NvrConnectableInfo, 1 a connect-permission value, and any
 * other code a countdown value. Branch 0 shows either the connected layout, with its online text
 * and nvrId, or the unconnected layout with the discover switch synced. Branches 0 and 1 call
 * viewModel.loadTagList only when their value equals 1. Branch 1 and the last branch share the
 * activity's countDownTimer field, and each cancels and clears the timer before anything replaces
 * or hides it.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.NvrConnectableInfo
import app.util.CommonUtils2

/**
 * Used as a (BaseData) -> Unit callback; getData is cast differently in each branch, so a payload
 * that does not match the code throws ClassCastException.
 */
class AllowDiscoverDataHandler(val activity: AllowDiscoverActivity, val code: Int) :
    Function1<BaseData<*>, Unit> {

    override fun invoke(`object`: BaseData<*>) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> if (`object`.isSuccess) {
                // isAdded picks between the two layouts, and each path leaves exactly one of
                // layoutConnected and layoutUnconnected visible.
                if ((`object`.getData() as NvrConnectableInfo).isAdded) {
                    view.layoutUnconnected.visibility = View.GONE
                    view.layoutConnected.visibility = View.VISIBLE

                    if ((`object`.getData() as NvrConnectableInfo).isOnline) {
                        view.tvConnected.text =
                            view.getString(R.string.com_connected_nvr)
                    } else {
                        view.tvConnected.text = view.getString(R.string.com_not_connected)
                    }
                    view.tvNvrId.text = (`object`.getData() as NvrConnectableInfo).nvrId
                } else {
                    view.layoutUnconnected.visibility = View.VISIBLE
                    view.layoutConnected.visibility = View.GONE

                    // The switch is on only when connectable is 1, so 0 or any other value leaves
                    // it off.
                    view.setSwitchStateSilently(
                        view.switchAllowDiscover,
                        (`object`.getData() as NvrConnectableInfo).connectable == 1
                    )

                    if ((`object`.getData() as NvrConnectableInfo).connectable == 1) {
                        view.viewModel.loadTagList()
                    } else {
                        view.layoutCountdown.visibility = View.GONE
                    }
                }

            } else {
                CommonUtils2.showToast(view.getString(R.string.toast_fail), true)
            }
            1 -> if (`object`.isSuccess) {
                view.setSwitchStateSilently(
                    view.switchAllowDiscover, (`object`.getData() as Int?) == 1
                )  // 接口返回的连接权限为1时，开开关。
                if ((`object`.getData() as Int?) == 1) {
                    view.viewModel.loadTagList()
                } else {
                    // Cancelling and nulling the timer stops further ticks before the countdown
                    // area is hidden.
                    if (view.countDownTimer != null) {
                        view.countDownTimer?.cancel()
                        view.countDownTimer = null
                    }
                    view.layoutCountdown.visibility = View.GONE
                }
            } else {
                view.setSwitchStateSilently(
                    view.switchAllowDiscover, (`object`.getData() as Int?) == 0
                )
            }
            else -> if (`object`.isSuccess) {
                // The value is scaled by 1000 into the timer length, e.g. 90 gives 90000; only a
                // positive value starts a new timer.
                if ((`object`.getData() as Number).toInt() > 0) {
                    // Any earlier timer is cancelled first, so two timers never drive the same
                    // view.
                    if (view.countDownTimer != null) {
                        view.countDownTimer?.cancel()
                        view.countDownTimer = null
                    }
                    view.countDownTimer = SettingCountDownTimer(
                        view,
                        ((`object`.getData() as Number).toInt() * 1000).toLong()
                    )
                    view.countDownTimer?.start()
                }
                // This runs for every successful reply, zero and negative included, with the same
                // scaled value, e.g. 0 gives 0.
                activity.updateCountdown((((`object`.getData() as Number).toInt() * 1000).toLong()))
            }
        }
        return
    }
}

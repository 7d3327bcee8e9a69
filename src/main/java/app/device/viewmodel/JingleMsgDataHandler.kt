/*
 * Applies data to a JingleMsgActivity, with the branch chosen by the action code. Action 0
 * receives the message list: a non-null list hides the empty view and becomes the adapter's data.
 * A null list empties the adapter and posts UiActionRunnable code 12 to the empty view after 20
 * ms. Any other code takes a chosen Date. It shows that date in the title, sets loadingLiveData,
 * and loads that day's messages through an RxJava Observable.
 */
package app.device.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import callbacks.CallbackRouter
import app.callback9.CallbackDispatcher
import app.device.callbacks.UiActionRunnable
import provider.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.velrizo.smarteye.R
import com.fenrofen.device.jingle.ui.JingleMsgActivity
import com.fenrofen.device.databinding.ActivityJingleMsgBinding
import com.fenrofen.sdk.bean.DeviceJingleMsg as JingleMessageBean
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JingleMsgDataHandler(private val activity: JingleMsgActivity, private val action: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A non-null but empty list still takes the first branch, so vEmpty is hidden.
                val list = p1 as List<JingleMessageBean>?
                if (list != null) {
                    (activity.binding as ActivityJingleMsgBinding).vEmpty.visibility = View.GONE
                    activity.adapter.setNewData(list)
                } else {
                    activity.adapter.emptyList()
                    (activity.binding as ActivityJingleMsgBinding).vEmpty.postDelayed(UiActionRunnable(activity, 12), 20)
                }
            }

            else -> {
                // A value that is not a Date makes this cast throw before anything is shown.
                val selectedDate = p1 as Date
                (activity.binding as ActivityJingleMsgBinding).dateTitle.setText(
                    SimpleDateFormat(
                        activity.getString(R.string.com_format_time),
                        Locale.getDefault()
                    ).format(selectedDate)
                )
                val model = activity.getViewModel() as DeviceViewModel
                // dataSource holds another LiveData as its value, and the success handler receives
                // that LiveData.
                val source = model.dataSource.value as MutableLiveData<List<JingleMessageBean>>
                // The loading flag is raised before subscribing, so it is already set while the
                // load runs.
                model.loadingLiveData.value = true
                // Loads the messages of the chosen day off the main thread, results come back on it
                val task = Observable.create(CallbackRouter(8, model, selectedDate))
                // In this two-argument subscribe, the first handler gets each emitted result and
                // the second gets any error.
                task.subscribeOn(SchedulerProvider.io).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    CallbackDispatcher(SwitchDispatchLambda(11, model, source), 8),
                    CallbackDispatcher(androidx.room.o00000OO_2(model, 17), 9)
                )
            }
        }
    }
}

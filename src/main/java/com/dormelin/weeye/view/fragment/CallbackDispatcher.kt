/*
 * Routes callbacks from many Android, chart, RxJava and dialog interfaces into one of several
 * fragments or helpers, and the integer kind chosen at construction decides which one. Each
 * override casts target, and sometimes its argument, to the type that kind expects and then calls
 * into that object's presenter, view model, listener or fields. The only state this class holds is
 * target and kind, but several branches write fields on the target, such as the shared switch, the
 * record dialog and adapter, and the announcement subscriptions. A kind that doesn't match the
 * real type of target makes the Kotlin cast throw ClassCastException at the first line of the
 * branch, before any other work is done.
 */
package com.dormelin.weeye.view.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.ObservableEmitter
import app.ui.adapter.OnIndexClickListener
import app.chart.renderer.MarkerRefresher
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.github.mikephil.charting.data.Entry
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.widget.OnPageSelectedListener
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.Announcement
import com.fenrofen.sdk.bean.CameraAlertInfo
import com.fenrofen.sdk.bean.NonCoreInfo
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect
import com.dormelin.weeye.bean.SystemMsgForMultiSelect
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.setting.SetMultiViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.callback11.DeviceManager
import app.dialog2.BottomDialog
import app.util.function.BinaryMapper
import app.util.function.ValueConsumer
import app.guide.OnViewTapListener
import helpers.ObjectHelper
import com.fenrofen.base.common.RxEvent.RefreshFamilyManager as ShareChangedEvent
import permission.PermissionCallback as SwitchStateHandler
import com.dormelin.weeye.view.adapter.AiSettingListener as AlertListener
import subscribers.EventSubscriber as CallbackObserver
import app.encoding.StringFormatter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import provider.SchedulerProvider
import app.text2.MiscUtils as StringConcat
import app.util.ChoiceDialogListener
import app.util.DisplayUtils
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared callback for several fragments; [kind] selects which target type [target] holds.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    BinaryMapper,
    OnIndexClickListener,
    MarkerRefresher,
    OnViewTapListener,
    ChoiceDialogListener,
    AlertListener,
    ValueConsumer,
    ObservableOnSubscribe<Any>,
    OnRefreshListener,
    OnPageSelectedListener {

    /**
     * Merges two alert snapshots into a new CameraAlertInfo without changing either input. The
     * messages of t come first and those of u after them, so 2 and 3 messages give a list of 5 in
     * that order. The cast on the next line only checks that target is an AlarmLoader, and nothing
     * else is read from it.
     */
    override fun apply(t: Any?, u: Any?): Any? {
        target as AlarmLoader
        val cameraAlertInfo = t as CameraAlertInfo
        val cameraAlertInfo2 = u as CameraAlertInfo
        val cameraAlertInfo3 = CameraAlertInfo();
        cameraAlertInfo3.deviceAlarmMessage.addAll((cameraAlertInfo.deviceAlarmMessage))
        cameraAlertInfo3.deviceAlarmMessage.addAll((cameraAlertInfo2.deviceAlarmMessage))
        // The first snapshot's camera becomes the old camera and the second snapshot's camera
        // becomes the current one, so the pair can be compared later.
        cameraAlertInfo3.cameraInfoOld = cameraAlertInfo.cameraInfo
        cameraAlertInfo3.cameraInfo = cameraAlertInfo2.cameraInfo
        return cameraAlertInfo3;
    }

    /**
     * Handles a toggle in the AI detection list and turns the row's model into a named config
     * update that is sent to the device.
     */
    override fun onItemCheckedChanged(position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        val intelligentDetectionFragment = target as IntelligentDetectionFragment
        val switchButton = buttonView as SwitchButton
        // Stored before the enabled check, so the fragment keeps the last touched button even when
        // that button is disabled and no command is sent.
        intelligentDetectionFragment.switchButton = switchButton
        if (switchButton.isEnabled) {
            with(intelligentDetectionFragment) {
                val setMultiViewModel: SetMultiViewModel = viewModel
                val aiItem = aiItems[position] as SettingAiItemBean
                val aiModel: AiModel = aiItem.aiModel
                // The device flag is 1 when checked and 0 when unchecked.
                val intValue = if (isChecked) 1 else 0
                // Any model not listed here, including one that is plainly a person model, is sent
                // under the name "person".
                val commandName = when (aiModel) {
                    AiModel.PET -> "pet"
                    AiModel.CAR -> "car"
                    AiModel.PACKAGE -> "package"
                    AiModel.FIRE -> "fire"
                    AiModel.BICYCLE -> "bicycle"
                    AiModel.ANIMAL -> "animal"
                    else -> "person"
                }
                // The view model builds the payload for this name and value, and the host object
                // then gets the same value, 6, the view model, the model and false to handle the
                // reply.
                val updatePairConfig = setMultiViewModel.updatePairConfig(commandName, intValue)
                DeviceManager.getInstance().queryNewFeedPlan(
                    updatePairConfig,
                    CameraSettingItemHost(
                        intValue,
                        6,
                        setMultiViewModel,
                        aiModel,
                        false
                    )
                )
            }
        }
    }

    /**
     * Opens the bottom list dialog for a growth record row. The dialog and its adapter are built
     * on the first call and reused on later calls.
     */
    override fun onIndexClick(position: Int) {
        val babyGrowthRecordListFragment = target as BabyGrowthRecordListFragment
        if (babyGrowthRecordListFragment.recordDialog == null) {
            val view = LayoutInflater.from(babyGrowthRecordListFragment.context)
                .inflate(R.layout.bottom_dialog_list, null, false)
            babyGrowthRecordListFragment.recordDialog =
                BottomDialog(babyGrowthRecordListFragment.context, view, true)
            val adapter = ItemSelectSecondAdapter(
                babyGrowthRecordListFragment.context,
                babyGrowthRecordListFragment.settingItemInfo
            )
            // The selected row gets the main-colour rounded background and main text colour, and
            // unselected rows get the error colour.
            adapter.selectedBackgroundRes = R.drawable.bg_btn_main_color_33_radius10
            adapter.selectedTextColorRes = R.color.color_main
            adapter.unselectedTextColorRes = R.color.color_error
            // Whatever list the fragment's record items hold at first build is loaded here. The
            // value may be null, since the cast is to a nullable list.
            adapter.setNewData(babyGrowthRecordListFragment.recordItems.value as List<Nothing>?)
            adapter.setOnItemClickListener(
                com.facebook.imagepipeline.producers.o0OoOo0(babyGrowthRecordListFragment, adapter, position, 2)
            )
            // Stored on the fragment so the else branch can find the adapter on later taps.
            babyGrowthRecordListFragment.itemAdapter = adapter
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
            recyclerView.adapter = babyGrowthRecordListFragment.itemAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        } else {
            val adapter = babyGrowthRecordListFragment.itemAdapter
            if (adapter != null) {
                // On reuse, only the selected entry is put back from the fragment, and the whole
                // list is redrawn so the highlight moves.
                adapter.selectedItem = babyGrowthRecordListFragment.settingItemInfo
                adapter.notifyDataSetChanged()
            }
        }
        // Null-safe because recordDialog is only set in the first branch. After that branch runs
        // it is never null here.
        babyGrowthRecordListFragment.recordDialog?.show()
    }

    override fun onRefresh() {
        // Kind 7 shows the loading state and then reloads. Every other kind asks the
        // visitor-message fragment's holder for the list again without showing loading.
        when (kind) {
            7 -> {
                val deviceShareFragment = target as DeviceShareFragment
                deviceShareFragment.showLoading()
                deviceShareFragment.presenter.requestShareDevices()
            }
            else -> {
                val visitorMessageFragment = target as VisitorMessageFragment
                visitorMessageFragment.holder.requestVoiceMsgList()
            }
        }
    }

    /**
     * Fills the chart marker text. Kind 2 shows a count and its unit, and every other kind shows a
     * period label with the fragment's value label under it.
     */
    override fun refreshContent(markerView: TextView?, entry: Entry?) {
        when (kind) {
            2 -> {
                val babySleepWeekFragment = target as BabySleepWeekFragment
                babySleepWeekFragment.run {
                    // The y value is rounded to the nearest whole number, so 3.6 shows as "4". A
                    // null entry throws at the !! here.
                    val valueText = Math.round(entry!!.OooO0o0()).toString()
                    val unit = getString(R.string.com_times)
                    val spannableString = SpannableString(StringConcat.concat(valueText, unit))
                    // The number part, from 0 to the length of valueText, is 24sp and dark. The
                    // unit after it is 12sp and light. For "4" plus a two-letter unit, the spans
                    // are 0–1 and 1–3.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(
                            DisplayUtils.spToPx(
                                context, 24f
                            )
                        ),
                        0,
                        valueText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.font_new_dark)),
                        0,
                        valueText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // These ranges count the unit as starting right after the number, which
                    // matches the order in which the two strings were joined above.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(
                            DisplayUtils.spToPx(
                                context, 12f
                            )
                        ),
                        valueText.length,
                        unit.length + valueText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.font_new_light)),
                        valueText.length,
                        unit.length + valueText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    markerView!!.text = spannableString
                }
            }
            else -> {
                entry!!
                val petReportFragment = target as PetReportFragment
                petReportFragment.run {
                    // The x value is rounded to an index whose meaning depends on periodType.
                    val xVal = Math.round(entry.OooO0OO())
                    val str = when (periodType) {
                        // Period 0 shows the base day from dateMillis followed by the hour from x,
                        // so an x of 7 gives "07:00".
                        0 -> SimpleDateFormat("MM/dd", Locale.getDefault()).format(dateMillis) + " " + String.format(
                            Locale.CHINA, "%02d:00", xVal
                        )
                        // Periods 1 and 2 treat x as whole days after dateMillis. An x of 3 adds 3
                        // × 86400000 = 259200000 ms, which is three days later.
                        1, 2 -> SimpleDateFormat(
                            "yyyy/MM/dd", Locale.getDefault()
                        ).format(xVal * 86400000L + dateMillis)
                        // Period 3 treats x as months. The Calendar moves x months from dateMillis
                        // and is then set to midnight on the 1st, so only the year and month are
                        // shown.
                        3 -> {
                            val simpleDateFormat =
                                SimpleDateFormat("yyyy/MM", Locale.getDefault())
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = dateMillis
                            calendar.add(Calendar.MONTH, xVal)
                            calendar[Calendar.DAY_OF_MONTH] = 1
                            calendar[Calendar.HOUR_OF_DAY] = 0
                            calendar[Calendar.MINUTE] = 0
                            calendar[Calendar.SECOND] = 0
                            calendar[Calendar.MILLISECOND] = 0
                            simpleDateFormat.format(calendar.timeInMillis)
                        }
                        else -> ""
                    }
                    val markerLabel = getMarkerLabel(entry.OooO0OO(), entry.OooO0o0())
                    // The result is the period line, a newline, then the fragment's label for this
                    // x and y. Only the first line is bold.
                    val spannableString = SpannableString(StringConcat.concat3(str, "\n", markerLabel))
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        str.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    markerView!!.text = spannableString
                    return
                }
            }
        }
    }

    /**
     * Emits target itself as one item to whoever subscribes. The cast throws before onNext if
     * target isn't a NonCoreInfo.
     */
    override fun subscribe(consumer: ObservableEmitter<Any>) {
        target as NonCoreInfo
        consumer.onNext(target)
    }

    /**
     * Acts on a tapped list row whose tag holds that row's multi-select bean. The tapped row is
     * wrapped in a one-element list, as a multi-select action would expect.
     */
    override fun onViewTap(view: View) {
        when (kind) {
            // A null tag is skipped, so a tap on a row without a bean does nothing.
            3 -> {
                val systemMsgFragment = target as BaseMsgFragment<*, *>
                val tag = view.tag as BaseMultiSelectBean<*>?
                if (tag != null) {
                    systemMsgFragment.onSelectedConfirmed(Collections.singletonList(tag))
                }
            }
            5 -> {
                target as CustomerServiceMsgFragment
                val customList = Arrays.asList(view.tag as CustomerMsgForMultiSelect)
            }
            6 -> {
                target as CustomerWorkOderFragment
                val customList = Arrays.asList(view.tag as FeedbackWorkOderForMultiSelect)
            }
            // The tag is cast as non-null here, so a row without a SystemMsgForMultiSelect tag
            // throws instead of being ignored.
            16 -> {
                val mainMsgSystemFragment = target as MainMsgSystemFragment
                mainMsgSystemFragment.showDeleteConfirm(
                    Collections.singletonList(view.tag as SystemMsgForMultiSelect)
                )
            }
            else -> {
                val mainMsgSystemFragment = target as MainMsgSystemFragment_1
                mainMsgSystemFragment.showDeleteConfirm(
                    Collections.singletonList(
                        view.tag as SystemMsgForMultiSelect
                    )
                )
            }
        }
    }

    /**
     * Runs the positive choice of a dialog. Every branch dismisses the dialog, but some do so
     * before their work and some after it.
     */
    override fun onChoice(dialog: DialogInterface?, vararg texts: String?) {
        when (kind) {
            4 -> {
                val controlPlaybackSdFragment = target as ControlPlaybackSdFragment
                // Dismissed first, so the dialog closes even when the query below is skipped.
                dialog!!.dismiss()
                controlPlaybackSdFragment.run {
                    val day = presenter.day
                    val month = presenter.month
                    val year = presenter.year
                    val ipcControl = DeviceManager.getInstance().deviceController2
                    val cameraInfo = presenter.cameraInfo
                    // The day query only runs when both the device controller and the presenter's
                    // camera exist. Otherwise only the dismissal happens.
                    if (ipcControl != null && cameraInfo != null) {
                        val queryCmd = String.format(
                            Locale.ENGLISH, "%04d%02d%02d", year, month, day
                        )
                        // Loading is switched on before the request. The callback gets the
                        // fragment, the same year, month and day, and 2.
                        playerListener.setLoading(true)
                        ipcControl.getPlaybackVideoTimesInDay(
                            year, month, day,
                            cameraInfo.nvrChannelId,
                            androidx.datastore.preferences.protobuf.SdDayRecordsCallback(this, year, month, day, 2)
                        )
                    }
                }
            }
            9 -> {
                val enjoyInfoObserver = target as EnjoyInfoObserver
                enjoyInfoObserver.run {
                    // Opens the cloud service list from the home fragment's activity, then closes
                    // the dialog.
                    val intent =
                        Intent(homeFragment.requireActivity(), CloudServiceListActivity::class.java)
                    homeFragment.requireActivity().startActivity(intent)
                    dialog!!.dismiss()
                }
            }
            13 -> {
                (target as LifeReportDayFragment).run {
                    dialog!!.dismiss()
                    // Request code 10001 sends the result of the gender screen back to this
                    // fragment's onActivityResult. Kind 14 uses the same code on the week page.
                    startActivityForResult(
                        Intent(
                            activity, BabyAddGenderActivity::class.java
                        ), 10001
                    )
                }
            }
            14 -> {
                (target as LifeReportWeekFragment).run {
                    dialog!!.dismiss()
                    startActivityForResult(
                        Intent(
                            activity, BabyAddGenderActivity::class.java
                        ), 10001
                    )
                }
            }
            20 -> {
                val pairPlayBackControlFragmentNew =
                    target as PairPlayBackControlFragmentNew
                pairPlayBackControlFragmentNew.run {
                    val model = playbackInfo
                    val speed = model.playbackSpeed
                    val startTime = model.startTime
                    val endTime = model.endTime
                    // The model keeps the shown day as startTime/endTime/playbackSpeed (year,
                    // month, day, as the date dialogs read them); the page queries that day again,
                    // as the SD pages' kinds 4 and 24 do.
                    listener.onDateChanged(startTime, endTime, speed)
                }
                dialog!!.dismiss()
            }
            else -> {
                // The SD playback page reloads the recordings for the day held by its play
                // manager.
                val playbackSdFragment = target as PlaybackSdFragment
                playbackSdFragment.run {
                    val day = playManager.day
                    val month = playManager.month
                    val year = playManager.year
                    val ipcControl = DeviceManager.getInstance().deviceController2
                    val cameraInfo = playManager.cameraInfo
                    if (ipcControl != null && cameraInfo != null) {
                        val queryCmd = String.format(
                            Locale.ENGLISH, "%04d%02d%02d", year, month, day
                        )
                        playbackListener.setLoading(true)

                        // An empty relayLicenseID, null or "", means the NVR channel is used.
                        // Otherwise the base channel is queried.
                        val channel = if (TextUtils.isEmpty(cameraInfo.relayLicenseID)) {
                            cameraInfo.nvrChannelId
                        } else {
                            cameraInfo.baseChannelId
                        }
                        // Like kind 4, but the callback is tagged 4 instead of 2.
                        ipcControl.getPlaybackVideoTimesInDay(
                            year, month, day,
                            channel,
                            androidx.datastore.preferences.protobuf.SdDayRecordsCallback(this, year, month, day, 4)
                        )
                    }
                    // This is inside run but outside the if, so the dialog closes whether or not
                    // the query was sent.
                    dialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Sends a mode change for the selected page. Both branches build the same payload, so they
     * differ only in the target type and the callback class.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            15 -> {
                (target as LockLiveFragment).run {
                    // The payload is built for the "5000" command from a two-entry map of the page
                    // position and 0, and the same code is then passed to sendCommand.
                    val jsonObject = com.google.android.gms.common.internal.OooOo00.OooOOO0(
                        "5000",
                        StringFormatter.mapOfTwo(
                            position, "mode", 0, "type"
                        )
                    )
                    // The callback gets this fragment and the selected position, so the reply can
                    // be matched to the page that was chosen.
                    DeviceManager.getInstance().sendCommand(
                        "5000",
                        LockSwitchCallback(this, position),
                        jsonObject
                    )
                }
            }
            else -> {
                (target as PreviewToolFragment).run {
                    val jsonObject = com.google.android.gms.common.internal.OooOo00.OooOOO0(
                        "5000",
                        StringFormatter.mapOfTwo(
                            position, "mode", 0, "type"
                        )
                    )
                    DeviceManager.getInstance().sendCommand(
                        "5000",
                        LockSwitchCallback2(this, position),
                        jsonObject
                    )
                }
            }
        }
    }

    /**
     * Receives a value from a stream or a permission check and acts on it according to kind.
     */
    override fun accept(t: Any?) {
        when (kind) {
            8 -> {
                val switchStateHandler = target as SwitchStateHandler
                // True calls the granted path and false calls the denied path. A null value throws
                // at the Boolean cast.
                if (t as Boolean) {
                    switchStateHandler.onPermissionGranted()
                } else {
                    switchStateHandler.onPermissionDenied()
                }
            }
            10 -> {
                val mainFragment = target as HomeShareFragment
                // The event only has its type checked. None of its contents are read, and the
                // share list is reloaded in full.
                t as ShareChangedEvent
                mainFragment.refreshData()
            }

            18 -> {
                val messageSquareFragment = target as MessageSquareFragment
                val announcement = t as Announcement
                // The first tick comes at once, because the initial delay is 0, and then one comes
                // every minute. The ticks are delivered on the UI scheduler.
                val createTimer =
                    Observable.interval(0L, 1L, TimeUnit.MINUTES, SchedulerProvider.DEFAULT)
                        .observeOn(SchedulerProvider.ui)
                // The handler gets 3, this fragment and the announcement. Kind 19 builds the same
                // timer with 4 and the newer square fragment.
                val o = FragmentActionHandler(3, messageSquareFragment, announcement)
                val subscribe =
                    CallbackObserver(o, ObjectHelper.errorConsumer, ObjectHelper.emptyAction)
                createTimer.subscribe(subscribe)
                // The subscriber is kept on the fragment. Each call starts a new timer and
                // replaces the field with it.
                messageSquareFragment.announcementTimer = subscribe
            }
            19 -> {
                val newMsgSquareFragment = target as NewMsgSquareFragment
                val announcement1 = t as Announcement
                val createTimer =
                    Observable.interval(0L, 1L, TimeUnit.MINUTES, SchedulerProvider.DEFAULT)
                        .observeOn(SchedulerProvider.ui)
                val o = FragmentActionHandler(4, newMsgSquareFragment, announcement1)
                val subscribe =
                    CallbackObserver(o, ObjectHelper.errorConsumer, ObjectHelper.emptyAction)
                createTimer.subscribe(subscribe)
                newMsgSquareFragment.backSubscription = subscribe
            }
            else -> {
                // For any other kind, target is a dialog and t must be a Throwable. The error
                // itself is not read, and the dialog is just dismissed.
                val dialog = target as DialogInterface
                t as Throwable
                dialog.dismiss()
            }
        }
    }
}

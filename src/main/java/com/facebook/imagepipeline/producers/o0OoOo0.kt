/*
 * One class serves as five different callbacks: a payment-order response handler, a choice-dialog
 * listener, a list item click listener, a value consumer for two playback test loops, and it
 * declares NetworkClient. Every callback reads the same four immutable fields set at construction
 * and casts target and extra to the types it expects. A wrong cast throws ClassCastException at
 * call time, so each instance must be built with the argument types of the one callback it will
 * serve. For accept, kind chooses between a DeviceInfoHolder target and a PlayVideoControlMode
 * target.
 */
package com.facebook.imagepipeline.producers

import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.BabyGrowthRecord
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.setting.ImageSettingItemClickListener3
import com.dormelin.weeye.view.fragment.BabyGrowthRecordListFragment

import app.callback11.UserRequestManager
import app.callback11.SettingsHelper
import app.callback11.ResponseHandler3
import app.callback11.AppConfig2
import app.callback11.DeviceManager

import app.callback.device.TextCallback

import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.fenrofen.http.StringResponseHandler

import app.zaldavo.PlayVideoControlMode
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter

import app.device.FileLogger

import app.util.function.ValueConsumer

import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.bravorio.TestCaseManager
import app.baby.BabyGrowthRecordCallback

import app.EventBus
import app.IntHolderE
import tools.DeviceUtils
import http.HttpRequest
import app.text2.MiscUtils as UrlBuilder

class o0OoOo0 : ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener, NetworkClient,
    ValueConsumer {
    /** accept 中按此值选择处理分支 */
    val kind: Int
    /**
     * Cast to a different type in each callback: TextCallback, ImageSettingItemClickListener3,
     * BabyGrowthRecordListFragment, DeviceInfoHolder or PlayVideoControlMode.
     */
    val target: Any?
    val value: Int
    /**
     * Holds a unique id string, an adapter or a CaseEntity, depending on the callback.
     */
    val extra: Any?

    constructor(target: Any?, value: Int, extra: CaseEntity?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
    }

    /**
     * Builds the payment-response form; kind is fixed at 4, so if accept were called on this
     * instance it would take the else branch.
     */
    constructor(manager: UserRequestManager?, productId: Int, callback: TextCallback?, uniqueId: String?) {
        kind = 4
        this.value = productId
        target = callback
        extra = uniqueId
    }

    constructor(target: Any?, extra: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.value = value
    }

    /**
     * A null response throws at rd!! while the log call is being built, before the callback is
     * reached.
     */
    override fun onResponse(rd: ResponseData?) {
        val callback: TextCallback = target as TextCallback
        val uniqueId = extra as String?
        FileLogger.logWithLevel(
            Log.INFO,
            "UserRequestManager",
            "--->createPaymentOrder: ",
            rd!!.body
        )
        // Only code 1001 counts as success; any other code goes to onError with the server
        // message.
        if (rd.resultCode == 1001) {
            var approveUrl = ""
            var thirdOrderId = ""
            val json = rd.json
            // Missing keys or a missing JSON object leave both values as empty strings, so
            // onSuccess may receive an empty string.
            if (json != null) {
                approveUrl = json.optString("approveUrl", "")
                thirdOrderId = json.optString("thirdOrderId", "")
            }
            // Product ids 7 and 8 get the whole body. Otherwise a non-empty uniqueId selects
            // thirdOrderId and an empty or null one selects approveUrl. For example, value 3 with
            // uniqueId "abc" returns thirdOrderId.
            if (value == 7 || value == 8) {
                callback.onSuccess(rd.body)
            } else if (!TextUtils.isEmpty(uniqueId)) {
                callback.onSuccess(thirdOrderId)
            } else {
                callback.onSuccess(approveUrl)
            }
        } else {
            callback.onError(rd.resultCode, rd.message)
        }
    }

    /**
     * The values passed to the dialog are ignored; the item is picked by the stored index value.
     */
    override fun onChoice(dialog: DialogInterface?, vararg values: String?) {
        val listener = target as ImageSettingItemClickListener3
        val adapter = extra as BaseQuickAdapter<*, *>
        val activity = listener.activity
        activity.setLoadingVisible(true)
        // The loading indicator is shown before the request is sent. The rate dialog is closed
        // before the passed dialog, and a null dialog throws only after the request has gone out.
        activity.sendSettingRequest(adapter.getItem(value) as SettingItemInfo?)
        activity.rateSelectDialog.dismiss()
        dialog!!.dismiss()
    }

    /**
     * The id argument is cast but never read. Each call advances a counter up to value and
     * finishes the test once the counter passes value.
     */
    override fun accept(id: Any?) {
        when (kind) {
            5 -> {
                val presenter = target as PairVideoPlayPresenter
                val caseEntity = extra as CaseEntity?
                val last = id as Long?
                if (presenter.volume <= value) {
                    presenter.volume++
                    EventBus.getInstance()
                        .emit(IntHolderE(presenter.volume % 2))
                } else {
                    presenter.volume = 0
                    val handler = presenter.mediaHandler
                    handler.javaClass
                    DeviceUtils.dispose(handler)
                    CommonUtils2.showToast("测试结束", true)
                    // The case is marked with its pass result and saved before the preview screen
                    // closes; a null caseEntity throws here, after the handler has already been
                    // disposed.
                    caseEntity!!.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                    presenter.previewActivity.finish()
                }
            }
            else -> {
                // Same counting loop as kind 5, but on PlayVideoControlMode's lastStatus,
                // disposing its scheduledTask and closing its player view.
                val playVideoHandler = target as PlayVideoControlMode
                val caseEntity = extra as CaseEntity?
                val last = id as Long?
                if (playVideoHandler.lastStatus <= value) {
                    playVideoHandler.lastStatus++
                    EventBus.getInstance()
                        .emit(IntHolderE(playVideoHandler.lastStatus % 2))
                } else {
                    playVideoHandler.lastStatus = 0
                    val handler = playVideoHandler.scheduledTask
                    handler.javaClass
                    DeviceUtils.dispose(handler)
                    CommonUtils2.showToast("测试结束", true)
                    caseEntity!!.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                    playVideoHandler.playerView.finishActivity()
                }
            }
        }
    }

    /**
     * Marks the clicked item as selected in both the adapter and the fragment, then uses the click
     * position to choose between showing and removing the record at index value.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as BabyGrowthRecordListFragment
        val settingAdapter = extra as ItemSelectSecondAdapter
        val settingItem = adapter.getItem(position) as SettingItemInfo
        settingAdapter.selectedItem = settingItem
        fragment.settingItem = settingItem


        // Only positions 0 and 1 do anything; any other position just falls through to dismissing
        // the loader.
        when (position) {
            0 -> {
                if (fragment.activity is BabyGrowthRecordListActivity) {
                    val growthRecordListActivity =
                        fragment.activity as BabyGrowthRecordListActivity
                    val recordList: List<BabyGrowthRecord?>? = growthRecordListActivity.recordList
                    if (recordList != null) {
                        // An index value outside the list range throws IndexOutOfBoundsException;
                        // a null entry is skipped.
                        val record = recordList[value]
                        if (record != null) {
                            (fragment.activity as BabyGrowthRecordListActivity).showGrowthRecord(
                                record
                            )
                        }
                    }
                }
            }
            1 -> {
                if (fragment.activity is BabyGrowthRecordListActivity) {
                    val growthRecordListActivity = fragment
                        .activity as BabyGrowthRecordListActivity
                    val recordList: List<BabyGrowthRecord?>? = growthRecordListActivity.recordList
                    if (recordList != null) {
                        val record = recordList[value]
                        if (record != null) {
                            val recordId = record.id
                            if (recordId != null) {
                                val activity = fragment.activity as BabyGrowthRecordListActivity
                                // Skips the request if the activity is finishing or has no baby
                                // info, so no loading state is left shown in those cases.
                                if (!activity.isFinishing) {
                                    val babyInfo = activity.babyInfo
                                    if (babyInfo != null) {
                                        activity.showLoading(true)
                                        val deviceManager: DeviceManager = DeviceManager.getInstance()
                                        val babyId = babyInfo.id
                                        // The result flows through three layers:
                                        // StringResponseHandler wraps ResponseHandler3, which
                                        // wraps this BabyGrowthRecordCallback.
                                        val callback =
                                            BabyGrowthRecordCallback(activity, 1)
                                        val params = SettingsHelper.buildParams(
                                            "babyId",
                                            babyId,
                                            5,
                                            "growthRecordId",
                                            recordId
                                        )
                                        val builder = StringBuilder()
                                        // The request URL is built from the current user id and
                                        // the remove path.
                                        val url = UrlBuilder.appendTwo(
                                            AppConfig2.userId,
                                            "/v1/app/baby/growthRecord/remove",
                                            builder
                                        )
                                        val request = HttpRequest(url)
                                        // The params are passed through OooO0o_2.OooOo00 together
                                        // with the path and the request, and its result replaces
                                        // the request's params.
                                        request.setParams(
                                            androidx.core.provider.OooO0o_2.OooOo00(
                                                "/v1/app/baby/growthRecord/remove",
                                                request,
                                                params
                                            )
                                        )
                                        // The DeviceManager singleton is stored as the request's
                                        // tag.
                                        request.tag = deviceManager
                                        request.execute(StringResponseHandler(ResponseHandler3(callback, 6)))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for every position, even when no request was sent; a null loader is skipped.
        fragment.loader?.dismiss()
    }
}

package com.facebook.imagepipeline.producers

import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.facebook.imagepipeline.image.EncodedImage
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.BabyGrowthRecord
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.setting.ImageSettingItemClickListener3
import com.dormelin.weeye.view.fragment.BabyGrowthRecordListFragment

import app.encoding.RotationSampler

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
import app.callback4.MultiCallback
import tools.DeviceUtils
import imageinfo.DecodeState
import imageinfo.DecodedResult
import logging.Log2
import references.ByteBufferRef
import references.CloseableRef
import http.HttpRequest
import sampling.RotationPolicy
import app.device.ui.DeviceActionHandler
import sync.ImageResultConsumer
import urls.UrlBuilder
import work.TaskRequest

class o0OoOo0 : o000000_2,
    ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener, ImageResultConsumer, NetworkClient,
    ValueConsumer {
    /** accept 中按此值选择处理分支 */
    val kind: Int
    val target: Any?
    val value: Int
    val extra: Any?

    constructor(target: Any?, value: Int, extra: CaseEntity?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
    }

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

    override fun onResponse(rd: ResponseData?) {
        val callback: TextCallback = target as TextCallback
        val uniqueId = extra as String?
        FileLogger.logWithLevel(
            Log.INFO,
            "UserRequestManager",
            "--->createPaymentOrder: ",
            rd!!.body
        )
        if (rd.resultCode == 1001) {
            var approveUrl = ""
            var thirdOrderId = ""
            val json = rd.json
            if (json != null) {
                approveUrl = json.optString("approveUrl", "")
                thirdOrderId = json.optString("thirdOrderId", "")
            }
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

    override fun OooOO0O(encodedImage: EncodedImage?, status: Int) {
        var status = status
        val target = target as o00Oo0_2
        val config = extra as o00Ooo_2
        val consumerContext = target.OooO0OO
        if (encodedImage != null) {
            val context = consumerContext as OooO0o_2
            val imageRequest = context.OooO00o
            context.OooO0oo(encodedImage.imageFormat.name, "image_format")
            val uri = imageRequest.sourceUri
            encodedImage.source = (if (uri == null) null else uri.toString())
            val rotationPolicy = config.OooO0o0
            val isLast = OooO0OO_2.OooOO0o(status, 16)
            if ((rotationPolicy == RotationPolicy.ALWAYS ||
                        rotationPolicy == RotationPolicy.AUTO && !isLast) &&
                (config.OooO0o ||
                        !o00Oo0O0.o00000_2.OooO0OO(imageRequest.sourceUri))
            ) {
                encodedImage.setSampleSize(
                    RotationSampler.computeSampleSize(
                        imageRequest.rotationOptions, encodedImage,
                        value
                    )
                )
            }
            context.OooOO0o.listener.javaClass
            val position = target.OooO
            val decodeOptions = target.OooO0o
            val requestListener = target.OooO0o0
            if (encodedImage.imageFormat !== o00OooOO.o00000OO_2.OooO00o
                && OooO0OO_2.OooO0O0(status)
            ) {
                return
            }
            if (target.OooO0oO) {
                return
            }
            if (!EncodedImage.isValid(encodedImage)) {
                return
            }
            if (encodedImage.imageFormat == o00OooOO.o00000OO_2.OooO0OO) {
                // 位图超过 100MB 时不尝试解码
                if (encodedImage.width.toLong() * encodedImage.height * o00o0OO0.o000_2.OooO0O0(
                        decodeOptions.bitmapConfig
                    ) > 104857600L
                ) {
                    val exception = IllegalStateException(
                        ("Image is too big to attempt decoding: "
                                + "w = " + encodedImage.width + ", "
                                + "h = " + encodedImage.height + ", "
                                + "pixel config = " + decodeOptions.bitmapConfig + ", "
                                + "max bitmap size = " + 104857600)
                    )
                    requestListener.OooOO0O(
                        consumerContext,
                        "DecodeProducer",
                        exception,
                        null
                    )
                    target.OooOOOo(true)
                    target.OooO0O0.OooO0o0(exception)
                    return
                }
            }
            val imageName = encodedImage.imageFormat.name
            val encodedImageSize =
                androidx.core.provider.OooO0o_2.OooO0oO(encodedImage.width, encodedImage.height, "x")
            val sampleSize = encodedImage.sampleSize.toString()
            val localImage = OooO0OO_2.OooO00o(status)
            val local = localImage && !OooO0OO_2.OooOO0o(
                status,
                8
            )
            val downData = OooO0OO_2.OooOO0o(status, 4)
            try {
                val jobScheduler = target.OooO0oo
                val startTime: Long = synchronized(jobScheduler) {
                    jobScheduler.OooO - jobScheduler.OooO0oo
                }
                val state = context.OooO00o
                val callLevel = state.sourceUri.toString()
                val requestImageSize: Int
                val currentDecodeState: DecodeState?
                if (!local && !downData) {
                    requestImageSize = target.OooOOO(encodedImage)
                    currentDecodeState = target.OooOOOO()
                } else {
                    requestImageSize = encodedImage.size
                    currentDecodeState = DecodeState.EMPTY
                }
                requestListener.OooO0OO(consumerContext, "DecodeProducer")
                var decodedImage: DecodedResult? = null
                try {
                    decodedImage = try {
                        target.OooOO0.imageDecoder.decode(
                            encodedImage,
                            requestImageSize, currentDecodeState!!, decodeOptions
                        )
                    } catch (e: o00o00O0.o000oOoO_2) {
                        val err = e
                        val args = arrayOfNulls<Any>(4)
                        val e1 = err.encodedImage
                        args[0] = err.message
                        args[1] = callLevel
                        args[2] = e1.getFirstBytesAsHexString(10)
                        args[3] = e1.size
                        Log2.logFormatted(
                            target.OooO0Oo,
                            "%s, {uri: %s, firstEncodedBytes: %s, length: %d}",
                            *args
                        )
                        throw err
                    }
                    if (encodedImage.sampleSize != 1) {
                        status = status or 16
                    }
                } catch (e: Exception) {
                    requestListener.OooOO0O(
                        consumerContext, "DecodeProducer", e,
                        target.OooOOO0(
                            decodedImage,
                            startTime,
                            currentDecodeState!!,
                            localImage,
                            imageName,
                            encodedImageSize,
                            sampleSize
                        )
                    )
                    target.OooOOOo(true)
                    target.OooO0O0.OooO0o0(e)
                    return
                }
                val result = target.OooOOO0(
                    decodedImage,
                    startTime,
                    currentDecodeState!!,
                    localImage,
                    imageName,
                    encodedImageSize,
                    sampleSize
                )
                requestListener.OooO(
                    consumerContext,
                    "DecodeProducer",
                    result
                )
                target.OooOOo0(encodedImage, decodedImage, position)
                val consumer = target.OooOO0.listenerHolder.target as MultiCallback?
                var ref: ByteBufferRef? = null
                if (decodedImage != null) {
                    val releaser = CloseableRef.releaser
                    consumer!!.prepare()
                    ref = ByteBufferRef(decodedImage, releaser, consumer, null, true)
                }
                try {
                    target.OooOOOo(OooO0OO_2.OooO00o(status))
                    target.OooO0O0.OooO0oO(status, ref)
                } finally {
                    CloseableRef.closeSafely(ref)
                }
                return
            } finally {
                EncodedImage.closeSafely(encodedImage)
            }
        }
    }

    override fun onChoice(dialog: DialogInterface?, vararg values: String?) {
        val listener = target as ImageSettingItemClickListener3
        val adapter = extra as BaseQuickAdapter<*, *>
        val activity = listener.activity
        activity.setLoadingVisible(true)
        activity.sendSettingRequest(adapter.getItem(value) as SettingItemInfo?)
        activity.rateSelectDialog.dismiss()
        dialog!!.dismiss()
    }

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
                    caseEntity!!.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                    presenter.previewActivity.finish()
                }
            }
            else -> {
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

    override fun execute(): Any? {
        val taskRequest = target as TaskRequest?
        val context = extra as o00oO0.o000OOo_2?
        (taskRequest!!.scheduler
                as DeviceActionHandler).scheduleJob(context, value + 1, false)
        return null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as BabyGrowthRecordListFragment
        val settingAdapter = extra as ItemSelectSecondAdapter
        val settingItem = adapter.getItem(position) as SettingItemInfo
        settingAdapter.selectedItem = settingItem
        fragment.settingItem = settingItem


        when (position) {
            0 -> {
                if (fragment.activity is BabyGrowthRecordListActivity) {
                    val growthRecordListActivity =
                        fragment.activity as BabyGrowthRecordListActivity
                    val recordList: List<BabyGrowthRecord?>? = growthRecordListActivity.recordList
                    if (recordList != null) {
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
                                if (!activity.isFinishing) {
                                    val babyInfo = activity.babyInfo
                                    if (babyInfo != null) {
                                        activity.showLoading(true)
                                        val deviceManager: DeviceManager = DeviceManager.getInstance()
                                        val babyId = babyInfo.id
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
                                        val url = UrlBuilder.buildUrl(
                                            AppConfig2.userId,
                                            "/v1/app/baby/growthRecord/remove",
                                            builder
                                        )
                                        val request = HttpRequest(url)
                                        request.setParams(
                                            androidx.core.provider.OooO0o_2.OooOo00(
                                                "/v1/app/baby/growthRecord/remove",
                                                request,
                                                params
                                            )
                                        )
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
        fragment.loader?.dismiss()
    }
}

package app.handler2

import app.adddevice.ChimeApConnectPresenter as ConfigTokenPresenter
import app.adddevice.SmartWiFiPresenter as DeviceSearchPresenter

import app.base.callback.AddDeviceView as DeviceSearchView

import chunk.DataChunk as AlarmImage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.provider.OooO0o_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat


import app.callback.device.CodeErrorCallback
import app.callback.device.CompleteCallback
import app.callback.device.DeviceListCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.ErrorCallback
import app.callback.device.RangeCallback

import camerautil.CallbackDispatcher


import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity
import com.elvifen.module_add_device.view.ApConnectActivity
import com.elvifen.module_add_device.view.NewApWifiListActivity
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.UserInfo
import app.account.AccountCallback
import com.dormelin.utils.FenrofenMediaUtil
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.dormelin.weeye.view.activity.debug.TestActivity
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity
import com.dormelin.weeye.view.activity.user.PasswordActivity
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.RenderView
import com.dormelin.weeye.widget.media.RenderHolder as SurfaceHolderCallback
import com.dormelin.weeye.widget.media.TextureRenderView

import app.util.ChoiceDialogListener
import app.util.PromotionHelper as CloudServiceUtils
import app.util.StorageManager as ImageFiles
import app.util.CommonUtils2 as MessageUtils
import app.util.CommonUtils as NetworkUtils







import app.device.SdkUtils as AlarmImageDecoder
import app.device.FileLogger as DebugLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock


import com.facebook.common.internal.Supplier


import com.facebook.common.internal.Objects


import com.facebook.imagepipeline.core.ImagePipeline


import com.facebook.imagepipeline.request.ImageRequest.RequestLevel
import com.facebook.imagepipeline.request.ImageRequest

import app.cloud.callback.CloudPackageUtils as CloudRouter


import io.reactivex.ObservableEmitter

import sdk.DeviceApi
import com.fenrofen.sdk.FenrofenDeviceController as TokenCache

import app.AppSession as AddDeviceSession



import app.database.LoginInfoStore
import com.fenrofen.base.util.db.DataBaseManager
import io.reactivex.ObservableOnSubscribe


import app.callback16.CallbackAdapter as TokenTask


// The first object argument is stored in [secondary], the second one in [primary].
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField var secondary: Any?,
    @JvmField var primary: Any?,
) : CompleteCallback,
    RangeCallback,
    ChoiceDialogListener,
    OnApplyWindowInsetsListener,
    CodeErrorCallback,
    ObservableOnSubscribe<Any?>,
    ErrorCallback,
    DeviceParamsCallback,
    SurfaceHolderCallback,
    Supplier<Any?>,
    AccountCallback,
    DeviceListCallback {

    /**
     * Holds one shared instance slot and a lazily built date formatter; both are plain mutable
     * statics with no synchronization.
     */
    companion object {
        @JvmField
        var instance: TaskDispatcher? = null

        @JvmField
        var dateFormat: SimpleDateFormat? = null

        // 格式化日期
        @JvmStatic
        fun formatDate(date: Date): String {
            // The formatter is created on first use and then reused, so its locale is fixed by the
            // default locale at that first call. Later locale changes do not affect it.
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            }
            // Produces a day-only string, for example "2024-03-05"; time of day is dropped.
            return dateFormat!!.format(date)
        }

    }

    private fun ignoreEvent(type: Int, message: String) {
    }

    /**
     * Expects primary to be a BaseActivity and secondary to be an optional message String; any
     * other types fail the casts.
     */
    fun createLoadingDialog(): MessageDialog {
        val context = primary as BaseActivity
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val loadingDialog: MessageDialog = MessageDialog(
            context,
            R.style.PPSDialog, 1
        )
        // Tapping outside does not close the loading dialog, so the caller must dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false)
        val dialogView: View = inflater.inflate(R.layout.fragment_ai_dialog, null)
        loadingDialog.setContentView(dialogView)

        val ivLoading = dialogView.findViewById<ImageView>(R.id.iv_loading)
        Glide.with(ivLoading)
            .asGif()
            .load(R.drawable.ai_loading)
            .into(ivLoading)
        val tvMsg = dialogView.findViewById<TextView>(R.id.tv_content_msg)
        // An empty or null secondary keeps the layout's default message text.
        if (!TextUtils.isEmpty(secondary as String?)) {
            tvMsg.text = secondary as String?
        }
        // The content view is set a second time after the message is filled in; the dialog shows
        // the same view both times.
        loadingDialog.setContentView(dialogView)
        return loadingDialog
    }

    /**
     * For kind 14, primary is a progress TextView and the message is shown in brackets. For every
     * other kind, secondary must be a HomeDeviceAdapter whose loading state is cleared before the
     * failure toast.
     */
    override fun onError2(code: Int, message: String?) {
        when (kind) {
            14 -> {
                (primary as TextView).text = "下载进度-获取中:[" + message + "]"
            }
            else -> {
                val adapter = secondary as HomeDeviceAdapter
                HomeDeviceAdapter.dismissLoading(adapter)
                MessageUtils.showToastRes(R.string.toast_fail)
            }
        }
    }

    /**
     * Primary is a progress TextView and secondary a TestActivity; the code is shown both as text
     * and as a toast.
     */
    override fun onCode(code: Int) {
        (primary as TextView).text = "下载进度-获取中:[${code}]"
        val activity = secondary as TestActivity
        Toast.makeText(activity, "${code}", Toast.LENGTH_SHORT).show()
        // Multi-download starts once the reported progress reaches 100 or more; lower values only
        // update the display.
        if (code >= 100) {
            activity.startMultiDownload()
        }
    }

    /**
     * Which screen reports the error depends on kind. Kind 8 skips all UI work once the page is
     * destroyed, and kinds 9 and 16 do not check this.
     */
    override fun onFailure(code: Int, message: String?) {
        when (kind) {
            8 -> {
                val context = primary as AddDeviceSetRoomActivity
                if (!context.isViewClose()) {
                    context.dismissLoading()
                    context.showToast(MessageUtils.getErrorMessage(code, context))
                }
            }
            9 -> {
                val activity = primary as NewApWifiListActivity
                activity.dismissLoading()
                activity.showToast(MessageUtils.getErrorMessage(code, activity))
            }
            16 -> {
                val activity = primary as PasswordActivity
                activity.showToast(MessageUtils.getErrorMessage(code, activity))
                activity.dismissLoading()
            }
            // Kind 24 marks the token as not received, then either retries or gives up through the
            // retry presenter's handler.
            24 -> {
                val presenter = secondary as ConfigTokenPresenter
                presenter.autoRetry = false
                val info = primary as TokenTask?
                info?.let {
                    val retryInfo = it.target as ConfigTokenPresenter
                    val handler = retryInfo.handler
                    // With no handler, nothing is retried and no give-up message is sent.
                    if (null != handler) {
                        val retryCount = retryInfo.maxRetries
                        // When no retries are left, message 1 is sent. Otherwise one retry is used
                        // up and the token task is scheduled again after 1000 ms. For example, a
                        // count of 2 allows two more tries before message 1.
                        if (retryCount <= 0) {
                            handler.sendEmptyMessage(1)
                        } else {
                            retryInfo.maxRetries = retryCount - 1
                            handler.postDelayed(
                                LongPressRunnable(
                                    info, 14
                                ), 1000
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Primary is the room activity and secondary the new device name. Message 200 is sent 100 ms
     * after the name is stored locally.
     */
    override fun onSuccess() {
        val context = primary as AddDeviceSetRoomActivity
        context.dismissLoading()
        context.cameraInfo.setDeviceName(secondary as String?)
        context.handler.sendEmptyMessageDelayed(
            200,
            100
        )
    }

    override fun onDeviceParams(params: DeviceParams?) {
        val adapter = secondary as HomeDeviceAdapter
        // A missing loading dialog is tolerated.
        val dialog: Dialog? = adapter.loadingDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        val info: BaseDeviceInfo = primary as CameraInfo
        val context: Context = adapter.context
        val serviceStatusIntent: Intent = CloudRouter.getDiscountCouponIntent2(context)
        val bundle: Bundle = CloudRouter.buildPackageBundle(null, null, 2, true, 4)
        bundle.putSerializable("cameraInfo", info)
        // Only devices with hnt 2 get a target screen that depends on whether the cloud service is
        // active. For any other value, the intent keeps whatever target CloudRouter gave it.
        if (info.hnt == 2) {
            if (CloudServiceUtils.hasFlow4gService(info.deviceID)) {
                serviceStatusIntent.setClass(context, Hunting4gServiceStatusActivity::class.java)
            } else {
                serviceStatusIntent.setClass(context, Hunting4gServicePlan2Activity::class.java)
            }
        }
        serviceStatusIntent.putExtras(bundle)
        context.startActivity(serviceStatusIntent)
    }

    override fun getRenderView(): RenderView {
        return primary as TextureRenderView
    }

    /**
     * A null player is ignored. A null secondary detaches the surface, and otherwise a new Surface
     * is wrapped around the texture on every call.
     */
    override fun bindPlayer(player: IMediaPlayer?) {
        if (player == null)
            return
        player.setSurface(
            if (secondary == null)
                null
            else
                Surface(secondary as SurfaceTexture)
        )
    }

    /**
     * Kind 9 continues Wi-Fi setup once a token arrives, and other kinds cache the token and
     * notify the presenter.
     */
    override fun onRange(code: Int, extra: Int, token: String?) {
        when (kind) {
            9 -> {
                val activity = primary as NewApWifiListActivity
                // If the page has been destroyed, the token is dropped and not even stored in the
                // session.
                if (!activity.isViewClose()) {
                    activity.dismissLoading()
                    if (!NetworkUtils.isWifiConnected(activity)) {
                        activity.showToast(activity.getString(R.string.add_nvr_connect_wifi_des))
                    } else {
                        AddDeviceSession.getInstance().sessionKey = token
                        val ssid = activity.selectedSsid
                        val password = activity.getPassword()
                        // The ssid from the activity is checked for emptiness, while the stored
                        // wifi_name comes from secondary.
                        if (ssid != null && !ssid.isEmpty()) {
                            activity.extras.putString("wifi_name", secondary as String?)
                            activity.extras.putString("wifi_pwd", password)
                            activity.extras.putInt("wifi_mode", 0)
                            activity.extras.putBoolean("smartConfig", true)
                            activity.startActivityDelayed(ApConnectActivity::class.java, activity.extras, 0)
                            activity.finish()
                        } else {
                            activity.showToast(activity.getString(R.string.toast_ssid_null))
                        }
                    }
                }
            }
            else -> {
                // The token is stored both in the session and in TokenCache before the presenter
                // is told it is ready.
                AddDeviceSession.getInstance().sessionKey = token
                TokenCache().updateToken(token)
                (secondary as ConfigTokenPresenter).autoRetry = true
                val task = primary as TokenTask?
                if (task != null) {
                    (task.target as ConfigTokenPresenter).checkSsidAndConnect()
                }
            }
        }
    }

    /**
     * Primary is the AiSummaryVideoActivity and secondary the file name. Exactly one of onNext or
     * an error is emitted, unless the holder is disposed first.
     */
    override fun subscribe(holder: ObservableEmitter<Any?>) {
        val rootActivity =
            primary as AiSummaryVideoActivity

        val fileName: String = secondary as String
        val data: ByteArray? = ImageFiles.downloadImageSync(fileName)

        // Disposal is checked after the read and after each write, so a cancelled request does no
        // further work and emits nothing.
        if (holder.isDisposed()) {
            return
        }

        val dir: String = ImageFiles.getInstance().getImageDir()

        val parent = File(dir)
        if (!parent.exists()) {
            parent.mkdirs()
        }

        // A name containing ".5656" holds several channel images parsed from one buffer.
        if (fileName.contains(".5656")) {
            val multiAlarmImages: Array<AlarmImage> =
                FenrofenMediaUtil.parseMrAvAlarmImages(
                    data
                )
                    ?: run {
                        DebugLog.log(
                            "tag",
                            "downloadAlertImage multi fail: multiAlarmImages is null"
                        )
                        holder.onError(
                            Throwable("multiAlarmImages is null")
                        )
                        return
                    }

            var succeed = false
            var file1Domain = false
            var file2Domain = false
            var tmpImg1Doamin: Int = -1
            var finalData: ByteArray? = null

            // The loop goes on only while images come back encoded; the first unencoded image ends
            // it after being handled.
            for (i in multiAlarmImages.indices) {
                val valAndEnc = AlarmImageDecoder.decodeImage(
                    fileName,
                    multiAlarmImages[i].payload,
                    rootActivity.presenter.cameraInfo.snNum,
                    rootActivity.presenter.cameraInfo.extra,
                    ImageFiles.digestToSet(
                        rootActivity.presenter.cameraInfo.snNum
                    )
                )

                val encoded = valAndEnc[1] as Boolean
                val decoded = valAndEnc[0] as ByteArray?

                val tempFile: File? = ImageFiles.getAlertImagePath(
                    parent,
                    encoded,
                    fileName.run {
                        // The channel is inserted before ".jpg". For example, "a.5656.jpg" with
                        // channel 2 becomes "a.5656_2.jpg". A name without ".jpg" makes indexOf
                        // return -1, and substring then throws.
                        val index = fileName.indexOf(".jpg")
                        substring(0, index) + "_" + multiAlarmImages[i].version.toString() + fileName.substring(
                            index,
                            index + 4
                        )
                    },
                    decoded
                )

                if (holder.isDisposed()) {
                    return
                }

                if (tempFile != null) {
                    // With several images, the first main image becomes image 1 and its channel is
                    // remembered. The first later image from a different channel becomes image 2.
                    // Any further images are written but not linked.
                    if (multiAlarmImages.size > 1) {
                        if (multiAlarmImages[i].enabled && !file1Domain) {
                            rootActivity.presenter.alarmMessage.setImageUrl1(tempFile.absolutePath)
                            tmpImg1Doamin = multiAlarmImages[i].version
                            file1Domain = true
                            finalData = decoded
                            succeed = true
                        } else if (tmpImg1Doamin != multiAlarmImages[i].version && !file2Domain) {
                            rootActivity.presenter.alarmMessage.setImageUrl2(tempFile.absolutePath)
                            file2Domain = true
                        }
                    } else {
                        rootActivity.presenter.alarmMessage.setImageUrl1(tempFile.absolutePath)
                        finalData = decoded
                        succeed = true
                    }
                }

                if (encoded) {
                    continue
                }

                break
            }

            // Success means image 1 was set, and only image 1's decoded bytes are emitted.
            if (!succeed) {
                holder.onError(Throwable("img file write error"))
                return
            } else {
                holder.onNext(
                    finalData!!
                )
                return
            }
        }
        val valAndEnc = AlarmImageDecoder.decodeImage(
            fileName,
            data,
            rootActivity.presenter.cameraInfo.snNum,
            rootActivity.presenter.cameraInfo.extra,
            ImageFiles.digestToSet(
                rootActivity.presenter.cameraInfo.snNum
            )
        )
        val encoded = valAndEnc[1] as Boolean
        // A null decode result is reported as an error before anything is written.
        val decoded = valAndEnc[0] as ByteArray? ?: run {
            holder.onError(Throwable("img file write error"))
            return
        }

        val tempFile: File? = ImageFiles.getAlertImagePath(parent, encoded, fileName, decoded)

        if (holder.isDisposed()) {
            return
        }

        // Even if the file could not be written, the decoded bytes are still emitted.
        if (tempFile != null) {
            rootActivity.presenter.alarmMessage.setImageUrl1(tempFile.absolutePath)
        }
        holder.onNext(decoded)
    }

    /**
     * Copies secondary to the clipboard on any choice; the names argument is ignored.
     */
    override fun onChoice(
        dialog: DialogInterface,
        vararg names: String
    ) {
        val context = primary as BaseActivity
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text =
            (secondary as String?)
        context.showToast(
            context.getString(R.string.toast_copy_success)
        )
        dialog.dismiss()
    }

    override fun get(): Any {
        val repository = primary as ImagePipeline
        val filter: ImageRequest = secondary as ImageRequest
        return repository.fetchDecodedImage(
            filter,
            null, RequestLevel.FULL_FETCH,
            null,
            null
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val callback =
            primary as com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
        val initialPadding = secondary as RelativePadding
        // A fresh copy is passed so the callback cannot change the saved initial padding.
        val padding = RelativePadding(initialPadding)
        padding.start = initialPadding.start
        padding.top = initialPadding.top
        padding.end = initialPadding.end
        padding.bottom = initialPadding.bottom
        return callback.onApplyWindowInsets(view, insets, padding)
    }

    /**
     * Primary is the PasswordActivity and secondary the new password. With a user, the saved
     * account list is rewritten with that user first.
     */
    fun saveUserAccount(user: UserInfo?) {
        val activity = primary as PasswordActivity
        if (null != user) {
            user.setCountryCode(activity.countryCode)
            user.setPhoneCode(activity.phoneCode)
        }
        val presenter = activity.pageState
        val newPwd = secondary as String?

        if (user != null) {
            var i = 0
            // Index i is still incremented after a removal, so a duplicate right after a removed
            // entry is skipped.
            while (i < presenter.userInfoList.size) {
                if ((presenter.userInfoList.get(i) as UserInfo).getUserAccount().equals(user.getUserAccount())) {
                    presenter.userInfoList.removeAt(i)
                }
                i++
            }
            presenter.userInfoList.add(0, user)

            val sbuffer = StringBuilder()

            // Accounts are saved as "account:country:phone" entries separated by ";", for example
            // "a:1:2;b:3:4".
            for (index in 0 until presenter.userInfoList.size) {
                if (index == 0) {
                    sbuffer.append(
                        OooO0o_2.OooOOO0(
                            (presenter.userInfoList.get(index) as UserInfo).getUserAccount(), ":",
                            (presenter.userInfoList.get(index) as UserInfo).getCountryCode(), ":",
                            (presenter.userInfoList.get(index) as UserInfo).getPhoneCode()
                        )
                    )
                } else {
                    sbuffer.append(";")
                    sbuffer.append(
                        OooO0o_2.OooOOO0(
                            (presenter.userInfoList.get(index) as UserInfo).getUserAccount(), ":",
                            (presenter.userInfoList.get(index) as UserInfo).getCountryCode(), ":",
                            (presenter.userInfoList.get(index) as UserInfo).getPhoneCode()
                        )
                    )
                }
            }
            LoginInfoStore.getInstance(presenter.activity as PasswordActivity).setArp(sbuffer.toString())
        }
        // Without a user, the password is stored under the presenter's current account.
        if (user == null) {
            DataBaseManager.getInstance(presenter.view as PasswordActivity).insertMessage(presenter.userAccount, newPwd)
        } else {
            DataBaseManager.getInstance(presenter.view as PasswordActivity).insertMessage(user.getUserAccount(), newPwd)
        }
        // Result -1 is Activity.RESULT_OK.
        activity.setResult(-1)
        activity.dismissLoading()
        activity.showToast(activity.getString(R.string.toast_user_change_pwd_success))
        activity.finish()
    }

    /** Kind 16: the password reset's reply (DeviceManager2.resetAccountPassword); the user is saved. */
    override fun onResult(userInfo: UserInfo?) {
        saveUserAccount(userInfo)
    }

    /** Kind 16: the password reset failed; reported as onFailure reports it. */
    override fun onError(code: Int, message: String?) {
        onFailure(code, message)
    }

    /**
     * Creates the lock file if needed and holds an exclusive lock on its channel.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val filePath = secondary as String?
        if (primary as FileChannel? == null) {
            var lockedFileChannel: FileChannel? = null
            try {
                val file = File(filePath)
                file.parentFile?.mkdirs()
                lockedFileChannel = FileOutputStream(file).channel
                // Primary is set before locking, so a failed lock is rolled back below.
                primary = lockedFileChannel
                lockedFileChannel?.lock()
            } catch (e: Throwable) {
                lockedFileChannel?.close()
                primary = null
                throw IllegalStateException("Unable to lock file: '$filePath'.", e)
            }
        }
    }

    /**
     * A null prefix returns the name unchanged.
     */
    fun withPrefix(name: String) = if (primary as String? == null) name else (primary as String?)!! + name

    override fun toString(): String {
        when (kind) {
            28 -> {
                val helper = Objects.toStringHelper(this)
                helper.add("uri", (secondary as ImageRequest).sourceUri)
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The marker is ignored; this constructor only swaps the argument order into the primary slot.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, marker: Boolean) : this(kind, secondary, primary)

    constructor(secondary: Any?, kind: Int) : this(kind, secondary, null)

    constructor(tag: String, prefix: String?) : this(
        11,
        tag.also {
            // Tags longer than 23 characters are rejected, which matches Android's log tag limit.
            Preconditions.checkArgument(
                it.length <= 23,
                "tag \"%s\" is longer than the %d character maximum", it, 23
            )
        },
        if (prefix == null || prefix.length <= 0) null else prefix
    )

    /**
     * Kinds 20 and 22 build their own slot contents; any other kind starts with both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            20 -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(database: androidx.room.RoomDatabase) : this(
        6,
        Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()),
        database
    )

    /**
     * The lock path is the given path with ".lck" added, for example "db" becomes "db.lck".
     */
    constructor(path: String) : this(19, path + ".lck", null)

    /**
     * Kind 25, ChimeMessageHandler 7's answer to a searched device's status: primary is the
     * CameraInfo being searched for. It is recorded in the presenter's map under its serial number
     * before the list is looked at, so a later result for the same serial overwrites the entry.
     */
    override fun onList(list: ArrayList<*>) {
        val handler = secondary as ChimeMessageHandler
        val adPresenter = handler.target as DeviceSearchPresenter
        val cameraInfo: BaseDeviceInfo = primary as CameraInfo
        (adPresenter.cameraMap as HashMap<Any?, Any?>)[cameraInfo.snNum] = cameraInfo
        // An empty list only records the device; only the first entry of a non-empty list is
        // examined.
        if (list.size > 0) {
            val info = list[0] as CameraInfo
            // Only addStatus 3 counts as found; other statuses leave the view untouched.
            if (info.addStatus == 3) {
                (adPresenter.baseActivity as DeviceSearchView).onDeviceFound()
                // Binding is requested here unless the searched device has autoBinding set to 1.
                if (cameraInfo.autoBinding != 1) {
                    DeviceSearchPresenter.addSearchedDevice(adPresenter, info)
                }
                //如果是license设备，连接上之后添加通道
                if (adPresenter.scanCodeEnabled) {
                    // A channel is added only in license mode, for a wired device, with add type
                    // 8, and when the found serial equals the non-empty license ID.
                    if (info.isWireDevice && adPresenter.distributionType2 == 8) {
                        if (!TextUtils.isEmpty(adPresenter.scanCodeStatus.licenseID)) {
                            if (info.snNum == adPresenter.scanCodeStatus.licenseID) {
                                val wireletIp: String? = info.wireConfigIp
                                // The device type sent with the channel falls back to 2 when the
                                // extras do not carry one.
                                DeviceApi.getInstance()
                                    .addChannel(
                                        CallbackDispatcher(
                                            26,
                                            adPresenter,
                                            wireletIp
                                        ),
                                        adPresenter.bundle.getInt(
                                            "deviceTypeID",
                                            2
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

}

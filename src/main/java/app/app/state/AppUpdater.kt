package app.state

import actions.UpdateAction
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.components.ComponentContainer as o000O00O_2
import androidx.core.provider.OooO0o_2
import ui.overlay.FormatTimeoutRunnable as ActionCallback
import app.device.SdkUtils as ChannelUtils
import com.binioter.guideview.OooOO0_2
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo00_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO000_2
import com.google.android.gms.internal.measurement.oO0000O
import com.google.android.gms.internal.measurement.oO0000o0
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as t6
import com.google.gson.internal.ObjectConstructor
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.view.widget.CustomDialog
import com.fenrofen.sdk.bean.AppUpdateVersion1
import com.dormelin.weeye.view.adapter.DialogListener
import com.google.firebase.components.ComponentFactory
import components.ComponentKey
import defaults.DefaultHolder
import dialogs.DialogButtonListener
import dialogs.DismissListener
import flags.FlagSupplier
import frames.FrameCache
import app.util.function.Transformer as ArrayFunction
import httpcallback.ResponseHandler
import http.HttpRequest
import app.util.AppUtils
import app.dialog.ActionDialog
import listeners.ResultCallback as SimpleCallback
import app.callback13.StringCallback
import loaders.LibraryLoader
import media.DataSourceSetter
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as VersionSource
import sdkcore.SdkClient as AppHolder
import app.callback11.UserRequestManager as RequestContext
import app.callback11.ApiResponseHandler2 as ResponseCallback
import app.callback11.DeviceManager as ServerApi
import sdkcore.ServerConfig
import platform.PlatformEntries
import platform.PlatformEntry
import preview.PreviewLoader
import references.BitmapReference
import analytics.upload.Supplier as ValueSupplier
import targets.ThumbnailTarget
import app.image2.ThumbnailCallback
import app.text2.MiscUtils as UrlBuilder
import app.playback.VideoDayResult
import java.util.ArrayList
import java.util.HashSet
import java.util.TreeSet

class AppUpdater(@JvmField val kind: Int) : ObjectConstructor<Any>, SimpleCallback, FrameCache, ActionDialog,
    OooOO0_2, DismissListener, LibraryLoader, DataSourceSetter, ArrayFunction, VersionPolicy, PreviewLoader,
    ValueSupplier, StringCallback, ComponentFactory<Any>, FlagSupplier, DialogButtonListener {
    companion object {
        @JvmField
        var instance: AppUpdater? = null

        @JvmField
        val dsidConsentOnlyAppAllowlist3 = AppUpdater(21)
        @JvmField
        val sgtmUploadMinDelayAfterStartup = AppUpdater(22)
        @JvmField
        val uploadMaxQueueTime = AppUpdater(23)
        @JvmField
        val redactionAppInstanceIdTtl = AppUpdater(24)
        @JvmField
        val configBundleForAllAppsOnBackgrounded = AppUpdater(25)
        @JvmField
        val rbAttributionService = AppUpdater(26)

        @Synchronized
        @JvmStatic
        fun getInstance(): AppUpdater {
            // Creation is lazy and runs inside @Synchronized, so concurrent callers all get one
            // shared kind-0 instance.
            if (instance == null) {
                instance = AppUpdater(0)
            }
            return instance!!
        }

        @JvmStatic
        fun showUpdateDialog(updater: AppUpdater,activity: Activity, version: AppUpdateVersion1) {
            val versionCode = version.versionCode

            val cancelListener = UpdateAction(activity, 6)
            val ignoreListener = DeviceListAdapter2(updater,versionCode)
            val dialog = CustomDialog(activity, R.style.custom_dialog2, 20)

            // Only the exact string "Y" counts as a forced update; a null value, lowercase "y" or
            // any other value shows the optional dialog.
            val isForce = TextUtils.equals(version.isForceUpdate, "Y")
            val positiveButtonText = activity.getString(R.string.alert_app_need_update_ok)
            val negativeButtonText = if (isForce)
                activity.getString(R.string.alert_app_force_update_close)
            else
                activity.getString(R.string.alert_app_need_update_cancel)

            val view = dialog.layoutInflater.inflate(R.layout.dialog_version_update_tip, null)
            val positiveButton = view.findViewById<TextView>(R.id.tv_1)
            val negativeButton = view.findViewById<TextView>(R.id.tv_2)
            positiveButton.setOnClickListener(DialogListener(dialog, cancelListener, isForce))
            positiveButton.text = positiveButtonText
            // The negative button records the offered version code through the ignore listener, so
            // that version can be skipped later; on a forced update it ends the process instead.
            negativeButton.setOnClickListener(DialogListener(2, dialog, ignoreListener, isForce))
            negativeButton.text = negativeButtonText

            val title: String?
            val content: String?
            val headerImage: Int
            val background: Int
            val titleColor: Int
            val contentColor: Int
            val buttonBackground: Int

            if (isForce) {
                title = activity.getString(R.string.alert_app_force_update_title)
                content = activity.getString(R.string.alert_app_force_update_desc)
                headerImage = R.drawable.ic_version_tip_top_bg_0
                background = R.drawable.shape_bg_version_tip_0
                // These colors are packed ARGB ints; -1 is opaque white, and the forced and
                // optional variants use different palettes.
                titleColor = -38551
                contentColor = -13421773
                buttonBackground = R.drawable.shape_bg_version_tip_btn_0
            } else {
                title = activity.getString(R.string.alert_app_need_update_title)
                content = activity.getString(R.string.alert_app_need_update_desc)
                headerImage = R.drawable.ic_version_tip_top_bg_1
                background = R.drawable.shape_bg_version_tip_1
                titleColor = -1
                contentColor = -2894893
                buttonBackground = R.drawable.shape_bg_version_tip_btn_1
            }

            val imageView = view.findViewById<SimpleDraweeView>(R.id.iv)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            val contentView = view.findViewById<TextView>(R.id.tv_content)

            imageView.setActualImageResource(headerImage)
            view.setBackgroundResource(background)
            titleView.setTextColor(titleColor)
            titleView.text = title
            contentView.setTextColor(contentColor)
            contentView.text = content
            positiveButton.setBackgroundResource(buttonBackground)

            dialog.setContentView(view)
            // A forced update must not be dismissed by back press or an outside tap, so the dialog
            // can only be left through its two buttons.
            dialog.setCancelable(false)

            val window = dialog.window
            val layoutParams = window!!.attributes
            // The dialog is sized to 70% of the screen width, so a 1080-pixel-wide display gives a
            // width of 756 pixels; the height wraps its content.
            layoutParams.width = (activity.resources.displayMetrics.widthPixels * 0.7).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            dialog.show()
        }
    }

    override fun onSuccess() {
        val currentKind = kind
    }

    private fun resetState() {
    }




    override fun onError(message: Int, throwable: String?) {
        val currentKind = kind
    }

    private fun notifyDone() {

    }

    private fun recordKind(code: Int) {

    }

    private fun setKind(code: Int) {

    }

    private fun logCodeDetail(code: Int, message: String) {

    }

    private fun logCodeMessage(code: Int, message: String) {

    }

    private fun logError(message: String) {

    }


    private fun reportDetail(message: String) {

    }

    private fun logWarning(message: String) {

    }



    private fun reportCodeMessage(code: Int, message: String) {

    }

    private fun reportMessage(message: String) {

    }

    private fun logMessage(message: String) {

    }


    private fun clearState() {
    }

    fun fetchVersion(context: Activity, isCheckInResult: Boolean) {
        val accountManager = ServerApi.getInstance()
        val callback = ActionCallback(13, this, context, isCheckInResult)

        val requestContext = RequestContext.getInstance()
        // The parameters and the signed headers are built from the same request context and map,
        // so the channel must be added before the headers are derived from it.
        val secureParams = OooO0o_2.OooOo0(requestContext, 5)
        ServerApi.getInstance()
        // Add additional parameters
        secureParams.put("channel", ChannelUtils.getChannel(AppHolder.getInstance().application as FenrofenApplication))

        // Build request URL
        val fullUrl = UrlBuilder.appendTwo(
            ServerConfig.baseUrl,
            "/v2/app/upgrade/version/get",
            StringBuilder()
        )

        // Create HTTP request
        val request = HttpRequest(fullUrl)
        request.setHeaders(
            OooO0o_2.OooOo00(
                "/v2/app/upgrade/version/get",
                request,
                secureParams
            )
        )
        request.owner = accountManager
        // requestContext is passed as the handler's owner, which ResponseCallback does not store;
        // the response goes to callback.
        request.execute(ResponseHandler(ResponseCallback(0, requestContext, callback)))
    }

    override fun get(): Any {
        return DefaultHolder.VALUE
    }

    fun getSignatures(packageManager: PackageManager,  packageName: String): Array<Signature>? {
          // getPackageInfo throws NameNotFoundException for an unknown package rather than
          // returning null.
          return packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures

    }

    override fun dismiss(dialog: DialogInterface, vararg taskName: String) {
       dialog.dismiss()
    }

    override fun loadLibrary(libName: String): Boolean {
        // Any load failure propagates as an exception, so this method never returns false.
        System.loadLibrary(libName)
        return true
    }

    override fun clear() {

    }

    override fun construct(): Any {
         return TreeSet<Any>()

    }

    override fun loadImage(context: Context?, localImg: String?, ivPic: ImageView) {
        if (!AppUtils.isActivityAlive(context)) {
            return
        }
        // The context is only dereferenced after the alive check passes, and images load at 180 by
        // 180 pixels.
        Glide.with(context!!).load(localImg).override(180, 180).into(ivPic)
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, afd: Any?) {
        // The afd argument must be an AssetFileDescriptor, otherwise the cast throws; its offset
        // and length restrict reads to that asset's range.
        val descriptor = afd as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }
    override fun notifyKind(event: Int) {
        val currentKind = kind
    }
    override fun onSuccess(test: String?) {
        val currentKind = kind
    }

    override fun OooO() {
    }

    override fun loadThumbnail(context: Context, uri: Uri, width: Int, height: Int, callback: ThumbnailCallback) {
        Glide.with(context).OooO0oo().load(uri).override(width, height).into(ThumbnailTarget(callback, 0))
    }

    override fun firstFrame(): BitmapReference? {
        return null
    }

    override fun onFailed(errorMsg: String?) {
        when (kind) {
            4, 6 -> {
            }
            19 -> {
            }
            else -> return
        }
    }

    override fun lastFrame(): BitmapReference? {
        return null
    }

    override fun onFrameRendered(index: Int, bitmapReference: BitmapReference) {
    }

    override fun onFramePrepared(index: Int, bitmapReference: BitmapReference) {
    }

    override fun contains(index: Int): Boolean {
        return false
    }

    override fun getFrame(index: Int): BitmapReference? {
        return null
    }

    // Prefers the remote version; the local one is only queried when no remote version exists
    override fun selectModule(context: Context, moduleId: String, versions: VersionSource): t6 {
        val result = t6()
        // A nonzero remote version wins and is marked 1; the local version is only read when the
        // remote lookup returns 0.
        result.remoteVersion = versions.zzb(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.zza(context, moduleId)
        // If both versions are 0, the marker field is left at its default value.
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    override fun create(container: o000O00O_2): Any {
        val entries = container.OooO0oO(ComponentKey.of(PlatformEntry::class.java))
        return PlatformEntries(entries)
    }

    override fun apply(input: Any): Any {
        val values = input as Array<*>
        return true
    }

    override fun onDismiss() {
    }

    override fun getValue(): Any {
        // Each constant instance returns its own configuration value; any kind not in 21 to 25,
        // including 26, falls through to the attribution flag.
        return when (kind) {
            21 -> {
                o0O0oo00_2.OoooOOO.o000oOoO.o000oOoO
                o0OO000_2.OooO0OO.get()
            }
            22 -> {
                o0O0O0O_2.OoooOOO.get()
                // The long arguments are defaults: 5000 ms is 5 seconds, and 518400000 ms is 6
                // days.
                o0O0oo0o_2.OooO00o.OooO0o(5000L, "measurement.sgtm.upload.min_delay_after_startup", 50).get()
            }
            23 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(518400000L, "measurement.upload.max_queue_time", 73).get()
            }
            24 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(7200000L, "measurement.redaction.app_instance_id.ttl", 62).get()
            }
            25 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0O0(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get()
            }
            else -> {
                oO0000O.OoooOOO.get()
                oO0000o0.OooO00o.OooO0O0(6, "measurement.rb.attribution.service", true).get()
            }
        }
    }

    // Merges two video day results; the merged result only succeeds when both did
    override fun apply(o: Any, o1: Any): Any {
        val first = o as VideoDayResult
        val second = o1 as VideoDayResult
        val result = VideoDayResult()
        if (first.success && second.success) {
            val firstDays = first.days
            val secondDays = second.days
            // The two day lists are concatenated and then deduplicated through a HashSet, so the
            // order of the merged days is not kept.
            val merged = ArrayList(firstDays)
            merged.addAll(secondDays)
            val unique = HashSet(merged)
            result.success = true
            val name = first.errorMessage
            // The first result's month key is preferred; the second result's is used only when the
            // first is null or empty.
            result.errorMessage = if (TextUtils.isEmpty(name)) second.errorMessage else name
            result.days = ArrayList(unique)
            return result
        }
        // When either input failed, the merged result is marked failed with no days, and both
        // error values go into a single log line.
        result.success = false
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(
            StringBuilder("postGetVideoDay error ------ 1.0:").append(first.code).append("_2.0:"),
            "tag",
            second.code
        )
        return result
    }
}

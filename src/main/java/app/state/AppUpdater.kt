/*
 * Shows the app update prompt, requests the latest app version from the server, and answers
 * several callback interfaces from one object. The companion creates a single shared instance on
 * demand and builds the update dialog, whose text, images and colours depend on whether the update
 * is forced. The version request adds the distribution channel to signed parameters, builds
 * headers from the same endpoint path, and hands the response to a callback that gets this
 * updater, the activity and the check-in flag. The rest supplies an empty sorted set, loads
 * thumbnails with Glide and picks a module version.
 */
package app.state

import actions.UpdateAction
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import ui.overlay.FormatTimeoutRunnable as ActionCallback
import app.device.SdkUtils as ChannelUtils
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import com.google.gson.internal.ObjectConstructor
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.view.widget.CustomDialog
import com.fenrofen.sdk.bean.AppUpdateVersion1
import com.dormelin.weeye.view.adapter.DialogListener
import app.util.function.Transformer as ArrayFunction
import httpcallback.ResponseHandler
import http.HttpRequest
import app.util.AppUtils
import app.dialog.ActionDialog
import listeners.ResultCallback as SimpleCallback
import app.callback13.StringCallback
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import sdkcore.SdkClient as AppHolder
import app.callback11.UserRequestManager as RequestContext
import app.callback11.ApiResponseHandler2 as ResponseCallback
import app.callback11.DeviceManager as ServerApi
import sdkcore.ServerConfig
import app.text2.MiscUtils as UrlBuilder
import java.util.TreeSet

/**
 * The kind passed at construction never changes; the shared instance from getInstance always uses
 * 0, while other kinds come only from direct construction.
 */
class AppUpdater(@JvmField val kind: Int) : ObjectConstructor<Any>, SimpleCallback, ActionDialog,
    GuideBuilder.OnVisibilityChangedListener, ArrayFunction, VersionPolicy, StringCallback {
    companion object {
        @JvmField
        var instance: AppUpdater? = null


        /**
         * Synchronized so two threads calling at the same time cannot each create an instance, but
         * the public field can still be overwritten directly.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): AppUpdater {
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

            // TextUtils.equals is case-sensitive and false for a null flag, so only exactly "Y"
            // forces the update; "y" or null shows the optional dialog.
            val isForce = TextUtils.equals(version.isForceUpdate, "Y")
            val positiveButtonText = activity.getString(R.string.alert_app_need_update_ok)
            val negativeButtonText = if (isForce)
                activity.getString(R.string.alert_app_force_update_close)
            else
                activity.getString(R.string.alert_app_need_update_cancel)

            val view = dialog.layoutInflater.inflate(R.layout.dialog_version_update_tip, null)
            val positiveButton = view.findViewById<TextView>(R.id.tv_1)
            val negativeButton = view.findViewById<TextView>(R.id.tv_2)
            // The positive button gets the update action and the force flag, so its listener knows
            // whether the dialog may close.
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

            // A forced update gets its own title, text, header image, background and button style.
            // Colours are signed ARGB ints, so -1 is 0xFFFFFFFF, opaque white.
            if (isForce) {
                title = activity.getString(R.string.alert_app_force_update_title)
                content = activity.getString(R.string.alert_app_force_update_desc)
                headerImage = R.drawable.ic_version_tip_top_bg_0
                background = R.drawable.shape_bg_version_tip_0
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
            // Not cancelable, so back and outside taps do nothing and only the two buttons can
            // close it; this keeps a forced update from being skipped.
            dialog.setCancelable(false)

            val window = dialog.window
            val layoutParams = window!!.attributes
            // The width is 70% of the screen width, truncated, e.g. 1080 px gives 756 px. The
            // window is read after setContentView, and the !! throws if the dialog has no window.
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

    /**
     * The check-in flag and the activity are not used here; they only reach the response callback,
     * which decides what to do with the returned version.
     */
    fun fetchVersion(context: Activity, isCheckInResult: Boolean) {
        val accountManager = ServerApi.getInstance()
        val callback = ActionCallback(13, this, context, isCheckInResult)

        val requestContext = RequestContext.getInstance()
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
        // The headers are computed from the endpoint path, the request and the parameters, so the
        // path here must match the one in the URL above or the headers will describe a different
        // endpoint.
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

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and the
     * returned array can be null.
     */
    fun getSignatures(packageManager: PackageManager,  packageName: String): Array<Signature>? {
          return packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures

    }

    /**
     * A new empty set on each call. It uses natural ordering, so later elements must be mutually
     * comparable or insertion throws ClassCastException.
     */
    override fun construct(): Any {
         return TreeSet<Any>()

    }

    /**
     * Skips loading when the activity is no longer alive, so Glide never starts on a finished
     * screen. The image is decoded at 180 by 180 pixels, whatever its source size.
     */
    override fun loadImage(context: Context?, localImg: String?, ivPic: ImageView) {
        if (!AppUtils.isActivityAlive(context)) {
            return
        }
        Glide.with(context!!).load(localImg).override(180, 180).into(ivPic)
    }

    override fun onSuccess(test: String?) {
        val currentKind = kind
    }

    override fun onShown() {
    }

    override fun onName(errorMsg: String?) {
        when (kind) {
            4, 6 -> {
            }
            19 -> {
            }
            else -> return
        }
    }

    // Prefers the remote version; the local one is only queried when no remote version exists
    override fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult {
        // Example: remote 3 gives selection 1, and the local version is never read and stays 0;
        // remote 0 with local 5 gives selection -1; both 0 leave the selection at its default.
        val result = SelectionResult()
        result.remoteVersion = versions.zzb(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.zza(context, moduleId)
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    override fun apply(input: Any): Any {
        // The cast throws ClassCastException for any input that is not an array; an array always
        // gives true, whatever it contains.
        val values = input as Array<*>
        return true
    }

    override fun onDismiss() {
    }

}

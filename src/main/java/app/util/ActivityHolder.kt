/*
 * Serves as one shared listener object for many callback interfaces, with its integer tag choosing
 * behaviour where a callback needs it, and offers static helpers for the app language. The
 * language helpers all read the "language" preference: getLocale turns it into a Locale and falls
 * back to getSystemLocale when it is empty or "default". applyLocale and updateDefaultLocale then
 * push that Locale into a context or the process defaults. syncSystemLanguage tracks system locale
 * changes while the app follows the system, and reports them to the server when user info exists.
 * Many callbacks do nothing; the rest toast, dismiss a dialog, log, build a Glide loader or map
 * Google API results.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.ppsplayer.CameraPlayerListener
import com.vc.audio.MwAudioListener

import java.io.InputStream
import java.util.Locale

import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import app.callback11.DeviceManager
import app.devicesetup.adapter.CommonHelper
import app.image.PrefixedModelLoader
import app.util.SettingsStore as PreferenceHelper
import app.ResultCallback

import app.device.FileLogger

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.model.GlideUrl

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.StatusExceptionMapper
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.common.internal.PendingResultUtil

import com.fenrofen.base.util.ToastUtils as ToastUtil

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * The tag is fixed at construction and read by onError and build, so callers needing different
 * behaviour there must use separate instances.
 */
class ActivityHolder(@JvmField val tag: Int) : CameraPlayerListener, MwAudioListener,
    CompleteCallback, ResultCallback, ModelLoaderFactory<Any?, Any?>,
    StringCallback, IMqttActionListener, ChoiceDialogListener, StatusExceptionMapper,
    PendingResultUtil.ResultConverter<Result, Any?> {

    companion object {
        @JvmField
        var instance: ActivityHolder? = null

        @JvmStatic
        fun getInstance(): ActivityHolder? {
            if (instance == null) {
                // The check is repeated inside the class lock so two threads that both pass the
                // first check still create only one instance, with tag 0.
                synchronized(ActivityHolder::class.java) {
                    if (instance == null) {
                        instance = ActivityHolder(0)
                    }
                }
            }
            // Because instance is a public var, any code that assigns it changes what later calls
            // return.
            return instance
        }

        @JvmStatic
        fun applyLocale(context: Context): Context {
            // Returns a new context built from the stored locale; the passed context is not
            // switched, so callers must use the returned one.
            var context = context
            val configuration = context.resources.configuration
            getInstance()
            val locale = getLocale(context)
            val localeList = LocaleList(locale)
            // This sets the process-wide default LocaleList as well as the returned context's
            // configuration.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            configuration.setLocale(locale)
            context = context.createConfigurationContext(configuration)
            return context
        }

        /**
         * 同步系统语言
         *
         * @param configuration 系统配置实体类
         */
        @JvmStatic
        fun syncSystemLanguage(application: FenrofenApplication, configuration: Configuration) {
            // getInstance is called before each read of PreferenceHelper.preferences or editor,
            // here and in getLocale.
            PreferenceHelper.getInstance(application)
            val local = PreferenceHelper.preferences.getString("language", "")
            if ("default" == local || local == "") {
                //如果是跟随系统默认的,监听系统语言
                //判断语言是否改变
                PreferenceHelper.getInstance(application)
                val systemLanguage = PreferenceHelper.preferences.getString("system_language", "")
                // system_language holds the last system language seen, so this block runs once per
                // change, e.g. stored "en" with the system now "de".
                if (configuration.locale!!.language != systemLanguage) { //语言改变了
                    var language = configuration.locale!!.language
                    // 同步系统语言繁体会使用
                    val country = configuration.locale!!.country
                    // The server update needs user info, but the new language is saved either way,
                    // so a change seen while getUserInfo() is null is not sent later.
                    if (CommonHelper.getUserInfo() != null) {
                        // A TW, HK or MO country maps to zh-tw whatever the language, and "in" is
                        // sent as "id"; e.g. zh_HK sends zh-tw and in_ID sends id.
                        if ("TW" == country || "HK" == country || "MO" == country) {
                            language = "zh-tw"
                        }
                        //印尼接口处处理
                        if (language == "in") {
                            language = "id"
                        }
                        DeviceManager.getInstance().updateUserLanguage(
                            language,
                            DeviceSettingCallback(10)
                        )
                    }
                    //保存系统语言
                    PreferenceHelper.getInstance(application)
                    // The raw locale language is stored, not the mapped one, so the comparison
                    // above matches next time: after in_ID, "in" is saved, not "id".
                    PreferenceHelper.editor.putString("system_language", configuration.locale!!.language)
                    PreferenceHelper.editor.commit()
                }
            }
        }

        @JvmStatic
        fun getLocale(context: Context): Locale {
            PreferenceHelper.getInstance(context)
            val local = PreferenceHelper.preferences.getString("language", "")
            val locale: Locale
            when {
                // Examples: "" gives the system locale, "zh" gives Locale.CHINESE, "zh-tw" gives
                // TRADITIONAL_CHINESE, "pt" gives pt with an empty country.
                local.isNullOrEmpty() || local == "default" -> locale = getSystemLocale()
                local.startsWith("zh") -> {
                    locale = if (local.length > 2) {
                        Locale.TRADITIONAL_CHINESE
                    } else {
                        Locale.CHINESE
                    }
                }

                local.startsWith("pt") -> locale =
                    if (local.length > 2) {
                        // Any "pt" value longer than two characters gives Brazil.
                        Locale("pt", "BR")
                    } else {
                        Locale("pt", "")
                    }

                else -> locale = Locale(local)
            }
            return locale
        }

        /**
         * 获取系统语言
         */
        @JvmStatic
        fun getSystemLocale(): Locale {
            // Reading the system resources rather than the app's keeps an in-app locale override
            // out of the result; the first entry of the list wins, then the single configuration
            // locale, then the JVM default.
            val configuration =
                Resources.getSystem().configuration
            val localeList = configuration.locales
            if (localeList != null && !localeList.isEmpty) {
                return localeList.get(0)
            }
            val locale = configuration.locale
            if (locale != null) {
                return locale
            }
            return Locale.getDefault() //获取失败返回默认
        }

        /**
         * 更新语言设置
         */
        @JvmStatic
        fun updateDefaultLocale(context: Context?) {
            // A null context makes this a no-op.
            if (context == null) {
                return
            }
            var applicationContext = context.applicationContext
            // Falls back to the given context when it has no application context.
            if (applicationContext == null) {
                applicationContext = context
            }
            val locale = getLocale(applicationContext)
            // Locale.setDefault changes the JVM-wide default seen by every later Locale.getDefault
            // call.
            Locale.setDefault(locale)
            val configuration = applicationContext!!.resources.configuration
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
            val res = applicationContext.resources
            // updateConfiguration applies the locale to the application's own Resources in place,
            // so strings loaded through them afterwards use the new language.
            res.updateConfiguration(configuration, res.displayMetrics)
        }
    }

    /**
     * The PP callbacks, like the other empty overrides below, ignore their arguments.
     */
    override fun PPFailureError(errorcode: Int, msg: String) {
    }

    override fun PPSuccessHandler(msg: String) {
    }

    override fun PPFailureError(success: String) {
    }

    override fun onError() {
        // Every tag, 9 included, shows the same permission toast.
        when (tag) {
            9 -> {
                ToastUtil.showToastRes(R.string.toast_need_permission)
            }

            else -> {
                ToastUtil.showToastRes(R.string.toast_need_permission)
            }
        }
    }

    override fun onSuccess(successMsg: String) {
    }

    private fun onReset() {
    }

    private fun onInfo(path: String) {
    }

    override fun onName(name: String) {
    }

    private fun onStatus(requestCode: Int, resultCode: String) {
    }

    private fun onText(errorMsg: String) {
    }

    private fun onCodeText(resultCode: Int, resultMsg: String) {
    }

    private fun onNotice(roomId: String) {
    }

    private fun onCode(resultCode: Int, resultMsg: String) {
    }

    private fun onResult(code: Int, msg: String) {
    }

    private fun onMessage(bucketId: String) {
    }

    override fun onChoice(dialog: DialogInterface, vararg roomId: String) {
        // Dismisses whichever dialog called back; the vararg values are not read.
        dialog.dismiss()
    }

    override fun onSuccess() {
    }

    private fun onStarted() {
    }

    private fun onStopped() {
    }

    private fun onPause() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(activity: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        when (tag) {
            // Tag 12 wraps the activity's GlideUrl-to-InputStream loader; every other tag gets a
            // new PrefixedModelLoader.
            12 -> {
                // The cast only satisfies the factory's Any? signature; no type check happens at
                // runtime.
                return UrlLoader(activity.build(GlideUrl::class.java, InputStream::class.java)) as ModelLoader<Any?, Any?>
            }

            else -> return PrefixedModelLoader(5)
        }
    }

    /**
     * The factory holds nothing between build calls, so there is nothing to release.
     */
    override fun teardown() {
    }

    // Kind 15: the sign-in client's status mapper turns a failed Status into an ApiException.
    override fun getException(status: Status): Exception {
        return ApiExceptionUtil.fromStatus(status)
    }

    // Kind 3: sign-out's completion hook wants no value from the result, so the task gets null.
    override fun convert(result: Result): Any? {
        return null
    }

    // Kind 28: the remote wake-up is not awaited, so its answer is dropped.
    override fun onFailure(code: Int, message: String) {
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // Only a fixed message saying the mqttIot service logout failed is logged; the token and
        // exception are discarded.
        FileLogger.logWarn("tag", "mqttIot服务--退出登录失败")
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // Success is also logged at warn level, with the same "tag" log tag.
        FileLogger.logWarn("tag", "mqttIot服务--退出登录成功")
    }
}

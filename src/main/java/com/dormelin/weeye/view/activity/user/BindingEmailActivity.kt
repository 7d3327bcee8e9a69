/*
 * Screen that collects an email or phone entry, a region and a code, backed by an EmailViewModel.
 * onCreate reads a country table from a raw resource, derives a RegionInfo from the system locale,
 * shows it, and only then calls runAfterLoad. runAfterLoad finds the input views, attaches
 * lifecycle-bound observers and click listeners that each get this activity and an index, and
 * finishes with resetForm. resetForm relabels the form by mode, clears every input and posts -1 to
 * errorResult. A region chosen on another screen comes back through onActivityResult and replaces
 * regionInfo.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velrizo.smarteye.R
import com.google.android.material.textfield.TextInputLayout
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.RegionInfo
import com.fenrofen.base.view.ClearAutoCompleteEditText
import app.device.FileLogger as Logger2
import app.dialog2.CaptchaDialog
import app.json.SafeJsonArray as JsonArrayWrapper
import org.json.JSONException
import com.fenrofen.base.util.TextPinyinUtil as AppUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import java.util.HashMap
import java.util.Locale
import com.dormelin.weeye.view.activity.user.ResultObserverAdapter as FunctionWrapper

class BindingEmailActivity : BaseActivity() {

    lateinit var etEmail: ClearAutoCompleteEditText
    lateinit var etPassword: EditText
    lateinit var etCode: EditText
    /**
     * resetForm and showRegion read this to pick between the two layouts; DEFAULT_MODE is the only
     * value set in this class.
     */
    var mode = DEFAULT_MODE
    var loadingDialog10: CaptchaDialog? = null
    var fromMyInformation = false
    lateinit var tvGetCode: TextView

    lateinit var regionInfo: RegionInfo

    var countryCodes: HashMap<String, String>? = null

    lateinit var userViewModel: EmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_binding_email)
        ConfigUtils.setDefaultStatusBar(this)
        // ViewModelProvider returns the same EmailViewModel for this activity across configuration
        // changes; it must be assigned before runAfterLoad, which observes its LiveData.
        userViewModel = ViewModelProvider(this)[EmailViewModel::class.java]
        val json = CommonUtils2.readRawText(R.raw.country, this)
        try {
            // The map is looked up below with the two-letter country of the default locale, so the
            // table's keys are expected to be country codes and its values dialling codes.
            countryCodes = CommonUtils.jsonArrayToMap(JsonArrayWrapper(json, 0)) as HashMap<String, String>?
        } catch (e: JSONException) {
            Logger2.logError(BindingEmailActivity::class.java.name, e.message)
        }
        regionInfo = RegionInfo()
        regionInfo.phoneCode = countryCodes!![Locale.getDefault().country]
        // No dialling code known for the system country: fall back to China
        if (regionInfo.phoneCode == null || regionInfo.phoneCode.isEmpty()) {
            regionInfo.phoneCode = "86"
            regionInfo.countryCode = "CN"
            regionInfo.language = "zh"
            // With a supported UI language the country is named in that language, otherwise in
            // English; for example Locale("en", "CN").getDisplayCountry(...) yields "China".
            val locale =
                if (CommonUtils2.isSupportedLanguage()) Locale(
                    Locale.getDefault().language,
                    regionInfo.countryCode
                ) else Locale(Locale.US.language, regionInfo.countryCode)
            regionInfo.regionName = locale.getDisplayCountry(locale)
            // In a Chinese UI the display name is the lowercased pinyin of the region name; in
            // other languages it equals the name.
            if (Locale.getDefault().language == "zh") {
                val inputPinyin = AppUtils.getPinYin(regionInfo.regionName)
                regionInfo.regionDisplayName = inputPinyin.lowercase(Locale.getDefault())
            } else regionInfo.regionDisplayName = regionInfo.regionName
        } else {
            // Here the country and language come straight from the default locale, since a
            // dialling code was found for it.
            regionInfo.countryCode = Locale.getDefault().country
            regionInfo.language = Locale.getDefault().language
            val locale =
                if (CommonUtils2.isSupportedLanguage()) Locale(
                    Locale.getDefault().language,
                    regionInfo.countryCode
                ) else Locale(Locale.US.language, regionInfo.countryCode)
            regionInfo.regionName = locale.getDisplayCountry(locale)
            if (Locale.getDefault().language == "zh") {
                val inputPinyin = AppUtils.getPinYin(regionInfo.regionName)
                regionInfo.regionDisplayName = inputPinyin.lowercase(Locale.getDefault())
            } else regionInfo.regionDisplayName = regionInfo.regionName
        }
        if (!TextUtils.isEmpty("")) {
            regionInfo.countryCode = ""
            regionInfo.phoneCode = ""
        }
        // For TW, HK and MO the localized name of CN is appended to the region name
        if (regionInfo.countryCode == "TW" || regionInfo.countryCode == "HK" || regionInfo.countryCode == "MO") {
            val locale =
                if (CommonUtils2.isSupportedLanguage()) Locale(
                    Locale.getDefault().language,
                    "CN"
                ) else Locale("en", "CN")
            // For example, an English fallback turns "Taiwan" into "Taiwan (China)".
            regionInfo.regionName =
                regionInfo.regionName + " (" + locale.getDisplayCountry(locale) + ")"
        }
        // showRegion reads mode, which still holds DEFAULT_MODE at this point, so the region row
        // is filled.
        showRegion(regionInfo)

        runAfterLoad()
    }

    override fun runAfterLoad() {
        // With no extras the null-safe chain skips the assignment and fromMyInformation stays
        // false.
        intent.extras?.getBoolean("from_my_information", false)?.let { fromMyInformation = it }

        // These lateinit views must be set here before resetForm or any handler touches them, or
        // access throws UninitializedPropertyAccessException.
        etEmail = findViewById(R.id.et_email) as ClearAutoCompleteEditText

        etPassword = findViewById(R.id.et_password) as EditText

        etCode = findViewById(R.id.etCode) as EditText
        tvGetCode = findViewById(R.id.tvGetCode) as TextView

        // Observing with this activity as owner delivers values only while it is at least started
        // and removes the observers when it is destroyed.
        userViewModel.sendCodeResult.observe(this, FunctionWrapper(BindingEmailHandler(this, 0), 0))
        userViewModel.imageResult.observe(this, FunctionWrapper(BindingEmailHandler(this, 1), 0))
        userViewModel.errorResult.observe(this, FunctionWrapper(BindingEmailHandler(this, 2), 0))

        tvGetCode.setOnClickListener(BindingEmailClickListener(this, 0))
        findViewById<TextView>(R.id.tv_done)!!.setOnClickListener(BindingEmailClickListener(this, 1))
        findViewById<TextView>(R.id.tvCodeHelp)!!.setOnClickListener(BindingEmailClickListener(this, 2))

        findViewById<View>(R.id.layout_region)!!.setOnClickListener(BindingEmailClickListener(this, 3))
        findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener(BindingEmailClickListener(this, 4))

        resetForm()
    }

    /**
     * Calling this before runAfterLoad has assigned the input views fails, because it clears
     * etEmail, etPassword and etCode.
     */
    fun resetForm() {
        if (mode == DEFAULT_MODE) {
            findViewById<TextView>(R.id.tv_submit)!!.text = getString(R.string.third_login_email_title)
            findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.com_bind_phone)
            findViewById<View>(R.id.layout_region)!!.visibility = if (TextUtils.isEmpty("")) View.VISIBLE else View.GONE
            findViewById<TextInputLayout>(R.id.layout_email)!!.hint = getString(R.string.com_after_phone)
        } else {
             findViewById<TextView>(R.id.tv_submit)!!.text = getString(R.string.com_bind_phone)
             findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.third_login_email_title)
             findViewById<View>(R.id.layout_region)!!.visibility = View.GONE
             findViewById<TextInputLayout>(R.id.layout_email)!!.hint = getString(R.string.user_email)
        }
        etEmail.editableText.clear()
        etPassword.editableText.clear()

        etCode.editableText.clear()

        // The safe call skips cancel when lockDevice is null.
        userViewModel.lockDevice?.cancel()
        // postValue hands the value to the main thread later, so the errorResult observer sees -1
        // after this method returns, not during it.
        userViewModel.errorResult.postValue(-1)
    }

    private fun showRegion(s: RegionInfo?) {
        // A null region leaves the current labels as they are.
        if (s == null) return
        if (mode == DEFAULT_MODE) {
            if (TextUtils.isEmpty("")) {
               findViewById<TextView>(R.id.tv_region)!!.text = s.regionName
                // Prefixes the dialling code with a plus sign; for example a phoneCode of "86" is
                // shown as "+86".
                findViewById<TextView>(R.id.tv_region_code)!!.text = String.format(Locale.CHINA, "%s%s", *arrayOf<Any>("+", s.phoneCode))
            } else {
                findViewById<View>(R.id.layout_region)!!.visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.layout_region)!!.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or missing data leaves regionInfo and the
        // labels unchanged.
        if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
            data.extras?.let {
                val info = it.getSerializable("regionInfo") as RegionInfo?
                info?.let { value ->
                    showRegion(value)
                    // The labels are refreshed before the field is replaced, and a missing
                    // "regionInfo" extra keeps the old value.
                    regionInfo = value
                }
            }
        }
    }

    override fun showLoading() {
        setLoadingVisible(false)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

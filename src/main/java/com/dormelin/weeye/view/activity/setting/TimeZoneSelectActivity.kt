package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.TimeZoneBean
import com.dormelin.weeye.view.adapter.TimeZoneSelectAdapter
import app.callback11.UserRequestManager
import app.device.PreferenceStore

/**
 * 时区选择: the server's time zone list (kept with its version in PreferenceStore, so an unchanged
 * list is not sent again), filtered by the search field; a tapped zone goes back to the opener as
 * the "timeZone" extra (SettingCallbacks).
 */
class TimeZoneSelectActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The zones whose name or value contains the search text (ignoring case); all of them
         * while the search field is empty.
         */
        @JvmStatic
        fun searchZones(activity: TimeZoneSelectActivity): MutableList<TimeZoneBean> {
            val text = activity.searchEdit.text.toString().trim()
            if (text.isEmpty()) {
                return activity.allZones
            }
            return activity.allZones.filter {
                (it.key ?: "").contains(text, true) || (it.value ?: "").contains(text, true)
            }.toMutableList()
        }

        /**
         * Shows the time zone list given as JSON (an array of {key, value}).
         */
        @JvmStatic
        fun setApplyJson(activity: TimeZoneSelectActivity, json: String?) {
            if (json.isNullOrEmpty()) {
                return
            }
            val zones: MutableList<TimeZoneBean>? =
                Gson().fromJson(json, object : TypeToken<MutableList<TimeZoneBean>>() {}.type)
            activity.allZones = zones ?: mutableListOf()
            activity.selectedZone = activity.allZones
            activity.timeZoneSelectAdapter.setData(activity.selectedZone)
        }
    }

    val regionList by lazy { TimeZoneViewProvider(this, 0).invoke() as RecyclerView }
    val searchEdit by lazy { TimeZoneViewProvider(this, 1).invoke() as EditText }

    @JvmField
    var allZones: MutableList<TimeZoneBean> = mutableListOf()

    /** The zones shown now: all of them, or the search result. */
    @JvmField
    var selectedZone: MutableList<TimeZoneBean> = mutableListOf()

    @JvmField
    var timeZoneSelectAdapter = TimeZoneSelectAdapter(mutableListOf(), R.layout.item_time_zone)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_zone_select)
        setTitle2(getString(R.string.device_setting_time_zone))
        regionList.layoutManager = LinearLayoutManager(this)
        regionList.adapter = timeZoneSelectAdapter
        val indexListener = SettingCallbacks(this, 0)
        timeZoneSelectAdapter.setOnItemClickListener { position -> indexListener.onIndexClick(position) }
        searchEdit.addTextChangedListener(PasswordWatcher(this, 5))
        // The stored list shows at once; the server answers with a newer one only when its version
        // differs (SettingRequestCallback 13 stores and shows it).
        setApplyJson(this, PreferenceStore.defaultStore.decodeString(PreferenceStore.TIME_ZONE_STRING_KEY))
        setLoadingVisible(true)
        UserRequestManager.getInstance().getTimeZoneList(
            PreferenceStore.defaultStore.decodeString(PreferenceStore.TIME_ZONE_VERSION_KEY) ?: "",
            SettingRequestCallback(this, 13)
        )
    }
}

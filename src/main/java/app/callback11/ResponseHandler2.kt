/*
 * Turns the text of a device response into typed results and hands them to whichever callback
 * target holds, choosing both the parsing path and the cast by the integer mode fixed at
 * construction. onSuccess and onError switch on the same mode values, so each mode pairs one
 * target type with its success and error methods, and a target of the wrong type fails the cast
 * with ClassCastException. Several modes read nested JSON, where the value under one key is itself
 * JSON text that is parsed again with SafeJsonObject or SafeJsonArray. Other modes forward the
 * text unchanged. The Wi-Fi modes write into value holders on the callback's presenter instead of
 * calling the callback directly.
 */
package app.callback11

import android.text.TextUtils
import app.callback.device.CompleteCallback
import app.callback.device.EmptySuccessCallback
import app.callback.device.NvrAddCallback
import app.callback.device.SdCardCallback
import app.callback.device.TextCallback
import app.device.JsonListParser as DeviceJsonParser
import app.callback.device.ResultCallback as ActionCallback
import app.callback.device.TextCallback as PassThroughCallback
import app.callback11.MultiCallback as CallbackRelay
import app.callback11.PtzTouchListener2 as ForwardingCallback
import app.callback11.DeviceParamCallback
import app.callback11.DeviceParamCallback as ResponseHandler
import app.device.FileLogger
import app.dispatch6.UpgradePercentListener
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.nvr.settings.DeviceQrCallback
import app.nvr.settings.ListCallback
import app.nvr.settings.PresetCallback
import app.playback.DeviceCallback
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.BabyVitalSignsData
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.bean.SDCardInfo
import com.fenrofen.sdk.bean.WifiBean
import com.dormelin.weeye.view.activity.setting.CameraConnectCallback
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2
import org.json.JSONException

/**
 * Forwards a text response to one of several callback types, chosen by [mode].
 */
class ResponseHandler2(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : TextCallback {

    // The camera info is not used; this form always handles the sd card status.
    constructor(userInfo: CameraInfo, userCallback: SdCardCallback) : this(userCallback, 1)

    /**
     * Each parsing branch catches JSONException itself, and what happens next differs: some
     * branches report an error, some pass on a partial or null result, and some only print the
     * trace.
     */
    override fun onSuccess(result: String?) {
        when (mode) {
            0 -> {
                val baseTimeQuery = BabyVitalSignsData()
                try {
                    // The payload sits as JSON text under key 1040, so the response is parsed
                    // twice: once for the outer object and once for the inner string.
                    val baseTimeQueryJson = SafeJsonObject(result, 0)
                    val baseTimeQueryData = baseTimeQueryJson.optString("1040")
                    val baseTimeQueryDataJson = SafeJsonObject(baseTimeQueryData, 0)
                    baseTimeQuery.st = baseTimeQueryDataJson.optInt("st")
                    baseTimeQuery.dst = baseTimeQueryDataJson.optInt("dst")
                    baseTimeQuery.bh = baseTimeQueryDataJson.optInt("bh")
                    // Each element is turned into text and then into a Double, so both numbers and
                    // numeric strings are accepted; for example 72 and "72.5" become 72.0 and
                    // 72.5.
                    var safeJSONArray = baseTimeQueryDataJson.optSafeJSONArray("bhw")
                    var wfgFilterList = arrayListOf<Double>()
                    for (i in 0 until safeJSONArray.length()) {
                        wfgFilterList.add(safeJSONArray.get(i).toString().toDouble())
                    }
                    baseTimeQuery.bhw = wfgFilterList
                    baseTimeQuery.htb = baseTimeQueryDataJson.optInt("htb")
                    safeJSONArray = baseTimeQueryDataJson.optSafeJSONArray("htbw")
                    // A new list is made rather than clearing the old one, because bhw still holds
                    // a reference to the first list.
                    wfgFilterList = arrayListOf<Double>()
                    for (i in 0 until safeJSONArray.length()) {
                        wfgFilterList.add(safeJSONArray.get(i).toString().toDouble())
                    }
                    baseTimeQuery.htbw = wfgFilterList
                    baseTimeQuery.bsd = baseTimeQueryDataJson.optInt("bsd")
                    baseTimeQuery.bmdd = baseTimeQueryDataJson.optInt("bmdd")
                    (target as MultiCallback2).onVitalSignsData(baseTimeQuery)
                } catch (e: JSONException) {
                    // On a parse failure the target gets an error call with code 0.
                    e.printStackTrace()
                    (target as MultiCallback2).onError2(0, "JSONException")
                }
            }
            //获取sd卡状态
            1 -> {
                try {
                    val sdJsonObject = SafeJsonObject(result, 0)
                    // The card info is built when any of four keys is present, but only 114, 115
                    // and 116 are read, so a response carrying only 290 yields whatever optInt and
                    // optString give for absent keys. With none of the keys present, the callback
                    // is not called at all.
                    if (sdJsonObject.has("114") || sdJsonObject.has("290")
                        || sdJsonObject.has("115")
                        || sdJsonObject.has("116")
                    ) {
                        val sdCards = SDCardInfo()
                        sdCards.setSdStatus(sdJsonObject.optInt("114"))
                        sdCards.setSdCapacity(sdJsonObject.optString("115"))
                        sdCards.setSdRemainingCapacity(sdJsonObject.optString("116"))
                        (target as SdCardCallback).onSdCard(sdCards)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Modes 2, 4, 6, 7, 8 and 9 ignore the response text and only signal completion.
            2 -> {
                (target as ActionCallback).onSuccess()
            }
            4 -> { (target as EmptySuccessCallback).onSuccess() }
            5 -> {
                val listener = target as UpgradePercentListener
                try {
                    val json = SafeJsonObject(result, 0)
                    val status = json.getInt("128")
                    // Status values 3, 4, 5 and 6 end progress reporting and are passed to onError
                    // as the error code. Any other status, for example 1, reports progress
                    // instead.
                    if (status != 3 && status != 4 && status != 5 && status != 6) {
                        val first = json.getInt("1001")
                        val second = json.getInt("1002")
                        // Watch the argument order: the value under 1003 comes first, ahead of
                        // 1001 and 1002.
                        listener.onProgress(json.getInt("1003"), first, second)
                    } else {
                        listener.onError(status, "OTAUpgradeStatus")
                    }
                } catch (e: JSONException) {
                    // Unlike mode 0, no stack trace is printed here, and the listener hears of the
                    // failure as code 0.
                    listener.onError(0, "JSONException")
                }
            }
            6 -> {
                (target as SettingCallbackDispatcher2).onSuccess()
            }
            7 -> { (target as DeviceQrCallback).onSuccess() }
            8 -> { (target as DeviceCallback).onSuccess() }
            9 -> {
                (target as CompleteCallback).onSuccess()
            }
            10 -> {
                val callback = target as PresetCallback
                // flag starts true, so a response without 1019, or with 1019 but no finish key,
                // counts as finished. Only a finish value other than 1 clears it; for example,
                // finish 0 gives the tag "" below.
                var flag = true
                val safeInfos = arrayListOf<NvrAddInfo?>()
                try {
                    val jsonObject = SafeJsonObject(result, 0)
                    if (jsonObject.has("1019")) {
                        val sn = jsonObject.optSafeJSONObject("1019")
                        flag = if (sn.has("finish") && sn.optInt("finish") != 1) {
                            false
                        } else {
                            true
                        }
                        if (sn.has("scan_ipc")) {
                            val safeJSONArray = sn.optSafeJSONArray("scan_ipc")
                            if (safeJSONArray.length() > 0) {
                                for (i in 0 until safeJSONArray.length()) {
                                    // This shadows the outer jsonObject, so inside the loop the
                                    // name refers to the array element.
                                    val jsonObject = safeJSONArray.getJSONObject(i)
                                    val safeJsonObject = NvrAddInfo().apply {
                                        setSn(jsonObject.optString("sn"))
                                        setIp(jsonObject.optString("ip"))
                                        setType(jsonObject.optInt("type"))
                                        setId("${getIp() + getType()}")
                                        setAddStatus(jsonObject.optInt("add_status"))
                                    }
                                    // An entry is dropped when its type is -1 and its ip is empty,
                                    // or when its ip equals the single-character string tested
                                    // next. An empty ip with any other type is kept.
                                    if (safeJsonObject.getType() == -1 && TextUtils.isEmpty(
                                            safeJsonObject.getIp()
                                        )
                                    ) {
                                        continue
                                    }
                                    if ("\u0001" == (safeJsonObject.getIp())) {
                                        continue
                                    }
                                    safeInfos.add(safeJsonObject)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onFailure(0, "JSONException")
                    return
                }
                // This is posted only when parsing succeeds; a parse failure is reported through
                // onFailure instead.
                callback.presenter.errorLive.value = BaseData<Any>().apply {
                    // The tag carries the flag: "finish" when it held, and an empty string
                    // otherwise. The data is the filtered list, which may be empty.
                    setSuccess(true)
                    setData(safeInfos)
                    setTag(if (flag) "finish" else "")
                }
            }
            11 -> {
                val callback = target as NvrAddCallback
                // info stays null when iot or 833 is missing or parsing fails, and onNvrAdd still
                // receives it, so the callback must accept null.
                var info: NvrAddInfo? = null
                try {
                    val json = SafeJsonObject(result, 0)
                    if (json.has("iot")) {
                        val iot = json.optSafeJSONObject("iot")
                        if (iot.has("833")) {
                            // The value under 833 is passed as a string to parseNvrAddInfo, which
                            // does the inner parsing.
                            info = DeviceJsonParser.parseNvrAddInfo(iot.optString("833"))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback.onNvrAdd(info)
            }
            // Modes 12 to 25 pass the raw text straight through. Several modes share one target
            // type, and only the cast differs between them.
            12, 13 -> (target as ChimeSongCallback).onSuccess(result)
            14, 24 -> (target as ForwardingCallback).onSuccess(result)
            15, 16, 20, 21, 22, 23 -> (target as ResponseHandler).onSuccess(result)
            17 -> (target as PassThroughCallback).onSuccess(result)
            18 -> (target as CallbackRelay).onSuccess(result)
            // The target here is another ResponseHandler2, so the text is dispatched again
            // according to that instance's own mode.
            19 -> (target as ResponseHandler2).onSuccess(result)
            25 -> (target as DeviceParamCallback).onSuccess(result)
            26 -> {
                // If parsing fails, the raw text is passed on unchanged. If parsing succeeds but
                // 827 is absent, whatever optString returns for a missing key is passed instead.
                var realContent = result

                try {
                    val json = SafeJsonObject(result, 0)

                    // Every backslash is removed; for example, the text [{\"a\":1}] becomes
                    // [{"a":1}].
                    realContent = json.optString("827").replace("\\", "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                (target as ResultCallbackDispatcher).onSuccess(realContent)
            }
            27 -> {
                // On any JSONException, including the cleaned 827 value not parsing as an array,
                // the original text is passed on.
                var realResult = result
                try {
                    val parseResult = SafeJsonObject(result, 0)
                    val data827Str = parseResult.optString("827").replace("\\", "")
                    // The cleaned text is parsed as an array and put back under 827, so the target
                    // receives the whole object with 827 as a real JSON array rather than a
                    // string.
                    parseResult.putOpt("827", SafeJsonArray(data827Str, 0))
                    realResult = parseResult.toString()
                } catch (e: JSONException) {
                }
                (target as DeviceTokenCallback).onSuccess(realResult as String)
            }
            // 扫描wifi
            28 -> {
                val callback = target as CameraConnectCallback
                val scanWifis = arrayListOf<WifiBean>()
                // ssids holds every SSID already taken, so the first entry for an SSID wins. For
                // example, two entries named home with levels 40 and 70 keep only the one at 40.
                val ssids = HashSet<String?>()
                try {
                    // Both 804 and ls hold JSON text rather than nested objects, which is why
                    // three parse steps come before the list can be read.
                    val data = SafeJsonObject(result, 0).optString("804")
                    val ls = SafeJsonObject(data, 0).optString("ls")
                    val lsArray = SafeJsonArray(ls, 0)
                    if (lsArray.length() > 0) {
                        for (i in 0 until lsArray.length()) {
                            val jsonObject = lsArray.optJSONObject(i)
                            val ssid = jsonObject.optString("s")
                            // skip networks already seen under the same ssid
                            if (!ssids.contains(ssid)) {
                                val bean = WifiBean()
                                bean.setSsid(ssid)
                                bean.setLevel(jsonObject.optInt("l"))
                                bean.setFrequency(jsonObject.optString("f"))
                                bean.setWpa(jsonObject.optInt("w"))
                                scanWifis.add(bean)
                                ssids.add(ssid)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Three presenter holders are involved below: wifiList2 receives the scanned
                // networks that are new, configWifiBean holds the selected network, and wifiList0
                // holds the saved networks.
                val presenter = callback.presenter
                val scanResultList = presenter.wifiList2
                val selectedWifi = presenter.configWifiBean
                val savedWifiList = presenter.wifiList0
                val newWifis = arrayListOf<WifiBean>()
                // The merge uses whatever entries were read before any exception. With no entries
                // the merge is skipped, and an empty list is posted below.
                if (scanWifis.size > 0) {
                    for (bean in scanWifis) {
                        // The selection is read again on each pass because a match replaces it
                        // just below. A scanned network that matches the selection is neither
                        // merged into the saved list nor reported as new.
                        val selected = (selectedWifi.value as BaseData<*>?)?.data as WifiBean?
                        if (bean.ssid == selected?.ssid) {
                            // the selected network keeps its password and takes the scanned values
                            bean.pwd = ((selectedWifi.value as BaseData<*>?)?.data as WifiBean?)?.pwd
                            selectedWifi.value = BaseData(bean)
                            continue
                        }
                        // A scanned network can match several saved entries. Each match is
                        // updated, and any match keeps the network out of the new list.
                        val savedList = (savedWifiList.value as BaseData<*>?)?.data as List<*>?
                        var isNew = true
                        if (savedList != null) {
                            val savedData = ((savedWifiList.value as BaseData<*>?)?.data as List<*>?)!!
                            if (savedData.size > 0) {
                                val savedWifis = ((savedWifiList.value as BaseData<*>?)?.data as List<*>?)!!
                                for (saved in savedWifis) {
                                    val savedBean = saved as WifiBean
                                    // a saved network takes the scanned values
                                    if (bean.ssid == savedBean.ssid) {
                                        // Level only rises: saved 30 and scanned 55 give 55, but
                                        // scanned 20 leaves 30. Within a match, wpa and frequency
                                        // always take the scanned values.
                                        if (bean.level > savedBean.level) {
                                            savedBean.level = bean.level
                                        }
                                        savedBean.wpa = bean.wpa
                                        savedBean.frequency = bean.frequency
                                        isNew = false
                                    }
                                }
                            }
                        }
                        if (isNew) {
                            newWifis.add(bean)
                        }
                    }
                    val savedList = (savedWifiList.value as BaseData<*>?)?.data as List<*>?
                    if (savedList != null) {
                        val savedWifis = ((savedWifiList.value as BaseData<*>?)?.data as List<*>?)!!
                        if (savedWifis.size > 0) {
                            // post the same value again so observers see the updated saved networks
                            savedWifiList.value = savedWifiList.value
                        }
                    }
                }
                // This is set on every call, so observers get an empty list when the scan failed
                // or when every network was the selected one or a saved one.
                scanResultList.value = BaseData(newWifis)
            }

        //获取wifi
            else -> {
                // Any mode without its own branch, 3 included, reads the stored configuration. The
                // network under w becomes the selected one, and the list under c becomes the saved
                // networks.
                val callback = target as CameraConnectCallback
                val wifis = arrayListOf<WifiBean>()
                var wifiBean: WifiBean? = null
                try {
                    val json = SafeJsonObject(result, 0)
                    // As in mode 28, the data is nested as JSON text: 246 holds an object whose w
                    // is object text and whose c is array text.
                    val data = json.optString("246")

                    val parseResult = SafeJsonObject(data, 0)

                    if (parseResult.has("w")) {
                        val w = parseResult.optString("w")

                        val wObject = SafeJsonObject(w, 0)
                        wifiBean = WifiBean()
                        wifiBean!!.ssid = wObject.optString("s")
                        wifiBean.pwd = wObject.optString("p")
                        wifiBean.wpa = (wObject.optInt("w"))
                        wifiBean.level = (wObject.optInt("l"))
                        val f = wObject.optString("f")
                        // A blank f leaves the bean's frequency at its default rather than setting
                        // an empty string.
                        if (!TextUtils.isEmpty(f)) {
                            wifiBean.frequency = (f)
                        }
                    }

                    if (parseResult.has("c")) {
                        val c = parseResult.optString("c")

                        val cArray = SafeJsonArray(c, 0)
                        if (cArray.length() > 0) {

                            for (i in 0 until cArray.length()) {
                                val jsonObject = cArray.optJSONObject(i)
                                val bean = WifiBean()
                                bean.setSsid(jsonObject.optString("s"))
                                bean.setPwd(jsonObject.optString("p"))
                                bean.setWpa(jsonObject.optInt("w"))
                                bean.setLevel(jsonObject.optInt("l"))
                                val f = jsonObject.optString("f")
                                if (!TextUtils.isEmpty(f)) {
                                    bean.setFrequency(f)
                                }
                                wifis.add(bean)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val presenter = callback.presenter
                // Both holders are set even after a parse failure, so the selection can be posted
                // as null and the saved list as empty or partial. These are the values that mode
                // 28 later merges scan results into.
                presenter.configWifiBean.value = BaseData(wifiBean)
                presenter.wifiList0.value = BaseData(wifis)
            }
        }
    }

    /**
     * Errors follow the same mode-to-type mapping as onSuccess. The method called depends on the
     * target type: onError2, onError, onFailure or onDataError.
     */
    override fun onError(errorCode: Int, msg: String?) {
        when (mode) {
            0 -> {
                (target as MultiCallback2).onError2(errorCode, msg)
            }
            //获取sd状态
            1 -> {
                // Only the sd card mode writes the message to FileLogger before forwarding it.
                FileLogger.logInfo("sd--", msg)
                (target as SdCardCallback).onError2(errorCode, msg)
            }
            2 -> (target as ActionCallback).onError2(errorCode, msg)
            4 -> { (target as EmptySuccessCallback).onError2(errorCode,msg) }
            // Mode 5 errors reach the same onError that the success path uses for the end statuses
            // 3 to 6, so the listener receives both kinds of error there.
            5 -> (target as UpgradePercentListener).onError(errorCode, msg)
            6 -> { (target as SettingCallbackDispatcher2).onError2(errorCode, msg) }
            7 -> (target as DeviceQrCallback).onError2(errorCode, msg)
            8 -> (target as DeviceCallback).onError2(errorCode, msg)
            9 -> (target as CompleteCallback).onFailure(errorCode, msg)
            10 -> (target as PresetCallback).onFailure(errorCode, msg)
            11 -> (target as NvrAddCallback).onFailure(errorCode, msg)
            12, 13 -> (target as ChimeSongCallback).onError(errorCode, msg)
            14, 24 -> (target as ForwardingCallback).onError(errorCode, msg)
            15, 16, 20, 21, 22, 23 -> (target as ResponseHandler).onError(errorCode, msg)
            17 -> (target as PassThroughCallback).onError(errorCode, msg)
            18 -> (target as CallbackRelay).onError(errorCode, msg)
            19 -> (target as ResponseHandler2).onError(errorCode, msg)
            25 -> (target as DeviceParamCallback).onError(errorCode, msg)
            26 -> (target as ResultCallbackDispatcher).onError(errorCode, msg)
            27 -> (target as DeviceTokenCallback).onError(errorCode, msg as String)

            else -> { (target as CameraConnectCallback).onDataError(errorCode, msg) }
        }
    }


}

/*
 * Collects app, server and account details into LiveData for a debug screen. Each getter refills
 * its own private LiveData and returns that same object, so repeated calls reuse one observable.
 * The synchronous getters set `value` directly, which LiveData allows only on the main thread. The
 * two config getters start SDK requests and return at once. Their callbacks fill a ResultData and
 * hand it over with postValue, so the answer reaches observers later, from any thread.
 */
package com.dormelin.weeye.view.activity.debug

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.sdk.FenrofenIotManager
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.UserInfo
import com.fenrofen.sdk.callback.IGetUserConfigCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject

class DebugViewModel : ViewModel() {

    private var debugModel: DebugModel = DebugModel()

    /**
     * Every getter writes to its own private LiveData here, and callers only ever reach these
     * fields through those getters.
     */
    private var sourceAppData: MutableLiveData<String> = MutableLiveData<String>()
    private var versionNameData: MutableLiveData<String> = MutableLiveData<String>()
    private var versionCodeData: MutableLiveData<String> = MutableLiveData<String>()
    private var appUiTypeData: MutableLiveData<String> = MutableLiveData<String>()
    private var domainNameData: MutableLiveData<String> = MutableLiveData<String>()
    private var redirectDomainNameData: MutableLiveData<String> = MutableLiveData<String>()

    private var userInfoData: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    private var cloudConfigData: MutableLiveData<ResultData> = MutableLiveData<ResultData>()
    private var iotConfigData: MutableLiveData<ResultData> = MutableLiveData<ResultData>()
    /** The device-type config answer that ViewIotActivity asks for (ApiCallback kind 1). */
    val netData: MutableLiveData<ResultData> = MutableLiveData<ResultData>()
    /** The user config answer that ViewIotActivity asks for. */
    val messageResult: MutableLiveData<ResultData> = MutableLiveData<ResultData>()

    fun getSourceApp(): MutableLiveData<String> {
        // Not read from anywhere: the source app is always reported as the fixed string "8".
        sourceAppData.value = "8"
        return sourceAppData
    }

    fun getVersionName(): MutableLiveData<String> {
        // The version lookup can return null, in which case observers receive null.
        var versionName: String? =
            CommonUtils.getVersion(FenrofenApplication.getInstance() as Context?)
        versionNameData.value = versionName
        return versionNameData
    }

    fun getVersionCode(): MutableLiveData<String> {
        // The numeric version code is turned into text so it fits the same String LiveData shape
        // as the other fields.
        var versionCode: String =
            CommonUtils.getVersionCode(FenrofenApplication.getInstance() as Context?).toString()
        versionCodeData.value = versionCode
        return versionCodeData
    }

    fun getAppUiType(): MutableLiveData<String> {
        // Like the source app, the UI type is a fixed "2" and is not looked up.
        appUiTypeData.value = "2"
        return appUiTypeData
    }


    fun getDomainName(): MutableLiveData<String> {
        val sp =
            FenrofenApplication.getInstance().getSharedPreferences("sp_common", Context.MODE_PRIVATE)
        // Reads "base_url" from the private "sp_common" preferences, and returns the built-in
        // default address when that key was never saved.
        var domainName: String? = sp.getString("base_url", "https://apis.service.example")
        domainNameData.value = domainName
        return domainNameData
    }

    fun getRedirectDomainName(): MutableLiveData<String> {
        // Reports the server the SDK itself currently uses, which can differ from the saved base
        // URL above.
        var redirectDomainName: String? = FenrofenSmartSdk.apiServer
        redirectDomainNameData.value = redirectDomainName
        return redirectDomainNameData
    }

    fun getUserInfo(): MutableLiveData<UserInfo> {
        // Shows the SDK's current user object as it stands, including null when there is none.
        var userInfo: UserInfo? = FenrofenUser.getInstance().userInfo
        userInfoData.value = userInfo
        return userInfoData
    }


    fun getCloudConfig(): MutableLiveData<ResultData> {

        // Every call starts a new ResultData with code 1001, an empty message and placeholder
        // data. Success replaces only the data, so a successful answer still carries code 1001.
        var resultData: ResultData = ResultData(1001, "", Any())

        // The locally stored cloud config version is sent with the request.
        var version: Int =
            CustomUiManager.getCloudConfigVersion(FenrofenApplication.getInstance() as Context?)
        FenrofenUser.getInstance().getConfigurations(version, object : IStringResultCallback {
            // On failure, the SDK's code and message replace the defaults and the data keeps its
            // placeholder.
            override fun onError(errorCode: Int, errorMsg: String?) {
                resultData.resultCode = errorCode
                resultData.errorMessage = errorMsg
                cloudConfigData.postValue(resultData)
            }

            override fun onSuccess(result: String?) {
                resultData.data = result
                cloudConfigData.postValue(resultData)
            }

        })
        return cloudConfigData
    }

    fun getIotConfig(): MutableLiveData<ResultData> {
        var resultData: ResultData = ResultData(1001, "", Any())
        // Expects a logged-in user, since the account id comes straight from the current userInfo.
        var accountId: String = FenrofenUser.getInstance().userInfo.userID.toString()

        FenrofenIotManager.getInstance()
            .getUserConfig(accountId, null, object : IGetUserConfigCallback {
                override fun onSuccess(json: String?) {
                    var baseJSONObject: BaseJSONObject = BaseJSONObject(json)
                    // Only the "1000" entry of the returned JSON is kept, re-serialized as text.
                    // For example, {"1000":{"a":1},"2000":{}} yields {"a":1}, and a reply without
                    // "1000" yields "".
                    if (baseJSONObject.has("1000")) {
                        resultData.data = baseJSONObject.optBaseJSONObject("1000").toString()
                    } else {
                        resultData.data = ""
                    }
                    iotConfigData.postValue(resultData)
                }

                // A failure keeps the placeholder data and records the SDK's code and message.
                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    resultData.resultCode = errorCode
                    resultData.errorMessage = errorMsg
                    iotConfigData.postValue(resultData)
                }

            })
        return iotConfigData
    }


}

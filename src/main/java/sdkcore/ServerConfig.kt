package sdkcore

import com.fenrofen.sdk.FenrofenSmartSdk

/** The API server that the app talks to; setting apiUrl hands it to the SDK. */
object ServerConfig {
    @JvmStatic
    var baseUrl: String? = null

    @JvmStatic
    var apiUrl: String? = null
        set(value) {
            field = value
            FenrofenSmartSdk.apiServer = value ?: ""
        }
}

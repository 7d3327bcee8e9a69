package sdkcore

import api.config.ApiConfig
import com.fenrofen.sdk.FenrofenSmartSdk

/**
 * The API server that the app talks to; setting baseUrl moves ApiConfig's request and page host
 * with it, setting apiUrl hands it to the SDK.
 */
object ServerConfig {
    @JvmStatic
    var baseUrl: String? = null
        set(value) {
            field = value
            val host = value ?: ApiConfig.defaultBaseUrl
            ApiConfig.baseUrl = host
            ApiConfig.webBaseUrl = host
            ApiConfig.userId = host
        }

    @JvmStatic
    var apiUrl: String? = null
        set(value) {
            field = value
            FenrofenSmartSdk.apiServer = value ?: ""
            ApiConfig.serverUrl = value ?: ""
        }
}

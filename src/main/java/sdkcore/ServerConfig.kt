package sdkcore

import api.config.ApiConfig
import app.callback11.AppConfig2
import app.callback11.UserRequestManager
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
            // The app's own requests go there too until a sign-in's redirect names the user's server.
            AppConfig2.userId = host
            // A server picked other than production also answers the login's redirect.
            if (host != ApiConfig.productionBaseUrl) {
                UserRequestManager.currentHost = host
                UserRequestManager.defaultHost = host
            }
        }

    @JvmStatic
    var apiUrl: String? = null
        set(value) {
            field = value
            FenrofenSmartSdk.apiServer = value ?: ""
            ApiConfig.serverUrl = value ?: ""
        }
}

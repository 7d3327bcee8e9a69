package api.config;

/**
 * 网络请求器配置类
 */
public abstract class ApiConfig {

    /** 域名地址 */
    public static String developBaseUrl = "https://develop.devicehub.example";//开发环境
    public static String preBaseUrl = "https://pre-apis.devicehub.example";
    public static String cloudBaseUrl = "https://apis.camservice.example";
    public static String apiBaseUrl = "https://apis.devicehub.example";
    /** The app's own API host, the login's first host until a region is chosen. */
    public static String velrizoBaseUrl = "https://apis.velrizo.example";

    /** The server environments that the server switch offers; production is the default one. */
    public static String PRODUCTION_URL = cloudBaseUrl;
    public static String STAGING_URL = preBaseUrl;
    public static String DEVELOPMENT_URL = developBaseUrl;
    public static String productionBaseUrl = cloudBaseUrl;
    public static String defaultBaseUrl = cloudBaseUrl;

    /**
     * The API host in use (stored "base_url", else production); requests and the web pages
     * (userId, webBaseUrl: page paths are appended to it) are built on it. sdkcore.ServerConfig
     * keeps these in step when the app sets its base URL.
     */
    public static String baseUrl = cloudBaseUrl;
    public static String webBaseUrl = cloudBaseUrl;
    public static String userId = cloudBaseUrl;

    /** The SDK's API server (the IoT/legacy server), set with sdkcore.ServerConfig.apiUrl. */
    public static String serverUrl = "";
    /**
     * Base URLs per region, read by index, so reordering entries changes which host an index
     * selects.
     */
    public static String[] regionBaseUrls = new String[]{
            "https://apis-cn-hangzhou.devicehub.example",
            "https://apis-us-west.camservice.example",
            "https://apis-eu-frankfurt.camservice.example",
            "https://apis-as-singapore.camservice.example"
    };


    /**
     * Returns true only for device types 7, 18 and 108; any other value, including zero or a
     * negative, gives false.
     */
    public static boolean isSpecialDeviceType(int deviceType) {
        return deviceType == 7 || deviceType == 18 || deviceType == 108;
    }

}

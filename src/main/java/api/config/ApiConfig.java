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

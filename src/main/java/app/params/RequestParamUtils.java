package app.params;

import com.fenrofen.sdk.bean.UserInfo;

/**
 * The common request fields (see RequestParamsHelper).
 */
public abstract class RequestParamUtils extends RequestParamsHelper {

    public static UserInfo getUserInfo() {
        return RequestParamsHelper.getUserInfo();
    }

    public static boolean isPhoneUser() {
        return checkFlag();
    }
}

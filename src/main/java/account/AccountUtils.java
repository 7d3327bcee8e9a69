package account;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;

/**
 * The signed-in account as the app's start and its notifications see it.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    public static boolean isLoggedIn() {
        return FenrofenUser.getInstance().isLogin();
    }

    /** The stored user, or null before a sign-in. */
    public static UserInfo getUserInfo() {
        return FenrofenUser.getInstance().getUserInfo();
    }
}

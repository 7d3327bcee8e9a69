package sdkcore;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceSuccessListCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import callbacks.LoginResultCallback;

/** The signed-in user's requests that the app's start makes, handed to the SDK's managers. */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    /** The request manager that holds the signed-in user's state (its user cache). */
    public final UserRequestManager session = UserRequestManager.getInstance();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** True while a user is signed in on that session (UserRequestManager.isLoggedIn). */
    public static boolean isValid(UserRequestManager session) {
        return session != null && session.isLoggedIn();
    }

    public static UserInfo getUserInfo() {
        return FenrofenUser.getInstance().getUserInfo();
    }

    /** The signed-in user, as getUserInfo. */
    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    /** Loads the user's families (homes) from the server. */
    public void loadFamilyList(DeviceSuccessListCallback callback) {
        DeviceManager.getInstance().getFamilyList(callback);
    }

    /** Answers the family invitations msgIds: dealFlag 1 accepts, 0 rejects. */
    public void updateSharePermission(List<String> msgIds, int dealFlag, CompleteCallback callback) {
        DeviceManager.getInstance().dealHomeShareMessage(msgIds, dealFlag, callback);
    }

    public void dealShareMessage(long msgId, int dealFlag, int shareAccessSign, CompleteCallback callback) {
        DeviceManager.getInstance().dealShareMessage(msgId, dealFlag, shareAccessSign, callback);
    }

    /** Removes the device from the account; type 1 is used for type-23 devices. */
    public void sendCommand(CameraInfo cameraInfo, int type, CompleteCallback callback) {
        DeviceManager.getInstance().deleteDevice(cameraInfo, type, callback);
    }

    /** Asks which server the stored account belongs to, as at sign-in. */
    public void refreshLogin(Object tag, String countryCode, String phoneCode, String userAccount,
                             LoginResultCallback callback) {
        FenrofenUser.getInstance().redirect(tag, countryCode, userAccount, phoneCode, callback);
    }
}

package callbacks;

import android.util.Log;

import com.fenrofen.sdk.callback.IRedirectCallback;

/** The result of the server look-up that the app's start makes for the stored account. */
public final class LoginResultCallback implements IRedirectCallback {
    public final int kind;

    public LoginResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.i("LoginResultCallback", "redirect done");
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("LoginResultCallback", "redirect failed: " + code + " " + msg);
    }
}

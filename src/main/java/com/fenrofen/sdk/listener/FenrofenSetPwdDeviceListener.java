package com.fenrofen.sdk.listener;

/** Result of setting a device password: the password on success. */
public interface FenrofenSetPwdDeviceListener {
    void onSuccess(String pwd);

    void onFailed();
}

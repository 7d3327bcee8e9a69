package com.fenrofen.base.base;

/**
 * The screen side of a contract: what every presenter may ask of its screen. BaseActivity and
 * BaseFragment carry these for the screens that extend them.
 */
public interface BaseView {

    /** Whether the screen is gone, so that a late result must not touch it. */
    boolean isViewClose();

    void showToast(String message);

    void showToast(int resId);

    void showLoading();

    void dismissLoading();

    void stopProgressDialog();

    /** Shows the description of a request's error code. */
    void showRequestErrorDesc(int errorCode);
}

/*
 * Clickable span on the account-input screen that, once a region is chosen, starts a config fetch
 * for that region's country code and phone code. Both clickType branches run the same checks and
 * differ only in the callback. Case 0 passes a CallbackAdapter built with 6, and any other value
 * passes a CallbackRouter built with 9, each bound to the shared InputAccountState. The activity
 * is reached through that state's activity field rather than through the span's own reference.
 */
package com.dormelin.weeye.view.activity.user;

import android.text.style.ClickableSpan;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.RegionInfo;

import app.zaldavo.CallbackAdapter;
import app.zaldavo.CallbackRouter;
import app.state.AppConfigCache;
import app.playback.ui.BaseLoadingActivity;

public final class CountrySelectSpan extends ClickableSpan {

    public final InputAccountActivity activity;
    public final int clickType;

    public CountrySelectSpan(InputAccountActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {

            case 0: {
                int defaultType = InputAccountActivity.DEFAULT_TYPE;
                InputAccountState holder = activity.inputState;
                BaseLoadingActivity host = (InputAccountActivity) holder.activity;
                // A finishing or destroyed activity gets no toast, no loading view and no request.
                if (!host.isFinishingOrDestroyed()) {
                    // Without a chosen region the user only sees a toast asking for a country, and
                    // no request is sent.
                    if ((RegionInfo) holder.regionInfo == null) {
                        host.showToast(R.string.toast_select_country);
                    } else {
                        String countryCode = ((RegionInfo) holder.regionInfo).getCountryCode();
                        String phoneCode = ((RegionInfo) holder.regionInfo).getPhoneCode();
                        // The loading view is shown before the asynchronous fetch starts, and this
                        // method never hides it.
                        host.setLoadingVisible(true);
                        AppConfigCache.fetchConfig(true, holder, countryCode, phoneCode,
                                new CallbackAdapter(holder, 6));
                    }
                }
                break;
            }
            default: {
                int defaultType = InputAccountActivity.DEFAULT_TYPE;
                InputAccountState holder = activity.inputState;
                BaseLoadingActivity host = (InputAccountActivity) holder.activity;
                if (!host.isFinishingOrDestroyed()) {
                    if ((RegionInfo) holder.regionInfo == null) {
                        host.showToast(R.string.toast_select_country);
                    } else {
                        String countryCode = ((RegionInfo) holder.regionInfo).getCountryCode();
                        String phoneCode = ((RegionInfo) holder.regionInfo).getPhoneCode();
                        host.setLoadingVisible(true);
                        AppConfigCache.fetchConfig(true, holder, countryCode, phoneCode,
                                new CallbackRouter(holder, 9));
                    }
                }
            }
        }
    }
}

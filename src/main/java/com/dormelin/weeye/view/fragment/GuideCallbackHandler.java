/*
 * Serves the home fragment in three roles. When a guide overlay is dismissed, it clears the first
 * device page's all-mode flag, which ends the guide chain. When it receives a list of
 * customer-service messages, it asks the cloud for the newest entry of each work order. When
 * window insets are applied, it records the reported top inset into the fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.callback.device.ObjectCallback;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;

import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerPullMsg;

import java.util.Iterator;
import java.util.List;

public final class GuideCallbackHandler implements com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener, ObjectCallback, OnApplyWindowInsetsListener {
    public final HomeFragment fragment;

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public void onShown() {
    }

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public void onDismiss() {
        // Only page key 0 is checked; if no device fragment is registered under that key,
        // dismissal changes nothing.
        if (this.fragment.deviceFragments.get(0) != null) {
            ((HomeDeviceFragment) this.fragment.deviceFragments.get(0)).isAllMode = false;
        }
    }

    public GuideCallbackHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onData(Object obj) {
        List list = (List) obj;
        // An empty list ends here without reading the user, so no pull requests are sent.
        if (list.size() != 0) {
            DeviceManager.getShareManager();
            String valueOf = String.valueOf(DeviceManager.getUser().getUserID());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CustomerMessage customerMessage = (CustomerMessage) it.next();
                // Each message sends a separate pull for its brand and work order number, built
                // with arguments 1 and 1 and the current time. Every reply goes to a new
                // HomeMessageCallback that holds this handler and the user ID.
                IotCloudManager.getInstance().pullCustomerMsg(valueOf, customerMessage.getBrand(), CustomerPullMsg.getPullMsgByPage(customerMessage.getWorkOrderNo(), 1, 1, System.currentTimeMillis()), new HomeMessageCallback(this, valueOf));
            }
        }
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // status bar inset
        this.fragment.topInset = insets.getInsets(1).top;
        // Returning the insets unchanged leaves them unconsumed for the rest of the view
        // hierarchy.
        return insets;
    }
}

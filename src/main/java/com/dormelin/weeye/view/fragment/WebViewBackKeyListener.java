/*
 * Lets the back key walk WebView history, and uses fragment.firstLoad to decide whether a back
 * press with no history left is consumed once. keyCode 4 is KEYCODE_BACK and action 0 is
 * ACTION_DOWN.
 */
package com.dormelin.weeye.view.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class WebViewBackKeyListener implements View.OnKeyListener {
    public final WebViewFragment fragment;

    public WebViewBackKeyListener(WebViewFragment fr) {
        this.fragment = fr;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (this.fragment.webView == null) {
            return false;
        }
        // With history present, both the down and up events are consumed but goBack runs only on
        // down, so one press steps back one page; going back also resets firstLoad to false.
        if (keyCode == 4 && this.fragment.webView.canGoBack()) {
            this.fragment.firstLoad = false;
            if (event.getAction() == 0) {
                this.fragment.webView.goBack();
            }
            return true;
        } else if (keyCode != 4 || this.fragment.webView.canGoBack() || this.fragment.firstLoad) {
            return false;
        } else {
            // Consume the first back press once there is no page history left
            this.fragment.firstLoad = true;
            return true;
        }
    }
}

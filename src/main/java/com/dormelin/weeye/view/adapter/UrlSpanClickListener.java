/*
 * Opens the links in a customer-service message's text. On click it reads the URLSpans of the
 * holder's contentText and starts one ACTION_VIEW activity per span through the adapter's
 * activity. Both type values run the same steps.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

// 用浏览器打开文本中的链接
public final class UrlSpanClickListener implements View.OnClickListener {
    public final int type;
    public final MessageViewHolder textHolder;
    public final CustomerServiceAdapter host;

    public UrlSpanClickListener(CustomerServiceAdapter adapter, MessageViewHolder viewHolder, int type) {
        this.type = type;
        this.host = adapter;
        this.textHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
                case 0:
                    // getUrls returns the URLSpan objects in the TextView's text. When there are
                    // none, no activity is started.
                    URLSpan[] urls = this.textHolder.contentText.getUrls();
                    if (urls != null && urls.length > 0) {
                        for (int i = 0; i < urls.length; i++) {
                            // Each span starts its own activity, so a text with two links launches
                            // two views in turn.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urls[i].toString()));
                            this.host.activity.startActivity(intent);
                        }
                    }
                    break;
                default:
                    URLSpan[] urls2 = this.textHolder.contentText.getUrls();
                    if (urls2 != null && urls2.length > 0) {
                        for (int i2 = 0; i2 < urls2.length; i2++) {
                            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(urls2[i2].toString()));
                            this.host.activity.startActivity(intent2);
                        }
                    }
                    break;
        }
    }
}

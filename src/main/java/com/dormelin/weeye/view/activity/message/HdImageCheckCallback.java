/*
 * Handles the text result of a check for one pager page. On a non-empty success, if that page's
 * URL is non-empty and contains "-hd." or "-hd-", it asks ImagePagerActivity to download the image
 * with argument 1. Errors and empty results do nothing.
 */
package com.dormelin.weeye.view.activity.message;

import android.text.TextUtils;

import app.callback.device.TextCallback;

public final class HdImageCheckCallback implements TextCallback {
    public final ImagePagerActivity.SamplePagerAdapter adapter;
    public final int position;

    public HdImageCheckCallback(ImagePagerActivity.SamplePagerAdapter samplePagerAdapter, int index) {
        this.adapter = samplePagerAdapter;
        this.position = index;
    }

    @Override
    public final void onError(int errorCode, String message) {

    }

    @Override
    public final void onSuccess(String str) {

        ImagePagerActivity.SamplePagerAdapter pagerAdapter = this.adapter;
        int index = this.position;
        if (TextUtils.isEmpty(str)) {

        } else {
            if (TextUtils.isEmpty((CharSequence) ImagePagerActivity.SamplePagerAdapter.getUrls(pagerAdapter).get(index))) {
                return;
            }

            String imageUrl = (String) ImagePagerActivity.SamplePagerAdapter.getUrls(pagerAdapter).get(index);
            // indexOf <= 0 treats a marker at position 0 the same as no marker. For example,
            // "a-hd.jpg" gives 1 and proceeds, while "x.jpg" returns here.
            if (imageUrl.indexOf("-hd.") <= 0) {
                if (imageUrl.indexOf("-hd-") <= 0) {
                    return;
                }
            }

            ImagePagerActivity activity = pagerAdapter.activity;
            int i = ImagePagerActivity.defaultIndex;
            activity.downloadImage(1);
        }
    }
}

/*
 * Loads images into ImageViews with Glide, picking request options from GlideHelper for each image
 * kind and a matching default drawable from this class's constants. Each setter builds its
 * options, then loads a URL, a resource id or a prefixed string into the view. The SN and
 * object-key variants first rewrite their input into a tagged string through the two static
 * converters.
 */
package com.fenrofen.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.base.R;

public class FenrofenGlideImgHelper {
    private static final String TAG = "FenrofenGlideImgHelper";
    public static final int IC_DEVICE = R.drawable.ic_default_ipc;
    public static final int IC_DEVICE_MSG = R.drawable.ic_msg_new_device_share;
    public static final int IC_HOME = R.drawable.ic_msg_new_home_share;
    // 头像默认图标
    public static final int IC_DEFAULT_HEADSHOT = R.drawable.personalhead;

    public static void setDeviceIcon(ImageView imageView, String url) {
        // The first argument differs per image kind (0 device, 1 home, 2 headshot, 3 device
        // message), and the same default drawable is passed twice.
        RequestOptions options = GlideHelper.getRequestOptions(
                0, IC_DEVICE, IC_DEVICE);
        // Glide.with(imageView) binds the request to the view's lifecycle, and into() replaces any
        // earlier load still pending on that view.
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setDeviceIcon(ImageView imageView, int resId) {
        RequestOptions options = GlideHelper.getRequestOptions(
                0, IC_DEVICE, IC_DEVICE);

        Glide.with(imageView)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void setHomeIcon(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(
                1, FenrofenGlideImgHelper.IC_HOME, FenrofenGlideImgHelper.IC_HOME);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setHeadshot(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(
                2, IC_DEFAULT_HEADSHOT, IC_DEFAULT_HEADSHOT, true);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setHeadshotByOSS(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(
                2, IC_DEFAULT_HEADSHOT, IC_DEFAULT_HEADSHOT, true);
        Glide.with(imageView)
                .load(toAliOSSUrl(url))
                .apply(options)
                .into(imageView);
    }

    public static void setDeviceIcon2(ImageView imageView, String url) {
        RequestOptions options = GlideHelper.getRequestOptions(
                3, IC_DEVICE_MSG, IC_DEVICE_MSG);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setDeviceIconBySn(ImageView imageView, String sn) {
        // Example: sn "ABC123" loads the string "device-sn:ABC123" through the device-icon
        // options.
        setDeviceIcon(imageView, snToDeviceTypeUrl(sn));
    }

    /**
     * Only prefixes the key and neither encodes nor checks it, so a null key yields
     * "redirect-ali-user:null".
     */
    public static String toAliOSSUrl(String objectKey) {
        return "redirect-ali-user:" + objectKey;
    }

    public static String snToDeviceTypeUrl(String sn) {
        return "device-sn:" + sn;
    }
}

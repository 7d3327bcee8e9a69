/*
 * Builds Glide RequestOptions with an optional circle crop, placeholder and error drawable, and
 * loads URLs or resource ids into ImageViews. Glide.with(v) ties each request to the view's
 * lifecycle. New options are created on every call; nothing is cached.
 */
package com.fenrofen.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.base.R;

public class ImageUtil {


    public static RequestOptions getOptions(boolean isCircle) {

        return isCircle ? new RequestOptions().circleCrop() : new RequestOptions();
    }

    public static RequestOptions getOptions(boolean isCircle, int errorId) {

        return isCircle ? new RequestOptions().circleCrop().error(errorId) : new RequestOptions().error(errorId);
    }


    public static RequestOptions getOptions(boolean isCircle, int placeholderId, int errorId) {

        // The order of circleCrop, placeholder and error does not matter; each sets an independent
        // option.
        return isCircle ? new RequestOptions().circleCrop().placeholder(placeholderId).error(errorId) : new RequestOptions().placeholder(placeholderId).error(errorId);
    }


    public static void showImg(ImageView v, String url) {
        Glide.with(v).load(url).into(v);
    }


    public static void showImg(ImageView v, String url, int errorId) {
        Glide.with(v).load(url).apply(getOptions(false, errorId)).into(v);
    }

    public static void showImg(ImageView v, int res) {

        Glide.with(v).load(res).into(v);
    }

    /**
     * No asGif is used, so the decoded type follows the data: an animated GIF plays and a still
     * image shows as usual.
     */
    public static void showGif(ImageView v, String url) {

        Glide.with(v).load(url).into(v);
    }

    public static void showCircleImg(ImageView v, String url) {
        Glide.with(v).load(url).apply(getOptions(true)).into(v);
    }

    public static void showCircleImg(ImageView v, String url, int errorId) {
        Glide.with(v).load(url).apply(getOptions(true, errorId)).into(v);
    }

    public static void showCircleImg(ImageView v, int res) {
        Glide.with(v).load(res).into(v);
    }


    public static void showDevIcon(ImageView v, String url) {
        // Uses R.drawable.ic_default_ipc as both the loading and the failure image.
        showDevIcon(v, url, R.drawable.ic_default_ipc);
    }

    /**
     * errorId is passed as both the placeholder and the error drawable, so the same image shows
     * while loading and when the load fails.
     */
    public static void showDevIcon(ImageView v, String url, int errorId) {
        Glide.with(v)
                .load(url)
                .apply(getOptions(false, errorId, errorId))

                .into(v);
    }


}

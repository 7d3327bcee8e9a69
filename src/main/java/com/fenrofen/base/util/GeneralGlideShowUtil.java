/*
 * Static helpers that show images through Glide. The ImageView helpers build RequestOptions (low
 * priority with RGB_565 decoding, an error drawable, or rounded corners) and tie each load to the
 * view's context. The TextView helpers load a resource into a SimpleTarget, then set the
 * drawable's bounds before installing it as a left or right compound drawable. One helper reads a
 * top drawable from resources directly, without Glide.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载
 */
public class GeneralGlideShowUtil {
    /**
     * PREFER_RGB_565 asks for 16-bit pixels instead of 32-bit ARGB_8888, which roughly halves
     * bitmap memory. Priority.LOW lets other pending requests start first. errorId is shown if the
     * load fails.
     */
    public static void toImgGeneralShowLow(ImageView v, String url, int errorId) {
        RequestOptions option = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).priority(Priority.LOW)
                .error(errorId);
        Glide.with(v.getContext()).load(url).apply(option).into(v);
    }

    public static void toImgGeneralShowLow(ImageView v, String url) {
        RequestOptions option = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).priority(Priority.LOW);
        Glide.with(v.getContext()).load(url).apply(option).into(v);
    }

    public static void toImgShow(ImageView v, String url) {
        // Empty options change nothing, so this behaves the same as a plain load.
        RequestOptions option = new RequestOptions();
        Glide.with(v.getContext()).load(url).apply(option).into(v);
    }

    public static void toImgShow(ImageView v, String url, int errorId) {
        RequestOptions option = new RequestOptions().error(errorId);
        Glide.with(v.getContext()).load(url).apply(option).into(v);
    }

    public static void toImgShow(ImageView v, int res, int errorId) {
        RequestOptions option = new RequestOptions().error(errorId);
        Glide.with(v.getContext()).load(res).apply(option).into(v);
    }

    public static void toImgShow(ImageView v, int res) {
        Glide.with(v.getContext()).load(res).into(v);
    }

    public static void toImgShowGif(ImageView v, int res) {
        Glide.with(v.getContext()).asGif().load(res).into(v);
    }

    /**
     * Skips the load when context is null or its Activity is destroyed, because Glide refuses to
     * start requests for a destroyed Activity. context must be an Activity or the cast throws. The
     * load itself uses the view's context, not this parameter.
     */
    public static void toImgShow(Context context, ImageView v, String url) {
        if (context != null) {
            if (!((Activity) context).isDestroyed()) {
                Glide.with(v.getContext()).load(url).into(v);
            }
        }
    }

    /**
     * Bounds are a square of width by width pixels. setCompoundDrawables uses the drawable's own
     * bounds, so without setBounds nothing would appear.
     */
    public static void toImgTextViewDrwableRight(TextView textView, int res, int width) {
        Glide.with(textView.getContext()).load(res).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A null resource leaves the TextView's current drawables unchanged.
                if (resource != null) {
                    resource.setBounds(0, 0, width, width);
                    textView.setCompoundDrawables(null, null, resource, null);
                }
            }

        });

    }

    public static void toImgTextViewDrwableLeft(TextView textView, int res, int width) {
        Glide.with(textView.getContext()).load(res).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    resource.setBounds(0, 0, width, width);
                    textView.setCompoundDrawables(resource, null, null, null);
                }
            }

        });

    }

    // 设置TextView 左侧图片
    public static void toImgTextViewDrwableLeft(TextView textView, int res) {

        Glide.with(textView.getContext()).load(res).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    // Here the bounds come from the drawable's minimum width and height instead of
                    // a caller-supplied size.
                    resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                    textView.setCompoundDrawables(resource, null, null, null);
                }
            }
        });

    }

    // 设置TextView 右侧图片
    public static void toImgTextViewDrwableRight(TextView textView, int res) {
        Glide.with(textView.getContext()).load(res).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, resource, null);
                }
            }
        });

    }

    // 清除图片
    public static void toImgTextViewDrwableClear(TextView textView) {

        // Removes all four compound drawables at once, including any added by the helpers above.
        textView.setCompoundDrawables(null, null, null, null);

    }

    //设置TextView 上部图片
    public static void toImgTextViewDrwabletop(TextView textView, int res) {

        // This method loads synchronously on the caller's thread from the context's resources, not
        // through Glide.
        Drawable drawable = textView.getContext().getResources()
                .getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

    }

    /**
     * radius is in dp. DisplayUtil.dip2px turns it into pixels with the given context before
     * RoundedCorners is built. The resulting options carry only that transform.
     */
    public static void toImgShowRound(Context context, ImageView v, String url, int radius) {
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(context, radius)));
        Glide.with(v.getContext()).load(url).apply(options).into(v);
    }
}

/*
 * Computes the measured size of a video render view from its measure specs and the video's size,
 * sample aspect ratio, rotation and scale mode. Callers set the public video fields, call measure
 * with the specs, then read measuredWidth and measuredHeight. For 90 and 270 degree rotation the
 * specs are swapped first. A zero video size keeps the sizes from View.getDefaultSize.
 */
package com.dormelin.weeye.widget.media;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoSizeMeasurer {
    public int measuredHeight;
    public int measuredWidth;
    public int videoHeight;
    public int videoWidth;
    public int sarNum = 0;
    public int sarDen = 0;
    public int videoRotation = 0;
    public int scaleMode = 0;

    /**
     * The view is wrapped in a WeakReference that is not stored, so the measurer keeps no
     * reference to it.
     */
    public VideoSizeMeasurer(View view) {
        new WeakReference<>(view);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the swap, the video's width is measured against the height spec and its height
        // against the width spec.
        if (this.videoRotation == 90 || this.videoRotation == 270) {
            int tempMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec;
            widthMeasureSpec = tempMeasureSpec;
        }
        int width = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.scaleMode == 3) {
            // scale mode 3 takes the measure specs unchanged
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // When both modes are Integer.MIN_VALUE, the spec sizes act as limits, and the scale
            // mode chooses how the aspect ratio fits them.
            if (widthSpecMode == Integer.MIN_VALUE && heightSpecMode == Integer.MIN_VALUE) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                boolean rotated = this.videoRotation == 90 || this.videoRotation == 270;
                float displayAspectRatio;
                switch (this.scaleMode) {
                    case 4:
                        // Modes 4 and 5 force 16:9 and 4:3, inverted when rotated, and ignore the
                        // video's own ratio.
                        displayAspectRatio = rotated ? 0.5625f : 1.7777778f;
                        break;
                    case 5:
                        displayAspectRatio = rotated ? 0.75f : 1.3333334f;
                        break;
                    default:
                        // The ratio is the video's width over its height, scaled by the sample
                        // aspect ratio when that is set. For example, 720x576 with a SAR of 16/15
                        // gives 1.25 * 16 / 15, about 1.333.
                        displayAspectRatio = (float) this.videoWidth / this.videoHeight;
                        if (this.sarNum > 0 && this.sarDen > 0) {
                            displayAspectRatio = displayAspectRatio * this.sarNum / this.sarDen;
                        }
                        break;
                }
                // For example, a 16:9 video (1.778) in a 1080x1920 spec (0.5625) counts as wider,
                // so mode 0 gives 1080x607.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                switch (this.scaleMode) {
                    case 0:
                    case 4:
                    case 5:
                        // fit inside the available space
                        if (shouldBeWider) {
                            width = widthSpecSize;
                            height = (int) (widthSpecSize / displayAspectRatio);
                        } else {
                            width = (int) (heightSpecSize * displayAspectRatio);
                            height = heightSpecSize;
                        }
                        break;
                    // The same 16:9 video in a 1080x1920 spec becomes 3413x1920 in mode 1, which
                    // exceeds the width.
                    case 1:
                        // fill the available space, overflowing one side
                        if (shouldBeWider) {
                            width = (int) (heightSpecSize * displayAspectRatio);
                            height = heightSpecSize;
                        } else {
                            width = widthSpecSize;
                            height = (int) (widthSpecSize / displayAspectRatio);
                        }
                        break;
                    // For example, a 1280x720 video in a 1080x1920 spec gives a width of min(1280,
                    // 1080) = 1080 and a height of 607. A smaller video keeps its own size.
                    default:
                        // fit, but never larger than the video itself
                        if (shouldBeWider) {
                            width = Math.min(this.videoWidth, widthSpecSize);
                            height = (int) (width / displayAspectRatio);
                        } else {
                            height = Math.min(this.videoHeight, heightSpecSize);
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                }
            } else if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                width = widthSpecSize;
                height = heightSpecSize;
                if (this.videoWidth * height < width * this.videoHeight) {
                    width = (this.videoWidth * height) / this.videoHeight;
                } else if (this.videoWidth * height > width * this.videoHeight) {
                    height = (this.videoHeight * width) / this.videoWidth;
                }
            } else if (widthSpecMode == 1073741824) {
                width = widthSpecSize;
                height = (this.videoHeight * widthSpecSize) / this.videoWidth;
                if (heightSpecMode == Integer.MIN_VALUE && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == 1073741824) {
                height = heightSpecSize;
                width = (this.videoWidth * heightSpecSize) / this.videoHeight;
                if (widthSpecMode == Integer.MIN_VALUE && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                width = this.videoWidth;
                height = this.videoHeight;
                if (heightSpecMode == Integer.MIN_VALUE && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = (heightSpecSize * this.videoWidth) / this.videoHeight;
                }
                if (widthSpecMode == Integer.MIN_VALUE && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = (this.videoHeight * widthSpecSize) / this.videoWidth;
                }
            }
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
    }
}

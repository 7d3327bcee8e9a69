/*
 * Callback through which CustomProgressbarDrawable reports download progress as a whole
 * percentage.
 */
package com.fenrofen.base.view.photoview;

public interface ImageDownloadListener {
    void onUpdate(int percentage);
}

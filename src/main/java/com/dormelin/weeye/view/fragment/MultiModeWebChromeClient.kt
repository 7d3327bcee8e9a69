/*
 * Serves several web screens with one WebChromeClient: mode chooses the behaviour, and target is
 * cast to that mode's host inside each branch. Mode 0 belongs to WebViewFragment, which takes
 * file-chooser requests. Mode 1 belongs to CommonWebViewActivity, whose video container holds
 * full-screen video in landscape until it is hidden. Modes 2 to 8 each name a cloud or payment
 * screen and differ only in the poster fallback. Unmatched methods and modes keep
 * WebChromeClient's own behaviour, and the mode numbers here do not line up with those in
 * MultiModeWebViewClient.
 */
package com.dormelin.weeye.view.fragment

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import com.dormelin.weeye.view.activity.cloud.web.DiscountsPaySuccessActivity
import com.dormelin.weeye.view.activity.cloud.web.ThirdServicePageActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity

class MultiModeWebChromeClient(
    val target: Any,
    val mode: Int
) : WebChromeClient() {

    /**
     * Mode 0 returns a blank 1×1 bitmap, so no default poster image appears, and it reaches super
     * only if creating that bitmap throws. Mode 1 has no branch here and takes the default.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return when (mode) {
            0 -> {
                try {
                    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    return bitmap
                } catch (e: Exception) {
                }
                // --- From WebViewFragment ---
                super.getDefaultVideoPoster()
            }
            2 -> { val v = target as CloudServicePlan3Activity
                // super is asked first, and when it yields null the app icon is decoded from the
                // host's resources. The cast supplies only those resources, yet a target of the
                // wrong type still throws ClassCastException. Modes 3 to 8 repeat this with their
                // own host types.
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            3 -> {
                val v = target as DiscountsCouponPageActivity
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            4 -> { val v = target as DiscountsCouponPageFragment
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            5 -> { val v = target as DiscountsPaySuccessActivity
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            6 -> { val v = target as ThirdServicePageActivity
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            7 -> { val v = target as DiscountsPageActivity
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            8 -> { val v = target as PaypalCheckoutActivity
                if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    v.resources,
                    R.mipmap.ic_app
                ) else super.getDefaultVideoPoster()
            }
            else -> {super.getDefaultVideoPoster()}
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        return when (mode) {
            0 -> {
                // --- From WebViewFragment ---
                val fragment = target as WebViewFragment
                // A callback still pending from an earlier chooser is answered with null, which
                // cancels it, before the new one is kept on the fragment.
                if (fragment.filePathCallback != null) {
                    fragment.filePathCallback!!.onReceiveValue(null)
                }
                fragment.filePathCallback = filePathCallback
                // result is delivered to the fragment with request code 97
                fragment.startActivityForResult(fileChooserParams.createIntent(), 97)
                true
            }
            // Modes 2 to 8 report the request as handled without opening a chooser here.
            2, 3, 4, 5, 6, 7 -> true
            8 -> true
            else -> {super.onShowFileChooser(webView, filePathCallback, fileChooserParams)}
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Every branch only calls super, so the title is handled the same way in all modes.
        when (mode) {
           2 -> {
                super.onReceivedTitle(view, title)
            }
            3, 4, 5, 6, 7 -> {
                super.onReceivedTitle(view, title)}
            else -> { super.onReceivedTitle(view, title) }
        }
    }

    override fun onHideCustomView() {
        when (mode) {
            0 -> super.onHideCustomView()
            // Mode 1 undoes onShowCustomView: the held view is hidden and removed, the container
            // is hidden, the stored callback is told the view is gone, and the screen returns to
            // portrait. The null check makes a second hide do nothing. Any exception from the
            // callback, a missing one included, is swallowed so the orientation reset still runs.
            1 -> { super.onHideCustomView()
                val activity = target as CommonWebViewActivity
                if (activity.customView != null) {
                    activity.customView!!.visibility = View.GONE
                    activity.videoContainer.removeView(activity.customView)
                    activity.customView = null
                    activity.videoContainer.visibility = View.GONE
                    try {
                        activity.customViewCallback!!.onCustomViewHidden()
                    } catch (_: Exception) {
                    }
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }}
            else -> { super.onHideCustomView() }
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        when (mode) {
            0 -> super.onShowCustomView(view, callback)
            1 -> { super.onShowCustomView(view, callback)
                val activity = target as CommonWebViewActivity
                // Only one custom view is held at a time, so while one is shown a new request is
                // refused by telling its callback it is hidden. Otherwise the view and callback
                // are stored on the activity for onHideCustomView, the container is shown in front
                // of the page, and the screen turns landscape.
                if (activity.customView != null) {
                    callback!!.onCustomViewHidden()
                } else {
                    activity.customView = view
                    activity.customView!!.visibility = View.VISIBLE
                    activity.customViewCallback = callback
                    activity.videoContainer.addView(activity.customView)
                    activity.videoContainer.visibility = View.VISIBLE
                    activity.videoContainer.bringToFront()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }}
            else -> { super.onShowCustomView(view, callback)  }
        }
    }
}

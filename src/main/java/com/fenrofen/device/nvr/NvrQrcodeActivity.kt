/*
 * Shows a QR code image for an NVR, with a title and help text that depend on the "type" extra.
 * onCreate keeps the screen on, sets the layout, reads the type and camera from the intent, then
 * builds the view. The image view is made square after layout. The bitmap comes from the
 * NvrController view model's watchPositionLive, which is reset to INITIAL_STATE before it is
 * observed.
 */
package com.fenrofen.device.nvr

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.SpanClickHandler
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Locale
import app.nvr.settings.NvrController as NvrViewModel

@Route(path = "/module_device/nvr/qrcode")
class NvrQrcodeActivity : BaseActivity() {
    private var cameraInfo: CameraInfo? = null
    private lateinit var tvDes: TextView
    /**
     * 1 selects the add-NVR title, and 0 (also the value when there are no extras) skips the
     * channel hint. Any nonzero value shows the hint.
     */
    private var type = 0
    /**
     * Channel count put into the hint text; it is always 8 here unless another caller changes it.
     */
    var channelNumber = 8

    private val viewModel: NvrViewModel by viewModels()

    override fun onBeforeLoad() {
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getInt("type")
        }
        val bundle1 = intent.extras
        if (bundle1 != null) {
            val cameraInfo = bundle1.getSerializable("cameraInfo")
            if (cameraInfo != null) {
                this.cameraInfo = cameraInfo as CameraInfo
            }
        }
    }

    override fun runAfterLoad() {
        if (type == 1) {
            title?.text = getString(R.string.add_nvr_qrcode)
            // For devTypeID 17, the title's "NVR" becomes "Base"; the match is case-sensitive.
            if (cameraInfo?.devTypeID == 17) {
                title?.text = title?.text.toString().replace(
                    "NVR",
                    "Base",
                    false,
                )
            }
        } else {
            title?.text = getString(R.string.device_setting_qr_code)
        }

        val ivQrCode = findViewById<ImageView>(R.id.ivQrCode)
        tvDes = findViewById(R.id.tvDes)
        showChannelHint(channelNumber)


        // The width is known only after layout, so the height is set to it in a posted runnable,
        // which makes the image square.
        ivQrCode.post {
            ivQrCode.layoutParams.height = ivQrCode.width
            ivQrCode.requestLayout()
        }


        viewModel.watchPositionLive.apply {
            // Setting a non-bitmap value first makes the observer's first delivery a no-op, so an
            // old bitmap held by the view model is not shown.
            value = INITIAL_STATE

        }.observe(this, Observer {
            (it as? Bitmap)?.let { bitmap -> ivQrCode.setImageBitmap(bitmap) }
        })
    }

    fun showChannelHint(channelNumber: Int) {
        if (type == 0) {
            return
        }

        // Locale.CHINA fixes how the channel count is formatted, whatever the device locale.
        val format = String.format(Locale.CHINA, getString(R.string.com_scan_qrcode_channel_des), channelNumber)

        val the = SpannableStringBuilder()
        the.append(format)

        val clickTag = getString(R.string.com_help).lowercase(Locale.getDefault())
        // The help word is found case-insensitively by comparing lowercase copies, and only that
        // span is made clickable. The localized hint text must contain the help word for the
        // indices to be valid.
        val start = format.lowercase(Locale.getDefault()).indexOf(clickTag)
        val end = start + clickTag.length
        the.setSpan(SpanClickHandler(this, 8), start, end, 0)
        tvDes.setText(the, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is needed for the clickable span to receive taps.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance())
        tvDes.setHighlightColor(this.getColor(R.color.bg_color_trans_black_00))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.activity_nvr_qrcode)

        onBeforeLoad()

        runAfterLoad()
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}

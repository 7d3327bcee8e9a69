/*
 * Reads QR codes from the camera or from a picked photo and opens AuthorizedLoginMainActivity for
 * any value that passes the Base64 check. Camera hits arrive in onScanResultCallback, which pauses
 * analysis and passes the first barcode's raw value to handleScanResult. Photos are decoded and
 * scanned through BarcodeScanner in processPickedPhoto. waitingForLoginResult links the two
 * screens: it is set when the login screen opens, and onResume uses it to restart analysis once. A
 * login result carrying needFinish closes this screen as well.
 */
package com.dormelin.weeye.view.activity.user

import com.king.camera.scan.AnalyzeResult
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.mlkit.vision.barcode.common.Barcode
import com.velrizo.smarteye.R
import app.devicesetup.adapter.CommonHelper
import contract.PickImageContract
import app.core.BarcodeScanner
import app.playback.ui.BaseScanActivity
import app.device.FileLogger
import app.util.CommonUtils2

class ScanMainActivity : BaseScanActivity() {

    /**
     * Set by runAfterLoad, which has to run before onDestroy cancels it.
     */
    lateinit var objectAnimator: ObjectAnimator

    lateinit var scanLineView: View

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the activity starts.
     */
    val pickImageLauncher = registerForActivityResult(
        PickImageContract(),
        PickPhotoCallback(this)
    )

    var waitingForLoginResult = false

    /**
     * Matches photo results that arrive through onActivityResult. Results from pickImageLauncher
     * go to PickPhotoCallback instead.
     */
    val pickPhotoRequestCode = 100001;
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_main
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreenDisabled = true
        super.onCreate(savedInstanceState)
        useDefaultToolbar = false
        if (savedInstanceState == null) {
            intent.extras
        }
    }


    override fun runAfterLoad() {
        title?.text = getString(R.string.add_scan_qrcode)
        scanLineView = findViewById(R.id.ivScanAnimation)
        // Moves the scan line from -200 to 800 on translationY. It is only created here; nothing
        // in this class starts it.
        objectAnimator = ObjectAnimator.ofFloat(scanLineView, "translationY", -200f, 800f)
        findViewById<View>(R.id.iv_back1)!!.setOnClickListener(
            ScanClickListener(this, 0)
        )

        findViewById<View>(R.id.ivScanSelectPic)!!.setOnClickListener(
            ScanClickListener(this, 1)
        )

        val tvScanTip = findViewById<TextView>(R.id.tv_scan_tip)!!
        tvScanTip.text = getString(R.string.web_scan_qrcode_2)
    }

    override fun onResume() {
        super.onResume()
        // Analysis resumes only after returning from the login screen, and the flag is cleared so
        // later resumes leave it alone.
        if (waitingForLoginResult) {
            scanController.setAnalyzeImage(true)
            waitingForLoginResult = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        objectAnimator.cancel()
    }

    override fun onCameraPermissionGranted() {
        // runAfterLoad runs again here, which replaces the animator and click listeners that an
        // earlier call set up.
        runAfterLoad()
        if (scanController != null) {
            subscribeAfterPermission(ActivityCallbackHandler(this, 9), Manifest.permission.CAMERA)
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<*>) {
        // Analysis stops first so that more frames give no further callbacks while this result is
        // handled.
        scanController.setAnalyzeImage(false)
        FileLogger.logWarn(
            "onScanResultCallback",
            ((result.result as List<*>)[0] as Barcode).rawValue
        )
        handleScanResult(((result.result as List<*>)[0] as Barcode).rawValue)
    }

    fun handleScanResult(scanResult: String?) {


        // A null value, an empty value and a value that fails isPrintableBase64 all get the same
        // unsupported-code dialog.
        if (scanResult.isNullOrEmpty() || !CommonUtils2.isPrintableBase64(scanResult)) {
            // 不支持或无效 → 弹出提示
            CommonUtils2.createMessageDialog(
                this,
                getString(R.string.alert_tips),
                getString(R.string.device_no_support_code),
                getString(R.string.com_ok),
                DialogClickListener(this, 4),
                null, null, false
            )
            return
        }

        // 合法 QR → 跳转登录页
        val intent  = Intent(this, AuthorizedLoginMainActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString("ScanResult",scanResult);
        intent.putExtras(bundle);
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent, 1000)

        // Set after the launch, so the onResume on return turns analysis back on.
        waitingForLoginResult = true
    }

    fun processPickedPhoto(bitmap: Bitmap?) {
        // A null bitmap, for example from a failed decode, is dropped without any message.
        if (bitmap == null) return

        try {
            val scanResult = BarcodeScanner.scanBitmap(bitmap)
            // Success goes to ActivityEventHandler wrapping PlaybackCallback, and failure goes to
            // PickPhotoCallback. Exceptions thrown while setting up the scan are reported through
            // CommonHelper.sendConcat.
            scanResult.addOnSuccessListener(this, ActivityEventHandler(
                PlaybackCallback(this, 2),
                6
            ))
            scanResult.addOnFailureListener(this, PickPhotoCallback(this))
        } catch (e: Exception) {
            CommonHelper.sendConcat("exception=", e.message, "processPickPhotoResult")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // AuthorizedLoginMainActivity 的结果
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val b = data.extras
            // Without needFinish the scanner stays open, and onResume restarts analysis.
            if (b != null && b.getBoolean("needFinish")) {
                finish()
            }
        }

        // 选择照片后的回调
        if (requestCode == pickPhotoRequestCode && data != null && data.data != null) {
            val uri = data.data
            // The stream opened here is handed straight to the decoder and closed after it.
            val inputStream = contentResolver.openInputStream(uri!!)
            // decodeStream returns null for data it cannot decode, and processPickedPhoto ignores
            // that case.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            processPickedPhoto(bitmap)
        }
    }


}

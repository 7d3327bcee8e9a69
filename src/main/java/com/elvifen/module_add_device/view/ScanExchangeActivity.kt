/*
 * Scans one QR code with the camera or from a picked photo and returns its raw text to the caller.
 * Camera permission runs runAfterLoad, which binds the views and calls onBeforeLoad to set the
 * back and photo-pick listeners. A camera result turns analysis off and goes to dealScanResult.
 * That method puts the text under scanResult, tags the intent with source ScanExchange and
 * finishes with RESULT_OK. Picked photos are decoded and handed to BarcodeScanner instead.
 */
package com.elvifen.module_add_device.view

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import activityresult.PickVisualMediaRequest
import androidx.activity.result.ActivityResultLauncher
import app.core.BarcodeScanner
import app.device.Logger2
import app.devicesetup.adapter.CommonHelper
import app.playback.ui.BaseScanActivity
import contract.PickImageContract
import com.king.camera.scan.AnalyzeResult
import com.google.mlkit.vision.barcode.common.Barcode
import com.velrizo.smarteye.R

/**
 * 扫描二维码并返回扫描结果
 */
class ScanExchangeActivity : BaseScanActivity() {
    companion object {
        @JvmField
        val defaultValue = 0
    }

    lateinit var ivBack1: View
    lateinit var ivScanSelectPic: View
    lateinit var scanAnimationView: View
    lateinit var objectAnimator: ObjectAnimator
    /**
     * Matched in onActivityResult to decode the picked image.
     */
    val requestPickPhoto = 100001 //选择图片请求码
    //注册图片选择回调
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        PickImageContract(),
        ScanExchangePhotoCallback(this)
    )
    override fun getLayoutId() = R.layout.activity_scan_exchange

    /**
     * Needs the views bound by runAfterLoad. Kinds 0 and 1 tell ScanExchangeClickListener which
     * view was tapped.
     */
    override fun onBeforeLoad() {
        ivBack1.setOnClickListener(ScanExchangeClickListener(this, 0))
        ivScanSelectPic.setOnClickListener(ScanExchangeClickListener(this, 1))
    }

    /**
     * Views are bound before onBeforeLoad uses them. The scan line animates on translationY from
     * -200 to 800 px.
     */
    override fun runAfterLoad() {
        ivBack1 = findViewById(R.id.iv_back1)
        ivScanSelectPic = findViewById(R.id.ivScanSelectPic)

        //设置动画
        scanAnimationView = findViewById(R.id.ivScanAnimation)
        objectAnimator =
            ObjectAnimator.ofFloat(scanAnimationView, "translationY", -200f, 800f)
        onBeforeLoad()
    }

    /**
     * When a scanController exists, AddDeviceCallback kind 10 is passed to
     * subscribeAfterPermission for the camera permission.
     */
    override fun onCameraPermissionGranted() {
        runAfterLoad()
        //申请相机权限
        if (scanController != null) {
            subscribeAfterPermission(AddDeviceCallback(this, 10), Manifest.permission.CAMERA)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreenDisabled = true
        super.onCreate(savedInstanceState)
        useDefaultToolbar = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan-line animation along with the screen.
        objectAnimator.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    override fun onScanResultCallback(result: AnalyzeResult<*>) {
        // stop scanning
        scanController.setAnalyzeImage(false)
        // Only the first barcode in the result list is used, and analysis stays off after it.
        val rawResult = (result.result as List<*>)[0] as Barcode
        Logger2.logWarn("onScanResultCallback", rawResult.rawValue)
        //处理扫描结果
        dealScanResult(rawResult.rawValue)
    }


    /**
     * 处理扫描结果
     */
    fun dealScanResult(rawResult_text: String?) {
        // Every result, including null or empty text, is returned unchanged. No checks are made
        // here.
        Logger2.logWarn("dealScanResult", rawResult_text)
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("scanResult", rawResult_text)
        intent.putExtra("source", "ScanExchange")
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }


    //选择图片回调处理
    fun processPickPhotoResult(bitmap: Bitmap?) {
        if (bitmap != null) {
            try {
                //执行转换
                val result = BarcodeScanner.scanBitmap(
                    bitmap
                )
                // Success goes to PickPhotoResultHandler kind 2 through ActivityCallbackDispatcher
                // 11, and failure goes to ScanExchangePhotoCallback. Both listeners are tied to
                // this activity, and setup exceptions are only logged.
                val handler = PickPhotoResultHandler(this, 2)
                result.addOnSuccessListener(
                    this,
                    ActivityCallbackDispatcher(
                        handler,
                        11
                    )
                )
                result.addOnFailureListener(this, ScanExchangePhotoCallback(this))
            } catch (e: Exception) {
                CommonHelper.sendConcat("exception=", e.message, "processPickPhotoResult")
            }
        }
    }


    /**
     * Request 1000 with needFinish closes this screen. Request 35 with RESULT_OK forwards the data
     * and closes. requestPickPhoto decodes the picked image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //需要关闭此activity
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null && extras.getBoolean("needFinish")) {
                    finish()
                }
            }
        }
        if (requestCode == 35) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
        if (requestCode == requestPickPhoto && data != null && data.data != null) {
            val uri = data.data
            val resolver = contentResolver
            // The stream is closed after decoding, and an image that does not decode gives null,
            // which processPickPhotoResult ignores.
            val bitmap = resolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
            processPickPhotoResult(bitmap)
        }
    }

}

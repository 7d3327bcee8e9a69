/*
 * Adds a device by reading a QR code, either from live camera frames through onScanResultCallback
 * or from a gallery image that onActivityResult decodes and passes to scanQrFromBitmap. Both paths
 * end in handleScanResult. Text that starts with "BBEN" and has at least 9 characters is cut down
 * to a serial, wrapped in a GetScanCodeDeviceStatus, put into the alias Bundle and sent to
 * BleSearchDeviceActivity. Frame analysis is switched off as soon as a result arrives. This class
 * switches it back on right away for null text, and in onResume after returning from the search
 * page, which isFromAdd tracks. onCreate fills alias first, and views are found and listeners
 * bound once onCameraPermissionGranted calls runAfterLoad.
 */
package com.elvifen.module_add_device.view.hunt

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.room.o00000OO_2
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.playback.ui.BaseScanActivity
import app.ui.hunt.HuntScanClickListener
import app.ui.hunt.PhotoPickCallback as HuntScanResultCallback
import app.core.BarcodeScanner
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.BleSearchDeviceActivity
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import devicecontrol.PermissionResultCallback
import com.elvifen.module_add_device.view.ActivityCallbackDispatcher as DeviceListTask
import com.king.camera.scan.AnalyzeResult
import com.google.mlkit.vision.barcode.common.Barcode
import contract.PickImageContract as Camera2Control

/**
 * 狩猎设备扫码添加页。
 *
 * 通过相机扫码或从相册选图识别二维码；内容以 "BBEN" 开头时截取设备序号，
 * 放入页面参数后跳转到蓝牙搜索设备页。
 */
class HuntScanActivity : BaseScanActivity() {

    /** 页面参数，扫码成功后带上设备信息传给下一页。 */
    var alias: Bundle? = null
    /** 相册选图的请求码，onActivityResult 用它识别本页发起的选图请求。 */
    val pickPhotoRequestCode = 100001
    /** 标题栏返回按钮 View。 */
    lateinit var backView: View
    /** 相册按钮 View。 */
    lateinit var selectPicView: View
    /** 扫描线动画使用的定位 View。 */
    lateinit var ivScanAnimation: View
    /** 扫描线上下移动动画。 */
    lateinit var objectAnimator: ObjectAnimator

    /** 已跳转到蓝牙搜索页；返回本页时重新开启扫码。 */
    var isFromAdd = false

    /**
     * Registering in a field initializer runs it while the activity is constructed, as AndroidX
     * requires before the activity reaches STARTED.
     */
    @JvmField
    val scanLauncher = registerForActivityResult(Camera2Control(), HuntScanResultCallback(this))

    companion object {
        @JvmField
        val defaultIndex = 0
    }


    /**
     * 设置标题、查找控件并创建扫描线动画；具体页面交互在 [onBeforeLoad] 中绑定。
     */
    override fun runAfterLoad() {
        title?.text = getString(R.string.add_scan_qrcode)
        backView = findViewById(R.id.iv_back1)
        selectPicView = findViewById(R.id.ivScanSelectPic)
        ivScanAnimation = findViewById(R.id.ivScanAnimation)
        // Moves the scan line from -200 to 800 pixels along Y; the animator is created only here
        // and cancelled in onDestroy.
        objectAnimator = ObjectAnimator.ofFloat(ivScanAnimation, "translationY", -200f, 800f)

        // Listeners are bound only after the fields above are assigned, because onBeforeLoad reads
        // the lateinit backView and selectPicView.
        onBeforeLoad()
    }

    /**
     * 绑定返回和选图按钮点击事件。
     */
    override fun onBeforeLoad() {
        backView.setOnClickListener(HuntScanClickListener(this, 0))
        selectPicView.setOnClickListener(HuntScanClickListener(this, 1))
    }

    /**
     * 初始化界面，再申请相机权限。
     */
    override fun onCameraPermissionGranted() {
        runAfterLoad()
        if (scanController != null) {
            subscribeAfterPermission(PermissionResultCallback(this, 26), "android.permission.CAMERA")
        }
    }


    /**
     * 布局 XML 的资源 id。
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_hunt_scan
    }

    /**
     * 扫码结果回调：暂停扫码，并处理第一个识别结果的文本。
     */
    override fun onScanResultCallback(result: AnalyzeResult<*>) {
        scanController.setAnalyzeImage(false)
        // Only the first barcode in the result list is used; a null rawValue reaches
        // handleScanResult, which treats it as a read failure.
        FileLogger.logWarn("onScanResultCallback", ((result.result as List<*>)[0] as Barcode).rawValue)
        handleScanResult(((result.result as List<*>)[0] as Barcode).rawValue)
    }

    /**
     * 处理扫码得到的原始文本。
     * 文本以 "BBEN" 开头且长度不小于 9 时，去掉前 4 位和后 5 位作为设备序号。
     * @param codeResult 扫码结果文本。
     */
    fun handleScanResult(codeResult: String?) {
        // Null text shows a toast and resumes analysis at once, while empty or non-matching text
        // shows the failure dialog and leaves analysis paused here.
        if (codeResult == null) {
            showToastMessage(getString(R.string.device_get_data_failed))
            scanController.setAnalyzeImage(true)
        } else {
            if (!TextUtils.isEmpty(codeResult)) {
                if (codeResult.startsWith("BBEN")) {
                    val length = codeResult.length
                    // Nine is the shortest length that leaves a valid range after dropping 4
                    // leading and 5 trailing characters; anything shorter would make substring
                    // throw.
                    if (length < 9) {
                        CommonUtils2.showSimpleDialog(this, getString(R.string.device_add_scan_qrcode_fail_des), retryDialogListener, true)
                        return
                    }
                    // Example: "BBEN12345ABCDE" has length 14, so substring(4, 9) gives "12345"; a
                    // code of exactly 9 characters gives an empty serial.
                    val substring = codeResult.substring(4, length - 5)
                    val getScanCodeDeviceStatus = GetScanCodeDeviceStatus(substring, "", "", "", "", "", -1, 16, "")
                    // When alias is null both puts are skipped and the search page starts with a
                    // null bundle.
                    val bundle = alias ?: null
                    bundle?.putSerializable("SCAN_DEVICE_STATUS", getScanCodeDeviceStatus)
                    bundle?.putInt("SCAN_CODE", 1)
                    startActivityWithBundle(BleSearchDeviceActivity::class.java, bundle)

                    // This is set after the search page is started, so that onResume on return
                    // switches frame analysis back on.
                    isFromAdd = true
                } else {
                    CommonUtils2.showSimpleDialog(this, getString(R.string.device_add_scan_qrcode_fail_des), retryDialogListener, true)

                }
            } else {
                CommonUtils2.showSimpleDialog(this, getString(R.string.device_add_scan_qrcode_fail_des), retryDialogListener, true)
            }
        }
    }

    /**
     * 点击扫码失败时点击确认按钮的监听回调
     */
    val retryDialogListener: ChimeDialogClickListener =
        ChimeDialogClickListener(this, 3)

    /**
     * 从相册选中的 Bitmap 中识别二维码。
     */
    fun scanQrFromBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            try {
                val scanTask = BarcodeScanner.scanBitmap(bitmap)
                val successListener = o00000OO_2(this, 12)
                // Successes pass through DeviceListTask and failures go to HuntScanResultCallback,
                // both registered with this activity.
                scanTask.addOnSuccessListener(this, DeviceListTask(successListener, 5))
                scanTask.addOnFailureListener(this, HuntScanResultCallback(this))
            } catch (e: Exception) {
                // An exception while starting the scan is only logged; no message is shown and the
                // analysis state is left unchanged.
                CommonHelper.sendConcat("exception=", e.message, "processPickPhotoResult")
            }
        }
    }

    /**
     * 处理页面返回结果：请求码 1000 且要求结束时关闭本页；相册选图返回时识别所选图片中的二维码。
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -1 is Activity.RESULT_OK. The page closes only if the returned extras hold
        // needFinish=true, and missing extras count as false.
        if (requestCode == 1000 && resultCode == -1 && data != null) {
            val bundle = data.extras
            val needFinish = bundle
                ?.getBoolean("needFinish") ?: false

            if (needFinish) {
                finish()
            }
        }

        // Handles the gallery pick: data.data is the chosen image's content Uri, checked for null
        // before the !! below.
        if (requestCode == pickPhotoRequestCode && data != null && data.data != null) {
            val uri = data.data
            // The stream is closed after decoding. decodeStream returns null for data it cannot
            // decode, and scanQrFromBitmap then does nothing.
            val stream = contentResolver.openInputStream(uri!!)
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            scanQrFromBitmap(bitmap)
        }
    }

    /**
     * 保存页面参数：有保存的状态时用它，否则用 Intent 的 extras。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreenDisabled = true
        super.onCreate(savedInstanceState)
        useDefaultToolbar = false
        // A restored state Bundle takes priority over the launch extras; if both are null, alias
        // stays null.
        alias = savedInstanceState ?: intent.extras
    }

    /**
     * 页面销毁时取消扫描线动画。
     */
    override fun onDestroy() {
        super.onDestroy()
        objectAnimator.cancel()
    }

    /**
     * 从蓝牙搜索页返回时重新开启扫码。
     */
    override fun onResume() {
        super.onResume()

        // Runs once per return from the search page, because the flag is cleared right after
        // analysis is re-enabled.
        if (isFromAdd == true) {
            scanController.setAnalyzeImage(true)
            isFromAdd = false
        }
    }

}

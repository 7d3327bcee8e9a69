/*
 * Scans a device QR code from the camera or from a picked photo and sends the text on to the next
 * add-device step. Camera permission triggers runAfterLoad, which binds the views and then calls
 * onBeforeLoad to wire the click listeners and the manual-entry hint. Each decoded code turns
 * image analysis off and goes through dealScanResult. That method either opens a product/book
 * page, posts a transfer task, or puts SCAN_CODE_* extras into the shared bundle and starts the
 * next screen or a status lookup. Here, analysis is turned back on after a book page and when a
 * code cannot be used offline.
 */
package com.elvifen.module_add_device.view

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import activityresult.PickVisualMediaRequest
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.ResultFlagHandler
import app.core.BarcodeScanner
import app.core.ScanCodeUtil
import app.core.DistributionTypeResolver
import app.device.DeviceState
import app.device.Logger2
import app.device.PreferenceStore
import app.device.SdkUtils
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.cache2.EventReporter
import app.playback.ui.BaseScanActivity
import bitmappool.ReleaseCallback
import contract.PickImageContract
import com.king.camera.scan.AnalyzeResult
import com.google.mlkit.vision.barcode.common.Barcode
import app.task.DeviceTransferTask
import app.util.ConfigUtils
import app.util.DialogUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.google.firebase.messaging.o00Ooo_2
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import com.fenrofen.sdk.bean.CameraInfo
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 扫描设备二维码
 */
class ScanAddDeviceActivity : BaseScanActivity() {

    /**
     * Overwritten in dealScanResult from the code text. Type 16 sends the user straight to
     * PowerOnActivity with no status lookup.
     */
    var deviceType = 2 //默认设备类型为2
    lateinit var scanAnimationView: View
    lateinit var ivSn: View
    lateinit var ivBack1: View
    lateinit var ivScanSelectPic: View
    lateinit var tvCannotFindQrcode: TextView
    /**
     * Matched in onActivityResult, where the picked image's Uri is decoded to a bitmap.
     */
    val requestPickPhoto = 100001 //选择图片请求码
    /**
     * Set only once the book page has started, so onResume turns analysis back on only after
     * returning from that page.
     */
    var openedBookPage = false //是否打开了product/book网页
    lateinit var objectAnimator: ObjectAnimator
    var apHelper: o00Ooo_2? = null
    var deviceStatus: GetScanCodeDeviceStatus? = null
    /**
     * Shared extras for the next screen. They come from the starting intent, are replaced by
     * extras from onNewIntent, and get SCAN_CODE_* keys in dealScanResult before being passed on.
     */
    var bundle = Bundle()
    /**
     * Raw text of the latest code that got past the empty, book-link and transfer-token checks.
     */
    var deviceBindTypeResult: String = ""
    /**
     * What-values for msgHandler. Within this class only MSG_WHAT_CODE_RESULT_NULL is sent, and
     * only for an empty scan.
     */
    val MSG_WHAT_CODE_RESULT_NULL: Int = 4097
    val MSG_HAND_DEVICE_BIND_TYPE_RESULT: Int = 4098
    val MSG_HAND_TIME_OUT: Int = 4099
    val MSG_HAND_DEVICE_BIND_TYPE_FAIL: Int = 4100
    // The 4G package lookup answered 1201 (ScanCodeCallback kind 0): it is asked again.
    val msgRetry: Int = 4101
    /**
     * Messages go to ScanAndBleHandlerCallback, built with this activity and kind 2.
     */
    val msgHandler: Handler = Handler(ScanAndBleHandlerCallback(this, 2))
    //注册图片选择回调
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        PickImageContract(),
        PhotoPickerCallback(this)
    )
    companion object {
        @JvmField
        val defaultFlag2 = 0
    }
    override fun getLayoutId() = R.layout.activity_scan_add_device

    /**
     * Must run after runAfterLoad has bound the views, because every listener set here uses those
     * lateinit fields. The intent must carry extras, or the !! throws. Kinds 0 to 3 tell
     * ScanAddDeviceClickListener which view was tapped.
     */
    override fun onBeforeLoad() {
        bundle = intent.extras!!
        bundle.getInt("deviceTypeID")
        ivBack1.setOnClickListener(ScanAddDeviceClickListener(this, 0))
        ivSn.visibility = View.VISIBLE
        ivSn.setOnClickListener(ScanAddDeviceClickListener(this, 1))

        // apHelper is created once and reused on later calls. When OoooOOo() is true and its
        // OoooOOo field is set, the com_hostpot_alert text is passed to Ooooo0o with
        // ResultFlagHandler(3).
        if (apHelper == null) apHelper = o00Ooo_2(this)
        if (apHelper!!.OoooOOo()) {
            Logger2.logWarn("tag", "--->ap---14----")
            val helper = apHelper!!
            val resultHandler = ResultFlagHandler(3)
            if (helper.OoooOOo != null) {
                helper.Ooooo0o((helper.OoooOOO as Context).getString(R.string.com_hostpot_alert), resultHandler)
            }
        }
        ivScanSelectPic.setOnClickListener(ScanAddDeviceClickListener(this, 2))
        //10 秒显示 “无法扫描二维码”
        if (ConfigUtils.isSouthAsiaRegion()) {
            if (DeviceManager2.isChinaUser()) {
                tvCannotFindQrcode.text = getString(R.string.add_device_manual_click)
                tvCannotFindQrcode.visibility = View.VISIBLE
            } else {
                handler.postDelayed(
                    QrcodeHintRunnable(
                        this,
                        1
                    ), 10000
                )
            }
        } else {
            tvCannotFindQrcode.visibility = View.VISIBLE
        }
        tvCannotFindQrcode.setOnClickListener(ScanAddDeviceClickListener(this, 3))
    }

    /**
     * Views must be found before onBeforeLoad sets their listeners. The animator moves the scan
     * line on translationY from -200 to 800 px.
     */
    override fun runAfterLoad() {
        ivBack1 = findViewById(R.id.iv_back1)
        ivSn = findViewById(R.id.iv_sn)
        ivScanSelectPic = findViewById(R.id.ivScanSelectPic)
        tvCannotFindQrcode = findViewById(R.id.tv_cannot_find_qrcode)
        //设置动画
        scanAnimationView = findViewById(R.id.ivScanAnimation)
        objectAnimator =
            ObjectAnimator.ofFloat(scanAnimationView, "translationY", -200f, 800f)
       onBeforeLoad()
    }

    /**
     * Binds the views first. Then, if a scanController exists, it hands ScanAnimationListener to
     * subscribeAfterPermission for the camera permission.
     */
    override fun onCameraPermissionGranted() {
        runAfterLoad()
        //申请相机权限后开始扫描动画
        if (scanController != null) {
            subscribeAfterPermission(ScanAnimationListener(this), Manifest.permission.CAMERA)
        }
    }

    /**
     * An intent without extras keeps the previous bundle, so earlier keys survive.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras != null) {
            bundle = intent.extras!!
        }
    }

    /**
     * fullScreenDisabled is set before super.onCreate and useDefaultToolbar after it. The snNum of
     * every pending CameraInfo in DeviceState is saved as a list under DEVICE_LIST_FIRST_KEY, and
     * an empty pending list stores an empty list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreenDisabled = true
        super.onCreate(savedInstanceState)
        useDefaultToolbar = false
        val cameraInfos = DeviceState.INSTANCE.pendingItems
        //将设备列表 解析出 sn
        val snList: ArrayList<String> = ArrayList()
        for (cameraInfo in cameraInfos as List<CameraInfo>) {
            snList.add(cameraInfo.snNum)
        }
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, snList)
    }

    /**
     * Stops the scan-line animation along with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        objectAnimator.cancel()
    }

    override fun onResume() {
        super.onResume()
        //从网页返回后继续扫描
        if (openedBookPage) {
            // Scanning was turned off in onScanResultCallback before the page opened; this is the only
            // place that turns it back on after a book link.
            scanController.setAnalyzeImage(true)
            openedBookPage = false
        }
    }


    //扫描二维码回调
    override fun onScanResultCallback(result: AnalyzeResult<*>) {
        // stop scanning
        scanController.setAnalyzeImage(false)
        // Only the first barcode in the result list is used. Analysis stays off until something
        // turns it back on, so one code is handled at a time.
        val rawResult = (result.result as List<*>)[0] as Barcode
        Logger2.logWarn("onScanResultCallback", rawResult.rawValue)
        //处理扫描结果
        dealScanResult(rawResult.rawValue)
    }


    /**
     * 处理扫描结果
     */
    fun dealScanResult(rawResult_text: String?) {
        // Checks run in order and the first one that matches wins: empty text, then a book link in
        // test or staging, then a JSON transfer token, then the device-code path.
        Logger2.logWarn("dealScanResult", rawResult_text)
        if (TextUtils.isEmpty(rawResult_text)) {
            msgHandler.sendEmptyMessage(MSG_WHAT_CODE_RESULT_NULL)
            return
        }

        //扫描二维码跳转到http链接
        if (ConfigUtils.isRegionTest() || ConfigUtils.isRegionStaging()) {
            if (rawResult_text!!.isNotEmpty() && rawResult_text.startsWith("http")) {

                // 符合product/book的URL，打开网页
                var urlPrefix = rawResult_text
                val slashIndex = rawResult_text.lastIndexOf("/")
                if (slashIndex != -1) {
                    urlPrefix = rawResult_text.substring(0, slashIndex)
                }
                if (urlPrefix.endsWith("product/book")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rawResult_text)))
                        openedBookPage = true
                        return
                    } catch (e: Exception) {
                    }
                }
            }
        }

        //设备转移码
        try {
            // Text that is not JSON, or JSON without a non-empty deviceTransferToken, falls
            // through to the device-code path.
            val transferToken: String? =
                SafeJsonObject(rawResult_text, 0).optString("deviceTransferToken")
            if (!TextUtils.isEmpty(transferToken)) {
                DeviceManager.getInstance().post(DeviceTransferTask(10, transferToken!!, this, false))
                return
            }
        } catch (e: Exception) {
        }
        deviceBindTypeResult = rawResult_text!!
        // The extracted segment becomes SCAN_CODE_UUID. The segment and the raw text are reported
        // with EVENT_090101 before the empty check, so unsupported codes are reported too.
        val urlSegment = SdkUtils.extractUrlSegment(rawResult_text)
        val scanContent = deviceBindTypeResult
        OooO0o_2.OooOooO(
            EventReporter.EVENT_090101,
            "content",
            scanContent,
            "result",
            urlSegment
        )
        //扫码为空
        if (TextUtils.isEmpty(urlSegment)) {
            // No segment means the code is not a supported device code. The dialog offers a manual
            // add (ScanDialogClickListener kind 2) or cancel (kind 3).
            val message =
                getString(R.string.device_no_support_code)
            showNoAutoAddDialog(message)
            return
        }
        bundle.putString("SCAN_CODE_UUID", urlSegment)
        bundle.putString("SCAN_CODE_RESULT", deviceBindTypeResult)
        // When the caller set isNetWorkBad, the status lookup is tried only while online. Offline,
        // a toast shows and scanning resumes.
        val isNetWorkBad: Boolean = bundle.getBoolean("isNetWorkBad", false)
        if (isNetWorkBad) {
            bundle.putString("SCAN_CODE_UUID", urlSegment)
            if (!CommonUtils.isNetworkConnected(this)) {
                showToastMessage(getString(R.string.toast_network_error))
                scanController.setAnalyzeImage(true)
            } else {
                setLoadingVisible(true)
                DeviceManager.getInstance().getDeviceStatus(urlSegment, ScanCodeResultCallback(this, urlSegment))
            }
        } else {
            // Maps the code text to a type name and then to a numeric id.
            deviceType = DistributionTypeResolver.toDeviceTypeId(
                DistributionTypeResolver.resolveDeviceType(deviceBindTypeResult)
            )
            // Type 16 skips the network. The bundle gets the type extras, SCAN_CODE 1, a
            // DistributionType from resolveDeviceStatus(-1, segment), and a status holding the
            // serial and device type. Then PowerOnActivity starts and this screen closes.
            if (deviceType == 16) {
                //该类型不通过sdk 请求网络方式判断绑定状态
                val intent = Intent()
                DistributionTypeResolver.putDeviceTypeExtras(
                    DistributionTypeResolver.resolveDeviceType(deviceBindTypeResult), bundle
                )
                bundle.putInt("SCAN_CODE", 1)
                val deviceStatus: Int = ScanCodeUtil.resolveDeviceStatus(
                    -1,
                    urlSegment
                )
                bundle.putInt("DistributionType", deviceStatus)
                val status = GetScanCodeDeviceStatus(
                    ScanCodeUtil.getStatusSerial(
                        deviceBindTypeResult
                    ), "", "", "", "", "", -1, deviceType, ""
                )
                bundle.putSerializable("SCAN_DEVICE_STATUS", status)
                intent.setClass(this, PowerOnActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
                return
            }
            // The token relay request is posted for every type other than 16, before the network
            // check.
            DeviceManager.getInstance().getTokenRelay(ReleaseCallback(3), deviceType)
            if (!CommonUtils.isNetworkConnected(this)) {
                //无网络
                val last4ScanUrl: String = SdkUtils.extractUrlSegment(deviceBindTypeResult)
                // Example: ABCD123456789012EF matches (4 letters, 12 digits, 2 letters, no tail).
                // A segment of 16 digits does not match, so scanning resumes.
                val pattern: Pattern =
                    Pattern.compile("[A-Za-z]{4}[0-9]{12}+[A-Za-z]{2}+.{0,2}")
                val matcher: Matcher = pattern.matcher(last4ScanUrl)
                val result: Boolean = matcher.matches()
                if (result) {
                    //4位字母 + 12位数字 + 2位字母 + 0-2位任意字符
                    val status = GetScanCodeDeviceStatus(
                        ScanCodeUtil.getStatusSerial(
                            deviceBindTypeResult
                        ), "", "", "", "", "", -1, deviceType, ""
                    )
                    // Offline with a well-formed code, the result screen is built from the scanned
                    // serial alone, with SCAN_SET_CODE 0.
                    bundle.putInt("SCAN_CODE", 1)
                    bundle.putInt("SCAN_SET_CODE", 0);
                    bundle.putSerializable("SCAN_DEVICE_STATUS", status)
                    startActivityWithBundle(ScanCodeResultShowActivity::class.java, bundle)
                    finish()
                } else {
                    //没网且格式不匹配，继续扫描
                    scanController.setAnalyzeImage(true)
                }
            } else {
                //有网络，请求网络
                setLoadingVisible(true)
                // Online, the loading view shows and ScanCodeCallback kind 1 receives the status
                // for this segment.
                DeviceManager.getInstance().getDeviceStatus(urlSegment, ScanCodeCallback(this, urlSegment, 1))
            }
        }

    }


    //选择图片回调处理
    fun processPickPhotoResult(bitmap: Bitmap?) {
        // BarcodeScanner.scanBitmap returns a task. Its success goes to PickPhotoResultHandler
        // kind 0 through ActivityCallbackDispatcher 8, and its failure goes to
        // PhotoPickerCallback. Both listeners are tied to this activity, so they are dropped when
        // it stops. Exceptions thrown while setting them up are only logged through
        // CommonHelper.sendConcat.
        if (bitmap != null) {
            try {
                //执行转换
                val result = BarcodeScanner.scanBitmap(
                    bitmap
                )
                val handler = PickPhotoResultHandler(this, 0)
                result.addOnSuccessListener(
                    this,
                    ActivityCallbackDispatcher(
                        handler,
                        8
                    )
                )
                result.addOnFailureListener(this, PhotoPickerCallback(this))
            } catch (e: Exception) {
                CommonHelper.sendConcat(
                    "exception=", e.message, "processPickPhotoResult"
                )
            }
        }
    }


    fun showNoAutoAddDialog(title: String?) {
        //添加设备按钮点击事件
        CommonUtils2.createMessageDialog(
            this, getString(R.string.alert_tips),
            title, getString(R.string.com_add_device_no_auto),
            ScanDialogClickListener(
                this,
                2
            ), getString(R.string.com_cancel), ScanDialogClickListener(
                this,
                3
            ), false
        )
    }

    /**
     * Three independent checks. Request 1000 closes this screen when the result carries needFinish
     * true. Request 35 with RESULT_OK forwards the data to this screen's caller and closes.
     * requestPickPhoto decodes the picked Uri.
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
            // The stream is closed after decoding, and a file that does not decode gives null,
            // which processPickPhotoResult ignores.
            val bitmap = resolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
            processPickPhotoResult(bitmap)
        }
    }

}

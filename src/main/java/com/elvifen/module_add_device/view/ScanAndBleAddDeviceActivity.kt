/*
 * Combines QR-code scanning with a Bluetooth device search as two ways of adding a device. Camera
 * frames decoded by the base scanner reach onScanResultCallback, which pauses decoding and passes
 * the text to handleScanResult. That method either posts a transfer task, opens PowerOnActivity or
 * ScanCodeResultShowActivity, or starts a server lookup whose answer returns through
 * ScanCodeResultCallback2. A photo picked from the gallery takes the same path after
 * BarcodeScanner decodes it. On the Bluetooth side, permissions are requested first, then
 * refreshScanState starts a search and updateBleViews shows one of four panels. runAfterLoad must
 * bind the views before onBeforeLoad or updateBleViews touches them, and the shared extras bundle
 * collects every value forwarded to the next screen.
 */
package com.elvifen.module_add_device.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.sdk.bean.CameraInfo

import activityresult.PickVisualMediaRequest
import androidx.activity.result.ActivityResultLauncher
import contract.PickImageContract
import app.cache2.EventReporter as AnalyticsHub
import app.playback.ui.BaseScanActivity
import app.ble.BleSessionManager
import com.elvifen.module_add_device.utils.DeviceBleHelper as BleScanManager
import app.zaldavo.ActionReceiver as BluetoothStateReceiver
import app.device.DeviceState
import app.device.FileLogger
import app.device.PreferenceStore
import app.device.SdkUtils
import app.devicesetup.adapter.BleDeviceAdapter2
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.callback11.DeviceManager2
import app.core.BarcodeScanner
import app.core.ScanCodeUtil
import app.core.DistributionTypeResolver
import com.king.camera.scan.AnalyzeResult
import com.google.mlkit.vision.barcode.common.Barcode
import app.settings.FlagProvider
import bitmappool.ReleaseCallback
import app.task.DeviceTransferTask
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.DisplayUtils

import java.util.regex.Pattern

class ScanAndBleAddDeviceActivity : BaseScanActivity() {

    var pendingPermissionCheck = true
    /**
     * Registered while the activity is being constructed, because registerForActivityResult has to
     * be called before the activity reaches STARTED; picked results go to ScanAndBleCallbacks.
     */
    val settingsLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(PickImageContract(), ScanAndBleCallbacks(this))
    /**
     * Sent by handleScanResult when the decoded text is empty; it and the codes below are handled
     * by messageHandler's ScanAndBleHandlerCallback.
     */
    val msgEmptyScan = 4097
    val secondMessageCode = 4098
    val thirdMessageCode = 4099
    val fourthMessageCode = 4100
    // The 4G package lookup answered 1201 (ScanCodeResultCallback2 kind 1): it is asked again.
    val msgRetry = 4101
    val messageHandler: Handler = Handler(ScanAndBleHandlerCallback(this, 3))
    /**
     * Replaced by the launching intent's extras in onBeforeLoad, then filled with the SCAN_CODE_*
     * and status keys before being passed to the next activity.
     */
    var extras = Bundle()
    var scanResult: String = ""

    /**
     * Starts at 2 and is handed to getTokenRelay in runAfterLoad; handleScanResult overwrites it
     * with the device type resolved from the scanned text, where 16 selects the PowerOnActivity
     * branch.
     */
    var connectType: Int = 2

    var bluetoothReceiver: BluetoothStateReceiver? = null
    var scanDeviceStatus: GetScanCodeDeviceStatus? = null
    // Set by ScanAndBleDialogClickListener's default kind: the dialog closed by the user, with any
    // pending reopen cleared.
    var dismissedByUser = false
    var reopenPending = false
    // The Bluetooth search's permission steps (ScanAnimationRunnable's last kind, after location is
    // granted): set once they have run through.
    var scanStarted = false
    var scanFinished = false

    /**
     * The Bluetooth explanation (PermissionRequestCallback kind 0, on a refused Bluetooth
     * permission) is due until the user has closed it once.
     */
    val bleRequired: Boolean
        get() = !dismissedByUser

    /** Fine and coarse location are both granted, as the search needs them. */
    val locationGranted: Boolean
        get() = tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") &&
            tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Unregisters the Bluetooth receiver if one was set, stops any running BLE scan, then finishes
     * and cancels the scan-line animation.
     */
    override fun finish() {
        bluetoothReceiver?.let { unregisterReceiver(it) }
        // getScanner() may return null, so the scan is cleared only when a scanner exists.
        if (BleScanManager.getInstance().getScanner() != null) {
            BleScanManager.getInstance().getScanner().clearScan()
        }
        super.finish()
        objectAnimator.cancel()
    }

    /**
     * The dialog's two buttons are handled by ScanAndBleDialogClickListener kinds 5 and 6.
     */
    fun showFailureDialog(message: String) {
        CommonUtils2.createMessageDialog(
            this,
            getString(R.string.alert_tips),
            message,
            getString(R.string.com_add_device_no_auto),
            ScanAndBleDialogClickListener(this, 5),
            getString(R.string.com_cancel),
            ScanAndBleDialogClickListener(this, 6),
            false
        )
    }

    override fun onScanResultCallback(result: AnalyzeResult<*>) {
        // Decoding is switched off first so that further frames cannot trigger handleScanResult
        // again while this result is being handled. Every path that wants scanning to continue
        // must switch image analysis back on (setAnalyzeImage(true)).
        scanController.setAnalyzeImage(false)
        // Only the first barcode of the result list is used; the cast expects the analyzer to
        // deliver a List of ML Kit Barcode objects.
        FileLogger.logWarn(
            "onScanResultCallback",
            ((result.result as List<*>)[0] as Barcode).rawValue,
        )
        handleScanResult(((result.result as List<*>)[0] as Barcode).rawValue)
    }

    /**
     * Called at the end of runAfterLoad, so every lateinit view is already bound here.
     */
    override fun onBeforeLoad() {
        val extras = intent.extras
        // The activity requires launch extras; a start without them fails at this non-null
        // assertion.
        this.extras = extras!!
        extras.getInt("deviceTypeID")
        // ScanAndBleClickListener kinds separate the handlers: 1 back, 2 the submit icon, 3 the
        // permission status text, 4 the gallery button, 0 the "cannot find QR code" text.
        ivBack?.setOnClickListener(ScanAndBleClickListener(this, 1))
        ivSubmit?.setImageResource(R.drawable.ic_btn_sn_black)
        ivSubmit?.setVisibility(View.VISIBLE)
        ivSubmit?.setOnClickListener(ScanAndBleClickListener(this, 2))
        tvPermisssonsStatus2.setOnClickListener(ScanAndBleClickListener(this, 3))
        if (firebaseHelper == null) {
            firebaseHelper = com.google.firebase.messaging.o00Ooo_2(this)
        }
        // When OoooOOo() returns true and the helper's OoooOOo field is set, Ooooo0o is called
        // with the com_hostpot_alert string and a FlagProvider(3).
        if (firebaseHelper!!.OoooOOo()) {
            FileLogger.logWarn("tag", "--->ap---14----")
            val helper = firebaseHelper!!
            val flagProvider = FlagProvider(3)
            if (helper.OoooOOo != null) {
                val displayMessage =
                    (helper.OoooOOO as Context).getString(R.string.com_hostpot_alert)
                helper.Ooooo0o(displayMessage, flagProvider)
            }
        }
        ivScanSelectPic.setOnClickListener(ScanAndBleClickListener(this, 4))
        // For the South Asia region with a China user, the manual-entry hint shows at once;
        // otherwise ScanAnimationRunnable kind 1 is posted to run after 10 seconds (10000 ms).
        if (ConfigUtils.isSouthAsiaRegion() && DeviceManager2.isChinaUser()) {
            tvCannotFindQrcode.text = getString(R.string.add_device_manual_click)
            tvCannotFindQrcode.visibility = View.VISIBLE
        } else {
            handler.postDelayed(ScanAnimationRunnable(this, 1), 10000L)
        }
        tvCannotFindQrcode.setOnClickListener(ScanAndBleClickListener(this, 0))
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data, and taps on its rows go to ScanAndBleCallbacks.
        bleAdapter = BleDeviceAdapter2(R.layout.item_bt_device_2, null)
        recyclerView.adapter = bleAdapter
        bleAdapter!!.setOnItemClickListener(ScanAndBleCallbacks(this))
    }

    /**
     * Views are bound first; without a scan controller the method returns before the camera
     * permission is requested, and the grant result goes to PermissionRequestCallback kind 1.
     */
    override fun onCameraPermissionGranted() {
        runAfterLoad()
        if (scanController == null) return
        subscribeAfterPermission(PermissionRequestCallback(this, 1), "android.permission.CAMERA")
    }

    override fun runAfterLoad() {
        title?.setText(getString(R.string.add_device))

        ivScanSelectPic = findViewById(R.id.ivScanSelectPic)
        tvCannotFindQrcode = findViewById(R.id.tv_cannot_find_qrcode)
        ivScanAnimation = findViewById(R.id.ivScanAnimation)

        // The scan line moves along Y from -200 to 800 pixels; the animator is only created here,
        // not started.
        objectAnimator = ObjectAnimator.ofFloat(ivScanAnimation, "translationY", -200f, 800f)

        flScan = findViewById(R.id.fl_scan)
        tvPermisssonsStatus2 = findViewById(R.id.tv_permisssons_status_2)
        recyclerView = findViewById(R.id.recyclerView)
        llPermisssonsBt = findViewById(R.id.ll_permisssons_bt)
        llBtSearchDevice = findViewById(R.id.ll_bt_search_device)
        llBtAddDevice = findViewById(R.id.ll_bt_add_device)
        rlBtNoDevice = findViewById(R.id.rl_bt_no_device)

        // The scan area is a square whose side is the usable width minus 32 dp, for example 1080
        // px at density 3 gives 1080 − 96 = 984 px.
        val width = DisplayUtils.getUsableWidth(this)
        val height = width - DisplayUtils.dpToPxInt(32, this)
        flScan.layoutParams.height = height
        val color = resources.getColor(R.color.bg_color_main)
        val radius = DisplayUtils.dpToPxInt(12, this)
        // Square background with the main color and a rounded transparent cut-out
        val bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = RectF(0f, 0f, height.toFloat(), height.toFloat())
        paint.color = color
        canvas.drawRect(rect, paint)
        // CLEAR mode erases everything inside the rounded rectangle, so only the four corners
        // outside the 12 dp radius keep the main color and frame the camera preview.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        val drawable = BitmapDrawable(resources, bitmap)
        flScan.background = drawable
        // Uses the current connectType, which is the initial 2 unless a scan has already changed
        // it.
        DeviceManager2.getInstance().getTokenRelay(ReleaseCallback(3), connectType)
        onBeforeLoad()
    }

    /**
     * The panels are updated first; from API 31 (Android 12) the runtime pair BLUETOOTH_CONNECT
     * and BLUETOOTH_SCAN is requested, on older versions BLUETOOTH, with the outcome going to
     * PermissionRequestCallback kind 0.
     */
    fun requestBluetoothPermissions() {
        updatePermissionView()
        val isSdkVersionAboveOrEqualS = Build.VERSION.SDK_INT >= 31
        val permissions = if (isSdkVersionAboveOrEqualS) {
            arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
        } else arrayOf("android.permission.BLUETOOTH")

        subscribeAfterPermission(PermissionRequestCallback(this, 0), *permissions)
    }

    /**
     * Bluetooth and location are granted: the Bluetooth search starts, or the page shows that
     * Bluetooth is still off.
     */
    fun onScanComplete() {
        refreshScanState()
    }

    /**
     * With Bluetooth off, only panel 0 is shown and no search starts; otherwise the scanner is
     * given a timeout of 100000 and reports found devices to DeviceScanDispatcher kind 5.
     */
    fun refreshScanState() {
        if (!BleSessionManager.isBluetoothEnabled()) {
            updatePermissionView()
            return
        }
        BleScanManager.getInstance().getScanner().setScanTimeout(100000)
        BleScanManager.getInstance().getScanner()
            .startScan(DeviceScanDispatcher(this, 5))
    }

    /**
     * Text is tried first as JSON carrying a deviceTransferToken, then as a URL whose extracted
     * segment identifies the device.
     */
    fun handleScanResult(scanContent: String?) {
        FileLogger.logWarn("dealScanResult", scanContent)
        var uuid: String? = null
        if (TextUtils.isEmpty(scanContent)) {
            messageHandler.sendEmptyMessage(msgEmptyScan)
            return
        }

        try {
            // Non-JSON text makes parsing throw; the exception is swallowed so control falls
            // through to the URL handling.
            val jsonObject = SafeJsonObject(scanContent, 0)
            val token = jsonObject.optString("deviceTransferToken")
            if (!TextUtils.isEmpty(token)) {
                uuid = token
            }
            if (uuid != null) {
                // A transfer token is posted as DeviceTransferTask with kind 10, and the method
                // returns without switching decoding back on.
                DeviceManager2.getInstance().post(
                    DeviceTransferTask(
                        10,
                        uuid,
                        this
                    )
                )
                return
            }
        } catch (ignored: Exception) {
        }

        scanResult = scanContent!!
        // uuid is reused: from here on it holds the URL segment rather than a token.
        uuid = SdkUtils.extractUrlSegment(scanResult)
        // Reports the analytics event with the raw content and the extracted segment before any
        // branch is taken.
        androidx.core.provider.OooO0o_2.OooOooO(
            AnalyticsHub.EVENT_090101,
            "content",
            scanResult,
            "result",
            uuid
        )
        // An empty segment from extractUrlSegment means the code is not one this flow accepts. The
        // failure dialog is shown and decoding stays disabled from onScanResultCallback until the dialog's
        // listeners act.
        if (TextUtils.isEmpty(uuid)) {
            val errorMessage = getString(R.string.device_no_support_code)
            showFailureDialog(errorMessage)
        } else {
            extras.putString("SCAN_CODE_UUID", uuid)
            extras.putString("SCAN_CODE_RESULT", scanResult)
            // When the caller flagged a bad network, the 4G package is looked up through getPackageInfo
            // with callback mode 1. The normal branch uses getDeviceStatus with mode 0 instead.
            if (extras.getBoolean("isNetWorkBad", false)) {
                extras.putString("SCAN_CODE_UUID", uuid)
                if (!CommonUtils.isNetworkConnected(this)) {
                    showToastMessage(getString(R.string.toast_network_error))
                    // Offline in the bad-network flow, the user gets a toast and decoding resumes
                    // so another code can be scanned.
                    scanController.setAnalyzeImage(true)
                } else {
                    setLoadingVisible(true)
                    val mgr = DeviceManager2.getInstance()
                    mgr.getPackageInfo(uuid, ScanCodeResultCallback2(this, uuid, 1))
                }
            } else {
                connectType = DistributionTypeResolver.toDeviceTypeId(
                    DistributionTypeResolver.resolveDeviceType(scanResult)
                )
                // Type 16 leaves for PowerOnActivity right away, without any network call,
                // carrying SCAN_CODE 1, the DistributionType from resolveDeviceStatus(-1, uuid)
                // and a status object holding only the serial, -1 and connectType.
                if (connectType == 16) {
                    val intent = Intent()
                    val deviceType = DistributionTypeResolver.resolveDeviceType(scanResult)
                    DistributionTypeResolver.putDeviceTypeExtras(
                        deviceType,
                        extras
                    )
                    extras.putInt("SCAN_CODE", 1)
                    val result = ScanCodeUtil.resolveDeviceStatus(-1, uuid)
                    extras.putInt("DistributionType", result)
                    val statusObj = GetScanCodeDeviceStatus(
                        ScanCodeUtil.getStatusSerial(scanResult),
                        "",
                        "",
                        "",
                        "",
                        "",
                        -1,
                        connectType,
                        ""
                    )
                    extras.putSerializable("SCAN_DEVICE_STATUS", statusObj)
                    intent.setClass(this, PowerOnActivity::class.java)
                    intent.putExtras(extras)
                    startActivity(intent)
                    finish()
                    return
                }
                // Offline, the segment is accepted only if it matches four letters, twelve digits,
                // two letters and up to two further characters; "ABCD123456789012EF" (18
                // characters) passes, "ABC123" fails and decoding resumes.
                if (!CommonUtils.isNetworkConnected(this)) {
                    val segment = SdkUtils.extractUrlSegment(scanResult)
                    val pattern =
                        Pattern.compile("[A-Za-z]{4}[0-9]{12}+[A-Za-z]{2}+.{0,2}")

                    if (pattern.matcher(segment).matches()) {
                        val status = GetScanCodeDeviceStatus(
                            ScanCodeUtil.getStatusSerial(scanResult),
                            "",
                            "",
                            "",
                            "",
                            "",
                            -1,
                            connectType,
                            ""
                        )
                        // The offline status object is built like the type-16 one, and
                        // SCAN_SET_CODE 0 is added for ScanCodeResultShowActivity.
                        extras.putInt("SCAN_CODE", 1)
                        extras.putInt("SCAN_SET_CODE", 0)
                        extras.putSerializable("SCAN_DEVICE_STATUS", status)
                        startActivityWithBundle(
                            ScanCodeResultShowActivity::class.java,
                            extras
                        )
                        finish()
                    } else {
                        scanController.setAnalyzeImage(true)
                    }
                } else {
                    // Online, the loader stays visible while getDeviceStatus runs;
                    // ScanCodeResultCallback2 with mode 0 handles the answer.
                    setLoadingVisible(true)
                    DeviceManager2.getInstance().getDeviceStatus(uuid, ScanCodeResultCallback2(this, uuid, 0))
                }
            }
        }
    }

    /**
     * Opens this app's system details page, built from its package name, and closes the scan
     * screen.
     */
    fun openAppSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
        finish()
    }

    /**
     * Bluetooth on selects panel 1 (llBtSearchDevice); off selects panel 0 (llPermisssonsBt).
     */
    fun updatePermissionView() {

        if (BleSessionManager.isBluetoothEnabled()) {
            updateBleViews(1)
            return
        }
        updateBleViews(0)
    }

    /**
     * Each state makes exactly one panel visible: 0 llPermisssonsBt, 1 llBtSearchDevice, 2
     * llBtAddDevice, 3 rlBtNoDevice. Any other value leaves every panel as it was.
     */
    fun updateBleViews(viewState: Int) {
        when (viewState) {
            0 -> {
                llPermisssonsBt.visibility = View.VISIBLE
                llBtSearchDevice.visibility = View.GONE
                llBtAddDevice.visibility = View.GONE
                rlBtNoDevice.visibility = View.GONE
            }
            1 -> {
                llPermisssonsBt.visibility = View.GONE
                llBtSearchDevice.visibility = View.VISIBLE
                llBtAddDevice.visibility = View.GONE
                rlBtNoDevice.visibility = View.GONE
            }
            2 -> {
                llPermisssonsBt.visibility = View.GONE
                llBtSearchDevice.visibility = View.GONE
                llBtAddDevice.visibility = View.VISIBLE
                rlBtNoDevice.visibility = View.GONE
            }
            3 -> {
                llPermisssonsBt.visibility = View.GONE
                llBtSearchDevice.visibility = View.GONE
                llBtAddDevice.visibility = View.GONE
                rlBtNoDevice.visibility = View.VISIBLE
            }
        }
    }



    /**
     * A null bitmap is ignored. A successful decode goes through ActivityCallbackDispatcher kind 9
     * to PickPhotoResultHandler kind 1, a failure goes to ScanAndBleCallbacks, and the listeners
     * are scoped to this activity.
     */
    fun processPickPhotoResult(bitmap: Bitmap?) {
        if (bitmap != null) {
            try {
                val observable = BarcodeScanner.scanBitmap(bitmap)
                val callback = PickPhotoResultHandler(this, 1)
                observable.addOnSuccessListener(this, ActivityCallbackDispatcher(callback, 9))
                observable.addOnFailureListener(this, ScanAndBleCallbacks(this))
            } catch (e: Exception) {
                // Exceptions thrown while starting the decode are only logged, and no dialog is
                // shown.
                CommonHelper.sendConcat("exception=", e.message, "processPickPhotoResult")
            }
        }
    }

    val requestPickPhoto = 100001
    /**
     * The three request checks are independent, and RESULT_OK is -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A successful result for request 1000 closes this screen only when it carries needFinish
        // set to true.
        if (requestCode == 1000 && resultCode == -1 && intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.getBoolean("needFinish")) finish()
        }
        // A successful result for request 35 is passed unchanged to this activity's caller before
        // finishing.
        if (requestCode == 35 && resultCode == -1) {
            setResult(-1, intent)
            finish()
        }
        // The picked image's stream is decoded to a bitmap, and the stream is closed by use.
        if (requestCode == requestPickPhoto && intent != null && intent.data != null) {
            val ins =
                contentResolver.openInputStream(intent.data!!)
            processPickPhotoResult(ins.use { BitmapFactory.decodeStream(it) })
        }
    }

    /**
     * Bound in runAfterLoad; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivScanSelectPic: View
    lateinit var tvCannotFindQrcode: TextView
    lateinit var ivScanAnimation:View
    lateinit var flScan:View
    lateinit var tvPermisssonsStatus2:View
    lateinit var recyclerView: RecyclerView

    lateinit var llPermisssonsBt:View
    lateinit var llBtSearchDevice:View
    lateinit var llBtAddDevice:View
    lateinit var rlBtNoDevice:View

    lateinit var objectAnimator: ObjectAnimator
    var bleAdapter: BleDeviceAdapter2? = null
    @JvmField var permissionDialog: androidx.appcompat.app.AlertDialog? = null
    var messageDialog: MessageDialog? = null

    var firebaseHelper: com.google.firebase.messaging.o00Ooo_2? = null


    /**
     * Stores the serial numbers of DeviceState's pending items under DEVICE_LIST_FIRST_KEY when
     * the screen is created.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        useDefaultToolbar=false
        val pending = DeviceState.INSTANCE.pendingItems as List<CameraInfo>
        val first = java.util.ArrayList<String>()
        for (item in pending) {
            first.add(item.snNum)
        }
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, first);
    }


    var resumed = false
    /**
     * Stops the BLE search while the screen is hidden; onRestart starts it again.
     */
    override fun onPause() {
        super.onPause()
        if (BleScanManager.getInstance().getScanner() != null) {
            BleScanManager.getInstance().getScanner().clearScan()
        }
        resumed = false
    }

    override fun onRestart() {
        super.onRestart()
        // Starts the search again after the screen returns from the background, or shows panel 0
        // if Bluetooth was turned off meanwhile.
        refreshScanState()
    }

    var pendingBluetoothRequest = false

    var pendingScanResume = false

    /**
     * Each flag is cleared as it is used, so decoding is re-enabled and the Bluetooth permissions
     * are re-requested only once per time the flag is set.
     */
    override fun onResume() {
        super.onResume()
        if (pendingScanResume) {
            scanController!!.setAnalyzeImage(true)
            pendingScanResume = false
        }

        if (pendingBluetoothRequest) {
            pendingBluetoothRequest = false
            requestBluetoothPermissions()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_and_ble_add_device
    }

}

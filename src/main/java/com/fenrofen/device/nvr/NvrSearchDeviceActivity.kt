/*
 * Searches for devices to add and shows what it finds. onCreate inflates the layout, onBeforeLoad
 * reads the "key" and "cameraInfo" extras and, only in the test region, loads product kinds from a
 * cache younger than a day or from the server. runAfterLoad binds the views, shows the connect-NVR
 * and connect-router rows according to bits of cameraInfo.rwm, and attaches an adapter over
 * deviceList. It then shows the searching state, starts the view model's search and observes its
 * status, error and result LiveData. The three show methods switch which of the search and result
 * layouts is visible.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceData
import com.fenrofen.sdk.bean.Devices
import com.fenrofen.sdk.bean.ProductKinds
import com.fenrofen.sdk.bean.TypeNameValue
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import app.core.ScreenSize
import maps.delegate.CallbackDispatcher
import app.bridge.AlarmModeCallback as CallbackAdapter
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.CommonUtils3
import app.nvr.settings.NvrSearchAdapter
import app.nvr.settings.NvrSearchClickListener
import app.nvr.settings.NvrSearchDeviceCallback
import app.nvr.settings.NvrSearchDeviceResultCallback
import app.nvr.settings.NvrSearchDeviceViewModelLambda
import app.nvr.settings.NvrController as WatchPositionViewModel
import app.callback11.DeviceManager
import androidx.activity.viewModels
import app.device.PreferenceStore

class NvrSearchDeviceActivity : BaseActivity() {
    /**
     * Read from the "key" extra. An empty key makes runAfterLoad fetch and observe watch
     * positions.
     */
    @JvmField var key = ""
    var cameraInfo: CameraInfo? = null
    private var currentDevice: Devices? = null
    val viewModel: WatchPositionViewModel by viewModels()
    var productKinds: ProductKinds? = null
    /**
     * Handed to the search adapter in runAfterLoad as its items.
     */
    val deviceList = ArrayList<Any>()
    private val itemClickListener = CallbackDispatcher(this, 14)

    private lateinit var tvNotFound: TextView
    private lateinit var tvNotFound2: TextView
    private lateinit var tvConnectNvr: TextView
    private lateinit var ivSearch: ImageView
    private lateinit var ivSearchRotate: ImageView
    lateinit var ivLoading: ImageView
    lateinit var ivRetry: ImageView
    lateinit var layoutSearchDevice: View
    lateinit var layoutSearchResult: View
    lateinit var layoutConnectNvr: View
    lateinit var layoutConnectRouter: View
    private lateinit var recyclerView: RecyclerView

    override fun onBeforeLoad() {
        // If there are no extras, key keeps its empty default.
        intent.extras?.getString("key", "")?.let { key = it }
        // The cast throws ClassCastException if the extra is some other Serializable type.
        intent.extras?.getSerializable("cameraInfo")?.let { cameraInfo = it as CameraInfo }
        // Outside the test region, product kinds are neither read from cache nor loaded.
        if (!ConfigUtils.isRegionTest()) return
        // The cache counts as fresh for 24*60*60*1000 = 86,400,000 ms after its stored time. An
        // older cache falls through to the server request below.
        if (System.currentTimeMillis() - PreferenceStore.getLong("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME") < 24*60*60*1000L) {
            // A fresh timestamp with empty cached JSON still goes to the server.
            if (!TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA", ""))) {
                productKinds = CommonUtils.fromJsonSafe(ProductKinds::class.java, PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA", ""))
                selectDefaultDevice()
            } else {
                DeviceManager.getInstance().getMainAddProductList(CallbackAdapter(this, 12))
            }
            // Stops the fresh-cache path from also reaching the second server request below.
            return
        }
        DeviceManager.getInstance().getMainAddProductList(CallbackAdapter(this, 12))
    }

    /**
     * Only binds views, so it must run after setContentView. runAfterLoad calls it first.
     */
    override fun onAfterLoad() {
        layoutSearchDevice = findViewById(R.id.layoutSearchDevice)
        ivSearch = findViewById(R.id.ivSearch)
        ivSearchRotate = findViewById(R.id.ivSearchRotate)
        tvNotFound = findViewById(R.id.tvNotFound)
        layoutSearchResult = findViewById(R.id.layoutSearchResult)
        ivLoading = findViewById(R.id.ivLoading)
        ivRetry = findViewById(R.id.ivRetry)
        recyclerView = findViewById(R.id.recyclerView)
        tvNotFound2 = findViewById(R.id.tvNotFound2)
        layoutConnectNvr = findViewById(R.id.layoutConnectNvr)
        tvConnectNvr = findViewById(R.id.tvConnectNvr)
        layoutConnectRouter = findViewById(R.id.layoutConnectRouter)
    }

    override fun runAfterLoad() {
        onAfterLoad()
        title?.setText(getString(R.string.add_camera))
        if (TextUtils.isEmpty(key)) {
            viewModel.fetchWatchPositions().observe(this, FunctionObserver(NvrSearchDeviceCallback(this, 0), 12))
        }
        tvNotFound.setOnClickListener(NvrSearchClickListener(this, 0))
        tvNotFound2.setOnClickListener(NvrSearchClickListener(this, 1))
        // A missing cameraInfo or rwm becomes -1. The -1 check is needed because -1 has every bit
        // set and would otherwise show both rows. Bit 0x04 shows the connect-NVR row and bit 0x08
        // the connect-router row, so rwm 12 (0x0C) shows both and rwm 4 shows only the NVR row.
        val rwm = cameraInfo?.rwm ?: -1
        if (rwm != -1 && 0x04 == (rwm and 0x04)) {
            layoutConnectNvr.setVisibility(View.VISIBLE)
            // For devTypeID 17 the label swaps the case-sensitive text "NVR" for "Base".
            if (cameraInfo != null && cameraInfo!!.devTypeID == 17) {
                tvConnectNvr.setText(tvConnectNvr.text.toString().replace("NVR", "Base", false))
            }
        } else {
            layoutConnectNvr.setVisibility(View.GONE)
        }
        if (rwm != -1 && 0x08 == (rwm and 0x08)) layoutConnectRouter.setVisibility(View.VISIBLE) else layoutConnectRouter.setVisibility(View.GONE)
        layoutConnectNvr.setOnClickListener(NvrSearchClickListener(this, 2))
        layoutConnectRouter.setOnClickListener(NvrSearchClickListener(this, 3))
        val adapter = NvrSearchAdapter(this)
        adapter.items = deviceList
        adapter.listener = itemClickListener
        recyclerView.setAdapter(adapter)
        OooO0o_2.OooOoO0(recyclerView)
        ivSearch.setOnClickListener(NvrSearchClickListener(this, 4))
        ivRetry.setOnClickListener(NvrSearchClickListener(this, 5))
        // Shows the searching state before the search starts. The observers are added afterwards,
        // but LiveData hands its latest value to a new active observer, so the last emission made
        // in between still arrives.
        showSearching()
        viewModel.startSearch()
        viewModel.statusLive.observe(this, FunctionObserver(NvrSearchDeviceCallback(this, 1), 12))
        viewModel.errorLive.observe(this, FunctionObserver(NvrSearchDeviceResultCallback(this, adapter, 0), 12))
        viewModel.resultLive.observe(this, FunctionObserver(NvrSearchDeviceResultCallback(this, adapter, 1), 12))
    }

    // Picks the first device of the first product kind and stores it as the current device
    fun selectDefaultDevice() {
        // Runs only while no device is chosen. Each level (kinds, detail, devices) must be
        // non-null and non-empty, and a cast throws if an element has another type. Choosing a
        // device also stores productKinds.ossPath in ScreenSize.stringSetting.
        if (currentDevice == null && productKinds != null && productKinds!!.productKind != null && productKinds!!.productKind.size > 0) {
            val kind = productKinds!!.productKind[0] as TypeNameValue
            if (kind.detail != null && kind.detail.size > 0) {
                val deviceData = kind.detail[0] as DeviceData
                if (deviceData.devices != null && deviceData.devices.size > 0) {
                    currentDevice = deviceData.devices[0] as Devices
                    currentDevice!!.deviceType
                    ScreenSize.stringSetting = productKinds!!.ossPath
                }
            }
        }
        // Writes the current device as JSON on every call, including when it was chosen by an
        // earlier call.
        if (currentDevice != null) {
            PreferenceStore.putString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE", CommonUtils.toJsonOrNull(currentDevice!!))
        }
    }

    /**
     * Search layout with the rotating overlay image; the result layout is hidden.
     */
    fun showSearching() {
        layoutSearchDevice.setVisibility(View.VISIBLE)
        layoutSearchResult.setVisibility(View.GONE)
        ivSearchRotate.setVisibility(View.VISIBLE)
        CommonUtils3.loadResourceImage(ivSearch, R.drawable.add_wired_device_loading_search)
        CommonUtils3.loadResourceImage(ivSearchRotate, R.drawable.add_device_loading)
    }

    /**
     * Result layout with the retry icon showing and the loading image hidden.
     */
    fun showSearchResultRetry() {
        layoutSearchDevice.setVisibility(View.GONE)
        layoutSearchResult.setVisibility(View.VISIBLE)
        ivRetry.setVisibility(View.VISIBLE)
        ivLoading.setVisibility(View.GONE)
    }

    /**
     * Search layout without the rotating overlay; ivSearch switches to the retry image.
     */
    fun showSearchRetry() {
        layoutSearchDevice.setVisibility(View.VISIBLE)
        layoutSearchResult.setVisibility(View.GONE)
        ivSearchRotate.setVisibility(View.GONE)
        CommonUtils3.loadResourceImage(ivSearch, R.drawable.nvr_search_retry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_search_device)
        // Reads key and cameraInfo before runAfterLoad, which uses them to decide on fetching
        // watch positions and on the rwm rows.
        onBeforeLoad()
        runAfterLoad()
    }

    companion object { const val DEFAULT_VALUE = 0 }
}

/*
 * Shows and edits the AI analysis settings of one camera, named by a CameraInfo passed in the
 * intent. onCreate sets the layout and calls runAfterLoad, which reads that CameraInfo, attaches
 * listeners to the switches and save button, then starts loadAiInfo. Every request method shows
 * the loading state and sends cameraInfoList.deviceID through DeviceManager or UserRequestManager,
 * handing the result to a callback object that holds this activity. Because cameraInfoList is
 * lateinit, no request method may run before runAfterLoad.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import app.core.GsonUtil
import app.callback11.DeviceManager
import kotlin.lazy
import app.callback11.UserRequestManager

class AiAnalyzeActivity : BaseActivity() {
    companion object {
        const val DEFAULT_ACTIVITY_INDEX: Int = 0

        // "1" means the switch is on
        @JvmStatic
        fun applySwitchState(activity: AiAnalyzeActivity, switchButton: SwitchButton, state: String) {
            // Only the exact string "1" turns the switch on; "0", "-1", null-like text or any
            // other value turns it off.
            if (state == "1") {
                activity.setSwitchStateSilently(switchButton, true)
            } else {
                activity.setSwitchStateSilently(switchButton, false)
            }
        }
    }

    /**
     * Assigned in runAfterLoad; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cameraInfoList: CameraInfo
    /**
     * Each view field is resolved once, on first access of value, by a provider given this
     * activity and a number; callers cast the result at each use.
     */
    @JvmField
    val aiSwitch = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 0))

    @JvmField
    val faceSwitch = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 2))

    @JvmField
    val vehicleSwitch = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 3))

    @JvmField
    val humanSwitch = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 4))

    @JvmField
    val totalSwitch = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 5))

    @JvmField
    val saveButton = lazy(AiAnalyzeViewProvider(this@AiAnalyzeActivity, 6))

    @JvmField
    val faceSwitchLabel = lazy(
        AiAnalyzeViewProvider(
            this@AiAnalyzeActivity,
            7
        )
    )

    @JvmField
    val vehicleSwitchLabel = lazy(
        AiAnalyzeViewProvider(
            this@AiAnalyzeActivity,
            8
        )
    )

    @JvmField
    val humanSwitchLabel = lazy(
        AiAnalyzeViewProvider(
            this@AiAnalyzeActivity,
            9
        )
    )

    @JvmField
    val totalSwitchLabel = lazy(
        AiAnalyzeViewProvider(
            this@AiAnalyzeActivity,
            1
        )
    )

    /**
     * Starts at -1 before anything is loaded.
     */
    @JvmField
    var projectIndex: Int = -1
    /**
     * The project fields start at "-1"; saveAiProjects sends whatever they hold at that moment.
     */
    @JvmField
    var projectId: String = "-1"
    @JvmField
    var vehicleState: String = "-1"
    @JvmField
    var humanState: String = "-1"
    @JvmField
    var faceState: String = "-1"
    @JvmField
    var defaultLevel: String? = "0"

    /**
     * Messages posted to this handler are processed by an ActivityMessageHandler bound to this
     * activity with code 3.
     */
    @JvmField
    val uiHandler: Handler =
        Handler(ActivityMessageHandler(this@AiAnalyzeActivity, 3))

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_setting_ai))
        // Throws if the intent has no extras or no "cameraInfo" entry; it must run before any
        // listener can start a request.
        cameraInfoList = intent.extras!!.getSerializable("cameraInfo") as CameraInfo
        (aiSwitch.value as SwitchButton).setOnCheckedChangeListener(AiAnalyzeSwitchListener(this, 0))
        getTotalSwitch().setOnCheckedChangeListener(AiAnalyzeSwitchListener(this, 1))
        (humanSwitch.value as SwitchButton).setOnCheckedChangeListener(AiAnalyzeSwitchListener(this, 2))
        (vehicleSwitch.value as SwitchButton).setOnCheckedChangeListener(AiAnalyzeSwitchListener(this, 3))
        (faceSwitch.value as SwitchButton).setOnCheckedChangeListener(AiAnalyzeSwitchListener(this, 4))
        // Disable-click listeners are set apart from the checked listeners and numbered 0 to 3 on
        // their own scale.
        getTotalSwitch().setDisableClickListener(AiAnalyzeClickListener(this, 0))
        (humanSwitch.value as SwitchButton).setDisableClickListener(AiAnalyzeClickListener(this, 1))
        (vehicleSwitch.value as SwitchButton).setDisableClickListener(AiAnalyzeClickListener(this, 2))
        (faceSwitch.value as SwitchButton).setDisableClickListener(AiAnalyzeClickListener(this, 3))
        getSaveButton().setOnClickListener(ClickDispatcher(this, 5))
        // Loading starts last, once cameraInfoList is set and every listener is attached.
        loadAiInfo()

    }

    /**
     * Fetches the device's AI project list; switchOn only travels to the callback and is not sent
     * in this request.
     */
    fun requestAiSwitch(switchOn: Boolean) {
        setLoadingVisible(true)
        DeviceManager.getInstance().getAiProjects(
            cameraInfoList.deviceID,
            AiAnalyzeCallback(this, switchOn)
        )
    }

    fun loadAiInfo() {
        setLoadingVisible(true)
        // The same callback class is used by saveAiProjects, told apart by code 1 here and 2
        // there.
        UserRequestManager.getInstance().getAiInfo(cameraInfoList.deviceID, AiAnalyzeCallback3(this, 1))
    }

    fun getTotalSwitch(): SwitchButton = totalSwitch.value as SwitchButton
    fun getSaveButton(): TextView = saveButton.value as TextView

    fun saveAiProjects() {
        // The constructor order is id, human, vehicle, face; the DTO is serialized to JSON before
        // sending.
        val projectsDTO = AiAnalyzeProjectBean.ProjectsDTO(projectId, humanState, vehicleState, faceState)
        setLoadingVisible(true)
        DeviceManager.getInstance().updateAiProjects(GsonUtil.toJson(projectsDTO), cameraInfoList.deviceID, AiAnalyzeCallback3(this, 2))
    }

    fun updateAiTotalSwitch(switchValue: String?) {
        setLoadingVisible(true)
        // switchValue goes both to the server and to the callback.
        UserRequestManager.getInstance().updateAiTotalSwitch(cameraInfoList.deviceID, switchValue, SettingTextResultCallback(this, switchValue, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before runAfterLoad, which first reads the lazy view fields.
        setContentView(R.layout.activity_ai_analyze)
        runAfterLoad()
    }

}

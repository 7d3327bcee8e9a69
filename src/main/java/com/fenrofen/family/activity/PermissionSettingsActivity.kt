/*
 * Lets a user's permissions on the family's own cameras be edited, then writes them back into each
 * camera's permission and share-access maps, which are keyed by userId. runAfterLoad keeps only
 * unshared cameras that have a room id and hands them to PermissionAdapter. It also snapshots
 * their permissions as JSON and builds permissionList from the same maps. finish() rebuilds the
 * JSON from the current camera maps, and if it differs from the snapshot and forceFinish is false,
 * it asks before leaving. onConfirmSave copies permissionList entries into the maps and then
 * closes through superFinish.
 */
package com.fenrofen.family.activity

import app.ui.adapter2.PermissionAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.o00000OO_2
import app.AppSession
import app.hunting.listener.ClickDispatcher
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DevicePermission
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.fenrofen.base.util.GsonUtil
import app.listener2.PermissionDialogListener
import app.listener2.PermissionSettingsViewModelSupplier
import app.device.FileLogger
import app.nvr.settings.ObserverFunctionAdapter
import app.util.CommonUtils2
import com.fenrofen.family.viewmodel.FamilyViewModel

class PermissionSettingsActivity : BaseActivity() {

    // --- Fields ---
    val pendingPermissions = ArrayList<DevicePermissionBean?>()
    val permissionCache = HashMap<String, Any?>()
    /**
     * Replaced by the snapshot in runAfterLoad; it stays "[]" only if runAfterLoad returns early.
     */
    var originalPermissionJson = "[]"
    private var permissionList = ArrayList<DevicePermission>()
    lateinit var adapter: PermissionAdapter
    /**
     * When true, finish() skips the snapshot comparison and closes directly.
     */
    var forceFinish = false
    var userId: String = ""

    // --- ViewModel setup ---
    val viewModelDelegate = ViewModelLazy(
        FamilyViewModel::class,
        { PermissionSettingsViewModelSupplier(this, 1).invoke() as ViewModelStore },
        { PermissionSettingsViewModelSupplier(this, 0).invoke() as ViewModelProvider.Factory },
        { PermissionSettingsViewModelSupplier(this, 2).invoke() as CreationExtras }
    )
    /**
     * ViewModelLazy creates the FamilyViewModel on the first read of viewModel, here in
     * runAfterLoad.
     */
    val viewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_settings)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        title?.text = getString(R.string.device_family_permission_settings)
        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(resources.getColor(R.color.font_main, null))
        rightText?.setOnClickListener(
            ClickDispatcher(this, 0x11)
        )

        // Calling toString() on a null String gives the text "null", so missing extras produce
        // userId "null" rather than an empty string.
        userId = intent.extras?.getString("userId").toString()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!

        adapter = PermissionAdapter(this)
        adapter.settingsActivity = this
        adapter.userAccount = userId

        val defaultFamily = AppSession.getInstance().defaultFamily
        if (defaultFamily == null) {
            finish()
            return
        }

        var cameras: List<CameraInfo> = defaultFamily.familyDeviceList
        if (cameras.size > 0) {
            val filtered = ArrayList<CameraInfo>()
            for (camera in cameras) {
                // Example: of three cameras, one shared and one with an empty roomId, only the
                // third remains.
                if (!camera.isShare && !TextUtils.isEmpty(camera.roomId)) {
                    filtered.add(camera)
                }
            }
            cameras = filtered
        }

        // toMutableList gives the adapter its own list. The CameraInfo objects are still the ones
        // held by the default family, so later map writes change them too.
        adapter.cameras = cameras.toMutableList()
        // Must follow the cameras assignment, because buildPermissionList reads adapter.cameras.
        originalPermissionJson = permissionsToJson()
        // Built from the same maps, so at load it has the same content as the snapshot.
        permissionList = buildPermissionList()
        FileLogger.logWarn(className, "permissionList: $originalPermissionJson")
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))

        viewModel.errorData.observe(
            this,
            ObserverFunctionAdapter(
                o00000OO_2(this, 0x1b), 0x8
            )
        )
    }

    override fun finish() {
        // Example: the snapshot has permission 0 for device A, but A's map now holds 3 for userId;
        // the two JSON strings differ, so the dialog shows instead of closing.
        if (!forceFinish && originalPermissionJson != permissionsToJson()) {
            CommonUtils2.createMessageDialog(
                this,
                getString(R.string.alert_tips),
                getString(R.string.alert_save_changes),
                getString(R.string.com_ok),
                PermissionDialogListener(this, 0),
                getString(R.string.com_cancel),
                PermissionDialogListener(this, 1),
                true
            )
        } else {
            super.finish()
        }
    }

    // --- Permission list builder ---
    fun buildPermissionList(): ArrayList<DevicePermission> {
        val result = ArrayList<DevicePermission>()
        val cameraCount = adapter.cameras.size
        if (cameraCount > 0) {
            // filterIsInstance skips null entries in the adapter's list.
            for (camera in adapter.cameras.filterIsInstance<CameraInfo>()) {
                val permission = DevicePermission()
                permission.deviceID = camera.deviceID
                val permValue = camera.getPermissionMap().get(userId)
                // A camera with no entry for userId gets permission 0. shareCustomerAccess is
                // copied as is and may be null.
                permission.permission = permValue ?: 0
                permission.shareCustomerAccess = camera.getShareCustomerAccessMap().get(userId)
                result.add(permission)
            }
        }
        return result
    }

    fun permissionsToJson(): String {
        return GsonUtil.toJson(buildPermissionList())
    }

    // Finishes without the unsaved-changes check in finish()
    private fun superFinish() {
        // Called by onConfirmSave so that closing after a save does not run the comparison again.
        super.finish()
    }

    companion object {
        private const val INITIAL_VALUE = 0

        @JvmStatic
        fun onConfirmSave(activity: PermissionSettingsActivity, dialog: DialogInterface) {
            dialog.dismiss()
            val cameras = activity.adapter.cameras.filterIsInstance<CameraInfo>()
            for (camera in cameras) {
                val perms = activity.permissionList
                for (perm in perms) {
                    if (camera.deviceID.equals(perm.deviceID)) {
                        val permMap = camera.getPermissionMap()
                        // put replaces any existing entry for userId.
                        permMap.put(activity.userId, perm.permission)
                        val shareMap = camera.getShareCustomerAccessMap()
                        shareMap.put(
                            activity.userId,
                            perm.shareCustomerAccess
                        )
                        break
                    }
                }
            }
            // The plain finish() would compare the maps just written against the old snapshot,
            // find a difference and show the dialog again.
            activity.superFinish()
        }
    }
}

/*
 * Handles check changes from list rows, choosing the row's adapter and item by the type number
 * given at construction. Type 0 limits how many devices may be checked in an order list. Type 1
 * passes the change to the multi-device chooser. Any other type switches a scene on or off through
 * the scene repository or scene manager, with results reported through relay callbacks built on
 * the scene adapter.
 */
package com.dormelin.weeye.view.adapter

import android.widget.CompoundButton
import app.device.control.CallbackDispatcher as CallbackAdapter
import com.fenrofen.sdk.bean.CameraInfo
import app.scene.adapter.SceneHomeAdapter
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.device.upgrade.CallbackDispatcher as ResultRelay
import app.scene.SceneManager
import app.AppSession
import scene.task.SceneRepository
import app.util.ToastLogUploader

/**
 * adapterObj and itemObj are untyped and are cast separately for each type, so a type number
 * paired with the wrong objects fails with ClassCastException on the first toggle. For scene rows
 * the roles are reversed: adapterObj holds the scene and itemObj holds the adapter.
 */
class BindCheckListener(
    private val type: Int,
    private val adapterObj: Any,
    private val itemObj: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // type selects which list this listener serves
        when (type) {
            0 -> {
                val adapter = adapterObj as BindDeviceOrderAdapter
                val item = itemObj as CameraInfo
                // The count is taken before this item's flag changes. With 6 rows already checked,
                // a toast is shown and the flag stays as it was; with 5 checked, the flag follows
                // isChecked.
                val checkedCount = adapter.data.count { (it as CameraInfo).isChecked }

                if (checkedCount > 5) {
                    ToastLogUploader.getInstance().sendToastMessage(
                        0, "\u6b64\u8ba2\u5355\u8fd8\u52695\u53f0\u540d\u989d"
                    )
                } else if (isChecked) {
                    item.isChecked = true
                } else {
                    item.isChecked = false
                }
            }
            1 -> {
                val adapter = adapterObj as ChooseMoreDeviceAdapter
                val item = itemObj as CameraInfo
                ChooseMoreDeviceAdapter.setDeviceChecked(adapter, item, isChecked)
            }
            else -> {
                val item = adapterObj as CommandRequest
                val adapter = itemObj as SceneHomeAdapter
                if (isChecked) {
                    val identifier = item.id
                    // Enabling answers as disabling does: the scene list's toast of the result.
                    val callback = ResultRelay(adapter, 14)
                    SceneRepository.fetchSceneData(identifier, callback)
                } else {
                    val identifier = item.id
                    val callback = ResultRelay(adapter, 14)
                    val dispatcher = SceneRepository
                    val manager = SceneManager.getInstance()
                    val session = AppSession.getInstance()
                    val family = session.currentFamily
                    // familyId is null when the session has no current family, and it is passed on
                    // to enableScene as it is.
                    val familyId = family?.familyId
                    val uiCallback = CallbackAdapter(callback, 15)
                    manager.enableScene(familyId, identifier, false, uiCallback)
                }
            }
        }
    }
}

package com.dormelin.weeye.view.activity.user

import android.content.DialogInterface

import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.scene.bean.SceneBean as SceneItem

import app.core.removeScene
import app.callback11.DeviceManager as UserService
import presenters.PresenterCallbacks
import sceneadapter.SceneAdapter
import scenecallback.SceneRemoveCallbacks
import sdk.BindCallbackAdapter

/**
 * The types of {@code DialogClickListener3} (src/main/java) that no file of the program constructs:
 * 5 (a scene's removal from a SceneAdapter; the scene screen uses SceneDialogClickListener3) and 7
 * (binding a device to a chime from ChimeMainActivity); kept here, outside the build. Same fields
 * and type switch as the class in src/main/java.
 */
class DialogClickListener3(val type: Int, val activity: Any, val list: Any): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            5 -> {
                val item = activity as SceneItem
                val adapter = list as SceneAdapter

                removeScene(item.id, SceneRemoveCallbacks(adapter, dialog, item, 19))
            }
            7 -> {
                val Chime = activity as ChimeMainActivity
                val info = list as CameraInfo
                val presenter = Chime.presenter
                val callback = PresenterCallbacks(9, presenter, info)
                UserService.getInstance().bindDevice(info, 0, BindCallbackAdapter(callback, 15))
                dialog.dismiss()
            }
        }
    }
}

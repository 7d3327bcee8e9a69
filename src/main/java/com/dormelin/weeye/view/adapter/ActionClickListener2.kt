package com.dormelin.weeye.view.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.device.hunting.view.HuntPlayBackActivity
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.sdk.bean.FileInfo
import com.next.easynavigation.view.EasyNavigationBar
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.fragment.NewMsgSquareFragment
import app.scene.adapter.SceneLogAdapter
import app.callback11.DeviceManager
import app.zaldavo.EventHandler
import app.util.ConfigUtils
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import com.fenrofen.sdk.scene.bean.SceneLogInfo
import com.fenrofen.scene.util.SceneHelper

class ActionClickListener2(
    private val target: Any?,
    private val groupIndex: Int,
    private val childIndex: Int,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // actionType selects how target is cast: 0 expects SdShotsAdapter, 1 expects
        // SceneLogAdapter, and any other value expects EasyNavigationBar; a mismatch throws
        // ClassCastException.
        when (actionType) {
            0 -> {
                val cameraAdapter = target as SdShotsAdapter
                // groupIndex picks the section and childIndex the file inside it.
                val shotsChild = (cameraAdapter.sectionMap[groupIndex] as List<FileInfo>).get(childIndex)
                HuntPlayBackActivity.start(cameraAdapter.context, shotsChild, 1)
            }
            1 -> {
                val sceneLogAdapter = target as SceneLogAdapter
                val activity = sceneLogAdapter.activity
                // Both the tap-to-run and the automation scene lists are searched, in that order, so
                // a match in the tap-to-run list wins.
                val defaultList = ArrayList<CommandRequest>()
                if (SceneHelper.tapSceneList != null) {
                    defaultList.addAll(SceneHelper.tapSceneList!!)
                }
                if (SceneHelper.autoSceneList != null) {
                    defaultList.addAll(SceneHelper.autoSceneList!!)
                }
                val log = (sceneLogAdapter.logGroups[groupIndex] as List<SceneLogInfo>).get(childIndex)

                val find = defaultList.firstOrNull {
                    it.id == log.sceneId
                }
                if (find != null) {
                    // SceneHelper's edit state is cleared before the editor opens, as the scene
                    // log's own click does (com.fenrofen.scene.adapter.SceneLogAdapter), so it
                    // starts from the chosen scene only.
                    SceneHelper.clearSceneCache()
                    val intent = Intent(activity, SceneEditActivity::class.java)
                    // the scene being edited, which ISceneDataModelImpl reads
                    SceneHelper.sceneBean = find
                    intent.putExtra("ACTION_DATA", find)
                    activity.startActivity(intent)
                }else{
                    // A log whose scene id matches no known scene shows the offline message instead
                    // of opening the editor.
                    activity.showToast(R.string.scene_main_device_offline)
                }
            }
        }
    }
}

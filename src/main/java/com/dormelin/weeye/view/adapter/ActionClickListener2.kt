/*
 * Handles a row or tab click by branching on actionType, with groupIndex and childIndex fixed at
 * construction and read either as section and row or as tab and tab index. Type 0 opens playback
 * for a file taken from the SdShotsAdapter's sectionMap. Type 1 looks up the scene behind a
 * scene-log entry and opens the scene editor. Other types update MainActivity's tab state and then
 * switch the EasyNavigationBar tab. The listener keeps no state of its own; everything it changes
 * lives in SceneHelper, MainActivity and the navigation bar.
 */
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
        // SceneLogAdapter, and any other value expects EasyNavigationBar (a tab's click); a
        // mismatch throws ClassCastException.
        when (actionType) {
            0 -> {
                val cameraAdapter = target as SdShotsAdapter
                // sectionMap is keyed by groupIndex, so a missing section makes the cast throw,
                // and a childIndex past the list's end throws IndexOutOfBoundsException.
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

                // With both scene lists null, defaultList stays empty and every log falls through
                // to the toast branch.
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
                    // The scene is handed over twice, once as SceneHelper.sceneBean and once as
                    // the intent extra under "ACTION_DATA".
                    intent.putExtra("ACTION_DATA", find)
                    activity.startActivity(intent)
                }else{
                    // A log whose scene id matches no known scene shows the offline message instead
                    // of opening the editor.
                    activity.showToast(R.string.scene_main_device_offline)
                }
            }
            else -> {
                val index = childIndex
                val easyNavigationBar = target as EasyNavigationBar
                // Without o00ooo the tab bookkeeping is skipped and only the tab switch at the
                // bottom runs.
                if ((easyNavigationBar.o00ooo != null)) {
                    // o00ooo's target must be a MainActivity; anything else throws
                    // ClassCastException.
                    val mainActivity = easyNavigationBar.o00ooo!!.target as MainActivity
                    val tab = groupIndex
                    // Moving to any tab other than 1 stops the NewMsgSquareFragment held at
                    // fragments[1]: its handler's pending callbacks and messages are dropped and
                    // an open guide view is dismissed, so neither fires over another tab.
                    if (tab != 1) {
                        val list = mainActivity.fragments
                        var fragment = list[1]
                        if ((fragment != null) && (fragment is NewMsgSquareFragment)) {
                            fragment = fragment as NewMsgSquareFragment
                            fragment.handler.removeCallbacksAndMessages(null as Any?)
                            val guide = fragment.guideView
                            if (guide != null) {
                                guide.dismiss()
                            }
                        }
                    }
                    // useNormalIcons is cleared by the first tab click that finds it set, so the
                    // icon swap and explore-ID mark below run at most once until something sets
                    // the flag again.
                    if (mainActivity.useNormalIcons) {
                        mainActivity.useNormalIcons = false
                        // The search icon is swapped in only with a non-empty config and more than
                        // three normal icons, for example four.
                        if (ConfigUtils.isNonEmptyConfig() && (mainActivity.normalIconRes.size > 3)) {
                            mainActivity.navigationBar.OooO0o0(R.drawable.ic_tab_search)
                            if ((mainActivity.searchBean != null) && !TextUtils.isEmpty(
                                    mainActivity.searchBean.getExploreID()
                                )
                            ) {
                                DeviceManager.getInstance().mark(
                                    mainActivity.searchBean.getExploreID(),
                                    EventHandler(8)
                                )
                            }
                        }
                    }
                    // On tab 2, special-region users in test or staging regions get the store
                    // click logged with the current pending flag, the flag cleared and
                    // OooO0Oo(false) called; everyone else gets OooO0OO(2, false) instead.
                    if (tab == 2) {
                        if ((ConfigUtils.isRegionTest() || ConfigUtils.isRegionStaging()) && ConfigUtils.isSpecialRegionUser()) {
                            DeviceManager.getInstance().logStoreClick(
                                mainActivity.bottomDialogNewPending,
                                EventHandler(7)
                            )
                            if (mainActivity.bottomDialogNewPending) {
                                mainActivity.bottomDialogNewPending = false
                            }
                            mainActivity.navigationBar.OooO0Oo(false)
                        } else {
                            mainActivity.navigationBar.OooO0OO(2, false)
                        }
                    }
                    // The return keeps the tab switch from running twice, since the line after
                    // this block makes the same call.
                    easyNavigationBar.OooO0O0(index, false, true)
                    return
                }
                easyNavigationBar.OooO0O0(index, false, true)
            }
        }
    }
}

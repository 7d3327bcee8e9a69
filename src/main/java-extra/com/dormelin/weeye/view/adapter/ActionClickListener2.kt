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

/**
 * The action of {@code ActionClickListener2} (src/main/java) that no file of the program
 * constructs: any type other than 0 and 1, a tab click of EasyNavigationBar (through the bar's
 * obfuscated internals, which the served library doesn't expose); kept here, outside the build.
 * Same fields and type switch as the class in src/main/java.
 */
class ActionClickListener2(
    private val target: Any?,
    private val groupIndex: Int,
    private val childIndex: Int,
    private val actionType: Int
) {
    fun onClick(view: View) {
        when (actionType) {
            else -> {
                // In this branch, childIndex is the tab to select and groupIndex is the tab being
                // compared against.
                val index = childIndex
                val easyNavigationBar = target as EasyNavigationBar
                if ((easyNavigationBar.o00ooo != null)) {
                    val mainActivity = easyNavigationBar.o00ooo!!.target as MainActivity
                    val tab = groupIndex
                    if (tab != 1) {
                        val list = mainActivity.fragments
                        // The fragment at index 1 is assumed to exist in mainActivity.fragments;
                        // leaving it cancels its pending handler work.
                        var fragment = list[1]
                        if ((fragment != null) && (fragment is NewMsgSquareFragment)) {
                            fragment = fragment as NewMsgSquareFragment
                            fragment.handler.removeCallbacksAndMessages(null as Any?)
                            val guide = fragment.guideView
                            if (guide != null) {
                                guide.OooO00o()
                            }
                        }
                    }
                    if (mainActivity.useNormalIcons) {
                        // The flag is cleared first so the icon swap and mark run only once.
                        mainActivity.useNormalIcons = false
                        // The search icon is only set when more than three normal icons exist.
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
                    // Both paths end by selecting the same tab; the early return only skips the
                    // duplicate call.
                    easyNavigationBar.OooO0O0(index, false, true)
                    return
                }
                easyNavigationBar.OooO0O0(index, false, true)
            }
        }
    }
}

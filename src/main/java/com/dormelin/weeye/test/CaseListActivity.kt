/*
 * Builds the test-case menu screen. runAfterLoad puts seven labelled buttons into one
 * GuideButtonList. Each button gets a CaseTypeClickListener holding this activity, one shared
 * Bundle and its own index. That single group, with a card layout and a card-item layout, goes to
 * PlaybackTask, whose addCards is given the layout_function_test container.
 */
package com.dormelin.weeye.test

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.device.FileLogger
import app.util4.PlaybackTask
import app.bravorio.CaseTypeClickListener
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.guide.GuideButtonList

class CaseListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before runAfterLoad, because runAfterLoad looks up
        // layout_function_test with findViewById and would get null without it.
        setContentView(R.layout.activity_case_list)
        runAfterLoad()
        FileLogger.logWarn(TAG, "testCase---onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        FileLogger.logWarn(TAG, "testCase---onDestroy")
    }

    override fun runAfterLoad() {
        title?.setText("测试用例")
        val containerView = findViewById<View>(R.id.layout_function_test) as ViewGroup
        // All seven listeners receive this same Bundle instance, not a copy each.
        val bundle = Bundle()
        val functionTest = GuideButtonList()
        // Indices run 0 to 6 in the order the buttons are added, so inserting a button in the
        // middle shifts the index every later listener receives.
        functionTest.addHomeButton("预览稳定性测试", CaseTypeClickListener(this,bundle,0))
        functionTest.addHomeButton("预览回放切换测试", CaseTypeClickListener(this,bundle,1))
        functionTest.addHomeButton("预览退出测试", CaseTypeClickListener(this,bundle,2))
        functionTest.addHomeButton("回放退出测试", CaseTypeClickListener(this,bundle,3))
        functionTest.addHomeButton("云回放退出测试", CaseTypeClickListener(this,bundle,4))
        functionTest.addHomeButton("多画面退出测试", CaseTypeClickListener(this,bundle,5))
        functionTest.addHomeButton("自研iot接口测试", CaseTypeClickListener(this,bundle,6))
        val guideItemList: MutableList<GuideButtonList> = mutableListOf()
        guideItemList.add(functionTest)
        // The list is copied into an ArrayList and holds one group, so addCards receives exactly
        // one card of seven items.
        val guideView = PlaybackTask(ArrayList(guideItemList), R.layout.layout_common_card, R.layout.layout_common_card_item)
        guideView.addCards(containerView)
    }

    companion object {
        const val DEFAULT_VALUE = 0;
        private const val TAG = "CaseListActivity"
    }
}

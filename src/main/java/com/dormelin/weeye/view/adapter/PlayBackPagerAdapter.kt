/*
 * Supplies fragments and tab titles to a pager. The constructor chosen decides both the page set
 * and pageType. Constructors other than the first fill titles and fragments before the adapter is
 * used, and count, item and title then read from those two lists by position. Except for pageType
 * 0, the count comes from fragments while titles are read by the same position, so titles must
 * have at least as many entries as there are fragment pages.
 */
package com.dormelin.weeye.view.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import app.zaldavo.HuntingRecorder
import com.fenrofen.scene.view.fragment.SceneTypeFragment
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.device.PairVideoPlayBackActivity
import com.dormelin.weeye.view.fragment.HuntingLiveFragment
import com.dormelin.weeye.view.fragment.PairCloudPlayBackFragment
import com.dormelin.weeye.view.fragment.PairSdPlayBackFragment
import app.device.CameraInfoUtils
import app.util.ConfigUtils

class PlayBackPagerAdapter : FragmentPagerAdapter {
    lateinit var titles: Array<String>
    /**
     * Set to 0 to 3 by the constructor. getItem and getPageTitle behave the same for every value,
     * and only getCount for 0 differs.
     */
    val pageType : Int
    lateinit var fragments : ArrayList<Fragment>

    // Leaves titles and fragments unset
    constructor(fm: FragmentManager, behavior: Int) : super(fm, behavior) {
        pageType = 0
    }

    /**
     * Scene pages use behavior 1, which in FragmentPagerAdapter resumes only the current page, and
     * hold two SceneTypeFragment pages, for types 0 and 1.
     */
    constructor(fm: FragmentManager, titles: Array<String>) : super(fm, 1) {
        pageType = 3
        this.titles = titles
        fragments = ArrayList()
        fragments.add(SceneTypeFragment.newInstance(0))
        fragments.add(SceneTypeFragment.newInstance(1))
    }

    /**
     * A single live page. The recorder is set as a property directly on the fragment rather than
     * through its arguments Bundle.
     */
    constructor(fm: FragmentManager, recorder: HuntingRecorder, titles: Array<String>) : super(fm, 0) {
        pageType = 1
        this.titles = titles
        fragments = ArrayList()
        fragments = ArrayList()
        val mHuntingLiveFragment: Fragment = HuntingLiveFragment().apply {
            huntingRecorder = recorder
            arguments = Bundle()
        }
        fragments.add(mHuntingLiveFragment)
    }

    constructor(activity: PairVideoPlayBackActivity, fm: FragmentManager, cameraInfo: CameraInfo, titles: Array<String>) : super(fm, 0) {
        pageType = 2
        this.titles = titles
        fragments = ArrayList()
        val fragment = PairSdPlayBackFragment().apply {
            arguments = Bundle().apply {
            }
        }
        fragments.add(fragment)
        // The cloud page is added only when the cloud storage config value is 1 and the camera has
        // cloud storage. That gives one or two pages, so titles needs at least that many entries.
        if (ConfigUtils.getCloudStorageEnable(activity) == 1 && CameraInfoUtils.hasCloudStorage(
                cameraInfo
            )
        ) {
            val cloudPlaybackFragment = PairCloudPlayBackFragment().apply {
                arguments = Bundle()
            }
            fragments.add(cloudPlaybackFragment)
        }
    }

    override fun getCount(): Int {
        return when(pageType) {
            0 -> {
                titles.size
            }
            1 -> {
                fragments.size
            }
            2 -> {
                fragments.size
            }
            else -> {
                fragments.size
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (pageType) {
            0 -> {
                fragments[position]
            }
            1 -> {
                fragments[position]
            }
            2 -> {
                fragments[position]
            }
            else -> {
                fragments[position]
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when(pageType) {
            0 -> {
                titles[position]
            }
            1 -> {
                titles[position]
            }
            2 -> {
                titles[position]
            }
            else -> {
                titles[position]
            }
        }
    }
}

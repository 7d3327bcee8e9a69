/*
 * Forwards ViewPager2 page events to the tab indicator of one of three setting screens, chosen by
 * mode: 0 is IntelligentDetectionForMultiActivity, 1 is ImageSettingActivity, and any other value
 * is IpDevicesActivity. Scroll state and scroll offsets are passed on unchanged, so the indicator
 * follows the swipe. When a page is selected, modes 0 and 1 also write the new position back into
 * the activity's own index field. The mode must match the class of the activity passed in, or each
 * callback's cast throws ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting

import androidx.viewpager2.widget.ViewPager2
import com.fenrofen.base.base.activity.BaseActivity

class PagerChangeListener(
    val activity: BaseActivity,
    val mode: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> {
                // onPageScrollStateChanged handled by magicIndicator
                (activity as IntelligentDetectionForMultiActivity)
                    .magicIndicator.onPageScrollStateChanged(state)
            }
            1 -> {
                (activity as ImageSettingActivity)
                    .magicIndicator.onPageScrollStateChanged(state)
            }
            else -> {
                super.onPageScrollStateChanged(state)
                (activity as IpDevicesActivity)
                    .binding.tabIndicator.onPageScrollStateChanged(state)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> {
                (activity as IntelligentDetectionForMultiActivity)
                    .magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            1 -> {
                (activity as ImageSettingActivity)
                    .magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            else -> {
                (activity as IpDevicesActivity)
                    .binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val act = activity as IntelligentDetectionForMultiActivity
                act.magicIndicator.onPageSelected(position)
                // Keeps the activity's tab index in step with the pager, so code that reads
                // currentPosition sees the page the user swiped to.
                act.currentPosition = position
            }
            1 -> {
                val act = activity as ImageSettingActivity
                act.magicIndicator.onPageSelected(position)
                // Same bookkeeping as mode 0, but this activity keeps the index in
                // currentTabIndex.
                act.currentTabIndex = position
            }
            else -> {
                (activity as IpDevicesActivity)
                    .binding.tabIndicator.onPageSelected(position)
            }
        }
    }
}

package com.dormelin.weeye.view.activity.setting

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A tab title of IpDevicesActivity (PagerIndicatorAdapter type 4 builds one per tab and sets its
 * normal and selected colours): its colour blends between them as its page comes and goes.
 */
class IpDevicesTitleView(context: Context, val activity: IpDevicesActivity) : ColorTransitionPagerTitleView(context)

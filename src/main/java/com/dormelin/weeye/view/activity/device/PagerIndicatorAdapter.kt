/*
 * Supplies the tab titles and the selection-line indicator for the tab strips of several screens,
 * all served by one adapter class chosen by a type code paired with a host object. getCount,
 * createItemView and createTab each switch on the same type and cast target to the screen class
 * that type expects, so a mismatched type and target throws ClassCastException on the first call
 * that casts. getCount reads the length of the host's title or fragment list, and createTab reads
 * the entry at index from a list of the same host, so index must stay below that count. Tab clicks
 * go to listener objects built with this adapter or the host, plus the tab index.
 */
package com.dormelin.weeye.view.activity.device

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.DensityUtils2
import app.playcontrol.adapter.ItemAdapter
import app.playcontrol.adapter.ItemsListener
import app.playcontrol.adapter.RangeListener
import app.util.ConfigUtils
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.scene.view.fragment.SceneFragment
import com.fenrofen.scene.view.widget.CustomLinePagerIndicator
import com.fenrofen.scene.view.widget.CustomPagerTitleView
import com.fenrofen.sdk.bean.FenrofenFamily
import com.dormelin.weeye.view.CustomizeTitleView
import com.dormelin.weeye.view.activity.setting.BatteryManagerActivity
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity
import com.dormelin.weeye.view.activity.setting.IpDevicesActivity
import com.dormelin.weeye.view.activity.setting.IpDevicesTitleView
import com.dormelin.weeye.view.activity.setting.TabClickListener
import com.dormelin.weeye.view.activity.setting.TabClickListener2
import com.dormelin.weeye.view.fragment.HomeFragment
import com.dormelin.weeye.view.fragment.TabClickListener2 as HomeTabClickListener
import com.dormelin.weeye.view.fragment.TextStyleSwitcher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * target is held as Any and cast inside each branch; type selects the host: 0 HuntingPlayActivity,
 * 1 SingleVideoPlayActivity, 2 BatteryManagerActivity, 3 DeviceAssignmentActivity, 4
 * IpDevicesActivity, 5 HomeFragment, and any other value, negative ones included, SceneFragment.
 */
class PagerIndicatorAdapter(
    val target: Any,
    val type: Int
) : ItemAdapter() {
    /**
     * Each statement-form cast such as target as BatteryManagerActivity smart-casts the stable val
     * target for the rest of its branch, so the following line can read that class's members
     * directly.
     */
    override fun getCount(): Int {
        return when(type){
            0 -> {
                // Type 0 returns a fixed count of 1 without touching target, matching the single
                // fixed-text tab built in createTab.
                1
            }
            1 ->{
                target as SingleVideoPlayActivity
                // If either pagerAdapter or its fragments is null, the elvis falls back to 0 tabs
                // instead of throwing.
                target.playController.pagerAdapter?.fragments?.size ?: 0
            }

            //电池管理
            2 ->{
                target as BatteryManagerActivity
                target.titleList.size
            }
            //选择分享家庭
            3 ->{
                target as DeviceAssignmentActivity
                target.familyList.size
            }
            //ip设备
            4 -> {
                target as IpDevicesActivity
                // The current value of titleArray is read on every call, so the count follows
                // whatever list it holds at that moment.
                target.titleArray.value.size
            }
            //HomeFragment
            5 -> {
                target as HomeFragment
                target.titles.size
            }
            else ->{
                //Scene
                target as SceneFragment
                // The count comes from the fragments list, while createTab reads
                // sceneTypeAdapter.titles, so titles needs at least as many entries as fragments.
                target.sceneTypeAdapter.fragments.size
            }
        }
    }

    /**
     * Returns the line indicator for the strip, or null for no indicator: always for type 4, and
     * for types 1 and 5 when the region checks below match.
     */
    override fun createItemView(context: Context): ItemsListener? {
        return when(type){
            0 ->{
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // lineHeight is a raw 10 px, not converted from dp, while the width and radius
                    // below are converted.
                    lineHeight = 10f
                    target as HuntingPlayActivity
                    // target, already cast to HuntingPlayActivity, serves as the Context for the
                    // dp conversion.
                    lineWidth = DensityUtils2.dpToPx(target,15.0).toFloat()
                    setColors(target.getColor(R.color.color_main))
                    roundRadius = DisplayUtils.dpToPx(context,3f).toFloat()
                }
                return indicator
            }
            1 -> {
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 10f
                    target as SingleVideoPlayActivity
                    lineWidth = DensityUtils2.dpToPx(target,15.0).toFloat()
                    setColors(target.getColor(R.color.color_main))
                    roundRadius = DisplayUtils.dpToPx(context,3f).toFloat()
                }
                // For type 1 the indicator is built first and then discarded when isRegionGroupC()
                // is true or the region code is 998.
                if(ConfigUtils.isRegionGroupC() || ConfigUtils.region == 998) null else indicator
            }
            2 ->{
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Shifts the line vertically by 10dp; type 3 uses the same offset and primary
                // color.
                indicator.yOffset = DensityUtils2.dpToPx(context,10.0).toFloat()
                target as BatteryManagerActivity
                indicator.setColors(target.resources.getColor(R.color.colorPrimary))
                indicator
            }
            3 ->{
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DensityUtils2.dpToPx(context,10.0).toFloat()
                target as DeviceAssignmentActivity
                indicator.setColors(target.resources.getColor(R.color.colorPrimary))
                indicator
            }
            4 ->{
                null
            }
            5 ->{
                val indicator = CustomLinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(
                        (target as HomeFragment).resources.getColor(
                            R.color.font_main,
                            null
                        )
                    )
                    // 33dp is the same value given as right padding to the default home tabs in
                    // createTab.
                    xOffset = DensityUtils2.dpToPx(context, 33.0).toFloat()
                    roundRadius = DisplayUtils.dpToPx(context, 3f).toFloat()
                    lineWidth = DisplayUtils.dpToPx(
                        context,
                        16f
                    ).toFloat()
                }
                // Home tabs get no line for region codes 16 to 20 or the staging region; regions
                // 16, 17 and 20 are also the ones given custom background tabs in createTab.
                if((ConfigUtils.region in listOf(16, 17, 18, 19, 20)
                            || ConfigUtils.isRegionStaging())){
                    null
                }else {
                    indicator
                }
            }
            else ->{
                val indicator = CustomLinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = DensityUtils2.dpToPx(context,12.0).toFloat()
                    lineHeight = DensityUtils2.dpToPx(context,3.0).toFloat()
                    roundRadius = DensityUtils2.dpToPx(context,1.5).toFloat()
                    // 25dp is the same value given as right padding to the scene tabs in
                    // createTab.
                    xOffset = DensityUtils2.dpToPx(context,25.0).toFloat()
                    setColors(context.getColor(R.color.color_main))
                }
                indicator
            }
        }
    }

    /**
     * Builds the title view for one index; every branch except type 0 indexes a host list, so an
     * index out of range throws. Types 1, 2 and 5 hand this adapter to their click listener, types
     * 3, 4 and the scene branch hand the host.
     */
    override fun createTab(index: Int,context: Context): RangeListener {
        return when(type){
            0 ->{
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: ColorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                target as HuntingPlayActivity
                simplePagerTitleView.setNormalColor(target.getColor(R.color.font_des))
                simplePagerTitleView.setSelectedColor(target.getColor(R.color.font_dark))
                // Text is fixed and ignores index, which fits the count of 1 that getCount gives
                // type 0.
                simplePagerTitleView.text = "不显示"
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setOnClickListener(AiClickListener(1))
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView
            }
            1 ->{
                target as SingleVideoPlayActivity
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: ColorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                // Region group C tabs use the deselected/main color pair and bold type; other
                // regions use the description/dark font colors.
                if(ConfigUtils.isRegionGroupC()){
                    simplePagerTitleView.setNormalColor(target.getColor(R.color.color_onDeselected))
                    simplePagerTitleView.setSelectedColor(target.getColor(R.color.color_main))
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }else {
                    simplePagerTitleView.setNormalColor(target.getColor(R.color.font_des))
                    simplePagerTitleView.setSelectedColor(target.getColor(R.color.font_dark))
                }
                // A null pagerAdapter or titles list yields empty text, but a non-null list still
                // throws if index is beyond its size.
                simplePagerTitleView.text = target.playController.pagerAdapter?.titles?.get(index) ?: ""
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setOnClickListener(ViewPagerTabClickListener(this, index,3))
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView
            }
            //电池管理
            2 ->{
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                target as BatteryManagerActivity
                val title = target.titleList[index]
                // The entry is cast to String, so titleList must hold strings at every index
                // getCount covers.
                colorTransitionPagerTitleView.text = title as String
                colorTransitionPagerTitleView.normalColor = target.resources.getColor(R.color.font_gray)
                colorTransitionPagerTitleView.selectedColor = target.resources.getColor(R.color.colorPrimary)
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.setOnClickListener(TabClickListener2(this,index,1))
                colorTransitionPagerTitleView
            }
            //选择分享家庭
            3 ->{
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                target as DeviceAssignmentActivity
                // Each family list entry must be a FenrofenFamily, or the cast throws.
                val title = (target.familyList[index] as FenrofenFamily).familyName
                colorTransitionPagerTitleView.text = title
                colorTransitionPagerTitleView.normalColor = target.resources.getColor(R.color.color_device_assign_normal)
                colorTransitionPagerTitleView.selectedColor = target.resources.getColor(R.color.color_device_assign_selected)
                colorTransitionPagerTitleView.textSize = 16f
                // The listener gets the activity itself rather than this adapter, with 0 as its
                // last argument, where the IP devices tab passes 1.
                colorTransitionPagerTitleView.setOnClickListener(TabClickListener(target,index, 0))
                colorTransitionPagerTitleView
            }
            //Ip device
            4 ->{
                val colorTransitionPagerTitleView = IpDevicesTitleView(context,target as IpDevicesActivity)
                colorTransitionPagerTitleView.setNormalColor(colorTransitionPagerTitleView.resources.getColor(
                    R.color.color_pet_gray, null))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF020927"))
                colorTransitionPagerTitleView.textSize = 15f
                colorTransitionPagerTitleView.text = target.titleArray.value[index]
                // One 9dp value pads all four sides of the IP device tab.
                val paddingTbleft = DisplayUtils.dpToPxInt(9,target)
                colorTransitionPagerTitleView.setPadding(paddingTbleft,paddingTbleft,paddingTbleft,paddingTbleft)
                colorTransitionPagerTitleView.setOnClickListener(TabClickListener(target,index, 1))
                colorTransitionPagerTitleView
            }
            //HomeFragment
            5 ->{
                target as HomeFragment
                val titles = target.titles
                val badgePagerTitleView = BadgePagerTitleView(context)
                // The region code picks one of three tab styles: an inflated image-and-text layout
                // for 20, a bold background title for 16 and 17, and a plain colored title for
                // every other region.
                when(ConfigUtils.region){
                    20 ->{
                        val commonTitleView = CommonPagerTitleView(context)
                        val customLayout: View = LayoutInflater.from(context).inflate(R.layout.pager_title_layout_bg, null)
                        // The !! asserts throw NullPointerException if the inflated layout lacks
                        // either id.
                        val title_img = customLayout.findViewById<ImageView>(R.id.title_img)!!
                        val title_text = customLayout.findViewById<TextView>(R.id.title_text)!!
                        title_img.setImageResource(R.drawable.shape_oval_title_bg)
                        title_text.setText(titles[index])
                        commonTitleView.setContentView(customLayout)
                        // As the change listener of commonTitleView, TextStyleSwitcher gets the
                        // selection changes and holds both the text and the image to restyle.
                        commonTitleView.onPagerTitleChangeListener = TextStyleSwitcher(title_text, title_img, 0)
                        commonTitleView.setOnClickListener(HomeTabClickListener(this,index,1))
                        commonTitleView
                    }
                    16, 17 -> {
                        val simplePagerTitleView = CustomizeTitleView(context)
                        simplePagerTitleView.setText(titles[index])
                        simplePagerTitleView.setPadding(
                            simplePagerTitleView.getResources().getDimensionPixelSize(R.dimen.customizetitle_left_padding),
                            simplePagerTitleView.getResources().getDimensionPixelSize(R.dimen.customizetitle_top_padding),
                            simplePagerTitleView.getResources().getDimensionPixelSize(R.dimen.customizetitle_right_padding),
                            simplePagerTitleView.getResources().getDimensionPixelSize(R.dimen.customizetitle_bottom_padding)
                        )
                        simplePagerTitleView.background = context.getDrawable(R.drawable.shape_bg_title)
                        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                        simplePagerTitleView.gravity = Gravity.CENTER
                        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the
                        // size is converted from resources once and not scaled again.
                        simplePagerTitleView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            target.resources.getDimensionPixelSize(R.dimen.font_size_home_title).toFloat()
                        )
                        // every tab except the first one gets a start gap
                        if (index!=0){
                            // The start gap goes on the badge wrapper, not the title view, so it
                            // sits outside the shape_bg_title background; being relative padding,
                            // it lands on the right in right-to-left layouts.
                            badgePagerTitleView.setPaddingRelative(DensityUtils2.dpToPx(context,12.0),0,0,0)
                        }
                        simplePagerTitleView.setOnClickListener(HomeTabClickListener(this,index,0))
                        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                        badgePagerTitleView
                    }
                    else ->{
                        val simplePagerTitleView: CustomPagerTitleView =
                            CustomPagerTitleView(context)
                        simplePagerTitleView.normalColor = Color.parseColor("#7a7a7a")
                        simplePagerTitleView.selectedColor = (target as HomeFragment).resources.getColor(
                            R.color.font_dark, null)
                        simplePagerTitleView.text = titles[index]
                        simplePagerTitleView.textSize = 17f
                        // Right padding of 33dp spaces the tabs apart and equals the indicator
                        // xOffset set for type 5.
                        simplePagerTitleView.setPadding(0,0,DensityUtils2.dpToPx(context,33.0),0)
                        simplePagerTitleView.setOnClickListener(HomeTabClickListener(this,index,2))
                        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                        badgePagerTitleView
                    }
                }
            }
            else ->{
                //Scene
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: CustomPagerTitleView = CustomPagerTitleView(context)
                simplePagerTitleView.normalColor = context.getColor(R.color.text_title_normal)
                simplePagerTitleView.selectedColor = context.getColor(R.color.color_main)
                target as SceneFragment
                simplePagerTitleView.text = target.sceneTypeAdapter.titles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                // Right padding of 25dp equals the scene indicator xOffset set in createItemView.
                simplePagerTitleView.setPadding(0,0,DensityUtils2.dpToPx(context,25.0),0)
                simplePagerTitleView.setOnClickListener(MultiTypeClickListener(target, index, 20))
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView
            }
        }
    }
}

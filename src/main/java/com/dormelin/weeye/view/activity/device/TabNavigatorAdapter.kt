/*
 * Builds the tab titles and the underline indicator of a pager tab bar for several host screens,
 * using one adapter whose integer type selects the host. The private constructor stores the host
 * and the tab source as Any, and each public constructor fixes a type together with the matching
 * pair of arguments. The casts in getCount, createItemView and createTab therefore hold only for
 * the type that constructor set. Types 0 to 5 read their titles from arrays on the host activity
 * and need a CommonNavigator as originList, while types 6 and 7 read their titles from the list
 * passed in. Each tab is given a click listener that carries the adapter or the host, the tab
 * position and a fixed integer code.
 */
package com.dormelin.weeye.view.activity.device

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.setting.ImageSettingActivity
import com.dormelin.weeye.view.activity.setting.IntelligentDetectionForMultiActivity
import com.dormelin.weeye.view.activity.setting.TabClickListener2
import com.dormelin.weeye.view.fragment.ColorFontPagerTitleView
import com.dormelin.weeye.view.fragment.ColorFontPagerTitleViewGroup
import com.dormelin.weeye.view.fragment.FragmentClickListener
import com.dormelin.weeye.view.fragment.MainMsgCustomerServiceFragment
import app.playcontrol.adapter.ItemAdapter
import app.playcontrol.adapter.ItemsListener
import app.playcontrol.adapter.RangeListener
import app.util.ConfigUtils
import app.util.CommonUtils2
import app.util.DisplayUtils
import app.core.DensityUtils2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

// type selects the host screen whose tabs and indicator are built
class TabNavigatorAdapter private constructor
    (val type:Int, val context: Any, val normalColor:Int, val selectedColor:Int, val originList:Any):ItemAdapter() {

    // Used for types 0 to 5, with the type chosen by the caller, and context must be the host
    // activity for that type. The CommonNavigator becomes originList and is read for its Ooooo00
    // flag when tabs are laid out.
    constructor(context: BaseActivity, normalColor:Int, selectedColor:Int, list:CommonNavigator, type: Int) : this(type,context, normalColor, selectedColor, list)
    // Fixes type 7, which falls to the else branches, and the list holds one string resource id
    // per tab.
    constructor(list: ArrayList<Int>, normalColor:Int, selectedColor:Int, context: BabyGrowthRecordListActivity):this(7, context,normalColor, selectedColor, list)
    // Fixes type 6, and the list holds the tab texts themselves.
    constructor(context: MainMsgCustomerServiceFragment, list:ArrayList<String>, normalColor:Int, selectedColor:Int):this(6, context, normalColor, selectedColor,list)

    // Types 0 to 5 count a title array on the host, so adding a title there adds a tab, while
    // types 6 and above count originList. For example, a host array of four titles gives a count
    // of 4, and createTab is then called with pos 0 to 3.
    override fun getCount()=when(type){
        0->{(context as HealthMonitorActivity).titleResIds.size}
        1->{(context as LifeReportActivity).titleResIds.size}
        2->{(context as PetReportActivity).periodTitles.size}
        3->{(context as SleepMonitorActivity).periodTitles.size}
        4->{(context as ImageSettingActivity).itemTitleIds.size}
        5->{(context as IntelligentDetectionForMultiActivity).titles.size}
        6->{(originList as ArrayList<*>).size}
        else->{(originList as ArrayList<*>).size}
    }

    // Returns null wherever no indicator line should be drawn, and for types 4, 5 and 6 that
    // choice depends on ConfigUtils.region.
    override fun createItemView(context: Context): ItemsListener? {
        return when (type) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            // Types 4 and 5 draw the line in selectedColor, and the region decides its mode and
            // size.
            5,4->{
                LinePagerIndicator(context).apply {
                    setColors(selectedColor)
                    when(ConfigUtils.region){
                        17-> {
                            mode = LinePagerIndicator.MODE_WRAP_CONTENT
                            lineHeight = DisplayUtils.dpToPx(context, 6f).toFloat()
                            yOffset = DisplayUtils.dpToPx(context, 9.0f).toFloat()
                        }
                        16->{
                            mode = LinePagerIndicator.MODE_EXACTLY
                            roundRadius = DisplayUtils.dpToPx(context, 1.5f).toFloat()
                            lineWidth = DisplayUtils.dpToPx(context, 16f).toFloat()
                        }
                        else-> {
                            if (ConfigUtils.isRegionTest()) {
                                mode = LinePagerIndicator.MODE_WRAP_CONTENT
                                lineHeight = DisplayUtils.dpToPx(context, 3f).toFloat()

                            } else {
                                // Because apply is inline, this return exits createItemView itself
                                // with null, and the indicator just built is dropped. Any region
                                // other than 16 or 17 therefore gets no indicator when
                                // ConfigUtils.isRegionTest() is false.
                                return null
                            }
                        }
                    }
                }
            }
            // Type 6 draws no indicator in region 3 and a fixed 12dp line elsewhere, coloured with
            // normalColor rather than selectedColor.
            6->{
                if(ConfigUtils.region==3){
                    null
                }else {
                    LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(normalColor)
                        roundRadius = DisplayUtils.dpToPx(context, 1.5f).toFloat()
                        lineWidth = DisplayUtils.dpToPx(context, 12f).toFloat()
                    }
                }
            }
            else -> null
        }
    }


    // Creates the view for tab pos, which runs from 0 to getCount()-1 and indexes the host's title
    // array or originList. Every type except 6 wraps the title view in a
    // ColorFontPagerTitleViewGroup, while type 6 returns the title view itself.
    override fun createTab(pos: Int, context: Context):RangeListener{
        return when(type){
            0->{
                (ColorFontPagerTitleView(context)).apply {
                    // Normal and selected sizes are both 14sp, so selecting a tab changes its
                    // colour, not its size.
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(14)
                    setSelectedSpSize(14)
                    setText((this@TabNavigatorAdapter.context as HealthMonitorActivity).titleResIds[pos])
                    setTypeface(null, Typeface.BOLD)
                    // The third argument is a fixed code passed along with the position: types 0,
                    // 1 and 2 pass their own type number, but type 3 passes 4.
                    setOnClickListener(TabTitleClickListener(this@TabNavigatorAdapter, pos, 0))
                    setBackgroundResource(R.drawable.sel_bg_main_baby_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        // -1 and -2 are LinearLayout's MATCH_PARENT and WRAP_CONTENT. When the
                        // navigator's Ooooo00 is true the title fills the group's width, otherwise
                        // it takes its content width, and its height fills the group either way.
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            // The 3dp margin on every side keeps the title and its selector
                            // background 3dp in from the group's edges.
                            val m3= DisplayUtils.dpToPxInt(3, context)
                            setMargins(m3,m3,m3,m3)
                        })
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            // Same layout as type 0, but it reads LifeReportActivity's titleResIds and passes code
            // 1.
            1->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(14)
                    setSelectedSpSize(14)
                    setText((this@TabNavigatorAdapter.context as LifeReportActivity).titleResIds[pos])
                    setTypeface(null, Typeface.BOLD)
                    setOnClickListener(TabTitleClickListener(this@TabNavigatorAdapter, pos, 1))
                    setBackgroundResource(R.drawable.sel_bg_main_baby_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            val m3= DisplayUtils.dpToPxInt(3, context)
                            setMargins(m3,m3,m3,m3)
                        })
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            // Same layout, but each periodTitles entry is cast to Int and used as a string
            // resource id, and the click code is 2.
            2->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(14)
                    setSelectedSpSize(14)
                    setText((this@TabNavigatorAdapter.context as PetReportActivity).periodTitles[pos] as Int)
                    setTypeface(null, Typeface.BOLD)
                    setOnClickListener(TabTitleClickListener(this@TabNavigatorAdapter, pos, 2))
                    setBackgroundResource(R.drawable.sel_bg_main_baby_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            val m3= DisplayUtils.dpToPxInt(3, context)
                            setMargins(m3,m3,m3,m3)
                        })
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            // Same as type 2 but on SleepMonitorActivity, and the click code passed is 4, not 3.
            3->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(14)
                    setSelectedSpSize(14)
                    setText((this@TabNavigatorAdapter.context as SleepMonitorActivity).periodTitles[pos] as Int)
                    setTypeface(null, Typeface.BOLD)
                    setOnClickListener(TabTitleClickListener(this@TabNavigatorAdapter, pos, 4))
                    setBackgroundResource(R.drawable.sel_bg_main_baby_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            val m3= DisplayUtils.dpToPxInt(3, context)
                            setMargins(m3,m3,m3,m3)
                        })
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            // Types 4 and 5 use 15sp titles, another selector background, TabClickListener2 and
            // 5dp vertical margins with no horizontal margin. They also leave the group's
            // background unset.
            4->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(15)
                    setSelectedSpSize(15)
                    // Horizontal padding follows the app language: code "zh" gives 40dp on each
                    // side, and any other code gives 30dp, converted to pixels by DensityUtils2.
                    val m40=if("zh"==(CommonUtils2.getAppLanguageCode(this@TabNavigatorAdapter.context as ImageSettingActivity))){
                        40.0
                    }else{
                        30.0
                    }
                    setPaddingRelative(DensityUtils2.dpToPx(context,m40),0,
                        DensityUtils2.dpToPx(context,m40),0)
                    setText(
                        (this@TabNavigatorAdapter.context as ImageSettingActivity).itemTitleIds[pos])
                    setTypeface(null, Typeface.BOLD)
                    // Type 4 passes code 2 to TabClickListener2, while type 5 passes 0.
                    setOnClickListener(TabClickListener2(this@TabNavigatorAdapter, pos, 2))
                    setBackgroundResource(R.drawable.sel_bg_main_msg_navigation_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            val m3= DisplayUtils.dpToPxInt(5, context)
                            setMargins(0,m3,0,m3)
                        })
                    }
                }
            }
            // Same as type 4 but on IntelligentDetectionForMultiActivity, whose titles entries are
            // cast to Int and used as string resource ids.
            5->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(15)
                    setSelectedSpSize(15)
                    val m40=if("zh"==(CommonUtils2.getAppLanguageCode(this@TabNavigatorAdapter.context as IntelligentDetectionForMultiActivity))){
                        40.0
                    }else{
                        30.0
                    }
                    setPaddingRelative(DensityUtils2.dpToPx(context,m40),0,
                        DensityUtils2.dpToPx(context,m40),0)
                    setText(
                        (this@TabNavigatorAdapter.context as IntelligentDetectionForMultiActivity).titles[pos] as Int)
                    setTypeface(null, Typeface.BOLD)
                    setOnClickListener(TabClickListener2 (this@TabNavigatorAdapter, pos, 0))
                    setBackgroundResource(R.drawable.sel_bg_main_msg_navigation_item)
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        addView(it,if (((originList) as CommonNavigator).Ooooo00){
                            LinearLayout.LayoutParams(-1,-1)
                        }else{
                            LinearLayout.LayoutParams(-2,-1)}.apply {
                            val m3= DisplayUtils.dpToPxInt(5, context)
                            setMargins(0,m3,0,m3)
                        })
                    }
                }
            }
            // Type 6 returns the bare title view without a group, and its text is the CharSequence
            // at pos in originList.
            6->{
                (ColorFontPagerTitleView(context)).apply {
                    // In region 3, titles stay at 15sp, do not resize while scrolling, use a fixed
                    // colour when unselected and take the normalColor argument when selected.
                    // Everywhere else they are 16sp and use the given selectedColor when selected.
                    if(ConfigUtils.region==3){
                        setSizeCanChangedByScroll(false)
                        setNormalSpSize(15)
                        setSelectedSpSize(15)
                        setNormalColor(Color.parseColor("#777777"))
                        setSelectedColor(normalColor)
                        setSelectedTxtBold(false)
                    }else {
                        setNormalSpSize(16)
                        setSelectedSpSize(16)
                        setNormalColor(Color.parseColor("#7a7a7a"))
                        setSelectedColor(selectedColor)
                    }
                    this.text = (this@TabNavigatorAdapter.originList as ArrayList<*>)[pos] as CharSequence
                    // FragmentClickListener receives this adapter, the position and code 1.
                    setOnClickListener(FragmentClickListener(this@TabNavigatorAdapter,pos, 1))
                }
            }
            else->{
                (ColorFontPagerTitleView(context)).apply {
                    setSelectedTxtBold(false)
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setNormalSpSize(16)
                    setSelectedSpSize(16)
                    // Entries of originList are read as Number and converted to Int, so the list
                    // from the type 7 constructor supplies string resource ids.
                    setText(((this@TabNavigatorAdapter.originList as ArrayList<*>)[pos] as Number).toInt())
                    setTypeface(null, Typeface.BOLD)
                    // Clicks are sent to the BabyGrowthRecordListActivity host through
                    // MultiTypeClickListener, together with the position and code 25.
                    setOnClickListener(MultiTypeClickListener(this@TabNavigatorAdapter.context as BabyGrowthRecordListActivity, pos, 25))
                }.let {
                    ColorFontPagerTitleViewGroup(context, null).apply {
                        // The title fills the group in both directions with no margins, unlike the
                        // optional width and margins of types 0 to 5.
                        addView(it,LinearLayout.LayoutParams(-1,-1))
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }
}

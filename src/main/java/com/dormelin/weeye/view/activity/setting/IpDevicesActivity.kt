package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter
import com.dormelin.weeye.view.fragment.IpDevicesFragment
import app.ui.binding.TabIndicatorBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The devices found nearby (the settings list starts it, SettingItemClickListener item 1): two
 * tabs, network connection and Bluetooth connection, each an IpDevicesFragment in that mode.
 */
class IpDevicesActivity : BaseActivity() {
    companion object {
        const val CLASS_INIT = 0
    }

    /** The tab strip and the pager; the tab and pager listeners reach them through it. */
    lateinit var binding: TabIndicatorBinding

    /** The tab titles, network first (index 0) and Bluetooth (index 1), in the pages' order. */
    val titleArray: Lazy<Array<String>> = lazy {
        @Suppress("UNCHECKED_CAST")
        ActivityViewModelFactory(this, 9).invoke() as Array<String>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_ip_devices, null, false)
        binding = TabIndicatorBinding(
            view as LinearLayout,
            view.findViewById<MagicIndicator>(R.id.magic_indicator),
            view.findViewById<ViewPager2>(R.id.view_pager),
            0
        )
        setContentView(binding.root)
        setTitle2(getString(R.string.ip_devices_title))
        val fragments = titleArray.value.indices.map { index ->
            IpDevicesFragment().apply { mode = index }
        }
        binding.pager.adapter = FragmentPagerAdapter(this, fragments)
        val navigator = CommonNavigator(this)
        navigator.setAdapter(PagerIndicatorAdapter(this, 4))
        binding.tabIndicator.setNavigator(navigator)
        binding.pager.registerOnPageChangeCallback(PagerChangeListener(this, 2))
    }
}

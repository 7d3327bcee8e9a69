/*
 * Shows a tabbed scenes screen. onCreateView inflates the layout, checks that each required child
 * view exists and wraps the ones it keeps in a MultiStateHolder. onViewCreated then wires those
 * views through that holder: the ViewPager gets an adapter built from the scene_main_type string
 * array, a MagicIndicator with a CommonNavigator is attached to it, and two image views get
 * SceneMenuClickListener handlers. onViewCreated depends on onCreateView having set binding,
 * because every access goes through binding!!. Each time the fragment is reported visible, it
 * posts an EmptyStateD event on the same RxBus that SceneTypeFragment subscribes to.
 */
package com.fenrofen.scene.view.fragment

import com.fenrofen.scene.databinding.ItemSceneOperationBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.view.widget.PageChangeListenerAdapter
import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter
import app.scene.fragment.SceneMenuClickListener
import com.fenrofen.base.common.RxBus as DeviceSyncManager
import app.EmptyStateD
import com.fenrofen.sdk.scene.bean.SceneBean
import app.encoding.ViewBindings as ViewLookup
import app.core.MagicIndicatorHelper
import app.pet.feed.MultiStateHolder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SceneFragment : BaseFragment() {

    var sceneData: SceneBean? = null
    lateinit var sceneTypeAdapter: PlayBackPagerAdapter

    var popupWindow: PopupWindow? = null
    lateinit var sceneOperationMenuBinding: ItemSceneOperationBinding
    var hintShown: Boolean = false
    var binding: MultiStateHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_device_scene, container, false)
        // missingId always holds the ID of the view about to be looked up, so when a lookup
        // returns null the nested ifs fall through and the exception below names exactly that
        // view; for example, if icon_title and img_add are found but iv_scene_operation is not,
        // the message ends with the resource name of iv_scene_operation.
        var missingId = R.id.icon_title
        // icon_title, toolbar and tv_title are only checked for presence; their views are not kept
        // in the holder.
        if (ViewLookup.findChildViewById(R.id.icon_title, view) as ImageView? != null) {
            missingId = R.id.img_add
            val imgAdd = ViewLookup.findChildViewById(R.id.img_add, view) as ImageView?
            if (imgAdd != null) {
                missingId = R.id.iv_scene_operation
                val ivSceneOperation = ViewLookup.findChildViewById(R.id.iv_scene_operation, view) as ImageView?
                if (ivSceneOperation != null) {
                    missingId = R.id.magic_indicator
                    val magicIndicator = ViewLookup.findChildViewById(R.id.magic_indicator, view) as MagicIndicator?
                    if (magicIndicator != null) {
                        missingId = R.id.toolbar
                        if (ViewLookup.findChildViewById(R.id.toolbar, view) as RelativeLayout? != null) {
                            missingId = R.id.tv_title
                            if (ViewLookup.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                missingId = R.id.view_pager
                                val viewPager = ViewLookup.findChildViewById(R.id.view_pager, view) as ViewPager?
                                if (viewPager != null) {
                                    // The layout root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    val root = view as LinearLayout
                                    // onViewCreated reads these views back as valueA to valueD,
                                    // casting each one to the type it needs, so the holder must
                                    // keep them in matching slots.
                                    binding = MultiStateHolder(
                                        root,
                                        imgAdd,
                                        ivSceneOperation,
                                        magicIndicator,
                                        viewPager,
                                        14
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies
        // which layout child is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (binding!!.valueD as ImageView).setOnClickListener(SceneMenuClickListener(this, 1))

        // 初始化 ViewPager 和 MagicIndicator 的基本配置
        val tabTitlesFinal = resources.getStringArray(R.array.scene_main_type)
        // Using childFragmentManager makes the page fragments children of this fragment rather
        // than of the activity.
        sceneTypeAdapter = PlayBackPagerAdapter(childFragmentManager, tabTitlesFinal)
        (binding!!.valueC as ViewPager).adapter = sceneTypeAdapter
        (binding!!.valueC as ViewPager).offscreenPageLimit = 1
        // CommonNavigator takes the activity as its context, which is non-null here because
        // onViewCreated runs while the fragment is attached.
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = PagerIndicatorAdapter(this, 6)
        // With adjust mode off, the tabs keep their own widths and are not stretched to share the
        // indicator's width.
        commonNavigator.isAdjustMode = false
        (binding!!.valueB as MagicIndicator).navigator = commonNavigator
        (binding!!.valueC as ViewPager).addOnPageChangeListener(PageChangeListenerAdapter(this, 6))
        MagicIndicatorHelper.bind(binding!!.valueB as MagicIndicator, binding!!.valueC as ViewPager)
        (binding!!.valueC as ViewPager).currentItem = 0

        (binding!!.valueA as ImageView).setOnClickListener(SceneMenuClickListener(this, 0))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // SceneTypeFragment routes EmptyStateD on this same bus to SceneFragmentAction(this,
            // 3), so each time this page becomes visible, every scene-type page whose view exists
            // receives it; becoming hidden posts nothing.
            DeviceSyncManager.getInstance().post(EmptyStateD())
        }
    }


}

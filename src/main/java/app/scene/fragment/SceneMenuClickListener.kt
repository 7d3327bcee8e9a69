/*
 * Handles the scene screen's menu clicks, with type picking the action: 0 resets HomeDeviceHolder
 * and opens scene creation, 1 shows a drop-down menu, 2 opens scene management and any other value
 * opens the scene log. The first type-1 click builds the menu, stores its binding and PopupWindow
 * on the fragment, sets hintShown, and wires the two entries to new instances with types 2 and 3.
 * Those two paths dismiss fragment.popupWindow with !!, so they rely on type 1 having set it
 * first.
 */
package app.scene.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.core.HomeDeviceHolder
import androidx.viewpager.widget.ViewPager
import com.fenrofen.scene.databinding.ItemSceneOperationBinding
import app.encoding.ViewBindings as ViewFinder
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.SceneCreateActivity
import com.fenrofen.scene.view.activity.SceneLogActivity
import com.fenrofen.scene.view.activity.SceneManageActivity
import com.fenrofen.scene.view.fragment.SceneFragment
import com.dormelin.weeye.view.pop.PopDismissListener

class SceneMenuClickListener(
    val fragment: SceneFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            // ===== 0：创建智能场景按钮 =====
            0 -> {
                // 清空设备相关静态 Holder
                HomeDeviceHolder.cachedDevices = null
                // Resetting all four fields before the create page opens keeps values from an
                // earlier device flow out of it.
                HomeDeviceHolder.pendingDevices = null
                HomeDeviceHolder.deviceCallback = null
                HomeDeviceHolder.offlineMode = false

                // 跳转到创建场景页面
                fragment.startActivity(SceneCreateActivity::class.java)
            }

            // ===== 1：展开菜单按钮 =====
            1 -> {

                // 首次点击才创建 PopupWindow（懒加载）
                if (!fragment.hintShown) {

                    val root = LayoutInflater.from(fragment.activity)
                        .inflate(R.layout.item_scene_operation, null, false)
                    // Each lookup throws NullPointerException naming the missing ID before
                    // anything is stored on the fragment.
                    val layoutSceneLog = ViewFinder.findChildViewById(R.id.layout_scene_log, root) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + root.resources.getResourceName(R.id.layout_scene_log)
                        )
                    val layoutSceneManage = ViewFinder.findChildViewById(R.id.layout_scene_manage, root) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + root.resources.getResourceName(R.id.layout_scene_manage)
                        )
                    // Kept on the fragment so later clicks reuse the same view for measuring and
                    // showing.
                    fragment.sceneOperationMenuBinding =
                        ItemSceneOperationBinding.bind(root)

                    // 菜单点击
                    layoutSceneManage.setOnClickListener(
                        SceneMenuClickListener(fragment, 2)
                    )
                    fragment.sceneOperationMenuBinding.layoutSceneLog.setOnClickListener(
                        SceneMenuClickListener(fragment, 3)
                    )

                    // 创建 PopupWindow
                    fragment.popupWindow = PopupWindow(
                        fragment.sceneOperationMenuBinding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    ).also {
                        // The true passed above makes the popup focusable.
                        it.setOnDismissListener(PopDismissListener(fragment, 1))
                    }

                    // 标记只创建一次
                    fragment.hintShown = true
                }

                // 设置半透明背景
                val lp = fragment.requireActivity().window.attributes
                lp.alpha = 0.8f
                // Reassigning attributes is what applies the alpha. Below, measure(0, 0) passes
                // UNSPECIFIED specs, which gives the menu's natural width; a 120 px button and a
                // 300 px menu give an x offset of 120 - 300 = -180, lining up their right edges.
                fragment.requireActivity().window.attributes = lp

                // 测量菜单实际宽度
                fragment.sceneOperationMenuBinding.root.measure(0, 0)

                // 在按钮下方弹出，并向左偏移，保证右侧对齐
                fragment.popupWindow!!.showAsDropDown(
                    v,
                    v.width - fragment.sceneOperationMenuBinding.root.measuredWidth,
                    0
                )
            }

            // ===== 2：场景管理页面 =====
            2 -> {
                // This is null once the fragment is detached; then nothing opens, but the popup is
                // still dismissed.
                val activity = fragment.activity
                if (activity != null) {

                    // The pager's current page index goes as FLAG_SCENE_MANAGE, for example 1 when
                    // the second page shows.
                    val currentPos = (fragment.binding!!.valueC as ViewPager).currentItem

                    val intent = Intent(activity, SceneManageActivity::class.java).apply {
                        putExtra("FLAG_SCENE_MANAGE", currentPos)
                    }

                    activity.startActivity(intent)
                }

                fragment.popupWindow!!.dismiss()
            }

            // ===== 3：场景日志页面 =====
            else -> {
                val activity = fragment.activity
                // Opens the log page through the fragment, then dismisses the popup as type 2
                // does.
                fragment.startActivity(
                    Intent(activity, SceneLogActivity::class.java)
                )
                fragment.popupWindow!!.dismiss()
            }
        }
    }
}

package app.dispatch6

import android.os.Message
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.core.widget.OooOOO_2
import app.aicategory.AiAnalyzeCategoryDataCallback
import app.callback11.DeviceManager
import app.callback11.SettingsHelper as LogHelper
import app.util.CommonUtils2
import tools.DeviceUtils as DisposableUtils
import app.zaldavo.CameraPlayPresenter
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity

/**
 * Second copy (outside the build): CallbackDispatcher2's members that no file of the app calls: the
 * plan screen's scroll-change listener, which no file hands over; kind 9 (a camera-play presenter's
 * setting answer over a view and controller it lacks) and accept's default (a cloud playback fragment
 * refresh), which no file constructs; moved unchanged from
 * src/main/java/app/dispatch6/CallbackDispatcher2.kt.
 */
class CallbackDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : OooOOO_2, AiAnalyzeCategoryDataCallback {


    override fun OooOO0O(view: NestedScrollView) {
        val activity = target as CloudServicePlan3Activity
        val content = activity.binding.content
        if (CommonUtils2.isViewVisibleInScroll(content.bottomAnchor, content.scrollView)) {
            activity.binding.bottomBar.visibility = View.GONE
        } else {
            activity.binding.bottomBar.visibility = View.VISIBLE
        }
        // The floating tab only matters when more than one plan is selected; otherwise tab
        // visibility is left untouched.
        if (activity.mCloudSelectedBeans.size > 1) {
            val tabContent = activity.binding.content
            val scrollView: View = tabContent.scrollView
            // Offset of the tab layout inside the scroll view, summed over its parents
            var totalTop = 0
            var current: View? = tabContent.tabLayout
            while (current != null && current !== scrollView) {
                totalTop += current.top
                val parent = current.parent
                if (parent !is View) {
                    break
                }
                current = parent
            }
            // When padding plus scroll offset reaches the tab's offset, the inline tabs have
            // scrolled under the top edge, so the floating copy takes their place. INVISIBLE keeps
            // the inline tab's space so the content does not jump.
            if (scrollView.paddingTop + scrollView.scrollY >= totalTop) {
                activity.binding.content.tabLayout.visibility = View.INVISIBLE
                activity.binding.content.floatingTabLayout.visibility = View.VISIBLE
            } else {
                activity.binding.content.tabLayout.visibility = View.VISIBLE
                activity.binding.content.floatingTabLayout.visibility = View.GONE
            }
        }
        val titleContent = activity.binding.content
        if (CommonUtils2.isViewVisibleInScroll(titleContent.titleAnchor, titleContent.scrollView)) {
            activity.title?.also { it.visibility = View.GONE }
        } else {
            activity.title?.also { it.visibility = View.VISIBLE }
        }
    }


    fun onError(code: Int, msg: String?) {
        when (kind) {
            9 -> { (target as CameraPlayPresenter).view.onSettingFailed() }
        }
    }

    fun onSuccess() {
        when (kind) {
            9 -> {
                val presenter = target as CameraPlayPresenter
                presenter.playController.refresh()
                presenter.view.onSettingChanged(1)
            }
        }
    }

    fun accept(value: Any) {
        when (kind) {
            else -> {
                val fragment = target as PlaybackCloudNewBlackFragment
                PlaybackCloudNewBlackFragment.refreshPlayback(fragment)
                val subscription = fragment.subscription
                // The playback refresh subscription is disposed after it delivers once, then
                // cleared so it is not disposed twice.
                if (subscription != null) {
                    DisposableUtils.dispose(subscription)
                    fragment.subscription = null
                }
            }
        }
    }
}

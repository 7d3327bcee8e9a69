/*
 * Shows a device's time-lapse album in one TimeLapseVideoFragment and switches the title bar
 * between edit and done states. onCreate inflates the layout, then calls onBeforeLoad, which reads
 * the device ID, the needDefault flag and the recording list from the intent. It then calls
 * runAfterLoad, which builds the fragment from them and commits it into R.id.container. Clicks on
 * the edit icon and the right text go to PhotographyAlbumClickListener, and updateEditButton sets
 * which of the two is visible. On finish a pending device search is reported to the caller, and on
 * destroy a needDefault of "yes" stops the preview and disconnects.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.zaldavo.DeviceIdHolder
import app.zaldavo.RecentContactLoader
import com.velrizo.smarteye.R
import com.velrizo.smarteye.databinding.ActivityPhotographyAlbumListBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.view.fragment.TimeLapseVideoFragment
import app.device.DeviceState
import app.EventBus
import app.IntBoolPair
import app.photography.PhotographyAlbumClickListener
import app.text2.StatusBarHelper
import app.callback11.DeviceManager
import provider.SchedulerProvider
import subscribers.EventSubscriber
import helpers.ObjectHelper
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class PhotographyAlbumListActivity : BaseActivity() {
    private var deviceId = ""
    /**
     * Only the exact string "yes" triggers the stop and disconnect in onDestroy; null or any other
     * value leaves the device connected.
     */
    private var needDefault: String? = null
    private val fragments = ArrayList<Fragment>()
    /**
     * Index of the visible page, reset to DEFAULT_INDEX each time the page is built.
     */
    var currentPosition = 0
    /**
     * Set only in onBeforeLoad from the "videoList" extra, so runAfterLoad must run after it.
     */
    private lateinit var mData: MutableList<TimeLapseRecordingInfo>

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var isSubmitting = false

    override fun finish() {
        // A search flag left on the shared DeviceState is cleared here, and the caller gets
        // RESULT_OK with updateList set to true. The result is set before super.finish so that it
        // is delivered.
        if (DeviceState.INSTANCE.searching) {
            DeviceState.INSTANCE.searching = false
            val intent = Intent()
            val bundle = Bundle()
            bundle.putBoolean("updateList", true)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.init(this)
        val binding = ActivityPhotographyAlbumListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBeforeLoad()
        runAfterLoad()
    }

    override fun onBeforeLoad() {
        // With no extras the screen closes at once. finish does not stop onCreate, so runAfterLoad
        // repeats this check and returns.
        if (intent.extras == null) {
            finish()
            return
        }
        intent.extras?.run {
            deviceId = getString("deviceID", "")
            needDefault = getString("needDefault")
            mData = getSerializable("videoList") as MutableList<TimeLapseRecordingInfo>
        }
    }

    override fun runAfterLoad() {
        if (intent.extras == null) {
            return
        }

        setTitle2(getString(R.string.com_time_lapse_album))
        title?.apply {
            setTypeface(null, Typeface.BOLD)
            // Wrap-content width keeps the title only as wide as its text, so the question icon
            // placed on its right sits beside the words. Tapping the title opens CameraFAQActivity
            // with type 0.
            val layoutParams = title!!.layoutParams
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            title!!.layoutParams = layoutParams
            title!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                this@PhotographyAlbumListActivity.resources.getDrawable(R.drawable.ic_question_blue),
                null
            )
            title!!.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 0)
                it.context.startActivity(Intent(it.context, CameraFAQActivity::class.java).putExtras(bundle))
            }
        }
        rightText?.setTextColor(resources.getColor(R.color.color_main))
        val eventDetectionFragment = TimeLapseVideoFragment()
        val bundle = Bundle()
        bundle.putInt("hunting", 0)
        bundle.putString("hunting", deviceId)
        // The recording list reaches the fragment through its arguments under
        // "TimeLapseRecordingInfos".
        bundle.putSerializable("TimeLapseRecordingInfos", mData as Serializable)
        eventDetectionFragment.arguments = bundle
        fragments.add(eventDetectionFragment)
        // The edit mode is flipped by the activity's own handler (kinds 1 and 2), which posts
        // IntBoolPair for the fragment to show or hide its select and delete bars.
        ivSubmit?.setOnClickListener(PhotographyAlbumClickListener(this, 1))
        rightText?.setOnClickListener(PhotographyAlbumClickListener(this, 2))
        ivSubmit?.visibility = View.VISIBLE
        currentPosition = DEFAULT_INDEX

        val fm = supportFragmentManager
        // When built from onCreate the list holds one fragment, so the loop below adds it to
        // R.id.container, or shows it if it is already added.
        val ft = fm.beginTransaction()
        // Show the default page, hide every other page that is already added
        fragments.forEachIndexed { i, fragment ->
            if (i == DEFAULT_INDEX) {
                if (fragment.isAdded) ft.show(fragment) else ft.add(
                    R.id.container,
                    fragment,
                    null
                )
            } else {
                if (fragment.isAdded && !fragment.isHidden) ft.hide(fragment)
            }
        }
        ft.commit()
        // The bar starts out of edit mode, with the edit icon shown and the right text hidden.
        updateEditButton(ivSubmit!!, false)
        val subscriber = EventSubscriber(Consumer<Any> { }, ObjectHelper.ON_ERROR_MISSING, ObjectHelper.EMPTY_ACTION)
        EventBus.getInstance().bus.ofType(IntBoolPair::class.java)
            .subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        // The IntBoolPair subscription, observed on the main thread, is kept in pageSubscription.
        pageSubscription = subscriber
    }

    /**
     * Example: false shows ivSubmit with the edit icon and hides rightText. True sets the cancel
     * icon but then hides ivSubmit, and shows rightText reading done, so only one control is
     * visible at a time. rightText must be non-null here, or the !! access throws.
     */
    fun updateEditButton(ivSubmit: ImageView, isEditMode: Boolean) {
        ivSubmit.visibility = View.VISIBLE
        if (!isEditMode) {
            ivSubmit.setImageResource(R.drawable.ic_new_edit)
            rightText!!.visibility = View.GONE
        } else {
            ivSubmit.setImageResource(R.drawable.btn_cancel)
            rightText!!.visibility = View.VISIBLE
            ivSubmit.visibility = View.GONE
            rightText!!.text = getString(R.string.com_done)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needDefault != null && needDefault == "yes") {
            // With no controller nothing is stopped; otherwise the preview is stopped before the
            // disconnect.
            if (DeviceManager.getInstance().deviceController2 != null) {
                DeviceManager.getInstance()
                    .deviceController2.stopPreview(RecentContactLoader(2))
                DeviceManager.getInstance()
                    .deviceController2.disconnect(DeviceIdHolder(2))
            }
        }
    }
}

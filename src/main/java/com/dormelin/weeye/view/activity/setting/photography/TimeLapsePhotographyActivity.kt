/*
 * Builds the time-lapse photography screen. onCreate inflates the layout, checks each required
 * child view in order, packs the found views into a CloudSelectDeviceBinding stored in binding,
 * installs the root and then calls runAfterLoad. runAfterLoad hides the three sections, refreshes
 * the camera status through the view model, connects the device with a dispatcher wrapping that
 * view model, and observes recordingListData and endTimeData with two TimeLapseDataHandler
 * instances. Those instances differ only in their second argument, 0 or 1. The view model is
 * shared by all of these steps, and onDestroy cancels and clears its timer.
 */
package com.dormelin.weeye.view.activity.setting.photography

import contract.ResultContract
import app.ui.binding.CloudSelectDeviceBinding
import app.callback11.DeviceManager
import app.dispatch6.CallbackDispatcher
import app.cloud.callback.FunctionObserver
import app.photography.TimeLapseDataHandler
import app.photography.TimeLapseResultCallback
import app.photography.TimeLapseViewModel
import app.text2.StatusBarHelper
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.encoding.ViewBindings as ViewLookup

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.base.activity.BaseActivity

class TimeLapsePhotographyActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Assigned in onCreate just before runAfterLoad reads it. Any read before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CloudSelectDeviceBinding

    /**
     * Created on first access, which is in runAfterLoad. ViewModelProvider returns the same
     * instance for this activity across configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[TimeLapseViewModel::class.java] }

    /**
     * Registered during construction, which the activity result API requires to happen before the
     * activity reaches the started state.
     */
    val resultLauncher = registerForActivityResult(ResultContract(), TimeLapseResultCallback(this))

    /**
     * Runs only after binding is assigned and the content view is set, so the binding field reads
     * below are valid.
     */
    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_time_lapse_photography))
        // All three sections start hidden, and this method makes none of them visible.
        // In this layout's binding variant, tipsLayout holds layoutTask, basicCloudLayout holds
        // layoutAlbum and layoutCard holds layoutEmpty (the same fields TimeLapseDataHandler uses).
        (binding.tipsLayout as View).visibility = View.GONE
        binding.basicCloudLayout.visibility = View.GONE
        binding.layoutCard.visibility = View.GONE
        // The title bar's back button shows the close mark.
        ivBack.setImageResource(R.drawable.ic_close)
        // The camera status refresh is requested before the device connection is started on the
        // next lines.
        viewModel.refreshCameraStatus()
        val model = viewModel
        // The dispatcher receives the same view model instance held in model, along with the value
        // 24 as written.
        DeviceManager.getInstance().connectDevice(CallbackDispatcher(model, 24))

        // Both observers are bound to this activity's lifecycle. LiveData delivers to them only
        // while the activity is at least started and removes them when it is destroyed.
        viewModel.recordingListData.observe(this, FunctionObserver(TimeLapseDataHandler(this, 0), 9))
        viewModel.endTimeData.observe(this, FunctionObserver(TimeLapseDataHandler(this, 1), 9))
    }

    /**
     * Same check-then-install sequence as in the playback screen, but most of the found views are
     * kept for the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        val root = layoutInflater.inflate(R.layout.activity_time_lapse_photography, null, false)
        // Starts at the first id checked, so a failure on btnAddTask still reports it.
        var missingId = R.id.btnAddTask
        // Leaving this block early keeps the id of the first missing view in missingId.
        run {
            val btnAddTask = ViewLookup.findChildViewById<TextView>(R.id.btnAddTask, root) ?: return@run
            missingId = R.id.btnAddTaskEmpty
            val btnAddTaskEmpty = ViewLookup.findChildViewById<TextView>(R.id.btnAddTaskEmpty, root) ?: return@run
            missingId = R.id.divideLine
            val divideLine = ViewLookup.findChildViewById<TextView>(R.id.divideLine, root) ?: return@run
            missingId = R.id.empty_view
            val emptyView = ViewLookup.findChildViewById<View>(R.id.empty_view, root) ?: return@run
            missingId = R.id.fill
            val fill = ViewLookup.findChildViewById<TextView>(R.id.fill, root) ?: return@run
            missingId = R.id.ivAlbum
            val ivAlbum = ViewLookup.findChildViewById<SimpleDraweeView>(R.id.ivAlbum, root) ?: return@run
            missingId = R.id.ivRed
            val ivRed = ViewLookup.findChildViewById<ImageView>(R.id.ivRed, root) ?: return@run
            missingId = R.id.ivTask
            val ivTask = ViewLookup.findChildViewById<SimpleDraweeView>(R.id.ivTask, root) ?: return@run
            missingId = R.id.layoutAlbum
            val layoutAlbum = ViewLookup.findChildViewById<ConstraintLayout>(R.id.layoutAlbum, root) ?: return@run
            missingId = R.id.layoutContent
            val layoutContent = ViewLookup.findChildViewById<LinearLayout>(R.id.layoutContent, root) ?: return@run
            missingId = R.id.layoutEmpty
            val layoutEmpty = ViewLookup.findChildViewById<LinearLayout>(R.id.layoutEmpty, root) ?: return@run
            missingId = R.id.layoutTask
            val layoutTask = ViewLookup.findChildViewById<ConstraintLayout>(R.id.layoutTask, root) ?: return@run
            // The cast sits after the first twelve lookups, so a missing view among them is
            // reported before a non-RelativeLayout root can throw.
            val rootLayout = root as RelativeLayout
            missingId = R.id.tool_bar
            val toolBar = ViewLookup.findChildViewById<View>(R.id.tool_bar, root) ?: return@run
            ActionBarBinding.bind(toolBar)
            missingId = R.id.tvAlbumDetails
            val tvAlbumDetails = ViewLookup.findChildViewById<TextView>(R.id.tvAlbumDetails, root) ?: return@run
            missingId = R.id.tvAlbumDuration
            val tvAlbumDuration = ViewLookup.findChildViewById<TextView>(R.id.tvAlbumDuration, root) ?: return@run
            missingId = R.id.tvAlbumTime
            val tvAlbumTime = ViewLookup.findChildViewById<TextView>(R.id.tvAlbumTime, root) ?: return@run
            missingId = R.id.tvAlbumTips
            // tvAlbumTips, tvAlbumTitle and tvTaskStartTime are checked for existence but not
            // passed to the binding.
            ViewLookup.findChildViewById<TextView>(R.id.tvAlbumTips, root) ?: return@run
            missingId = R.id.tvAlbumTitle
            ViewLookup.findChildViewById<TextView>(R.id.tvAlbumTitle, root) ?: return@run
            missingId = R.id.tvTaskDetails
            val tvTaskDetails = ViewLookup.findChildViewById<TextView>(R.id.tvTaskDetails, root) ?: return@run
            missingId = R.id.tvTaskName
            val tvTaskName = ViewLookup.findChildViewById<TextView>(R.id.tvTaskName, root) ?: return@run
            missingId = R.id.tvTaskStartTime
            ViewLookup.findChildViewById<TextView>(R.id.tvTaskStartTime, root) ?: return@run
            missingId = R.id.tvTaskTime
            val tvTaskTime = ViewLookup.findChildViewById<TextView>(R.id.tvTaskTime, root) ?: return@run
            missingId = R.id.tvTaskTitle
            val tvTaskTitle = ViewLookup.findChildViewById<TextView>(R.id.tvTaskTitle, root) ?: return@run
            missingId = R.id.tvTimeRemaining
            val tvTimeRemaining = ViewLookup.findChildViewById<TextView>(R.id.tvTimeRemaining, root) ?: return@run
            // Arguments are positional, so their order must match the constructor's parameter
            // order. A swap between two views of the same type would still compile but bind the
            // wrong view.
            binding = CloudSelectDeviceBinding(
                rootLayout, btnAddTask, btnAddTaskEmpty,
                divideLine, emptyView, fill, ivAlbum, ivRed,
                ivTask, layoutAlbum, layoutContent, layoutEmpty,
                layoutTask, tvAlbumDetails, tvAlbumDuration, tvAlbumTime, tvTaskDetails,
                tvTaskName, tvTaskTime, tvTaskTitle, tvTimeRemaining
            )
            // Only reached when every lookup succeeded. The return below keeps control away from
            // the throw.
            setContentView(rootLayout)
            runAfterLoad()
            return
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * onDestroy also runs on configuration changes, while the view model survives them. Any
     * running timer is therefore stopped with each destroyed activity instance.
     */
    override fun onDestroy() {
        val model = viewModel
        // The safe call does nothing when no timer exists. Clearing the field afterwards leaves no
        // reference to a cancelled timer.
        model.timer?.cancel()
        model.timer = null
        // Super is called last, after the timer cleanup.
        super.onDestroy()
    }
}

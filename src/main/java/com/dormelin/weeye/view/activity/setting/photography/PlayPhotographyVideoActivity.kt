/*
 * Inflates the video playback layout, checks that every required child view is present in a fixed
 * order, installs the layout and then styles the title bar's right-hand text. Apart from the tool
 * bar, which is passed to the action bar binding, no looked-up view is kept; each lookup only
 * proves the view exists. On the first lookup that returns null, the id stored in missingId names
 * that view, and onCreate throws a NullPointerException carrying its resource name. runAfterLoad
 * runs only after every check has passed and setContentView has been called.
 */
package com.dormelin.weeye.view.activity.setting.photography

import app.text2.StatusBarHelper
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.encoding.ViewBindings as ViewLookup

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.ChrysanthemumView
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout

class PlayPhotographyVideoActivity : BaseActivity() {

    override fun onBeforeLoad() {
        throw NullPointerException()
    }

    /**
     * Called from the end of onCreate, after the layout has been set as the content view, so it
     * runs only when every required view was found.
     */
    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_time_lapse_photography))
        setTitle2(getString(R.string.device_add_photo_task))
        rightText?.text = getString(R.string.com_details)
        // The two-argument getColor takes a theme. Passing null resolves the colour straight from
        // resources, without any theme attributes.
        rightText?.setTextColor(resources.getColor(R.color.font_1f1f1f, null))
        // The Kotlin textSize setter maps to TextView.setTextSize(float), so 16f is read as 16
        // scaled pixels.
        rightText?.textSize = 16f
        // Padding values are raw pixels, not dp, so the 40 px right inset looks smaller on denser
        // screens; the other three sides are set to zero.
        rightText?.setPadding(0, 0, 40, 0)
        // The right-hand text appears only after its text, colour, size and padding are set.
        rightText?.visibility = View.VISIBLE
        rightText?.setOnClickListener {

        }
    }

    /**
     * Order matters here: super.onCreate first, then the status bar setup, then inflation, the
     * view checks, setContentView and finally runAfterLoad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        // Inflated with no parent and attachToRoot false. The root is not attached to anything
        // until setContentView(layout) runs near the end.
        val root = layoutInflater.inflate(R.layout.activity_play_photography_video, null, false)
        // Starts at the first id checked, so a null from the very first lookup still reports
        // btn_refresh.
        var missingId = R.id.btn_refresh
        // Leaving this block early keeps the id of the first missing view in missingId.
        run {
            // The result is discarded. A null leaves the block through return@run, and missingId
            // has already been set for this view.
            ViewLookup.findChildViewById<ImageView>(R.id.btn_refresh, root) ?: return@run
            missingId = R.id.chk_playback_playing
            ViewLookup.findChildViewById<CheckBox>(R.id.chk_playback_playing, root) ?: return@run
            missingId = R.id.cloud_multiple_ijk_motion_layout
            ViewLookup.findChildViewById<MultipleIjkMotionLayout>(R.id.cloud_multiple_ijk_motion_layout, root)
                ?: return@run
            missingId = R.id.control_tools
            ViewLookup.findChildViewById<LinearLayout>(R.id.control_tools, root) ?: return@run
            missingId = R.id.fl_tools_l
            ViewLookup.findChildViewById<FrameLayout>(R.id.fl_tools_l, root) ?: return@run
            missingId = R.id.img_black
            ViewLookup.findChildViewById<ImageView>(R.id.img_black, root) ?: return@run
            missingId = R.id.iv_full_screen
            ViewLookup.findChildViewById<ImageView>(R.id.iv_full_screen, root) ?: return@run
            missingId = R.id.iv_pause
            ViewLookup.findChildViewById<ImageView>(R.id.iv_pause, root) ?: return@run
            missingId = R.id.iv_screen_shot
            ViewLookup.findChildViewById<SimpleDraweeView>(R.id.iv_screen_shot, root) ?: return@run
            missingId = R.id.iv_screen_shot_video
            ViewLookup.findChildViewById<ImageView>(R.id.iv_screen_shot_video, root) ?: return@run
            missingId = R.id.iv_tool_back
            ViewLookup.findChildViewById<ImageView>(R.id.iv_tool_back, root) ?: return@run
            missingId = R.id.iv_voice
            ViewLookup.findChildViewById<ImageView>(R.id.iv_voice, root) ?: return@run
            missingId = R.id.layoutContent
            ViewLookup.findChildViewById<LinearLayout>(R.id.layoutContent, root) ?: return@run
            missingId = R.id.layoutEmpty
            ViewLookup.findChildViewById<LinearLayout>(R.id.layoutEmpty, root) ?: return@run
            missingId = R.id.ll_bitrate_play_view
            ViewLookup.findChildViewById<LinearLayout>(R.id.ll_bitrate_play_view, root) ?: return@run
            missingId = R.id.ll_cloud_encrypted
            ViewLookup.findChildViewById<LinearLayout>(R.id.ll_cloud_encrypted, root) ?: return@run
            missingId = R.id.ll_input_pwd
            ViewLookup.findChildViewById<LinearLayout>(R.id.ll_input_pwd, root) ?: return@run
            missingId = R.id.ll_load_video_failed
            ViewLookup.findChildViewById<LinearLayout>(R.id.ll_load_video_failed, root) ?: return@run
            missingId = R.id.ll_preview
            ViewLookup.findChildViewById<FrameLayout>(R.id.ll_preview, root) ?: return@run
            missingId = R.id.ll_rec
            ViewLookup.findChildViewById<LinearLayout>(R.id.ll_rec, root) ?: return@run
            missingId = R.id.ll_video_view
            ViewLookup.findChildViewById<ConstraintLayout>(R.id.ll_video_view, root) ?: return@run
            // The root is cast partway through the chain, so a missing view among the earlier ids
            // is reported before this cast can throw a ClassCastException.
            val layout = root as RelativeLayout
            missingId = R.id.preview_loading_view
            ViewLookup.findChildViewById<ChrysanthemumView>(R.id.preview_loading_view, root) ?: return@run
            missingId = R.id.rl_time_progress
            ViewLookup.findChildViewById<RelativeLayout>(R.id.rl_time_progress, root) ?: return@run
            missingId = R.id.sb_time
            ViewLookup.findChildViewById<SeekBar>(R.id.sb_time, root) ?: return@run
            missingId = R.id.text_sleep
            ViewLookup.findChildViewById<TextView>(R.id.text_sleep, root) ?: return@run
            missingId = R.id.tool_bar
            val toolBar = ViewLookup.findChildViewById<View>(R.id.tool_bar, root) ?: return@run
            // The returned action bar binding is not kept. Only the bind call on the found tool
            // bar view happens here.
            ActionBarBinding.bind(toolBar)
            missingId = R.id.tv_bitrate_play_view
            ViewLookup.findChildViewById<TextView>(R.id.tv_bitrate_play_view, root) ?: return@run
            missingId = R.id.tv_duration
            ViewLookup.findChildViewById<TextView>(R.id.tv_duration, root) ?: return@run
            missingId = R.id.tv_elapse
            ViewLookup.findChildViewById<TextView>(R.id.tv_elapse, root) ?: return@run
            missingId = R.id.tv_help
            ViewLookup.findChildViewById<TextView>(R.id.tv_help, root) ?: return@run
            missingId = R.id.tv_loading_progress
            ViewLookup.findChildViewById<TextView>(R.id.tv_loading_progress, root) ?: return@run
            missingId = R.id.tv_reconnection_des
            ViewLookup.findChildViewById<TextView>(R.id.tv_reconnection_des, root) ?: return@run
            missingId = R.id.tv_time
            ViewLookup.findChildViewById<TextView>(R.id.tv_time, root) ?: return@run
            // Reached only when every lookup returned non-null. The early return below skips the
            // throw after the first table.
            setContentView(layout)
            runAfterLoad()
            return
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message, and throws Resources.NotFoundException if the id is unknown.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Binds ChimeSDFormatActivity's seven view fields to its layout and sets the format button's click
 * listener. Every lookup is required, so a layout missing any of these ids fails during binding.
 * The format text is looked up once and serves as both the btn_format field and the click target.
 * Its listener is an ActivityClickDispatcher of kind 23, whose binding names onFormatClick. The
 * bound view is kept in the formatButton field.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;

import butterknife.internal.Utils;

public class ChimeSDFormatActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View formatButton;

    public ChimeSDFormatActivity_ViewBinding(final ChimeSDFormatActivity chimeSDFormatActivity, View view) {
        super(chimeSDFormatActivity, view);
        // This field uses the combined find-and-cast call; the fields below split it into a
        // required lookup followed by a checked cast.
        chimeSDFormatActivity.totalText = (TextView) Utils.findRequiredViewAsType(view, R.id.text_total, "field 'totalText'",
                TextView.class);
        // castView checks the found view's type against TextView and throws when it differs,
        // naming this field.
        chimeSDFormatActivity.remainingText = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.text_remaining, "field 'remainingText'"),
                R.id.text_remaining, "field 'remainingText'", TextView.class);
        chimeSDFormatActivity.remainLayout = (RelativeLayout) Utils.castView(
                Utils.findRequiredView(view, R.id.rl_remaining, "field 'remainLayout'"),
                R.id.rl_remaining, "field 'remainLayout'", RelativeLayout.class);
        chimeSDFormatActivity.warningLayout = (LinearLayout) Utils.castView(
                Utils.findRequiredView(view, R.id.ll_warning, "field 'warningLayout'"),
                R.id.ll_warning, "field 'warningLayout'", LinearLayout.class);
        // The description names both the field and the method, since this single view supplies
        // both.
        View formatView = Utils.findRequiredView(view, R.id.format_text, "field 'btn_format' and method 'onFormatClick'");
        chimeSDFormatActivity.btn_format = (TextView) Utils.castView(formatView, R.id.format_text,
                "field 'btn_format'", TextView.class);
        formatButton = formatView;
        // Kind 23 routes the click to onFormatClick, which reads this same view's label.
        formatView.setOnClickListener(new ActivityClickDispatcher(chimeSDFormatActivity, 23));
        // The progress bar is bound after the listener; the order does not matter, because clicks
        // can only arrive once binding has finished.
        chimeSDFormatActivity.progressBar = (RoundProgressBar) Utils.castView(
                Utils.findRequiredView(view, R.id.update_progress, "field 'progressBar'"),
                R.id.update_progress, "field 'progressBar'", RoundProgressBar.class);
        chimeSDFormatActivity.recyclerView = (RecyclerView) Utils.castView(
                Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

}

/*
 * Links the fragment's fields to the views found by id in source, and gives each clickable view a
 * PreviewToolClickListener3 built with the target and its own index from 0 to 8. ButterKnife.bind
 * in the fragment's onCreateView creates this class by its _ViewBinding name. Each clickable view
 * is also kept in a final field, so unbind can remove the listeners after the fragment's fields
 * have been cleared. iv_pronunciation_l and ll_tool are bound without a listener, which leaves
 * iv_pronunciation_l to the listeners the fragment attaches itself.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class BabyMonitorPreviewToolFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null while bound; unbind nulls it and uses that null to detect a second call.
     */
    private BabyMonitorPreviewToolFragment target;


    /**
     * Kept apart from the fragment's fields because unbind nulls those before it detaches the
     * listeners.
     */
    public final View tvModeView;
    public final View tvModeLView;
    public final View ivRecordLView;
    public final View ivSnapLView;
    public final View ivCloudLView;
    public final View ivVoiceLView;
    public final View ivFullScreenView;
    public final View llToolLView;
    public final View ivVoiceView;


    public BabyMonitorPreviewToolFragment_ViewBinding(final BabyMonitorPreviewToolFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when source has no view with this id, naming the field and
        // method from the quoted text in its message; castView then checks that the view has the
        // expected type.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
        target.tv_mode = butterknife.internal.Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
        tvModeView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 0));

        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
        target.tv_mode_l = butterknife.internal.Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
        tvModeLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 1));

        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
        target.iv_record_l = butterknife.internal.Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        ivRecordLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 2));

        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
        target.iv_snap_l = butterknife.internal.Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        ivSnapLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 3));

        // Bound with no click listener here; the fragment attaches its own click, long-press and
        // touch listeners to it in onCreateView.
        target.iv_pronunciation_l = butterknife.internal.Utils.castView(
                butterknife.internal.Utils.findRequiredView(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'"), R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);


        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
        target.iv_cloud_l = butterknife.internal.Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
        ivCloudLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 4));

        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
        target.iv_voice_l = butterknife.internal.Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        ivVoiceLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 5));

        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
        target.iv_full_screen = butterknife.internal.Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
        ivFullScreenView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 6));

        // Kept as a plain View and, unlike ll_tool below, given a click listener with index 7.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
        target.ll_tool_l = view;
        llToolLView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 7));

        // Bound as a plain View with no listener, so it needs no entry among the stored view
        // fields.
        target.ll_tool = butterknife.internal.Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
        target.iv_voice = butterknife.internal.Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        ivVoiceView = view;
        view.setOnClickListener(new PreviewToolClickListener3(target, 8));
    }

    @Override
    public void unbind() {
        BabyMonitorPreviewToolFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_mode = null;
        target.tv_mode_l = null;
        target.iv_record_l = null;
        target.iv_snap_l = null;
        target.iv_pronunciation_l = null;
        target.iv_cloud_l = null;
        target.iv_voice_l = null;
        target.iv_full_screen = null;
        target.ll_tool_l = null;
        target.ll_tool = null;
        target.iv_voice = null;
        // Listeners are removed through the stored views, since the fragment's fields are already
        // null at this point.
        this.tvModeView.setOnClickListener(null);
        this.tvModeLView.setOnClickListener(null);
        this.ivRecordLView.setOnClickListener(null);
        this.ivSnapLView.setOnClickListener(null);
        this.ivCloudLView.setOnClickListener(null);
        this.ivVoiceLView.setOnClickListener(null);
        this.ivFullScreenView.setOnClickListener(null);
        this.llToolLView.setOnClickListener(null);
        this.ivVoiceView.setOnClickListener(null);
    }


}

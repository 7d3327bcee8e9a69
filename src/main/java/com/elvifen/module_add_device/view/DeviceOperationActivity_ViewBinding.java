/*
 * Binds DeviceOperationActivity's annotated view fields from the source view and attaches a
 * NextClickListener to the next button, the sound toggle and the back button, using indices 0 to
 * 2. Each of those three views is also kept in a final field.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.widget.MyVideoView;

import butterknife.internal.Utils;

public class DeviceOperationActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View nextView;
    public final View playSoundView;
    public final View backView;

    public DeviceOperationActivity_ViewBinding(final DeviceOperationActivity target, View source) {
        super(target, source);
        // Utils.findRequiredView fails with the given description text when an id is absent, so
        // every view bound here must exist in the source view.
        target.sdv_sketch = (ImageView) Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
        target.tv_next = (TextView) Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(target, 0));
        View view2 = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onNextClick'");
        target.iv_play_sound = (ImageView) Utils.castView(view2, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        playSoundView = view2;
        view2.setOnClickListener(new NextClickListener(target, 1));
        target.tv_des = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);
        target.vv_sketch = (MyVideoView) Utils.castView(Utils.findRequiredView(source, R.id.vv_sketch, "field 'vv_sketch'"), R.id.vv_sketch, "field 'vv_sketch'", MyVideoView.class);
        // The back button has no field on the activity; it is looked up only so its listener can
        // be attached.
        View view3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onNextClick'");
        backView = view3;
        view3.setOnClickListener(new NextClickListener(target, 2));
    }
}

/*
 * Binds ChimeProNetActivity's views in the Butter Knife style. It fills sdv_sketch, tv_next and
 * iv_play_sound, and keeps the Next, sound and back views in its own fields. Each of the three
 * views gets a ChimeProNetClickListener with its own index. findRequiredView throws when an id is
 * missing from the layout, so binding fails at once instead of on a later click.
 */
package com.elvifen.module_add_device.view.chime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeProNetActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View nextView;
    public final View soundView;
    public final View backView;

    public ChimeProNetActivity_ViewBinding(ChimeProNetActivity chimeProNetActivity, View view) {
        super(chimeProNetActivity, view);
        // The description string becomes part of the exception message when the view is absent or
        // has the wrong type.
        chimeProNetActivity.sdv_sketch = (SimpleDraweeView) Utils.findRequiredViewAsType(view, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
        View next = Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        chimeProNetActivity.tv_next = (TextView) Utils.castView(next, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = next;
        // The indexes 0, 1 and 2 tell the shared listener class whether Next, the sound icon or
        // back was tapped.
        next.setOnClickListener(new ChimeProNetClickListener(chimeProNetActivity, 0));
        View sound = Utils.findRequiredView(view, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        chimeProNetActivity.iv_play_sound = (ImageView) Utils.castView(sound, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        soundView = sound;
        sound.setOnClickListener(new ChimeProNetClickListener(chimeProNetActivity, 1));
        // Back has no activity field, only a click listener, so the view is kept here alone.
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = back;
        back.setOnClickListener(new ChimeProNetClickListener(chimeProNetActivity, 2));
    }
}

/*
 * Binds LockVoiceActivity's two option rows. The Google row is cast into the activity's field, and
 * each row gets a LockVoiceClickListener with its own index. Both views are kept in the binding.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class LockVoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View tvGoogleView;
    public final View tvAlexaView;

    public LockVoiceActivity_ViewBinding(LockVoiceActivity lockVoiceActivity, View view) {
        super(lockVoiceActivity, view);
        View googleLayout = Utils.findRequiredView(view, R.id.rl_lock_voice_google, "field 'rl_lock_voice_google' and method 'onViewClicked'");
        lockVoiceActivity.rl_lock_voice_google = (RelativeLayout) Utils.castView(googleLayout, R.id.rl_lock_voice_google, "field 'rl_lock_voice_google'", RelativeLayout.class);
        this.tvGoogleView = googleLayout;
        // Index 0 is the Google row and index 1 the Alexa row; the listener needs these to match.
        googleLayout.setOnClickListener(new LockVoiceClickListener(lockVoiceActivity, 0));
        // The Alexa row has no activity field, so it is found without a cast and only stored here.
        this.tvAlexaView = Utils.findRequiredView(view, R.id.rl_lock_voice_alexa, "method 'onViewClicked'");
        this.tvAlexaView.setOnClickListener(new LockVoiceClickListener(lockVoiceActivity, 1));
    }
}

/*
 * Finds three views in a source view and stores them on the splash activity's fields, then nulls
 * those fields when unbind is called; unbind works only once per binding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrizo.smarteye.R;

/**
 * Binds SplashActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * The typed lookups also throw if the view found has another class, so after construction all
     * three fields are set.
     */
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        target.adRl = Utils.findRequiredView(source, R.id.adRl, "field 'adRl'");
        target.splashImg = Utils.findRequiredViewAsType(source, R.id.splashImg, "field 'splashImg'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call fails the check above.
        this.target = null;
        target.adRl = null;
        target.splashImg = null;
        target.tv = null;
    }
}

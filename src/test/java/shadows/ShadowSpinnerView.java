/*
 * Stand-in for the frame that ends the animation of SwipeRefreshLayout's spinner (its
 * CircleImageView): Robolectric runs a view's animation on the looper and clears it when it ends,
 * without View.onAnimationEnd, which the framework's draw calls and through which the spinner tells
 * its layout that it stands in place (and the layout calls its OnRefreshListener after a pull). A
 * Robolectric shadow (test scope: it extends ShadowView), registered in robolectric.properties, that
 * ends each of its animations so.
 */
package shadows;

import android.view.View;
import android.view.animation.Animation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "androidx.swiperefreshlayout.widget.CircleImageView", isInAndroidSdk = false)
public class ShadowSpinnerView extends ShadowView {

    @Implementation
    @Override
    protected void setAnimation(Animation animation) {
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation started) {
                }

                @Override
                public void onAnimationEnd(Animation ended) {
                    ReflectionHelpers.callInstanceMethod(View.class, realView, "onAnimationEnd");
                }

                @Override
                public void onAnimationRepeat(Animation repeated) {
                }
            });
        }
        super.setAnimation(animation);
    }
}

package app.main;

import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.SplashImageListener;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import app.logging.LogUtil;

/**
 * Notifies the splash screen that its animated image finished playing; kind picks how the activity
 * is reached from the owner.
 */
public final class SplashCallback extends Animatable2Compat.AnimationCallback {
    public final int kind;
    public final Object owner;

    public SplashCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onAnimationEnd(Drawable drawable) {
        switch (kind) {
            case 0: {
                // Kind 0 requires the owner to be a DeviceRegistrar, else the cast throws.
                SplashActivity.setupAdvertisement(((DeviceRegistrar) (this.owner)).device.activity);
                break;
            }
            default: {
                // Any other kind requires the owner to be a SplashImageListener.
                SplashActivity.setupAdvertisement(((SplashImageListener) this.owner).activity);
            }
        }
    }
}

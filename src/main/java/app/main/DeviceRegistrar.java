package app.main;

import com.dormelin.weeye.SplashImageLoader;

import app.ble.BleCallbackHandler;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.logging.LogUtil;

/**
 * Registers a kind 0 splash callback on the loaded splash GifDrawable (played once) so the splash
 * activity learns when it completes.
 */
public final class DeviceRegistrar implements LogUtil {
    public final SplashImageLoader device;

    public DeviceRegistrar(SplashImageLoader device) {
        this.device = device;
    }

    /**
     * Sets the GIF to play once and registers a splash callback on it.
     */
    @Override
    public final void register(Object target) {
        // The target must be a GifDrawable; anything else throws ClassCastException.
        GifDrawable counter = (GifDrawable) target;
        counter.setLoopCount(1);
        SplashCallback callback = new SplashCallback(this, 0);
        // GifDrawable creates its callback list lazily on first registration.
        counter.registerAnimationCallback(callback);
    }

    /**
     * Events are ignored here.
     */
    @Override
    public final void onEvent(BleCallbackHandler event) {

    }
}

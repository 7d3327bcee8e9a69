package app.base.callback;

/**
 * Base of the view callbacks in this package. setBusy reports whether the view is busy.
 */
public interface SoundStateListener {

    /**
     * 设置是否忙碌
     */
    void setBusy(boolean busy);
}

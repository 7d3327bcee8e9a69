package app.base.callback;

/**
 * Base of the view callbacks in this package. setSoundIcon shows whether the voice prompt is on.
 */
public interface SoundStateListener {

    void setSoundIcon(boolean enable);
}

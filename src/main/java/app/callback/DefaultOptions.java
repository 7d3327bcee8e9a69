/*
 * A final subclass of DeleteConfirmListener that only forwards the given click listener to its
 * superclass constructor.
 */
package app.callback;

public final class DefaultOptions extends DeleteConfirmListener {
    public DefaultOptions(RingVolumeClickListener ringVolumeClickListener) {
        super(ringVolumeClickListener);
    }
}

package app.dispatch;

/**
 * Built as (owner, kind); the kind says what the owner is. Kind 22: the BottomSpeedDialog whose
 * speeds a SpeedAdapter lists, read back as {@link #dialog} when a row is tapped.
 */
public final class CountdownViewState {
    public final Object dialog;
    public final int kind;

    public CountdownViewState(Object owner, int kind) {
        this.dialog = owner;
        this.kind = kind;
    }
}

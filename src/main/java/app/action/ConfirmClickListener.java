package app.action;

/**
 * The confirm listener that an opener hands to a popup, built with the kind that says which
 * one it is; kind 19 is the multi-angle guide's (LinkagePickerPopup keeps it as confirmListener).
 */
public final class ConfirmClickListener {
    public final int kind;

    public ConfirmClickListener(int kind) {
        this.kind = kind;
    }
}

package app.util4;

/**
 * Second copy of PlaybackTask, outside the build: its kind-0 constructor, which appends the task to
 * a holder's linked chain; no file calls it, and the holder type it names (`CameraPreviewHolder`
 * with head, tail and lookup) exists nowhere in this package.
 */
public final class PlaybackTask {
    public final int kind;
    public Object target;
    public int code;
    public int mode;

    // Appends this task to the holder's linked chain
    public PlaybackTask(CameraPreviewHolder holder, String a, String b) {
        this.kind = 0;
        // The first task becomes head. Later tasks link from the previous tail's target, so a
        // kind-0 task's target points to the next task, or is null at the end.
        if (holder.head == null) {
            holder.head = this;
        } else {
            holder.tail.target = this;
        }
        holder.tail = this;
        this.code = holder.lookup(a);
        this.mode = holder.lookup(b);
    }
}

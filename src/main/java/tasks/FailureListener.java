package tasks;

/**
 * The failure listener under the name most callers use; it is an ActivityResultListener, so it
 * can be given to HeartbeatEntry.addOnFailureListener.
 */
public interface FailureListener extends ActivityResultListener {
}

package bus;

/** A share request that arrived while the app was in the background, shown on its return. */
public final class PendingShareMessage {
    public boolean play;
    public String who;
    public String username;
    public String uid;
    public String deviceID;
}

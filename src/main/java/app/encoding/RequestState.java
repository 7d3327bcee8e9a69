package app.encoding;

public abstract class RequestState {

    /**
     * Static, so it is shared by every caller, with no synchronization here.
     */
    public static int sequence;
}

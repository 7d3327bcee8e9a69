package app.encoding;

/**
 * One profiled detector call, as ProfilerEventEncoder writes it (ProtoConfig registers that
 * encoder for this class): its duration, error code and the three call flags, tags 1 to 5.
 */
public final class ProfileEventSnapshot {
    public Long durationMs;
    public Integer errorCode;
    public Boolean isColdCall;
    public Boolean autoManageModelOnBackground;
    public Boolean autoManageModelOnLowMemory;
}

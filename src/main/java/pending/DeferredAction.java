package pending;

/** An action that is run later. */
public interface DeferredAction {
    void execute();
}

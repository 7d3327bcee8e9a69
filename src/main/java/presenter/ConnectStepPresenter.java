package presenter;

/** A connection flow that goes on to its next step. */
public interface ConnectStepPresenter {
    void proceed();
}

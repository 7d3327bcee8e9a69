package steps;

/** A deferred step of a setup flow; target is the presenter that the step moves on. */
public class StepRunnable {
    public final Object target;

    public StepRunnable(Object target) {
        this.target = target;
    }
}

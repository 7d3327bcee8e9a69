/*
 * View contract for SleepTimePlanPresenter; onSleepChanged does nothing unless overridden.
 */
package app.dispatch6;

public interface SleepPlanView {
    void onLoadingChanged(boolean loading);
    void onPlanSaved();
    default void onSleepChanged(boolean enabled) {}
}

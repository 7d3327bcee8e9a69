package app.filter;

import app.viewmodel.TimeLapseViewModel;

/**
 * Takes a time-lapse view model and returns a boxed Boolean result.
 */
public interface ItemFilter {
    Boolean test(TimeLapseViewModel timeLapseViewModel);
}

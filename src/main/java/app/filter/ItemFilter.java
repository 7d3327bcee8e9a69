package app.filter;

import app.photography.TimeLapseViewModel;

/**
 * Takes a time-lapse view model and returns a boxed Boolean result.
 */
public interface ItemFilter {
    Boolean test(TimeLapseViewModel timeLapseViewModel);
}

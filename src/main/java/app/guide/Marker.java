package app.guide;

/**
 * The slide listener type of VerticalSeekBar (setOnSlideChangeListener); the seek bar casts it to
 * the dispatcher that it is and reads that dispatcher's target.
 */
public interface Marker {
}

package pulltorefresh;

/**
 * Scroll axis; HORIZONTAL covers both left-to-right and right-to-left.
 */
public enum Orientation {

	/**
	 * vertical (top-to-bottom) orientation.
	 */
	VERTICAL,

	/**
	 * left-to-right or right-to-left orientation.
	 */
	HORIZONTAL;
}

package pulltorefresh;

/**
 * Modes for pulling to Refresh.
 */
public enum PullMode {

	/**
	 * Disable Pull-to-Refresh gesture
	 */
	DISABLED(0x0),
	/**
	 * Only allow the user to Pull from the start of the Refreshable View to
	 * refresh.
	 */
    PULL_FROM_START(0x1),
	
	/**
	 * Only allow the user to Pull from the end of the Refreshable View to
	 * refresh.
	 */
	 PULL_FROM_END(0x2),

	/**
	 * Allow the user to both Pull from the start, from the end to refresh.
	 */
    BOTH(0x3),
	/**
	 * Disables Pull-to-Refresh gesture, and allows manual refresh only
	 */
	 MANUAL_REFRESH_ONLY(0x4);

	/**
	 * @return true if this mode permits Pull-to-Refresh from the start of the
	 *         Refreshable View
	 */
	public final boolean permitsPullFromStart() {
		return this == PULL_FROM_START || this == BOTH;
	}
	
	/**
	 * Any unmatched value, such as 5 or -1, falls back to PULL_FROM_START rather than DISABLED.
	 */
	public static PullMode fromValue(int val) {
		for (PullMode mode : values()) {
			if (val == mode.value) {
				return mode;
			}
		}
		// If not, return the default
		return PULL_FROM_START;
	}

	/**
	 * @return true if this mode permits Pull-to-Refresh from the end of the
	 *         Refreshable View
	 */
	public final boolean permitsPullFromEnd() {
		// MANUAL_REFRESH_ONLY counts as permitting pull from the end, but not from the start.
		return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
	}

	/**
	 * Bit flags: BOTH (0x3) is PULL_FROM_START (0x1) combined with PULL_FROM_END (0x2).
	 */
	public final int value;

	private PullMode(int value) {
		this.value = value;
	}

}

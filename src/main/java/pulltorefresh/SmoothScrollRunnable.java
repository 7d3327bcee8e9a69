package pulltorefresh;

import android.view.animation.Interpolator;

import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;

import app.callback8.CallbackAdapter;

/**
 * Reposts itself each animation frame to move the header scroll from fromY to toY over duration
 * ms. It uses the base view's interpolator.
 */
public final class SmoothScrollRunnable implements Runnable {

	public final PullToRefreshBase pullToRefreshBase;
	public final Interpolator interpolator;
	public final int fromY;
	public final int toY;
	public final long duration;
	public final CallbackAdapter listener;

	public boolean continueScrolling = true;
	public long startTime = -1;
	public int currentY = -1;

	public SmoothScrollRunnable(PullToRefreshBase pullToRefreshBase, int fromY, int toY, long duration, CallbackAdapter callbackAdapter) {
		this.pullToRefreshBase = pullToRefreshBase;
		this.interpolator = pullToRefreshBase.scrollInterpolator;
		this.fromY = fromY;
		this.toY = toY;
		this.duration = duration;
		this.listener = callbackAdapter;
	}

	@Override
	public void run() {

		/**
		 * Only set startTime if this is the first time we're starting, else
		 * actually calculate the Y delta
		 */
		if (startTime == -1) {
			// The first run only records the start time and does not scroll yet.
			startTime = System.currentTimeMillis();
		} else {

			/**
			 * All calculations are done in long, with the elapsed time
			 * normalized to the range 0..1000
			 */
			long elapsed = (System.currentTimeMillis() - startTime);
			// duration must be positive, because long division by zero throws. With duration 300
			// and elapsed 150, the value is 500, so the fraction is 0.5.
			long normalizedTime = (1000 * elapsed) / duration;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			final int deltaY = Math.round((fromY - toY)
					* interpolator.getInterpolation(normalizedTime / 1000f));
			this.currentY = fromY - deltaY;
			pullToRefreshBase.setHeaderScroll(currentY);
		}

		// If we're not at the target Y, keep going...
		if (continueScrolling && toY != currentY) {
			// Stops once currentY equals toY or continueScrolling is cleared.
			pullToRefreshBase.postOnAnimation(this);
		} else {
			// Scrolling finished: notify the refresh listener for the current mode
			if (null != listener) {
				// listener.target must be a PullToRefreshBase. Modes other than PULL_FROM_START
				// and PULL_FROM_END notify nobody.
				PullToRefreshBase refreshView = (PullToRefreshBase) listener.target;
				OnRefreshListener2 refreshListener = refreshView.onRefreshListener;
				if (refreshListener != null) {
					PullMode mode = refreshView.currentMode;
					if (mode == PullMode.PULL_FROM_START) {
						refreshListener.onPullDownToRefresh();
					} else if (mode == PullMode.PULL_FROM_END) {
						refreshListener.onPullUpToRefresh();
					}
				}
			}
		}
	}

}

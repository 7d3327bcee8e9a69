/*
 * Callbacks run after a scroll ends, chosen by pull mode, from start or end.
 */
package pulltorefresh;

public interface OnRefreshListener2  {
	void onPullUpToRefresh();
	void onPullDownToRefresh();
}

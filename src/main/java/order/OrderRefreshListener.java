package order;

import pulltorefresh.OnRefreshListener2;

/**
 * Pull-to-refresh listener of the order lists: a pull in either direction asks for one reload of
 * the whole list.
 */
public interface OrderRefreshListener extends OnRefreshListener2 {
    void onRefreshRequested();

    @Override
    default void onPullUpToRefresh() {
        onRefreshRequested();
    }

    @Override
    default void onPullDownToRefresh() {
        onRefreshRequested();
    }
}

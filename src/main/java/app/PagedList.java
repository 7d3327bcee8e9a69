/*
 * Fixed page of results holding a timestamp, the list as passed, and a page index; the constructor
 * takes items before pageIndex.
 */
package app;

import java.util.List;

public final class PagedList {
    public final long timestamp;
    public final int pageIndex;
    public final List items;

    public PagedList(long timestamp, List items, int pageIndex) {
        this.timestamp = timestamp;
        this.pageIndex = pageIndex;
        this.items = items;
    }
}

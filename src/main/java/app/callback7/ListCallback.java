/*
 * Callback reporting either a loaded list of untyped items or a failed load.
 */
package app.callback7;

import java.util.List;

public interface ListCallback {
    void onListLoaded(List items);

    void onLoadFailed();
}

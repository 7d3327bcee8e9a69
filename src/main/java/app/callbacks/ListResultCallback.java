package app.callbacks;

import java.util.ArrayList;

/** Answer of a request for a list: the items. */
public interface ListResultCallback {
    void onList(ArrayList data);
}

package renrera;

import java.util.List;

/**
 * Data holder for a list of items.
 */
public final class ListWrapper {
    /**
     * The list reference is stored as given, not copied.
     */
    public final List items;

    public ListWrapper(List items) {
        this.items = items;
    }
}

/*
 * Adds removeAll and retainAll behaviour, picked by an int kind, to an AbstractSet whose
 * subclasses supply iteration, size and removal. Kind 0 sends removeAll to SetUtils, while other
 * kinds run a removal loop inline. Both kinds reject a null argument in retainAll before the
 * inherited logic runs.
 */
package app.encoding;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import com.google.common.collect.Multiset;

public abstract class ImmutableSetBase extends AbstractSet {
    /**
     * Chooses the removeAll strategy. The retainAll branches are identical.
     */
    public final int kind;

    public ImmutableSetBase(int i) {
        super();
        this.kind = i;
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return SetUtils.removeAll(this, collection);
            default:
                // For kind 1, a Multiset argument is cut down to its distinct elements
                // first, so repeated elements are removed only once.
                collection.getClass();
                if (collection instanceof Multiset) {
                    collection = ((Multiset) collection).elementSet();
                }
                boolean z = false;
                // When the argument is a Set larger than this one, the loop scans this set's own
                // elements and asks the argument instead. For example, with this set holding 3
                // elements and the argument a Set of 10, it makes 3 contains checks rather than 10
                // remove calls. Both paths need the subclass to support removal.
                if (!(collection instanceof Set) || collection.size() <= size()) {
                    for (Object obj : collection) {
                        // Accumulating with |= keeps the result true once any removal succeeds.
                        z |= remove(obj);
                    }
                } else {
                    Iterator it = iterator();
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            it.remove();
                            z = true;
                        }
                    }
                }
                return z;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The inherited retainAll walks this set and removes each element the argument
                // does not contain.
                return super.retainAll((Collection) collection);
            default:
                collection.getClass();
                return super.retainAll((Collection) collection);
        }
    }
}

/*
 * Identifies a listener by object identity plus a string tag. equals compares the target with ==
 * and the tag by value, and hashCode uses identityHashCode, which keeps the two consistent. The
 * tag must not be null because both methods dereference it.
 */
package api.signin;

public final class ListenerKey {

    public final Object target;
    public final String tag;

    public ListenerKey(Object obj, String str) {
        this.target = obj;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListenerKey)) {
            return false;
        }
        ListenerKey listenerKey = (ListenerKey) obj;
        return this.target == listenerKey.target && this.tag.equals(listenerKey.tag);
    }

    @Override
    public final int hashCode() {
        int identityHashCode = System.identityHashCode(this.target) * 31;
        String str = this.tag;
        return str.hashCode() + identityHashCode;
    }
}

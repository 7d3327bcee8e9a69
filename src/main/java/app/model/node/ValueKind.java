/*
 * Five distinct ValueKind singletons; adding no state, they differ only by object identity.
 */
package app.model.node;

public final class ValueKind extends AbstractFormatNode {

    public static final ValueKind FIRST = new ValueKind();
    public static final ValueKind SECOND = new ValueKind();
    public static final ValueKind THIRD = new ValueKind();
    public static final ValueKind FOURTH = new ValueKind();
    public static final ValueKind FIFTH = new ValueKind();
}

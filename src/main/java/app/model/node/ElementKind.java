/*
 * Four distinct ElementKind singletons; the class adds no state, so only object identity tells
 * them apart.
 */
package app.model.node;

public final class ElementKind extends KindBase {

    public static final ElementKind FIRST = new ElementKind();
    public static final ElementKind SECOND = new ElementKind();
    public static final ElementKind THIRD = new ElementKind();
    public static final ElementKind FOURTH = new ElementKind();
}

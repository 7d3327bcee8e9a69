/*
 * Holds one shared instance, which NodeVisitor.Companion refers to.
 */
package app.model.visitor;

public final class ReaderHolder {

    public static final ReaderHolder instance = new ReaderHolder();
}

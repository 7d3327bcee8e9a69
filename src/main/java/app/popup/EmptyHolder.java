/*
 * Declares a class with no fields, constructors or methods.
 */
package app.popup;

public final class EmptyHolder {}

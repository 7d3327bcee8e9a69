/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.api.core;

public final class ClientBuilder {
}

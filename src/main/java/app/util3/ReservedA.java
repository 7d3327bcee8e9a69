/*
 * A final class that declares no members and offers nothing to call.
 */
package app.util3;

public final class ReservedA {
}

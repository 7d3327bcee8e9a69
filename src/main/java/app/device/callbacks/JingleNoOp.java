/*
 * Declares a final class with no fields or methods.
 */
package app.device.callbacks;

public final class JingleNoOp {
}

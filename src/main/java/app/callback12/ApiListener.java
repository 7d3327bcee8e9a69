/*
 * Declares no methods; FailureListener extends it to add a failure callback.
 */
package app.callback12;

public interface ApiListener {
}

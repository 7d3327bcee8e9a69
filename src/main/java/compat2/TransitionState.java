/*
 * Mutable holder of two flags and a callback adapter slot.
 */
package compat2;

import app.callback16.CallbackAdapter;

public final class TransitionState {
  public boolean done;
  public CallbackAdapter slot;
  public boolean active;
}

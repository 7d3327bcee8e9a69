/*
 * Abstract no-argument callback; subclasses implement call() for callers to invoke.
 */
package com.fenrofen.base.util;

public abstract class Func {
    protected abstract void call();
}

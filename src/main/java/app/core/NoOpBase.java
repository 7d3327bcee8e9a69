package app.core;

/**
 * Declares nothing; subclasses gain no behaviour from it.
 */
public abstract class NoOpBase {
}

package app.core;

/**
 * Empty type used only as a registration key.
 */
public abstract class NoOpHolder {}

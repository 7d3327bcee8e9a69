package app.encoding;

/**
 * Holds no members, so it adds no state or behaviour to a subclass.
 */
public abstract class AbstractBaseThree {}

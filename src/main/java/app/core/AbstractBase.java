package app.core;

/**
 * Has no members; subclasses gain only a common supertype.
 */
public abstract class AbstractBase {

}

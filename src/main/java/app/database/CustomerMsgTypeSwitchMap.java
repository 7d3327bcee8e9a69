/*
 * Declares an abstract class with no members, state or behavior.
 */
package app.database;

public abstract class CustomerMsgTypeSwitchMap {
}

/*
 * Member-less marker annotation; with default CLASS retention, reflection cannot see it at
 * runtime.
 */
package app.annotations;

public @interface KeepMember {
}

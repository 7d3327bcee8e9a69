/*
 * Member-less marker annotation; without @Retention it stays in class files, not runtime
 * reflection.
 */
package app.annotations;

public @interface KeepMarker {
}

/*
 * Empty final class with no fields or methods; nothing in it runs.
 */
package app.cloud.web;

public final class PlaceholderTwo {}

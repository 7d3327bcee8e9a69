/*
 * Empty ApiClientFactory implementation, used as that interface's defaultInstance.
 */
package app.api.core;

public final class NoOpDefaults implements ApiClientFactory {
}

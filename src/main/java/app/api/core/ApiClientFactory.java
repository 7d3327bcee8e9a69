/*
 * Declares a shared defaultInstance constant of NoOpDefaults, created once.
 */
package app.api.core;

public interface ApiClientFactory {
   NoOpDefaults defaultInstance = new NoOpDefaults();
}

/*
 * Holds the ErrorCode taken from a provider's options at construction.
 */
package app.encoding;

public final class ZoomState {
    public final ErrorCode value;

    public ZoomState(ModuleOptionsProvider mOptionsProvider) {
        this.value = mOptionsProvider.options;
    }
}

/*
 * Exposes the shared ResponseBuilder instance as a static Companion field.
 */
package app.camera.response;

public abstract class NativePubActions {

    public static final ResponseBuilder Companion = ResponseBuilder.INSTANCE;

}

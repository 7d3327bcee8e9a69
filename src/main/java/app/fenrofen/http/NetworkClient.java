/*
 * Receives the ResponseData of a finished request, whether it succeeded or failed.
 */
package app.fenrofen.http;

public interface NetworkClient {
    void onResponse(ResponseData responseData);
}

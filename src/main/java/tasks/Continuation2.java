/*
 * Continuation computing a value from a finished task; may throw IOException or StatusException.
 */
package tasks;

import java.io.IOException;

import app.api.core.StatusException;

public interface Continuation2
{
    Object then(Task task) throws IOException, StatusException;
}

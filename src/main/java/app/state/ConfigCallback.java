/*
 * Receives a FileRecord carrying message flag state from MsgFlagFetcher.
 */
package app.state;

import app.dispatch.FileRecord;

public interface ConfigCallback {
    void onResult(FileRecord record);
}

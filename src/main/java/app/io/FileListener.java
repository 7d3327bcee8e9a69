/*
 * Callback contract that receives the affected File when a file is created, deleted or modified.
 */
package app.io;

import java.io.File;

public interface FileListener {
    public void onFileCreated(File file);
    public void onFileDeleted(File file);
    public void onFileModified(File file);
}

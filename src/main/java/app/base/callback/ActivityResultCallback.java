/*
 * Sound-state listener that can also start an activity for a result.
 */
package app.base.callback;

import android.content.Intent;

public interface ActivityResultCallback extends SoundStateListener {
    void startActivityForResult(Intent intent, int requestCode);
}

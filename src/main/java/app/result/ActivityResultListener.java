package app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * The callback that registerForActivityResult is handed: the started screen's result arrives as
 * whatever its contract parses (an ActivityResult, a Uri, a map of permissions ...).
 */
public interface ActivityResultListener extends ActivityResultCallback<Object> {
    @Override
    void onActivityResult(Object result);
}

package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import activityresult.PickVisualMediaRequest;
import resultcontract.ImageOnlyType;

/**
 * Picks one image from the gallery for a screen's registerForActivityResult: the request's media
 * type becomes the picker's MIME type, and the picked image comes back as its Uri (null when the
 * picker is cancelled), typed Object for the app's ActivityResultListener callbacks.
 */
public final class PickImageContract extends ActivityResultContract<PickVisualMediaRequest, Object> {

    @Override
    public Intent createIntent(Context context, PickVisualMediaRequest input) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(((ImageOnlyType) input.mediaType).mimeType);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}

// Stand-in for uCrop's UCropMultipleActivity: crops each picture of the data source list
// (CropTotalDataSource) in turn, one UCropFragment each, skipping the kinds that may not be
// cropped; it returns the output Uris written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

public class UCropMultipleActivity extends UCropActivity {
    public static final String EXTRA_OUTPUT_URI_LIST = "com.yalantis.ucrop.OutputUriList";

    /** The paths to crop. */
    public ArrayList<String> OooooOo = new ArrayList<>();
    /** One fragment per path. */
    public ArrayList<Fragment> Ooooo0o = new ArrayList<>();
    /** The mime types that are not cropped. */
    public ArrayList<String> o00Oo0 = new ArrayList<>();
    /** Busy writing: taps are ignored. */
    public boolean ooOO;
    private final ArrayList<Uri> outputs = new ArrayList<>();
    private int current;

    /** The mime type of a path (from its extension). */
    public String o00OoOo0(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        return type == null ? "image/jpeg" : type;
    }

    @Override
    protected void showFirst() {
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ArrayList<String> sources = extras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        ArrayList<String> skip = extras.getStringArrayList("com.yalantis.ucrop.SkipCropMimeType");
        if (skip != null) {
            o00Oo0.addAll(skip);
        }
        if (sources != null) {
            OooooOo.addAll(sources);
        }
        Uri output = extras.getParcelable(UCropFragment.EXTRA_OUTPUT_URI);
        File dir = output != null && output.getPath() != null ? new File(output.getPath()).getParentFile() : getCacheDir();
        for (int i = 0; i < OooooOo.size(); i++) {
            String path = OooooOo.get(i);
            Bundle bundle = new Bundle(extras);
            Uri input = path.startsWith("content:") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
            bundle.putParcelable(UCropFragment.EXTRA_INPUT_URI, input);
            bundle.putParcelable(UCropFragment.EXTRA_OUTPUT_URI,
                    Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg")));
            Ooooo0o.add(UCropFragment.newInstance(bundle));
        }
        current = nextCroppable(0);
        if (current < 0) {
            finishWithOutputs();
            return;
        }
        o00Ooo00((UCropFragment) Ooooo0o.get(current), current);
    }

    private int nextCroppable(int from) {
        for (int i = from; i < OooooOo.size(); i++) {
            if (!o00Oo0.contains(o00OoOo0(OooooOo.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the fragment of the picture at position. */
    public void o00Ooo00(UCropFragment fragment, int position) {
        current = position;
        getSupportFragmentManager().beginTransaction().replace(cropContainer.getId(), fragment).commitNow();
    }

    @Override
    protected void onDone() {
        ooOO = true;
        Uri output = ((UCropFragment) Ooooo0o.get(current)).cropAndSave();
        if (output != null) {
            outputs.add(output);
        }
        ooOO = false;
        int next = nextCroppable(current + 1);
        if (next < 0) {
            finishWithOutputs();
        } else {
            o00Ooo00((UCropFragment) Ooooo0o.get(next), next);
        }
    }

    private void finishWithOutputs() {
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_OUTPUT_URI_LIST, outputs));
        finish();
    }
}

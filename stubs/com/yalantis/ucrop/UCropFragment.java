// Stand-in for uCrop's UCropFragment: shows one picture (its input Uri) under a crop rectangle of
// the asked aspect ratio, and writes the part under it as a JPEG to its output Uri.
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.view.UCropView;

import java.io.IOException;
import java.io.OutputStream;

public class UCropFragment extends Fragment {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCropView uCropView;

    /** A fragment for the picture and options (extras) in bundle. */
    public static UCropFragment newInstance(Bundle bundle) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uCropView = new UCropView(inflater.getContext());
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        float x = args.getFloat("com.yalantis.ucrop.AspectRatioX", 0f);
        float y = args.getFloat("com.yalantis.ucrop.AspectRatioY", 0f);
        if (x > 0 && y > 0) {
            uCropView.getCropImageView().setTargetAspectRatio(x / y);
        }
        float multiplier = args.getFloat("com.yalantis.ucrop.MaxScaleMultiplier", 0f);
        if (multiplier > 0) {
            uCropView.getCropImageView().setMaxScaleMultiplier(multiplier);
        }
        uCropView.getOverlayView().setShowCropFrame(args.getBoolean("com.yalantis.ucrop.ShowCropFrame", true));
        uCropView.getOverlayView().setShowCropGrid(args.getBoolean("com.yalantis.ucrop.ShowCropGrid", true));
        uCropView.getOverlayView().setCircleDimmedLayer(args.getBoolean("com.yalantis.ucrop.CircleDimmedLayer", false));
        Uri input = args.getParcelable(EXTRA_INPUT_URI);
        if (input != null) {
            try {
                uCropView.getCropImageView().setImageUri(input);
            } catch (IOException | SecurityException e) {
                uCropView.setTag(e);
            }
        }
        return uCropView;
    }

    /** Writes the cropped part to the output Uri; the Uri written, or null when it can't. */
    public Uri cropAndSave() {
        Bundle args = getArguments();
        Uri output = args == null ? null : args.getParcelable(EXTRA_OUTPUT_URI);
        Bitmap cropped = uCropView == null ? null : uCropView.getCropImageView().cropImage();
        if (output == null || cropped == null) {
            return null;
        }
        try (OutputStream out = requireContext().getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return output;
    }
}

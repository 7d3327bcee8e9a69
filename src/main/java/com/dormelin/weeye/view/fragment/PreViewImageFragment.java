/*
 * Shows one image in a zoomable PhotoView. newInstance stores the FileInfo path and face flag
 * under "FILEPATH" and "isFace", and onCreateView reads them back, so the fragment needs those
 * arguments. Face images get a black background. Paths starting with "cs" are fetched via
 * OssUtils.fetchOssObject with an AiSummaryListCallback, and every other path is loaded by Glide.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.FileInfo;

import app.util.OssUtils;

public class PreViewImageFragment extends BaseFragment {
    @BindView(R.id.imageView)
    PhotoView imageView;

    public static PreViewImageFragment newInstance(FileInfo fileInfo) {
        PreViewImageFragment fragment = new PreViewImageFragment();
        Bundle args = new Bundle();
        args.putString("FILEPATH", fileInfo.getPath());
        args.putBoolean("isFace", fileInfo.isFace());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_preview_image, null, false);
        ButterKnife.bind(this, view);
        // A missing "FILEPATH" gives null, and the startsWith check below would then throw.
        String file = getArguments().getString("FILEPATH");
        if (getArguments().getBoolean("isFace")) {
            view.setBackgroundColor(Color.parseColor("#000000"));
        }
        if (file.startsWith("cs")) {
            OssUtils.fetchOssObject(1, file, new AiSummaryListCallback(this, 3));
        } else {
            Glide.with(getActivity()).load(file).into(imageView);
        }
        return view;
    }

}

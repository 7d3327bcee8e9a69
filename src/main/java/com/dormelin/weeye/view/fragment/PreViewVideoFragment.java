package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.bumptech.glide.Glide;
import com.fenrofen.base.base.BaseFragment;

/**
 * The video page of ScreenPreviewActivity's pager: the video's first frame, and a tap plays the
 * file full screen (MultiActionClickListener's video kind).
 */
public class PreViewVideoFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_preview_image, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        String file = getArguments().getString("FILEPATH");
        Glide.with(getActivity()).load(file).into(imageView);
        imageView.setOnClickListener(new MultiActionClickListener(7, this, file));
        return view;
    }
}

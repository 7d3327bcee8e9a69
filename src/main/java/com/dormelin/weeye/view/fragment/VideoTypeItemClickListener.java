/*
 * Item-click handler for the pet feeder's video-type list. It maps the tapped position onto the
 * camera's video types, stores the chosen stream ID in the "videoType_Preference"
 * SharedPreferences under the camera key plus "extend", and switches the player to that stream. It
 * then marks the type as selected in the pop-up, shows its name, and closes the pop-up.
 */
package com.dormelin.weeye.view.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.dormelin.weeye.view.pop.ListSelectPop;

import app.util.CommonUtils2;

public final class VideoTypeItemClickListener implements AdapterView.OnItemClickListener {


    public final PetFoodFragment fragment;

    public VideoTypeItemClickListener(PetFoodFragment petFoodFragment) {
        this.fragment = petFoodFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PetFoodFragment petFoodFragment = this.fragment;
        // The position indexes a freshly fetched list, so it must be in the same order as the list
        // shown in the pop-up.
        VideoTypeInfo videoTypeInfo = (VideoTypeInfo) CommonUtils2.getVideoTypes(petFoodFragment.getActivity(), petFoodFragment.presenter.getCameraInfo()).get(position);
        // 0 is Context.MODE_PRIVATE; apply writes in the background, so the click does not wait
        // for the disk.
        SharedPreferences.Editor edit = petFoodFragment.requireContext().getSharedPreferences("videoType_Preference", 0).edit();
        edit.putString(CommonUtils2.getCameraKey(petFoodFragment.presenter.getCameraInfo()) + "extend", String.valueOf(videoTypeInfo.getStreamId()));
        edit.apply();
        // The player is told about the stream change and capture restart before it receives the
        // new stream ID.
        petFoodFragment.playerView.onStreamChanged(0);
        petFoodFragment.playerView.onStartCapture();
        // The stream ID must be a decimal integer string, or parseInt throws before the pop-up is
        // updated.
        petFoodFragment.playerView.onProgressSet(Integer.parseInt(videoTypeInfo.getStreamId()));
        ListSelectPop listSelectPop = petFoodFragment.resolutionDialog;
        String videoTypeName = videoTypeInfo.getVideoTypeName();
        // Setting the adapter's selected name keeps the mark on this type the next time the pop-up
        // opens.
        listSelectPop.adapter.selectedName = videoTypeName;
        petFoodFragment.resolutionText.setText(videoTypeInfo.getVideoTypeName());
        petFoodFragment.resolutionDialog.dismiss();
    }
}

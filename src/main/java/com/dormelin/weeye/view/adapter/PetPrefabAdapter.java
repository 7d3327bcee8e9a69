/*
 * Reuses the preset adapter's binding for a camera's preset points but inflates pet-specific
 * layouts. View type 1 gets the add-preset layout, and any other type gets the regular preset
 * item.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.provider.OooO0o_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * 摄像头预置点
 */
public final class PetPrefabAdapter extends PresetAdapter {

    public PetPrefabAdapter(FragmentActivity fragment, CameraInfo cameraInfo) {
        super(fragment, cameraInfo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both view types bind through bindPresetViewHolder. The cast holds because
        // onCreateViewHolder always returns a PresetViewHolder.
        super.bindPresetViewHolder((PresetViewHolder) holder, position);
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = OooO0o_2.OooO0OO(parent, R.layout.item_pet_add_prefabricate_view, parent, false);
        } else {
            view = OooO0o_2.OooO0OO(parent, R.layout.item_pet_prefabricate_view, parent, false);
        }
        PresetViewHolder holder = new PresetViewHolder(view);
        return holder;
    }
}

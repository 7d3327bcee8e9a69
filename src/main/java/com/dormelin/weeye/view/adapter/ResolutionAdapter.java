/*
 * Lists VideoTypeInfo entries in an ArrayAdapter with one name per row, and marks the row whose
 * name equals selectedName with a check image and a tinted background.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;

import java.util.ArrayList;

public final class ResolutionAdapter extends ArrayAdapter<VideoTypeInfo>
{
    /**
     * Compared by name with each item in getView and read at bind time, so a new value shows only
     * on rows bound after the change; a null value throws NullPointerException there.
     */
    public String selectedName;
    public final int layoutId;

    public ResolutionAdapter(Context context, String selectedName, ArrayList<VideoTypeInfo> timeZoneList)
    {
        super(context, R.layout.item_list_resolution, timeZoneList);
        this.layoutId = R.layout.item_list_resolution;
        this.selectedName = selectedName;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup)
    {
        TextView textView;
        RelativeLayout relativeLayout;
        ImageView imageView;
        // Recycled rows are reused, and both branches below set visibility and the color filter,
        // so a reused row never keeps the previous item's selection look.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        }
        VideoTypeInfo videoTypeInfo = getItem(i);
        textView = view.findViewById(R.id.txt_resolution);
        imageView = view.findViewById(R.id.img_resolution_Selected);
        textView.setText(videoTypeInfo.getVideoTypeName());
        relativeLayout = view.findViewById(R.id.item_rel_resolution);
        // The filter tints the row's existing background drawable with SRC_ATOP, so only its drawn
        // shape takes the chosen color.
        Drawable background = relativeLayout.getBackground();
        if (this.selectedName.equals(videoTypeInfo.getVideoTypeName())) {
            imageView.setVisibility(View.VISIBLE);
            background.setColorFilter(getContext().getColor(R.color.bg_pet_resolution), PorterDuff.Mode.SRC_ATOP);
        } else {
            imageView.setVisibility(View.GONE);
            background.setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        relativeLayout.setBackground(background);
        return view;
    }
}

/*
 * Inflates fragment_three without a parent and gives image_start a ScreenTrackerState click
 * listener built with this fragment and 3. Clicks are handled in that listener, not in this class.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;

public class FragmentThree extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_three, null);
        viewInflate.findViewById(R.id.image_start).setOnClickListener(new ScreenTrackerState(this,3));
        return viewInflate;
    }
}

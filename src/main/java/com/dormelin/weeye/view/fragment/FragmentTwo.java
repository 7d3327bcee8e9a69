/*
 * Static page that inflates fragment_two with no parent, so layout_ attributes on the layout's
 * root view are not applied; it has no state or logic.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;

public class FragmentTwo extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two, null);
    }
}

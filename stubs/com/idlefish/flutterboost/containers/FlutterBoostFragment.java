// Stand-in for FlutterBoost's FlutterBoostFragment: the fragment that shows a Flutter page. With no
// Flutter engine in this build it shows an empty FlutterView.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.android.FlutterView;

public class FlutterBoostFragment extends Fragment {
    /** The id of the view the fragment makes. */
    public static final int Oooooo = View.generateViewId();
    /** The platform plugin that styles the window's system bars (none until attached). */
    public io.flutter.plugin.platform.PlatformPlugin OooooO0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlutterView view = new FlutterView(inflater.getContext());
        view.setId(Oooooo);
        return view;
    }
}

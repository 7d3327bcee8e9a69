/*
 * Holds a video id, a presenter and a callback as public fields for subclasses, with no behaviour
 * of its own.
 */
package com.dormelin.weeye.view.fragment;

import androidx.fragment.app.Fragment;

public abstract class BasePairToolFragment<T, V> extends Fragment {
    public int curVideoId;
    public T presenter;
    public V callback;
}

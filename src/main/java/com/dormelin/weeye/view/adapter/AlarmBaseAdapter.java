/*
 * Abstract RecyclerView adapter base that adds no members of its own.
 */
package com.dormelin.weeye.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AlarmBaseAdapter extends RecyclerView.Adapter {
}

package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Presenter of the main screen; its contract asks only initData of it, which keeps the context,
 * beside the view that Dagger hands in.
 */
public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View view;
    private Context context;

    @Inject
    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
    }
}

package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.AddNvrResultPresenter;

import com.fenrofen.base.base.activity.BaseActivity;

import app.base.callback.NvrScanCallback;

/**
 * Second copy of AddNvrResultActivity, outside the build: the presenter field that only the
 * left-out AddNvrResultActivity_MembersInjector sets; the screen works through AddNvrSession.
 */
public class AddNvrResultActivity extends BaseActivity implements NvrScanCallback {
    // Set by AddNvrResultActivity_MembersInjector.
    public AddNvrResultPresenter presenter;
}

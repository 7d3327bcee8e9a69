/*
 * Dagger module holding the ShareTypeContract.View given to its constructor.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ShareTypeContract;

import dagger.Provides;

@dagger.Module
public class ShareTypeModule {
    private ShareTypeContract.View view;

    public ShareTypeModule(ShareTypeContract.View view) {
        this.view = view;
    }

    /**
     * Returns that stored view unchanged on each call.
     */
    @Provides
    public ShareTypeContract.View provideView() {
        return view;
    }
}

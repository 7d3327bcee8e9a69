/*
 * Dagger module that hands out the RegularlyPatrolContract.View passed to its constructor.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RegularlyPatrolContract;

import dagger.Provides;

@dagger.Module
public class RegularlyPatrolModule {
    private RegularlyPatrolContract.View view;

    public RegularlyPatrolModule(RegularlyPatrolContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance on every call, null included if null was passed in.
     */
    @Provides
    public RegularlyPatrolContract.View provideView() {
        return view;
    }
}

/*
 * Supplies the SingleVideoPlayContract.View that SingleVideoPlayModule returns. get() goes through
 * the static provideMainView, so instance calls and static calls get the same null check.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleVideoPlayModule_ProvideMainViewFactory implements Factory<SingleVideoPlayContract.View> {
    private final SingleVideoPlayModule module;

    public SingleVideoPlayModule_ProvideMainViewFactory(SingleVideoPlayModule module) {
        this.module = module;
    }

    /**
     * Each call reaches the module again, because this factory keeps only the module and no
     * previous result.
     */
    @Override
    public SingleVideoPlayContract.View get() {
        return provideMainView(module);
    }

    public static SingleVideoPlayModule_ProvideMainViewFactory create(SingleVideoPlayModule module){
        return new SingleVideoPlayModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null, which stops injection here instead
     * of passing on an unusable view.
     */
    public static SingleVideoPlayContract.View provideMainView(SingleVideoPlayModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}

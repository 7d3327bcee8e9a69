/*
 * Supplies the CameraSquareContract.View from CameraSquareModule. get() holds no state apart from
 * the module, so every call asks the module again and returns whatever it hands back at that
 * moment.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.CameraSquareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraSquareModule_ProvideMainViewFactory implements Factory<CameraSquareContract.View> {
    private final CameraSquareModule module;
    public CameraSquareModule_ProvideMainViewFactory(CameraSquareModule module){
        this.module= module;
    }
    @Override
    public CameraSquareContract.View get() {
        return provideMainView(module);
    }

    public static CameraSquareModule_ProvideMainViewFactory create(CameraSquareModule module){
        return new CameraSquareModule_ProvideMainViewFactory(module);
    }

    /**
     * The null check makes a missing view fail at this point with NullPointerException, rather
     * than as a later null dereference in the code that receives it.
     */
    public static CameraSquareContract.View provideMainView(CameraSquareModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}

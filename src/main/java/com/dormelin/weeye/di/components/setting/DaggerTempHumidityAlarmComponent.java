/*
 * Implements TempHumidityAlarmComponent by hand-wiring TempHumidityAlarmActivity to a
 * TempHumidityAlarmPresenter. Use follows a strict order: builder(), then
 * tempHumidityAlarmModule(module), then build(), then inject(activity). The single
 * TempHumidityAlarmModule given to the builder is kept for the component's lifetime. It feeds the
 * view into each presenter, which is constructed again on every injection.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.TempHumidityAlarmModule;
import com.dormelin.weeye.di.modules.setting.TempHumidityAlarmModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.TempHumidityAlarmPresenter;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTempHumidityAlarmComponent implements TempHumidityAlarmComponent {

    /**
     * Set from the builder's field; it is non-null because build() refuses a missing module.
     */
    private final TempHumidityAlarmModule tempHumidityAlarmModule;

    private  DaggerTempHumidityAlarmComponent(Builder builder) {
        this.tempHumidityAlarmModule = builder.tempHumidityAlarmModule;
    }

    /**
     * The only way to obtain a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call asks the module factory for the view and wraps it in a newly constructed
     * presenter.
     */
    private TempHumidityAlarmPresenter tempHumidityAlarmPresenter() {
        return new TempHumidityAlarmPresenter(TempHumidityAlarmModule_ProvideViewFactory.provideView(this.tempHumidityAlarmModule));
    }

    @Override
    public void inject(TempHumidityAlarmActivity tempHumidityAlarmActivity) {
        injectTempHumidityAlarmActivity(tempHumidityAlarmActivity);
    }

    /**
     * Creates the presenter, passes it to the activity via the members injector, and returns the
     * activity unchanged otherwise.
     */
    private TempHumidityAlarmActivity injectTempHumidityAlarmActivity(TempHumidityAlarmActivity tempHumidityAlarmActivity) {
        TempHumidityAlarmActivity_MembersInjector.injectPresenter(tempHumidityAlarmActivity, tempHumidityAlarmPresenter());
        return tempHumidityAlarmActivity;
    }

    public static final class Builder {
        private  TempHumidityAlarmModule tempHumidityAlarmModule;

        private Builder() {}

        /**
         * Throws IllegalStateException when no module was supplied; otherwise it returns a new
         * component that reads the module from this builder.
         */
        public TempHumidityAlarmComponent build(){
            if (this.tempHumidityAlarmModule == null) {
                throw new IllegalStateException(TempHumidityAlarmModule.class.getCanonicalName() +
                        " must be set");
            }else {
                return new DaggerTempHumidityAlarmComponent(this);
            }
        }

        /**
         * A null module is rejected immediately by the precondition check; a second call
         * overwrites the first module.
         */
        public Builder tempHumidityAlarmModule(TempHumidityAlarmModule tempHumidityAlarmModule) {
            this.tempHumidityAlarmModule = Preconditions.checkNotNull(tempHumidityAlarmModule);
            return  this;
        }
    }
}

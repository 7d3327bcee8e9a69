/*
 * Connects a SleepTimeAddActivity to a new SleepTimeAddPresenter. The caller gets a Builder from
 * builder(), passes a SleepTimeAddModule, calls build(), then calls inject(activity). The one
 * module held by the component is the only source of the view that each presenter receives.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SleepTimeAddModule;
import com.dormelin.weeye.di.modules.setting.SleepTimeAddModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.SleepTimeAddPresenter;
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSleepTimeAddComponent implements SleepTimeAddComponent {
    /**
     * Copied from the builder once; build() has already rejected a missing module, so this is
     * never null.
     */
    private final SleepTimeAddModule sleepTimeAddModule;

    private  DaggerSleepTimeAddComponent(Builder builder) {
        this.sleepTimeAddModule = builder.sleepTimeAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached: each call asks the module for its view and constructs a fresh presenter.
     */
    private SleepTimeAddPresenter sleepTimeAddPresenter() {
        return new SleepTimeAddPresenter(SleepTimeAddModule_ProvideViewFactory.provideView(this.sleepTimeAddModule));
    }

    @Override
    public void inject(SleepTimeAddActivity sleepTimeAddActivity) {
        injectSleepTimeAddActivity(sleepTimeAddActivity);
    }

    /**
     * Returns the same activity it was given, after its presenter has been supplied.
     */
    private SleepTimeAddActivity injectSleepTimeAddActivity(SleepTimeAddActivity sleepTimeAddActivity) {
        SleepTimeAddActivity_MembersInjector.injectPresenter(sleepTimeAddActivity, sleepTimeAddPresenter());
        return sleepTimeAddActivity;
    }

    public static final class Builder {
        private SleepTimeAddModule sleepTimeAddModule;

        private Builder() {}

        /**
         * Throws IllegalStateException, with the module's class name in the message, when
         * sleepTimeAddModule() was never called.
         */
        public SleepTimeAddComponent build(){
            if (this.sleepTimeAddModule == null) {
                throw new IllegalStateException(SleepTimeAddModule.class.getCanonicalName() + " must be set");
            }else {
                return new DaggerSleepTimeAddComponent(this);
            }
        }

        /**
         * A null argument fails here at once, not later in build(). Calling this again replaces
         * the module set before.
         */
        public Builder sleepTimeAddModule(SleepTimeAddModule sleepTimeAddModule) {
            this.sleepTimeAddModule = Preconditions.checkNotNull(sleepTimeAddModule);
            return this;
        }
    }
}

/*
 * Builds the object graph for SleepTimeListActivity. A Builder collects the required
 * SleepTimeListModule, and build() produces the component. Each inject(activity) call then creates
 * a SleepTimeListPresenter around the module's view and hands it to the activity. Control always
 * runs inject, then injectSleepTimeListActivity, then sleepTimeListPresenter, then the module
 * factory.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SleepTimeListModule;
import com.dormelin.weeye.di.modules.setting.SleepTimeListModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.SleepTimeListPresenter;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSleepTimeListComponent implements SleepTimeListComponent {

    /**
     * The component's only state. It is shared by every inject call, so all presenters get their
     * view from this one module.
     */
    private final SleepTimeListModule sleepTimeListModule;

    private  DaggerSleepTimeListComponent(Builder builder) {
        this.sleepTimeListModule = builder.sleepTimeListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new presenter per call. Two inject calls on the same component therefore yield two
     * separate presenters.
     */
    private SleepTimeListPresenter sleepTimeListPresenter() {
        return new SleepTimeListPresenter(SleepTimeListModule_ProvideViewFactory.provideView(this.sleepTimeListModule));
    }

    @Override
    public void inject(SleepTimeListActivity sleepTimeListActivity) {
        injectSleepTimeListActivity(sleepTimeListActivity);
    }

    /**
     * Obtains the presenter first and then passes it to the members injector for the activity.
     */
    private SleepTimeListActivity injectSleepTimeListActivity(SleepTimeListActivity sleepTimeListActivity) {
        SleepTimeListActivity_MembersInjector.injectPresenter(sleepTimeListActivity, sleepTimeListPresenter());
        return  sleepTimeListActivity;
    }

    public static final class Builder {
        private SleepTimeListModule sleepTimeListModule;

        private Builder() {}

        /**
         * Guards the constructor: a component cannot exist without its module.
         */
        public SleepTimeListComponent build(){
            if (this.sleepTimeListModule == null) {
                throw new IllegalStateException(SleepTimeListModule.class.getCanonicalName() +
                        " must be set");
            }else {
                return new DaggerSleepTimeListComponent(this);
            }
        }

        /**
         * Keeps the last non-null module passed in and returns this builder for chaining.
         */
        public Builder sleepTimeListModule(SleepTimeListModule sleepTimeListModule) {
            this.sleepTimeListModule = Preconditions.checkNotNull(sleepTimeListModule);
            return  this;
        }
    }
}

/*
 * Connects WifiSleepActivity to a WifiSleepPresenter. A Builder gathers the mandatory
 * WifiSleepModule, and build() checks that it is present. Each inject(activity) then constructs a
 * presenter from the module's view and sets it on the activity.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WifiSleepModule;
import com.dormelin.weeye.di.modules.setting.WifiSleepModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.WifiSleepPresenter;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWifiSleepComponent implements WifiSleepComponent {
    /**
     * Held for the life of the component and shared by all presenters it creates.
     */
    private final WifiSleepModule wifiSleepModule;

    private  DaggerWifiSleepComponent(Builder builder) {
        this.wifiSleepModule = builder.wifiSleepModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh presenter is created every time, so nothing carries over between injections.
     */
    private WifiSleepPresenter wifiSleepPresenter() {
        return new WifiSleepPresenter(WifiSleepModule_ProvideViewFactory.provideView(this.wifiSleepModule));
    }

    @Override
    public void inject(WifiSleepActivity wifiSleepActivity) {
        injectWifiSleepActivity(wifiSleepActivity);
    }

    /**
     * Creates the presenter first, then passes it to the activity's members injector.
     */
    private WifiSleepActivity injectWifiSleepActivity(WifiSleepActivity wifiSleepActivity) {
        WifiSleepActivity_MembersInjector.injectPresenter(wifiSleepActivity, wifiSleepPresenter());
        return wifiSleepActivity;
    }

    public static final class Builder {
        private WifiSleepModule wifiSleepModule;

        private Builder() {}

        /**
         * Throws IllegalStateException with WifiSleepModule's name if its setter was never called.
         */
        public WifiSleepComponent build(){
            if (this.wifiSleepModule == null) {
                throw new IllegalStateException(WifiSleepModule.class.getCanonicalName() +
                        " must be set");
            }else {
                return new DaggerWifiSleepComponent(this);
            }
        }

        /**
         * Null is rejected here; repeated calls keep only the latest module.
         */
        public Builder wifiSleepModule(WifiSleepModule wifiSleepModule) {
            this.wifiSleepModule = Preconditions.checkNotNull(wifiSleepModule);
            return  this;
        }
    }
}

/*
 * Injects WirelessChimeSettingActivity with a WirelessChimeSettingPresenter. The calls must come
 * in order: builder(), then wirelessChimeSettingModule(module), then build(), then
 * inject(activity). inject passes through a private helper that creates the presenter from the
 * module's view and gives it to the activity. The module supplied to the builder is the only
 * shared state, and presenters are never reused.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WirelessChimeSettingModule;
import com.dormelin.weeye.di.modules.setting.WirelessChimeSettingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.WirelessChimeSettingPresenter;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWirelessChimeSettingComponent implements WirelessChimeSettingComponent {
    /**
     * Copied from the builder at construction; guaranteed non-null by the check in build().
     */
    private final WirelessChimeSettingModule wirelessChimeSettingModule;

    private  DaggerWirelessChimeSettingComponent(Builder builder) {
        this.wirelessChimeSettingModule = builder.wirelessChimeSettingModule;
    }

    /**
     * Entry point for construction; the Builder's private constructor leaves this as the only
     * route.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call fetches the view from the module factory and builds a separate presenter around
     * it.
     */
    private WirelessChimeSettingPresenter wirelessChimeSettingPresenter() {
        return new WirelessChimeSettingPresenter(WirelessChimeSettingModule_ProvideViewFactory.provideView(this.wirelessChimeSettingModule));
    }

    @Override
    public void inject(WirelessChimeSettingActivity wirelessChimeSettingActivity) {
        injectWirelessChimeSettingActivity(wirelessChimeSettingActivity);
    }

    /**
     * Presenter creation happens before injection, and the activity passed in is returned as is.
     */
    private WirelessChimeSettingActivity injectWirelessChimeSettingActivity(WirelessChimeSettingActivity wirelessChimeSettingActivity) {
        WirelessChimeSettingActivity_MembersInjector.injectPresenter(wirelessChimeSettingActivity, wirelessChimeSettingPresenter());
        return wirelessChimeSettingActivity;
    }

    public static final class Builder {
        private WirelessChimeSettingModule wirelessChimeSettingModule;

        private Builder() {}

        /**
         * An unset module causes an IllegalStateException naming WirelessChimeSettingModule
         * instead of a component with a null module.
         */
        public WirelessChimeSettingComponent build(){
            if (this.wirelessChimeSettingModule == null) {
                throw new IllegalStateException(WirelessChimeSettingModule.class.getCanonicalName() +
                        " must be set");
            }else {
                return new DaggerWirelessChimeSettingComponent(this);
            }
        }

        /**
         * Validates against null before storing, then returns the builder so the call can be
         * chained straight into build().
         */
        public Builder wirelessChimeSettingModule(WirelessChimeSettingModule wirelessChimeSettingModule) {
            this.wirelessChimeSettingModule = Preconditions.checkNotNull(wirelessChimeSettingModule);
            return  this;
        }
    }

}

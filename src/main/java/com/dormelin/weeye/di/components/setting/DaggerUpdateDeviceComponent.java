/*
 * Wires UpdateDeviceActivity to an UpdateDevicePresenter built from the view that
 * UpdateDeviceModule provides. A Builder must receive the module before build(), and
 * inject(activity) then does the wiring for each activity passed in. The module is the component's
 * only field and is reused across injections.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.UpdateDeviceModule;
import com.dormelin.weeye.di.modules.setting.UpdateDeviceModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.UpdateDevicePresenter;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUpdateDeviceComponent implements UpdateDeviceComponent {
    /**
     * The component's sole state, taken from the builder and never reassigned.
     */
    private final UpdateDeviceModule updateDeviceModule;

    private DaggerUpdateDeviceComponent (Builder builder) {
        this.updateDeviceModule = builder.updateDeviceModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not memoised: each injection gets a presenter of its own, constructed around the module's
     * view.
     */
    private UpdateDevicePresenter updateDevicePresenter() {
        return new UpdateDevicePresenter(UpdateDeviceModule_ProvideViewFactory.provideView(this.updateDeviceModule));
    }

    @Override
    public void inject(UpdateDeviceActivity updateDeviceActivity) {
        injectUpdateDeviceActivity(updateDeviceActivity);
    }

    /**
     * The presenter is built before the injector call, and the same activity reference is
     * returned.
     */
    private UpdateDeviceActivity injectUpdateDeviceActivity(UpdateDeviceActivity updateDeviceActivity) {
        UpdateDeviceActivity_MembersInjector.injectPresenter(updateDeviceActivity, updateDevicePresenter());
        return updateDeviceActivity;
    }

    public static final class Builder {
        private UpdateDeviceModule updateDeviceModule;

        private Builder() {}

        /**
         * The constructor is reached only when updateDeviceModule() has supplied a module;
         * otherwise an IllegalStateException naming the module is thrown.
         */
        public UpdateDeviceComponent build(){
            if (this.updateDeviceModule == null) {
                throw new IllegalStateException(UpdateDeviceModule.class.getCanonicalName() + " must be set");
            }else {
                return new DaggerUpdateDeviceComponent(this);
            }
        }

        /**
         * Checks for null and stores the module, returning this builder for chaining.
         */
        public Builder updateDeviceModule(UpdateDeviceModule updateDeviceModule){
            this.updateDeviceModule = Preconditions.checkNotNull(updateDeviceModule);
            return this;
        }
    }
}

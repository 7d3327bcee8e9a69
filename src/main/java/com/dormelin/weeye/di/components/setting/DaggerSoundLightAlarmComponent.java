/*
 * Supplies SoundLightAlarmActivity with its SoundLightAlarmPresenter. The caller must set a
 * SoundLightAlarmModule on the Builder before build(), because build() throws if the module is
 * missing. After that, each inject(activity) builds a presenter from the module's view and passes
 * it to the activity through the members injector. The component keeps no state apart from that
 * module.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SoundLightAlarmModule;
import com.dormelin.weeye.di.modules.setting.SoundLightAlarmModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.SoundLightAlarmPresenter;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSoundLightAlarmComponent implements SoundLightAlarmComponent {
    /**
     * Fixed at construction and shared by every injection done by this component.
     */
    private final SoundLightAlarmModule soundLightAlarmModule;

    private  DaggerSoundLightAlarmComponent(Builder builder) {
        this.soundLightAlarmModule = builder.soundLightAlarmModule;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public void inject(SoundLightAlarmActivity soundLightAlarmActivity) {
        injectSoundLightAlarmActivity(soundLightAlarmActivity);
    }

    /**
     * Order matters: the presenter is created before the injector runs, so the activity never
     * receives a half-built presenter.
     */
    private SoundLightAlarmActivity injectSoundLightAlarmActivity(SoundLightAlarmActivity soundLightAlarmActivity) {
        SoundLightAlarmActivity_MembersInjector.injectPresenter(soundLightAlarmActivity, soundLightAlarmPresenter());
        return soundLightAlarmActivity;
    }
    /**
     * Creates a new presenter on every call; no instance is kept between inject calls.
     */
    private SoundLightAlarmPresenter soundLightAlarmPresenter() {
        return new SoundLightAlarmPresenter(SoundLightAlarmModule_ProvideViewFactory.provideView(soundLightAlarmModule));
    }


    public static final class Builder {
        private SoundLightAlarmModule soundLightAlarmModule;

        private Builder() {}

        /**
         * Fails with IllegalStateException naming SoundLightAlarmModule if the module setter was
         * skipped.
         */
        public SoundLightAlarmComponent build(){
            if (this.soundLightAlarmModule == null) {
                throw new IllegalStateException(SoundLightAlarmModule.class.getCanonicalName() +
                        " must be set");
            }else {
                return new DaggerSoundLightAlarmComponent(this);
            }
        }

        /**
         * Stores the module after a null check and returns the builder, so the calls can be
         * chained as builder().soundLightAlarmModule(m).build().
         */
        public Builder soundLightAlarmModule(SoundLightAlarmModule soundLightAlarmModule) {
            this.soundLightAlarmModule = Preconditions.checkNotNull(soundLightAlarmModule);
            return  this;
        }
    }
}

/*
 * inject fills ContactSearchResultActivity's @Inject members from ContactSearchResultModule. The
 * module must be supplied to the component builder when it binds instance state.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.ContactSearchResultModule;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;

import dagger.Component;

/**
 * Dagger component built from ContactSearchResultModule.
 */
@Component(modules = ContactSearchResultModule.class)
public interface ContactSearchResultComponent {
    void inject(ContactSearchResultActivity activity);
}

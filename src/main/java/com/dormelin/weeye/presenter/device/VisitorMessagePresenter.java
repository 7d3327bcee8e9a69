package com.dormelin.weeye.presenter.device;

import javax.inject.Inject;

/**
 * Presenter of the visitor message page, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class VisitorMessagePresenter {
    private final VisitorMessageContract.View view;

    @Inject
    public VisitorMessagePresenter(VisitorMessageContract.View view) {
        this.view = view;
    }
}

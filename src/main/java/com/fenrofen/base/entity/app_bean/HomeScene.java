package com.fenrofen.base.entity.app_bean;

import app.model.CommandRequest;

/**
 * sceneBean stays null when the no-argument constructor is used; viewType defaults to 0.
 */
public class HomeScene {
    private CommandRequest sceneBean;
    private int viewType;

    public HomeScene() {
    }

    public HomeScene(CommandRequest sceneBean) {
        this.sceneBean = sceneBean;
    }

    public CommandRequest getSceneBean() {
        return this.sceneBean;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setSceneBean(CommandRequest sceneBean) {
        this.sceneBean = sceneBean;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Wraps a scene object together with an int view type. The no-argument constructor leaves the
 * scene null, and both fields can be set later.
 */
package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.scene.bean.SceneBean;

public class HomeScene {
    private SceneBean sceneBean;
    private int viewType;

    public HomeScene() {
    }

    public HomeScene(SceneBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public SceneBean getSceneBean() {
        return this.sceneBean;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setSceneBean(SceneBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

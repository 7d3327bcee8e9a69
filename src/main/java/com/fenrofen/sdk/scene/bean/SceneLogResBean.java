/*
 * Holds one page of scene-log entries for Gson to fill; datas stays null when the JSON has no such
 * field.
 */
package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the scene log.
 */
public class SceneLogResBean implements Serializable {
    private List<SceneLogInfo> datas;

    public List<SceneLogInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<SceneLogInfo> datas) {
        this.datas = datas;
    }
}

/*
 * Describes one scene by id, name, content and image URL, and picks which image location to show
 * through a fallback chain: a non-empty cache path, then a non-empty OSS URL, then sceneImageUrl.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.Expose;

public class ScenarioTable {
    @Expose(serialize = false, deserialize = false)
    private String ossImageUrl;

    @Expose(serialize = false, deserialize = false)
    private String cacheImageUrl;

    private String sceneContent;

    private int sceneID;

    private String sceneImageUrl;

    private String sceneName;

    public String getSceneContent() {
        return sceneContent;
    }

    public int getSceneID() {
        return sceneID;
    }

    public String getSceneImageUrl() {
        return sceneImageUrl;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneContent(String sceneContent) {
        this.sceneContent = sceneContent;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    public void setSceneImageUrl(String sceneImageUrl) {
        this.sceneImageUrl = sceneImageUrl;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setOssImageUrl(String ossImageUrl) {
        this.ossImageUrl = ossImageUrl;
    }

    public void setCacheImageUrl(String cacheImageUrl) {
        this.cacheImageUrl = cacheImageUrl;
    }

    public String getCacheImageUrl() {
        if (cacheImageUrl != null && !cacheImageUrl.equals("")) {
            return "file://" + cacheImageUrl;
        } else {
            return getOssImageUrl();
        }
    }

    public String getOssImageUrl() {
        if (ossImageUrl != null && !ossImageUrl.equals("")) {
            return ossImageUrl;
        }
        // The last fallback, sceneImageUrl, may itself be null or empty, so callers must still
        // handle that.
        return sceneImageUrl;
    }
}

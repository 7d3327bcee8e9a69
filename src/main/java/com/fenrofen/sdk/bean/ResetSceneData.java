/*
 * Response payload wrapping one ScenarioTable under resetScene, which stays null until set.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class ResetSceneData extends BaseResponseData {
    private ScenarioTable resetScene;

    public ScenarioTable getResetScene() {
        return resetScene;
    }

    public void setResetScene(ScenarioTable resetScene) {
        this.resetScene = resetScene;
    }
}

/*
 * Response payload wrapping a list of ScenarioTable entries; the list is null until set and is
 * returned as stored.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SceneData extends BaseResponseData {
    private List<ScenarioTable> scenarioTable;

    public List<ScenarioTable> getScenarioTable() {
        return scenarioTable;
    }

    public void setScenarioTable(List<ScenarioTable> scenarioTable) {
        this.scenarioTable = scenarioTable;
    }
}

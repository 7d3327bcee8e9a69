package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An action of a scene. actionExecutor says what it does: "dpIssue" sends the dps in
 * executorProperty to the device entityId; "ruleTrigger" runs the tap scene entityId;
 * "ruleEnable" and "ruleDisable" switch the automatic scene entityId on or off;
 * "appPushTrigger" sends a message to the app; "delay" waits executorProperty's "minutes" and
 * "seconds" (numbers as strings) before the next action.
 */
public class SceneTask implements Serializable {
    public static final String EXECUTOR_DP_ISSUE = "dpIssue";
    public static final String EXECUTOR_RULE_TRIGGER = "ruleTrigger";
    public static final String EXECUTOR_RULE_ENABLE = "ruleEnable";
    public static final String EXECUTOR_RULE_DISABLE = "ruleDisable";
    public static final String EXECUTOR_APP_PUSH = "appPushTrigger";
    public static final String EXECUTOR_DELAY = "delay";

    private String id;
    private String actionExecutor;
    private String entityId;
    private String entityName;
    private Map<String, Object> executorProperty;
    /** Per dp id, the texts that show the action: the dp's name and the value's name. */
    private Map<String, List<String>> actionDisplayNew;
    /** 1 for a condition or task of a Tuya scene, else 0. */
    private int isTuyaDevice;
    /** For a "dpIssue" action: the icon of the device, and whether it was seen online. */
    private String devIcon;
    private boolean devOnline;

    public static SceneTask createDelayTask(int minutes, int seconds) {
        SceneTask task = new SceneTask();
        task.setActionExecutor(EXECUTOR_DELAY);
        Map<String, Object> property = new HashMap<>();
        property.put("minutes", String.valueOf(minutes));
        property.put("seconds", String.valueOf(seconds));
        task.setExecutorProperty(property);
        return task;
    }

    public static SceneTask createDpTask(String devId, Map<String, Object> dps) {
        SceneTask task = new SceneTask();
        task.setActionExecutor(EXECUTOR_DP_ISSUE);
        task.setEntityId(devId);
        task.setExecutorProperty(dps);
        return task;
    }

    public static SceneTask createPushMessage() {
        SceneTask task = new SceneTask();
        task.setActionExecutor(EXECUTOR_APP_PUSH);
        task.setExecutorProperty(new HashMap<>());
        return task;
    }

    /**
     * A tap scene (no conditions) is run; an automatic scene is enabled.
     */
    public static SceneTask createSceneTask(SceneBean scene) {
        SceneTask task = new SceneTask();
        boolean tapScene = scene.getConditions() == null || scene.getConditions().isEmpty();
        task.setActionExecutor(tapScene ? EXECUTOR_RULE_TRIGGER : EXECUTOR_RULE_ENABLE);
        task.setEntityId(scene.getId());
        task.setEntityName(scene.getName());
        task.setExecutorProperty(new HashMap<>());
        return task;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }

    public int getIsTuyaDevice() {
        return isTuyaDevice;
    }

    public void setIsTuyaDevice(int isTuyaDevice) {
        this.isTuyaDevice = isTuyaDevice;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public boolean isDevOnline() {
        return devOnline;
    }

    public void setDevOnline(boolean devOnline) {
        this.devOnline = devOnline;
    }
}

package com.fenrofen.sdk.scene.bean;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.scene.bean.condition.rule.Rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A trigger of an automatic scene: a timer (entityId "timer") or a device dp. Its expr is a list
 * whose first element describes the trigger: for a device, the rule list [dp key, operator,
 * value]; for a timer, a map with timeZoneId, loops, time and date.
 */
public class SceneCondition implements Serializable {
    /** entityType of a timer condition. */
    public static final int ENTITY_TYPE_TIMER = 1;
    /** entityType of a device dp condition. */
    public static final int ENTITY_TYPE_DEVICE = 3;

    private String id;
    private String entityId;
    private String entityName;
    private int entityType;
    private String entitySubIds;
    private List<Object> expr;
    private String exprDisplay;
    private String iconUrl;
    /** 1 for a condition or task of a Tuya scene, else 0. */
    private int isTuyaDevice;

    /**
     * A condition on the dp dpId of device, met when the rule holds.
     */
    public static SceneCondition createDevCondition(CameraInfo device, String dpId, Rule rule) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(ENTITY_TYPE_DEVICE);
        condition.setEntityId(String.valueOf(device.getDeviceID()));
        condition.setEntityName(device.getDeviceName());
        condition.setEntitySubIds(dpId);
        List<Object> expr = new ArrayList<>(1);
        expr.add(rule.getExpr());
        condition.setExpr(expr);
        return condition;
    }

    /**
     * The same, for a rule built as a filter.FilterCondition: its items are the rule list.
     */
    public static SceneCondition createDevCondition(CameraInfo device, String dpId, filter.FilterCondition rule) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(ENTITY_TYPE_DEVICE);
        condition.setEntityId(String.valueOf(device.getDeviceID()));
        condition.setEntityName(device.getDeviceName());
        condition.setEntitySubIds(dpId);
        List<Object> expr = new ArrayList<>(1);
        expr.add(rule.items);
        condition.setExpr(expr);
        return condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public List<Object> getExpr() {
        return expr;
    }

    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsTuyaDevice() {
        return isTuyaDevice;
    }

    public void setIsTuyaDevice(int isTuyaDevice) {
        this.isTuyaDevice = isTuyaDevice;
    }
}

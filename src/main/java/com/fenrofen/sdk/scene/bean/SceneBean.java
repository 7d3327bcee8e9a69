/*
 * Holds one scene as a serializable bean that is filled through its setters or built by
 * createSceneBean, which takes the caller's chosen values and marks the new scene enabled. Whether
 * the scene is a tap or an automatic one is not stored as a flag: SceneTask.createSceneTask works
 * it out from the conditions, where null or empty means a tap scene. The lists are held by
 * reference, so changes the caller makes to a list after passing it in show up in the bean.
 */
package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A scene: a tap scene when it has no conditions, else an automatic one that runs its actions
 * when its conditions match (matchType) within its preconditions' valid period.
 */
public class SceneBean implements Serializable {
    private String id;
    private String name;
    private String background;
    /** Six hex digits RGB, without '#'. */
    private String displayColor;
    private String coverIcon;
    private boolean stickyOnTop;
    private boolean enabled;
    /**
     * Passed through unchanged from createSceneBean; its values are not checked here.
     */
    private int matchType;
    private boolean tuyaScene;
    /**
     * Null or empty makes this a tap scene for SceneTask.createSceneTask, which then runs the
     * scene instead of enabling it.
     */
    private List<SceneCondition> conditions;
    private List<SceneTask> actions;
    private List<PreCondition> preConditions;
    /** The conditions and tasks of a scene of the Tuya backend; empty for the others. */
    private List<SceneCondition> execCondition = new ArrayList<>();
    /**
     * Like execCondition, this starts as an empty list, so its getter returns non-null until a
     * setter stores null.
     */
    private List<SceneTask> execTask = new ArrayList<>();

    /**
     * The bean of a scene just created with these values under the id the server gave it; a new
     * scene is enabled.
     */
    public static SceneBean createSceneBean(String name, String id, boolean stickyOnTop, String background,
                                            String displayColor, String coverIcon, List<SceneCondition> conditions,
                                            List<SceneTask> actions, List<PreCondition> preConditions, int matchType) {
        // Every field that is not passed in keeps its default: tuyaScene is false and both exec
        // lists are empty.
        SceneBean bean = new SceneBean();
        bean.setName(name);
        bean.setId(id);
        bean.setStickyOnTop(stickyOnTop);
        bean.setBackground(background);
        bean.setDisplayColor(displayColor);
        bean.setCoverIcon(coverIcon);
        bean.setConditions(conditions);
        bean.setActions(actions);
        bean.setPreConditions(preConditions);
        bean.setMatchType(matchType);
        bean.setEnabled(true);
        return bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }

    /**
     * createSceneBean sets this to true; a bean built any other way starts as false.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public boolean isTuyaScene() {
        return tuyaScene;
    }

    public void setTuyaScene(boolean tuyaScene) {
        this.tuyaScene = tuyaScene;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the scene.
     */
    public List<SceneCondition> getConditions() {
        return conditions;
    }

    /**
     * Null is accepted here, and createSceneTask later treats it as a tap scene.
     */
    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }

    public List<SceneCondition> getExecCondition() {
        return execCondition;
    }

    /**
     * Null replaces the empty default, after which getExecCondition returns null.
     */
    public void setExecCondition(List<SceneCondition> execCondition) {
        this.execCondition = execCondition;
    }

    public List<SceneTask> getExecTask() {
        return execTask;
    }

    public void setExecTask(List<SceneTask> execTask) {
        this.execTask = execTask;
    }
}

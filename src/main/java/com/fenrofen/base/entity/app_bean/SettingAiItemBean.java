/*
 * Holds one entry of an AI settings list: an AiModel, a name, display ints (icon, icon2, color,
 * background), an aiType, and enable, check, beta and pushCheck flags. Each constructor sets a
 * different subset of these, and any field it skips keeps its default of 0, false or null. copy
 * builds a new item through the aiType constructor. pushCheck is set only through setPushCheck.
 */
package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.AiModel;

public class SettingAiItemBean {

    /**
     * Only the nine-argument constructor that starts with aiType, or setAiType, sets this; every
     * other constructor leaves it 0.
     */
    private int aiType;
    private int icon;
    private int icon2;
    private int color;
    private int background;
    private boolean enable;
    private boolean check;
    /**
     * No constructor takes this flag, so it is false until setPushCheck is called.
     */
    private boolean pushCheck;
    private String name;
    /**
     * Set only by the two constructors with a beta parameter, or by setBeta.
     */
    private boolean beta;
    private AiModel aiModel;

    /**
     * Leaves every field at its default: ints 0, booleans false, name and aiModel null.
     */
    public SettingAiItemBean() {
    }

    /**
     * Leaves icon2, color, background, aiType and beta at 0 or false.
     */
    public SettingAiItemBean(int icon, boolean enable, boolean check, String name, AiModel aiModel) {
        this.icon = icon;
        this.enable = enable;
        this.check = check;
        this.name = name;
        this.aiModel = aiModel;
    }

    public SettingAiItemBean(int icon, boolean enable, boolean check, boolean beta, String name, AiModel aiModel) {
        this.icon = icon;
        this.enable = enable;
        this.check = check;
        this.beta = beta;
        this.name = name;
        this.aiModel = aiModel;
    }

    /**
     * Sets the display ints but leaves aiType 0 and beta false.
     */
    public SettingAiItemBean(int icon, int icon2, int color, int background, boolean enable, boolean check, String name, AiModel aiModel) {
        this.icon = icon;
        this.icon2 = icon2;
        this.color = color;
        this.background = background;
        this.enable = enable;
        this.check = check;
        this.name = name;
        this.aiModel = aiModel;
    }

    /**
     * The only constructor that takes aiType; copy relies on it.
     */
    public SettingAiItemBean(int aiType, int icon, int icon2, int color, int background, boolean enable, boolean check, String name, AiModel aiModel) {
        this.aiType = aiType;
        this.icon = icon;
        this.icon2 = icon2;
        this.color = color;
        this.background = background;
        this.enable = enable;
        this.check = check;
        this.name = name;
        this.aiModel = aiModel;
    }

    /**
     * Like the four-int form above, but also sets beta; aiType still stays 0.
     */
    public SettingAiItemBean(int icon, int icon2, int color, int background, boolean enable, boolean check, boolean beta, String name, AiModel aiModel) {
        this.icon = icon;
        this.icon2 = icon2;
        this.color = color;
        this.background = background;
        this.enable = enable;
        this.check = check;
        this.beta = beta;
        this.name = name;
        this.aiModel = aiModel;
    }

    public AiModel getAiModel() {
        return aiModel;
    }

    public int getAiType() {
        return aiType;
    }

    public int getBackground() {
        return background;
    }

    /**
     * The check flag is read through getCheck rather than an is-prefixed name, unlike isEnable and
     * isBeta.
     */
    public boolean getCheck() {
        return check;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getIcon2() {
        return icon2;
    }

    public String getName() {
        return name;
    }

    public boolean isBeta() {
        return beta;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isPushCheck() {
        return pushCheck;
    }

    public void setAiModel(AiModel aiModel) {
        this.aiModel = aiModel;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setBeta(boolean beta) {
        this.beta = beta;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIcon2(int icon2) {
        this.icon2 = icon2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    /**
     * The copy carries aiType, the display ints, enable, check, name and aiModel, but beta and
     * pushCheck come out false whatever this item holds. aiModel is the same object in both items,
     * not a duplicate.
     */
    public SettingAiItemBean copy(){
        return new SettingAiItemBean(this.aiType, this.icon, this.icon2, this.color, this.background, this.enable, this.check, this.name, this.aiModel);
    }
}

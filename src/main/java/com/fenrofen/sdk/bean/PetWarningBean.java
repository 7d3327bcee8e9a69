/*
 * Holds prompt-light and buzzer settings as six ints, each mapped by Gson to a JSON key of the
 * same name. Types, durations and enable flags are stored exactly as given, with no range check,
 * and a key absent from the JSON leaves its field at 0.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class PetWarningBean {

    /**
     * Durations and types are bare ints; no unit or allowed set of values is defined here, so both
     * sides of the exchange must agree on them.
     */
    @SerializedName("promptLightDuration")
    private int promptLightDuration;
    @SerializedName("buzzerType")
    private int buzzerType;
    @SerializedName("promptLightType")
    private int promptLightType;
    @SerializedName("promptLightEnable")
    private int promptLightEnable;
    @SerializedName("buzzerDuration")
    private int buzzerDuration;
    @SerializedName("buzzerEnable")
    private int buzzerEnable;

    public int getPromptLightDuration() {
        return promptLightDuration;
    }

    public int getBuzzerType() {
        return buzzerType;
    }

    public int getPromptLightType() {
        return promptLightType;
    }

    public int getPromptLightEnable() {
        return promptLightEnable;
    }

    public int getBuzzerDuration() {
        return buzzerDuration;
    }

    public int getBuzzerEnable() {
        return buzzerEnable;
    }

    public void setPromptLightDuration(int promptLightDuration) {
        this.promptLightDuration = promptLightDuration;
    }

    public void setBuzzerType(int buzzerType) {
        this.buzzerType = buzzerType;
    }

    public void setPromptLightType(int promptLightType) {
        this.promptLightType = promptLightType;
    }

    public void setPromptLightEnable(int promptLightEnable) {
        this.promptLightEnable = promptLightEnable;
    }

    public void setBuzzerDuration(int buzzerDuration) {
        this.buzzerDuration = buzzerDuration;
    }

    public void setBuzzerEnable(int buzzerEnable) {
        this.buzzerEnable = buzzerEnable;
    }
}

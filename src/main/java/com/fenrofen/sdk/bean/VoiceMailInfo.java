package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A voice mail (a recorded greeting a device can play): its id, name and the url of its audio.
 */
public class VoiceMailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String voiceId;
    private String voiceName;
    private String voiceUrl;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}

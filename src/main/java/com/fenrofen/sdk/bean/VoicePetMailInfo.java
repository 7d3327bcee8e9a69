/*
 * Holds a list of voice message entries. Each entry is a plain serializable record of Strings: an
 * id, a name, a url, a signedUrl, a canNotDelete value and a soundPath. The outer object only
 * wraps the list.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pet feeder's voice messages.
 */
public class VoicePetMailInfo implements Serializable {
    /**
     * Null until setVoiceMails is called. The getter hands back this same list object, so changes
     * made through it show up in this holder.
     */
    private List<VoiceMailsDTO> voiceMails;

    public List<VoiceMailsDTO> getVoiceMails() {
        return voiceMails;
    }

    public void setVoiceMails(List<VoiceMailsDTO> voiceMails) {
        this.voiceMails = voiceMails;
    }

    public static class VoiceMailsDTO implements Serializable {
        private String id;
        private String name;
        private String url;
        private String signedUrl;
        /**
         * Kept as a String rather than a boolean, so callers have to compare its text instead of
         * testing a flag.
         */
        private String canNotDelete;
        private String soundPath;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSignedUrl() {
            return signedUrl;
        }

        public void setSignedUrl(String signedUrl) {
            this.signedUrl = signedUrl;
        }

        public String getCanNotDelete() {
            return canNotDelete;
        }

        public void setCanNotDelete(String canNotDelete) {
            this.canNotDelete = canNotDelete;
        }

        public String getSoundPath() {
            return soundPath;
        }

        public void setSoundPath(String soundPath) {
            this.soundPath = soundPath;
        }
    }
}

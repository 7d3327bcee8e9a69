/*
 * Gson-friendly wrapper around a result list of voice entries, each a nested VoiceMailsDTO with
 * id, name, URL and a tag flag. Both classes carry @Keep so shrinking keeps them and their fields.
 * result has no default and stays null until set or filled.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VoiceBabyMailInfo {

    private List<VoiceMailsDTO> result;

    public List<VoiceMailsDTO> getResult() {
        return result;
    }

    public void setResult(List<VoiceMailsDTO> result) {
        this.result = result;
    }

    @Keep
    public static class VoiceMailsDTO {
        private String voiceId;
        private String voiceName;
        private String url;
        /**
         * Defaults to false, so entries from JSON that lack this key count as not tagged.
         */
        private boolean soothingMusicTag = false; // 是否是音乐安抚，false不是音乐安抚 true是音乐安抚

        public boolean getSoothingMusicTag() {
            return soothingMusicTag;
        }

        public String getUrl() {
            return url;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public String getVoiceName() {
            return voiceName;
        }

        /**
         * This is the only setter that writes soothingMusicTag. No setter uses that field's name,
         * so code setting the tag must call setCanNotDelete.
         */
        public void setCanNotDelete(boolean soothingMusicTag) {
            this.soothingMusicTag = soothingMusicTag;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }
    }
}

package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * The ring tones a chime offers, as the server sends them.
 */
public class ChimeRingsResult {
    private List<Ring> result;

    public List<Ring> getResult() {
        return result;
    }

    /** One ring tone: its name and the address of its sound. */
    public static class Ring {
        private String ringName;
        private String ringUrl;

        public String getRingName() {
            return ringName;
        }

        public String getRingUrl() {
            return ringUrl;
        }
    }
}

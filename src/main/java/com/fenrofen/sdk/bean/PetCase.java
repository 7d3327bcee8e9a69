/*
 * Stores one case entry as an id, text, a long time value and a url, with plain accessors and no
 * logic.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A pet case.
 */
public class PetCase implements Serializable {
    private String id;
    private String content;
    /**
     * dateTime is a long that reads 0 when never set, and nothing in this class converts it to a
     * date.
     */
    private long dateTime;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds one recorded voice clip as a plain mutable bean: every field has a getter and setter that
 * store the value without checks, so callers keep the fields consistent with each other. Next to
 * the file data it carries the state of the clip's row in a list (position, play progress, and the
 * playing, expand and edit flags). Strings start null and the ints and flags start at 0 and false
 * until set.
 */
package com.fenrofen.base.entity.app_bean;

/**
 * A recorded voice message on the phone: its file, name (and the name the user gave it), day, length and play state.
 */
public class RecordVoice {
    private int position;
    private String path;
    private String simplePath;
    private String name;
    private String rename;
    private String week;
    private String time;
    /**
     * Play progress as a bare int; the bean sets no range, so whoever plays the clip decides its
     * scale.
     */
    private int progress;
    private boolean playing;
    /**
     * The expand and edit flags are row display state only; nothing here ties them to playing or
     * to each other.
     */
    private boolean expand;
    private boolean edit;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSimplePath() {
        return simplePath;
    }

    public void setSimplePath(String simplePath) {
        this.simplePath = simplePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}

/*
 * Serializable holder for charm settings: three int values, a selected song name and a list of
 * song names, each read and replaced through plain getters and setters with no checks.
 */
package com.fenrofen.base.entity.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CharmInfo implements Serializable {
    private int charmEnable ;

    public int getCharmEnable() {
        return charmEnable;
    }

    public int getCharmRepeat() {
        return charmRepeat;
    }

    public int getCharmVolume() {
        return charmVolume;
    }

    public String getSelectSong() {
        return selectSong;
    }

    public ArrayList<String> getSongList() {
        return songList;
    }

    public void setCharmEnable(int charmEnable) {
        this.charmEnable = charmEnable;
    }

    public void setCharmRepeat(int charmRepeat) {
        this.charmRepeat = charmRepeat;
    }

    public void setCharmVolume(int charmVolume) {
        this.charmVolume = charmVolume;
    }

    public void setSelectSong(String selectSong) {
        this.selectSong = selectSong;
    }

    public void setSongList(ArrayList<String> songList) {
        this.songList = songList;
    }

    private int charmRepeat;
    private int charmVolume;
    private String selectSong;
    /**
     * Starts as an empty list, so a new object returns a list rather than null; setSongList stores
     * the given reference without copying, so callers share that list.
     */
    private ArrayList<String> songList = new ArrayList<>();
}

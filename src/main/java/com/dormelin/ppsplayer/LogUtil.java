package com.dormelin.ppsplayer;

import org.json.JSONArray;

import java.util.ArrayList;

/** A list of values sent to the device as the text of a JSON array. */
public class LogUtil extends ArrayList<Object> {
    public String toText() {
        return new JSONArray(this).toString();
    }
}

/*
 * Holds one static, insertion-ordered map shared by the whole process.
 */
package com.dormelin.weeye.view.adapter;

import java.util.LinkedHashMap;

public abstract class EntryCache {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}

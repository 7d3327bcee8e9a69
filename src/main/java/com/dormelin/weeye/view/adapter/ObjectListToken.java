package com.dormelin.weeye.view.adapter;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Captures the generic type List<Object>
class ObjectListToken extends TypeToken<List<Object>> {
    /**
     * The subclass's generic superclass is what keeps the List<Object> type at runtime.
     */
    public ObjectListToken() {}
}

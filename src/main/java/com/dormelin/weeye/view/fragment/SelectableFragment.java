package com.dormelin.weeye.view.fragment;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;

/**
 * A message list page whose rows can be selected in edit mode; the message screen drives the
 * current page through it (edit mode, select all, delete the selected rows).
 */
public interface SelectableFragment {
    void setSelectionCallback(ResultCallback callback);

    void setSelectionListener(BoolResultCallback listener);

    void setAllSelected(boolean selected, boolean animate);

    void setEditMode(boolean edit);

    void deleteSelected();
}

/*
 * Receives the filter state that the type dialog hands back when the user confirms.
 */
package app.alarm.ui;

import java.util.ArrayList;
import java.util.List;

public interface FilterConfirmCallback {
    void onFilterConfirmed(int selectedType, ArrayList checkedTypes, ArrayList checkedNames, List checkedTypeIds);
}

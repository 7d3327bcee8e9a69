/*
 * Delivers two longs, two strings and two raw ArrayLists in one call; failures go via onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface DetailCallback extends ErrorCallback {
    void onDetail(long firstValue, long secondValue, String firstText, String secondText, ArrayList firstList, ArrayList secondList);
}

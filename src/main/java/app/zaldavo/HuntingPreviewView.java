/*
 * View contract that the alert-message presenter calls back into; the loader casts the presenter's
 * fragment to it for item clicks and enable state. Only onAiSummary and onCapabilityStatus have
 * default empty bodies, so an implementer must supply every other method.
 */
package app.zaldavo;

import android.view.View;

import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.AiSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface HuntingPreviewView {
    void hideLoading();

    void onChannelChanged(int i);

    void onItemClicked(int i, View view);

    void onItemsLoaded(List list);

    void onPause2();

    void onPosition(int i);

    void onProgress(int i, long j);

    void onRefresh();

    void onRefreshStart();

    void onResume3();

    void onStart();

    void onStateChanged(boolean z, boolean z2, boolean z3);

    void onStop();

    void onTitle(String str);

    default void onAiSummary(AiSummary aiSummary, boolean z) {
    }

    default void onCapabilityStatus(AiCapabilityStatus aiCapabilityStatus) {
    }

    void onDateSelected(Date date);

    void onEmpty();

    void onEnableChanged(boolean z);

    void onListLoaded(ArrayList arrayList);

    void showLoadError();
}

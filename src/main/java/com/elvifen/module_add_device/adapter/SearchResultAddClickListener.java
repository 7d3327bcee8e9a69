/*
 * Handles taps on a search result's add button. It reads the CameraInfo stored as the view's tag,
 * then either shows a dialog with the device_gateway_add_over_limit text or hands the camera to
 * the adapter's dialog.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import app.util.CommonUtils2;

public final class SearchResultAddClickListener implements View.OnClickListener {

   
    public final SearchResultAdapter adapter;

    public SearchResultAddClickListener(SearchResultAdapter adapter1) {
        this.adapter = adapter1;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter searchResultAdapter = this.adapter;
        Object tag = view.getTag();
        // A view with no tag is ignored.
        if (tag == null) {
            return;
        }
        CameraInfo cameraInfo = (CameraInfo) tag;
        // Status 7 only shows the dialog and stops, so onDeviceSelected is not called.
        if (cameraInfo.getAddStatus() == 7) {
            Context context = searchResultAdapter.context;
            CommonUtils2.showSimpleDialog(context, context.getString(R.string.device_gateway_add_over_limit), new DialogDismissListener(13), true);
            return;
        }
        searchResultAdapter.dialog.onDeviceSelected(cameraInfo);
        // After selection, status 2 becomes 5 and all rows are redrawn; other statuses are left
        // unchanged.
        if (cameraInfo.getAddStatus() == 2) {
            cameraInfo.setAddStatus(5);
            searchResultAdapter.notifyDataSetChanged();
        }
    }
}

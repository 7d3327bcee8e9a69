/*
 * Bottom sheet that lists video resolutions through a ResolutionAdapter and marks the one named by
 * strResolution. Item taps go straight to the caller's OnItemClickListener, and the cancel text
 * dismisses the sheet.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.ResolutionAdapter;

import java.util.ArrayList;

public class PetResolutionBottomSheetDialog extends BottomSheetDialog {

    private ListView list_resolution;
    private TextView txt_resolution_cancel;
    private ResolutionAdapter petResolutionListAdapter;
    private AdapterView.OnItemClickListener listener;

    public PetResolutionBottomSheetDialog(@NonNull Context context, ArrayList<VideoTypeInfo> videoTypeInfoList, String strResolution, AdapterView.OnItemClickListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.listener = listener;
        petResolutionListAdapter = new ResolutionAdapter(context, strResolution, videoTypeInfoList);
        // Neither an outside touch nor the back key closes the sheet, so it closes only through
        // the cancel text or through whatever the caller's item listener does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initview();
    }

    private void initview() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_pet_resolution, null);
        txt_resolution_cancel = view.findViewById(R.id.txt_resolution_cancel);
        list_resolution = view.findViewById(R.id.list_resolution);
        list_resolution.setAdapter(petResolutionListAdapter);
        // The dialog does not dismiss itself on an item tap; that is left to the caller's
        // listener.
        list_resolution.setOnItemClickListener(listener);
        txt_resolution_cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        setContentView(view);
    }

    public void setStrResolution(String strResolution) {
        // Writes the adapter's selectedName field directly, replacing the value first passed in
        // through the constructor.
        petResolutionListAdapter.selectedName = strResolution;
    }
}

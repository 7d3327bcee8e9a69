/*
 * Shows a grid or list of faces as circular images with names, caching each face bitmap as a JPEG
 * in the app cache directory. Outside edit mode, tapping a face opens a full-screen preview of all
 * cached face images at that face's index. In edit mode, the same tap or a tap on the select icon
 * toggles the face's selection flag. After each toggle, and after selectAll, the count of selected
 * faces is reported to the selection listener. The edit flag and the three listeners are public
 * fields that the host sets.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.setting.FaceImagePreviewActivity;
import com.dormelin.weeye.view.activity.setting.FaceSelectionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives on each FaceInfo, so it survives rebinds and can be read back from the
 * data list.
 */
public class FaceAdapter extends BaseQuickAdapter<FaceInfo, BaseViewHolder> {

    public FaceAdapter(int layoutId, List<FaceInfo> data) {
        super(layoutId, data);
    }


    @Override
    public final void convert(BaseViewHolder baseViewHolder, FaceInfo faceInfo) {
        // The holder must be this class's ViewHolder, or the cast throws. This requires the
        // adapter to create its holders as that type.
        ViewHolder holder = (ViewHolder) baseViewHolder;
        SimpleDraweeView faceImage = holder.faceImage;
        LinearLayout nameLayout = holder.nameLayout;
        TextView name = holder.nameView;
        ImageView delete = holder.deleteView;

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        faceImage.getHierarchy().setRoundingParams(roundingParams);
        // The cache path is the cache directory plus the face ID and ".jpg". openPreview builds
        // the same path, so a face appears in the preview only once it has been written here.
        File faceIconFile = new File(FenrofenApplication.instance.getCacheDir() + File.separator + faceInfo.getFaceID() + ".jpg");
        try {
            if (faceIconFile.exists()) {
                faceImage.setImageURI(Uri.fromFile(faceIconFile));
            } else {
                // When there is no cached file, the face's bitmap is written as a quality-100 JPEG
                // and then shown from that file. Later binds reuse the file. Any exception during
                // the write is dropped, and the name is still bound.
                if (faceInfo.getBitmap() != null) {
                    OutputStream outputStream = new FileOutputStream(faceIconFile);
                    faceInfo.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    faceImage.setImageURI(Uri.fromFile(faceIconFile));
                }
            }
        } catch (Exception e) {
        }
        name.setText(faceInfo.getUserName());
        // Despite its name, the delete view is the per-face selection icon, shown only in edit
        // mode.
        if (editMode) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        // Each bind shows the icon matching the face's current selection, so a redraw keeps any
        // selection made earlier.
        delete.setImageResource(faceInfo.isSelect() ? R.drawable.ic_face_select_p
                : R.drawable.ic_face_select_n);

        // The image and the name area share one behaviour: preview outside edit mode, toggle
        // selection inside it.
        faceImage.setOnClickListener(new FaceItemClickListener(faceInfo, FaceItemClickListener.ACTION_PREVIEW));

        nameLayout.setOnClickListener(new FaceItemClickListener(faceInfo, FaceItemClickListener.ACTION_PREVIEW));

        delete.setOnClickListener(new ActionClickListener(this, delete, faceInfo,
                ActionClickListener.ACTION_FACE_SELECT));
    }

    /**
     * Routes a tap by action code. Only ACTION_PREVIEW is handled, and the adapter's editMode is
     * read at tap time, not at bind time.
     */
    class FaceItemClickListener implements View.OnClickListener{
        public final static int ACTION_PREVIEW=0;
        private int action;
        private Object data;
        public FaceItemClickListener(Object data,int action) {
            this.action=action;
            this.data=data;
        }

        @Override
        public void onClick(View v) {
            switch (action){
                case ACTION_PREVIEW:
                    if(!editMode){
                        openPreview(FaceAdapter.this, (FaceInfo) data);
                    }
                    else{
                        View row = v;
                        ImageView deleteView = null;
                        // The walk goes up from the tapped view until some ancestor contains the
                        // iv_delete icon, which finds the row's own icon whichever child was
                        // tapped.
                        while (deleteView == null && row.getParent() instanceof View) {
                            row = (View) row.getParent();
                            deleteView = row.findViewById(R.id.iv_delete);
                        }
                        toggleSelect(FaceAdapter.this, (FaceInfo) data, deleteView);
                    }
            }
        }
    }

    /**
     * Toggles selection using the icon view captured at bind time. Only ACTION_FACE_SELECT is
     * acted on.
     */
    class ActionClickListener implements View.OnClickListener {
        public final static int ACTION_FACE_SELECT = 10;
        private Object adapter;
        private int action;
        private View view;
        private Object data;

        public ActionClickListener(Object adapter, View view, Object data, int action) {
            this.adapter = adapter;
            this.view = view;
            this.action = action;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case ACTION_FACE_SELECT:
                    toggleSelect(FaceAdapter.this, (FaceInfo) data, (ImageView) view);
                    break;
            }
        }
    }

    /**
     * Nothing happens unless previewListener is set. Its activity is used as the context that
     * starts the preview.
     */
    public static void openPreview(FaceAdapter adapter, FaceInfo faceInfo) {
        FaceSelectionListener listener = adapter.previewListener;
        if (listener != null) {
            List<FaceInfo> faces = adapter.mData;
            Context context = listener.activity;
            ArrayList<FileInfo> fileInfos = new ArrayList<>();
            // Every face gets a cache path, whether or not its file exists yet, so preview indices
            // match list positions.
            for (int i = 0; i < faces.size(); i++) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setPath(FenrofenApplication.instance.getCacheDir() + File.separator
                        + faces.get(i).getFaceID() + ".jpg");
                fileInfo.setIsFace(true);
                fileInfos.add(fileInfo);
            }
            // Matching uses indexOf, so this is the first face equal to the tapped one, or -1 if
            // it is no longer in the list.
            int position = faces.indexOf(faceInfo);
            Intent intent = new Intent(context, FaceImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("FILE_DATA", fileInfos);
            bundle.putInt("CURRENT_POSITION", position);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Flips one face's flag and icon, then recounts all selected faces from the data so that the
     * listener gets the total, not a delta.
     */
    public static void toggleSelect(FaceAdapter adapter, FaceInfo faceInfo, ImageView delete) {
        if (faceInfo.isSelect()) {
            faceInfo.setSelect(false);
            delete.setImageResource(R.drawable.ic_face_select_n);
        } else {
            faceInfo.setSelect(true);
            delete.setImageResource(R.drawable.ic_face_select_p);
        }
        List<String> faceDelList = new ArrayList<>();
        // IDs are collected from last to first. For example, with faces A, B and C where A and C
        // are selected, the list is [C, A], the count is 2 and the any-selected flag is true.
        for (int i = adapter.mData.size() - 1; i >= 0; i--) {
            if (adapter.mData.get(i).isSelect()) {
                faceDelList.add(adapter.mData.get(i).getFaceID());
            }
        }
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onFaceSelected(faceDelList.size(), faceDelList.size() > 0);
        }
    }

    /**
     * Changing this field alone does not redraw rows. The caller must notify the adapter for the
     * icons and click behaviour to update.
     */
    public boolean editMode;

    public FaceSelectionListener selectionListener;
    public FaceSelectionListener previewListener;
    public FaceSelectionListener actionListener;

    /**
     * Sets every face to the given state, reports the resulting count (all or none), and rebinds
     * so that each icon matches its flag.
     */
    public final void selectAll(boolean b) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(b);
        }
        List<String> faceDelList = new ArrayList<>();
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).isSelect()) {
                faceDelList.add(mData.get(i).getFaceID());
            }
        }
        if (selectionListener != null) {
            selectionListener.onFaceSelected(faceDelList.size(), faceDelList.size() > 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's four views once per holder so that convert can reuse them without
     * searching on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        public final SimpleDraweeView faceImage;
        public final LinearLayout nameLayout;
        public final TextView nameView;
        public final ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            faceImage = itemView.findViewById(R.id.sdv_face_image);
            nameLayout = itemView.findViewById(R.id.ll_name);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}

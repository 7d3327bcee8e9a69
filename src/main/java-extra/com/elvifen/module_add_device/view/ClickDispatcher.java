package com.elvifen.module_add_device.view;

import android.view.View;

import cropgallery.CropGalleryAdapter;
import cropgallery.CropGalleryClickListener;
import cropgallery.CropGalleryViewHolder;
import guidepopup.GuidePopup;
import android.widget.Toast;
import com.velrizo.smarteye.R;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropMultipleActivity;

/**
 * Second copy of ClickDispatcher, outside the build: action 16 (a guide popup's button) and the
 * default branch (uCrop's multiple-crop gallery), which nothing constructs.
 */
public final class ClickDispatcher implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object o = this.primary;
        switch (action) {
            case 16:
                ((View.OnClickListener) this.secondary).onClick(view);
                ((GuidePopup) o).dismissWithAction(1);
                break;
            default:
                CropGalleryClickListener cropGalleryClickListener = ((CropGalleryAdapter) o).itemClickListener;
                if (cropGalleryClickListener != null) {
                    int absoluteAdapterPosition = ((CropGalleryViewHolder) this.secondary).getAbsoluteAdapterPosition();
                    UCropMultipleActivity uCropMultipleActivity = (UCropMultipleActivity) cropGalleryClickListener.host;
                    // Ignores taps while the flag ooOO is set.
                    if (!uCropMultipleActivity.ooOO) {
                        // A tapped image found in o00Oo0 shows the can't-crop toast; any other
                        // image is selected.
                        if (!uCropMultipleActivity.o00Oo0.contains(uCropMultipleActivity.o00OoOo0((String) uCropMultipleActivity.OooooOo.get(absoluteAdapterPosition)))) {
                            CropGalleryAdapter galleryAdapter = uCropMultipleActivity.Ooooooo;
                            int i13 = galleryAdapter.selectedPosition;
                            // Tapping the item that is already selected does nothing; otherwise
                            // the old and new items are redrawn and the fragment at that position
                            // is shown.
                            if (i13 != absoluteAdapterPosition) {
                                galleryAdapter.notifyItemChanged(i13);
                                CropGalleryAdapter galleryAdapter2 = uCropMultipleActivity.Ooooooo;
                                galleryAdapter2.selectedPosition = absoluteAdapterPosition;
                                galleryAdapter2.notifyItemChanged(absoluteAdapterPosition);
                                uCropMultipleActivity.o00Ooo00((UCropFragment) uCropMultipleActivity.Ooooo0o.get(absoluteAdapterPosition), absoluteAdapterPosition);
                                break;
                            }
                        } else {
                            Toast.makeText(uCropMultipleActivity.getApplicationContext(), uCropMultipleActivity.getString(R.string.ucrop_not_crop), 0).show();
                            break;
                        }
                    }
                }
                break;
        }
    }
}

/*
 * Binds the camera zoom control's zoom steps to list rows. Each row sizes itself by the screen
 * orientation and shows its step value. The row at selectedIndex is enlarged to 36dp, drawn in the
 * main color, and labelled with either its own value or zoomText followed by "x". dimmed halves
 * the alpha of every row, and each bind attaches fresh click and long-click listeners that receive
 * this adapter, the position and the step.
 */
package app.zoom;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.ActionLongClickListener;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.ZoomStepInfo;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import app.util.DisplayUtils;

    public final class ZoomStepAdapter extends BaseListAdapter {
    /**
     * Position drawn as selected; if it lies outside the list, no row is highlighted.
     */
    public int selectedIndex;
    public CameraZoomControl zoomControl;
    /**
     * Label for the selected row when useCustomZoom is false; "x" is appended to it.
     */
    public String zoomText;
    /**
     * When true, the selected row shows its own step value instead of zoomText.
     */
    public boolean useCustomZoom;
    public boolean dimmed;

        public ZoomStepAdapter(int i, List list) {
            super(i, list);
        }

        @Override
        public final void bindItem(SparseViewHolder holder, Object obj, final int position) {
            final ZoomStepInfo info = (ZoomStepInfo) obj;
            TextView tv_zoom = holder.getView(R.id.tv_zoom);
            ConstraintLayout roo_view = holder.getView(R.id.roo_view);
            ViewGroup.LayoutParams layoutParams = roo_view.getLayoutParams();
            // Orientation 1 is portrait, where the row wraps its width and fills its height; in
            // other orientations it fills the width and wraps the height. Here -2 is WRAP_CONTENT
            // and -1 is MATCH_PARENT.
            if (this.context.getResources().getConfiguration().orientation == 1) {
                layoutParams.width = -2;
                layoutParams.height = -1;
            } else {
                layoutParams.width = -1;
                layoutParams.height = -2;
            }
            roo_view.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tv_zoom.getLayoutParams();
            // Constraining top and bottom to the parent (id 0) centers the label vertically in the
            // row.
            layoutParams2.topToTop = 0;
            layoutParams2.bottomToBottom = 0;
            // This default text is overwritten by both branches below.
            tv_zoom.setText(info.getValue());
            if (this.selectedIndex == position) {
                if (this.useCustomZoom) {
                    tv_zoom.setText(info.getValue() + "x");
                } else {
                    tv_zoom.setText(this.zoomText + "x");
                }
                tv_zoom.setTextColor(this.context.getResources().getColor(R.color.color_main));
                tv_zoom.setTextSize(14.0f);
                // Sizes are dp converted to pixels, so the selected label is a 36dp square and the
                // others are 25dp.
                layoutParams2.height = DisplayUtils.dpToPxInt( 36, this.context);
                layoutParams2.width = DisplayUtils.dpToPxInt( 36, this.context);
                tv_zoom.setLayoutParams(layoutParams2);
            } else {
                tv_zoom.setText(info.getValue());
                tv_zoom.setTextColor(this.context.getResources().getColor(R.color.white));
                tv_zoom.setTextSize(11.0f);
                layoutParams2.height = DisplayUtils.dpToPxInt( 25, this.context);
                layoutParams2.width = DisplayUtils.dpToPxInt( 25, this.context);
                tv_zoom.setLayoutParams(layoutParams2);
            }
            tv_zoom.setGravity(Gravity.CENTER);
            // The dimmed flag applies to every row, selected or not.
            tv_zoom.setAlpha(this.dimmed ? 0.5f : 1.0f);
            // Listeners are replaced on every bind, so a reused view carries this row's position
            // and step rather than an earlier one's.
            holder.itemView.setOnClickListener(new ActionClickListener(this, position, info, 9));
            holder.itemView.setOnLongClickListener(new ActionLongClickListener(5, this, info));
        }
    }

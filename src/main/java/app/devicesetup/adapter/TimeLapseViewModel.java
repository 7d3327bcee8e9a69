/*
 * Builds each row in code as one padded TextView, with no layout file. On bind, a row shows the
 * device name of the CameraInfo at its position and gets a ClickDispatchListener that carries this
 * adapter and that base. The list is the one passed to the constructor, kept as given, and its
 * size is the row count.
 */
package app.devicesetup.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.SelectBaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.ui.click.ClickDispatchListener;

/**
 * The base stations that a new camera can join (SelectBaseActivity): one row a base, showing its
 * name; a tap picks that base (ClickDispatchListener kind 2).
 */
public final class TimeLapseViewModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectBaseActivity activity;
    public final List<CameraInfo> bases;

    public TimeLapseViewModel(SelectBaseActivity activity, List<CameraInfo> bases) {
        this.activity = activity;
        this.bases = bases;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 16 dp becomes pixels by the screen density, e.g. 32 px at density 2.0, and is used on
        // all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed; the row
        // is reached as holder.itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CameraInfo base = bases.get(position);
        ((TextView) holder.itemView).setText(base.getDeviceName());
        // Each bind sets a new listener, so a recycled row picks the base at its current position,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new ClickDispatchListener(2, this, base));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return bases.size();
    }
}

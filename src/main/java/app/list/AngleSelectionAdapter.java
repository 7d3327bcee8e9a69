/*
 * Adapter for the selectable angle list. Each row shows the 180, 270 or 360 monitoring label by
 * the bean's type, and marks the selected bean both through the view's selected state and a
 * background. The row and its info icon each get their own listener built from this adapter, the
 * row position and the bean. The angles, callback dispatcher and context are public fields the
 * caller assigns.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.fenrofen.sdk.bean.MultiAngleBean;

import java.util.List;

import app.ui.click.ClickDispatchListener;

import app.device.upgrade.CallbackDispatcher;

/**
 * Adapter for displaying a list of angle selections in a RecyclerView.
 */
public final class AngleSelectionAdapter extends RecyclerView.Adapter {

    /**
     * List of angle selections.
     */
    public List angles;

    /**
     * Dispatcher for handling callback events.
     */
    public CallbackDispatcher selectionCallback;

    /**
     * Context used by the adapter.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        // With no list assigned, the adapter reports zero rows.
        if (angles == null) {
            return 0;
        }
        return angles.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        AngleSelectionViewHolder viewHolder = (AngleSelectionViewHolder) holder;
        MultiAngleBean angle = (MultiAngleBean) angles.get(pos);
        // The 180 label is the default, so types outside 0 to 2 show it.
        String text = context.getString(R.string.com_180_monitoring);
        if (angle.getType() == 0) {
            text = context.getString(R.string.com_180_monitoring);
        } else if (angle.getType() == 1) {
            text = context.getString(R.string.com_270_monitoring);
        } else if (angle.getType() == 2) {
            text = context.getString(R.string.com_360_monitoring);
        }
        viewHolder.titleText.setText(text);
        // Selected state is set on every bind, because a reused row would otherwise keep an
        // earlier row's state.
        viewHolder.itemView.setSelected(angle.isSelected());
        // Background 0 removes the highlight from unselected rows that RecyclerView reuses.
        int background = angle.isSelected() ? R.drawable.bg_btn_color_main_translate_radius8 : 0;
        viewHolder.contentLayout.setBackgroundResource(background);
        // The position is captured at bind time. If the list changes without a rebind, the
        // listener keeps the old index.
        ClickDispatchListener itemClickListener = new ClickDispatchListener(this, pos, angle);
        viewHolder.itemView.setOnClickListener(itemClickListener);
        // The info icon has its own listener, so tapping it is handled apart from a tap on the
        // row.
        MultiTypeClickListener infoClickListener = new MultiTypeClickListener(this, pos, angle);
        viewHolder.infoIcon.setOnClickListener(infoClickListener);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = OooO0o_2.OooO0OO(parent, R.layout.item_multi_angle_selection, parent, false);
        AngleSelectionViewHolder viewHolder = new AngleSelectionViewHolder(view);
        viewHolder.titleText = view.findViewById(R.id.tv_title);
        viewHolder.infoIcon = view.findViewById(R.id.iv_info);
        viewHolder.contentLayout = view.findViewById(R.id.ll_content);
        return viewHolder;
    }
}

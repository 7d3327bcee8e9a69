/*
 * Drives a list of camera preset points, each a PrefabricationPointBean; type 1 marks an add
 * placeholder kept at the end, and every other type is a normal point. Points carry a 1-based idx
 * from 1 to maxPoints. freeIndexQueue holds the unused numbers in ascending order; setData
 * rebuilds it and addPoint consumes it, so new points fill the smallest gaps. In preview mode one
 * point may be selected and highlighted, and nextPreset cycles the selection and reports it to
 * presetListener; in edit mode each point shows a delete button instead. Item, delete and
 * placeholder clicks go through PresetClickListener and ClickActionListener, built with this
 * adapter and an action code; the item and delete listeners also get the bound position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.util.CommonUtils;
import app.util.DisplayUtils;

public class PresetAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, dp conversion and Glide loads.
     */
    public final Context context;

    /**
     * Adapter rows map one to one onto this list, trailing placeholder included, so every change
     * must be followed by the matching notify call.
     */
    public final ArrayList<PrefabricationPointBean> points = new ArrayList<>();
    /**
     * nextPreset does nothing while this is null.
     */
    public PresetActionListener presetListener;

    /**
     * Unused idx numbers in ascending order, so poll returns the smallest.
     */
    public final LinkedList<Integer> freeIndexQueue = new LinkedList<>();

    /**
     * Also blocks nextPreset.
     */
    public boolean editMode; // 编辑模式标志

    /**
     * While true, the last element is the placeholder: addPoint and cancelPlaceholder remove it
     * only under this flag, and addPlaceholder will not add a second one.
     */
    public boolean addPending; // 添加占位项是否已显示

    /**
     * Cleared by PreviewStateCallback when a preset request succeeds; nothing sets it true or
     * reads it yet: a placeholder until its reader is found.
     */
    public boolean loading;

    public int maxPoints = 6;

    /**
     * Set when the point last deleted in edit mode was the device's watch position; the preset
     * save then resets the watch slot.
     */
    public boolean watchPositionDeleted = false;
    /**
     * A list position, not an idx; nextPreset steps it, and setData and resetSelection return it
     * to -1.
     */
    public int selectedIndex = -1; // 记录选中的索引，-1 表示未选中


    public PresetAdapter(FragmentActivity activity, CameraInfo cameraInfo) {
        context = activity;
        // A camera for which CameraInfoUtils.hasFourMscEntries is true gets 2 slots and any other
        // gets 6; this also bounds the numbers refreshIndexQueue offers.
        maxPoints = CameraInfoUtils.hasFourMscEntries(cameraInfo) ? 2 : 6;
    }

    public final void setData(List<PrefabricationPointBean> data) {
        addPending = false; // 重置等待标识

        editMode = false; // 重置编辑模式

        selectedIndex = -1;

        // The old size is taken before clearing so the removal notice covers every row that was
        // shown.
        int oldSize = points.size();

        points.clear();
        notifyItemRangeRemoved(0, oldSize);

        points.addAll(data);
        // The queue is rebuilt after addAll so it lists only the numbers the new points leave
        // free.
        refreshIndexQueue();
        notifyItemRangeInserted(0, points.size());

    }

    /**
     * Clears the chosen preset, as the list enters edit mode: no index is selected and no point is
     * marked.
     */
    public final void resetSelection() {
        selectedIndex = -1;
        for (PrefabricationPointBean point : points) {
            point.setSelected(false);
        }
        // Full refresh, because any row's highlight may have changed.
        notifyDataSetChanged();
    }

    /**
     * Moves the selection one step, wrapping to the first point after the last, and reports it;
     * from -1 it starts at 0, so with 3 points the sequence is 0, 1, 2, 0. The list must be
     * non-empty because points.size() is the modulus. Nothing changes while presetListener is null
     * or edit mode is on, and the current selectedIndex is returned either way.
     */
    public final int nextPreset() {
        if (presetListener != null && !editMode) {
            selectedIndex = (selectedIndex + 1) % points.size(); // 循环选择下一个选项，最后一个选择后返回第一个
            for (int i = 0; i < points.size(); i++) {
                points.get(i).setSelected(i == selectedIndex); // 设置当前选中项为 true，其他为 false
            }
            // 获取被选中项的 ptz
            String ptz = CommonUtils.toJsonOrNull(points.get(selectedIndex).getPtz());
            // The listener receives the point's idx number, not its list position, along with the
            // ptz text from CommonUtils.toJsonOrNull.
            presetListener.onPresetSelected(points.get(selectedIndex).getIdx(), ptz);
            notifyDataSetChanged(); // 通知数据变化
        }
        return selectedIndex;
    }


    /**
     * Gives newPoint the smallest free idx and inserts it just before the last element, where the
     * placeholder sits.
     */
    public final void addPoint(PrefabricationPointBean newPoint) {
        Iterator<Integer> iterator = freeIndexQueue.iterator();
        while (iterator.hasNext()) {
            FileLogger.logError("wwk", "addElement removeQueue = " + iterator.next());
        }
        Integer newIdx = freeIndexQueue.poll(); // 取出最小的空闲索引

        // poll gives null when the queue is empty, which falls through to numbering from the list
        // size; that size counts a placeholder if one is present.
        if (newIdx != null) {
            // 复用空闲索引
            newPoint.setIdx(newIdx);
            newPoint.setUid(newIdx);
        } else {
            // points 本身是连续的，直接按顺序编号
            newPoint.setIdx(points.size() + 1);
            newPoint.setUid(points.size() + 1);
        }
        // With an empty list the method returns here and the point is not added.
        if (points.size() == 0) {
            return;
        }
        // e.g. [A, B, +] becomes [A, B, N, +]: the new point is at size - 2, and the placeholder,
        // now at size - 1, is rebound so its position-based margin and click stay current.
        points.add(points.size() - 1, newPoint); // 插入到倒数第二个位置
        notifyItemInserted(points.size() - 2);
        notifyItemRangeChanged(points.size() - 1, 1);

        // 删除最后一个元素（原来的占位符）
        if (points.size() > maxPoints) {
            if (addPending) {
                addPending = false; // 取消等待标识
                points.remove(points.size() - 1);
                notifyItemRemoved(points.size());
            }
        }
    }

    /**
     * Appends the add item only if there is room and none is shown. The limit counts the
     * placeholder itself, so with maxPoints 6 it can appear only while there are at most five
     * points.
     */
    public final void addPlaceholder() {
        if (points.size() >= maxPoints) { // 检查是否达到最大限数
            return; // 如果已达到或超过最大限数，直接返回
        }
        if (addPending) {
            return;
        }
        PrefabricationPointBean placeholderPoint = new PrefabricationPointBean();
        placeholderPoint.setType(1);
        points.add(placeholderPoint);
        addPending = true;
        // The append is reported as an insert.
        notifyItemInserted(points.size() - 1);
    }

    /**
     * Leaves edit mode, drops the trailing placeholder if one is pending, then rebinds everything
     * since both the mode and the rows changed.
     */
    public final void cancelPlaceholder() {
        editMode = false;
        if (addPending) {
            addPending = false; // 取消等待标识
            points.remove(points.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * e.g. maxPoints 6 and idx values 1, 2, 4 give the queue 3, 5, 6. Offering in ascending order
     * is what lets poll hand out the smallest free number.
     */
    public final void refreshIndexQueue() {
        freeIndexQueue.clear();
        List<Integer> currentIndices = new ArrayList<>();

        // 收集当前已使用的索引
        for (int i = 0; i < points.size(); i++) {
            currentIndices.add(points.get(i).getIdx());
        }
        // 找出空闲的索引
        for (int i = 1; i <= maxPoints; i++) {
            if (!currentIndices.contains(i)) {
                freeIndexQueue.offer(i);
            }
        }
        Iterator<Integer> iterator = freeIndexQueue.iterator();
        while (iterator.hasNext()) {
            FileLogger.logError("wwk", "setData removeQueue = " + iterator.next());
        }
    }

    public final void setEditMode(boolean b) {
        editMode = b;
        // Rebinds every row so delete buttons and selection highlights switch with the mode.
        notifyItemRangeChanged(0, points.size());
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) { // 类型 1 为添加预置点的占位项
            return new PresetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pair_add_prefabricate_view, parent, false));
        } else { // 类型 0 为普通预置点
            return new PresetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pair_prefabricate_view, parent, false));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Anything other than type 1 is bound as a normal point.
        return points.get(position).getType() == 1 ? 1 : 0;
    }

    public void bindPresetViewHolder(PresetViewHolder presetViewHolder, int position) {
        if (points.get(position).getType() == 1) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ConstraintLayout.LayoutParams) presetViewHolder.addPresetLayout.getLayoutParams();
            // The margin depends on position, so a row that moves to or from the front needs
            // rebinding to get the right inset.
            if (position == 0) {
                marginLayoutParams.setMarginStart(DisplayUtils.dpToPx(context, 25));
            } else {
                marginLayoutParams.setMarginStart(DisplayUtils.dpToPx(context, 0));
            }
            presetViewHolder.addPresetLayout.setLayoutParams(marginLayoutParams);
            // 确保在第一个位置时设置左边距

            presetViewHolder.itemView.setOnClickListener(new ClickActionListener(this, 16));
        } else {

            View iv_preset = presetViewHolder.presetImage;
            View selectedLayout = presetViewHolder.selectedLayout;
            ImageView iv_delete = presetViewHolder.deleteButton;

            // 调整预置点图片的左边距
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ConstraintLayout.LayoutParams) iv_preset.getLayoutParams();
            if (position == 0) {
                marginLayoutParams.setMarginStart(DisplayUtils.dpToPx(context, 25));
            } else {
                marginLayoutParams.setMarginStart(DisplayUtils.dpToPx(context, 0));
            }
            presetViewHolder.presetImage.setLayoutParams(marginLayoutParams);

            // The order label shows idx, the 1-based slot number, which can differ from position +
            // 1.
            presetViewHolder.orderText.setText(String.valueOf(points.get(position).getIdx()));

            // Both listeners capture the bind-time position, with code 0 for the item and 1 for
            // delete, so rows whose positions shift must be rebound to keep pointing at the right
            // point.
            presetViewHolder.itemView.setOnClickListener(new PresetClickListener(this, position, 0));

            iv_delete.setOnClickListener(new PresetClickListener(this, position, 1));

            // Edit mode hides the highlight even on the selected point; preview mode shows it from
            // isSelected.
            if (editMode) {
                FileLogger.logError("editMode", "编辑模式");
                iv_delete.setVisibility(View.VISIBLE);
                selectedLayout.setVisibility(View.GONE);
            } else {
                FileLogger.logError("editMode", "预览模式");
                iv_delete.setVisibility(View.GONE);
                selectedLayout.setVisibility(points.get(position).isSelected() ? View.VISIBLE : View.GONE);
            }
        }
        new RequestOptions();
        RequestOptions.placeholderOf(R.drawable.img_meassage_default);
        // Images get 10 dp rounded corners and the default placeholder while loading, and are
        // sized to 104 x 58 dp.
        RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(context, 10)))
                .placeholder(R.drawable.img_meassage_default);
        String imageUrl = points.get(position).getImageUrl();
        int width = DisplayUtils.dpToPx(context, 104);
        int height = DisplayUtils.dpToPx(context, 58);
        // An empty or null URL loads nothing, so a recycled view keeps whatever image it had.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith("http")) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .apply(transform).override(width, height)).into(presetViewHolder.presetImage);
            } else {
                Uri uri = Uri.parse("file://" + imageUrl);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(uri)
                        .apply(transform).override(width, height)).into(presetViewHolder.presetImage);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPresetViewHolder((PresetViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return points.size();
    }

}

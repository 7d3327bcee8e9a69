/*
 * RecyclerView adapter that shows one row per MultiAngleBean, with a title and guide image picked
 * by the bean's type. Types 0, 1 and 2 map to the 180, 270 and 360 diagrams, and any other type
 * falls back to the 180 one. The context and beans are public fields the caller sets, and a null
 * list shows no rows.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.MultiAngleBean;

import java.util.List;

/**
 * AngleGuideAdapter is an adapter for displaying multi-angle guides in a RecyclerView.
 * It binds data from a list of MultiAngleBeans to AngleGuideViewHolders and provides them to the RecyclerView.
 */
public final class AngleGuideAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the first bind, since titles are resolved through it.
     */
    public Context context;
    public List beans;

    @Override
    public final int getItemCount() {
        // A list not yet assigned is shown as empty rather than failing.
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        AngleGuideViewHolder viewHolder = (AngleGuideViewHolder) holder;
        MultiAngleBean bean = (MultiAngleBean) beans.get(pos);
        // The 180 title and image are the defaults, so an unknown type such as 5 still shows the
        // 180 diagram.
        String title = context.getString(R.string.com_180_monitoring_diagram);
        int resourceId = R.drawable.ic_angle_guide_180;

        if (bean.getType() == 0) {
            title = context.getString(R.string.com_180_monitoring_diagram);
        } else if (bean.getType() == 1) {
            title = context.getString(R.string.com_270_monitoring_diagram);
            resourceId = R.drawable.ic_angle_guide_270;
        } else if (bean.getType() == 2) {
            title = context.getString(R.string.com_360_monitoring_diagram);
            resourceId = R.drawable.ic_angle_guide_360;
        }

        viewHolder.titleText.setText(title);
        viewHolder.guideImage.setImageResource(resourceId);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are looked up once here and cached in the holder, so binding only sets text and
        // image.
        View itemView = OooO0o_2.OooO0OO(parent, R.layout.item_multi_angle_guide, parent, false);
        AngleGuideViewHolder viewHolder = new AngleGuideViewHolder(itemView);
        viewHolder.guideImage = itemView.findViewById(R.id.iv_guide);
        viewHolder.titleText = itemView.findViewById(R.id.tv_guide_title);
        return viewHolder;
    }
}

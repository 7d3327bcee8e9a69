/*
 * Shows payment options as rows with a name, an icon, a check mark, an optional discount label and
 * a fog overlay on disabled items. The items list is stored as given, and every method reads it
 * again, so changes the caller makes to the list show up on the next bind. selectItem makes the
 * choice single by clearing every check before setting one. setEnableForType3 switches type 3
 * items on or off. Row clicks go to ActionClickListener with kind 4, together with the item and
 * its position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

import app.dispatch3.ThreadLocalHolder;

public final class SinglePurchaseAdapter extends RecyclerView.Adapter {
    public SelectionListener checkListener;
    public final Context context;
    /**
     * Must be true for any row's discount label to show.
     */
    public boolean showDivider = false;
    public final List items;

    public SinglePurchaseAdapter(final List items,  final Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_select_payment, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PaymentViewHolder cHolder = (PaymentViewHolder) holder;
        // The data lookup and the click listener use the holder's absolute adapter position, not
        // the position argument.
        final int    position2 = cHolder.getAbsoluteAdapterPosition();
        View fogBackground = cHolder.fogView;
        View discountText = cHolder.discountText;
        final ImageView imageView = cHolder.checkIcon;
        final TextView desTextView = cHolder.descText;
        final  BaseItemInfo item = (BaseItemInfo)this.items.get(position2);
        cHolder.paymentText.setText(item.getName());
        final TextView paymentText = cHolder.paymentText;
        final Resources resources = context.getResources();
        final int iconRes = item.getIconRes();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        // The drawable is loaded with no theme, so theme attributes in it are not resolved.
        final Drawable drawable = resources.getDrawable(iconRes, (Resources.Theme) null);
        paymentText.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        if (item.isCheck()) {
            imageView.setImageResource(R.drawable.ic_mode_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_mode_select);
        }
        // The discount label shows only when the list has more than one item, the item is type 2
        // and showDivider is true.
        discountText.setVisibility((this.items.size() > 1 && item.getType() == 2 && showDivider) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(item.getDes())) {
            desTextView.setVisibility(View.GONE);
        } else{
            desTextView.setVisibility(View.GONE);
            desTextView.setText(item.getDes());
        }
        // A disabled item is drawn with the fog view over it.
        if (!item.isEnable()) {
            fogBackground.setVisibility(View.VISIBLE);
        } else {
            fogBackground.setVisibility(View.GONE);
        }
        cHolder.rootView.setOnClickListener(new com.fenrofen.scene.view.activity.ActionClickListener(this, item, position2, 4));
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. The whole list is redrawn
     * so the old check mark is cleared.
     */
    public final void selectItem(int position) {
        for (BaseItemInfo  it : (List<BaseItemInfo>) items) {
            it.setCheck(false);
        }
        BaseItemInfo bean = (BaseItemInfo) items.get(position);
        bean.setCheck(true);
        notifyDataSetChanged();
    }

    /**
     * Only items of type 3 change. All other items keep their enabled state.
     */
    public final void setEnableForType3(boolean value) {
        for (BaseItemInfo item : (List<BaseItemInfo>) items) {
            if (item.getType() == 3) {
                item.setEnable(value);
            }
        }
        notifyDataSetChanged();
    }
}

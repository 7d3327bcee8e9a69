/*
 * Connects a RecyclerView to a BaseQuickAdapter and manages the adapter's empty view. The empty
 * view is inflated lazily and holds a looping loading animation plus a clickable message text.
 * showEmpty clears the data and shows only the loading indicator, while setEmptyText and
 * setLoading switch the two parts independently. Tapping the message asks baseFragment to refresh,
 * so a tap only does something once that field is set to a fragment implementing OnDoneListener.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class ListEmptyHelper implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Set from outside and cast to OnDoneListener on click. While it is null, taps on the message
     * do nothing.
     */
    public BaseFragment baseFragment;
    public final Context context;
    public View emptyView;
    public final BaseQuickAdapter adapter;
    public Drawable emptyIcon;
    public Drawable errorIcon;
    public String emptyText;
    /**
     * Icons are attached to the message only when this is true, and it starts false.
     */
    public boolean showIcon = false;

    public ListEmptyHelper(FragmentActivity context, RecyclerView view, BaseQuickAdapter baseadapter) {
        // The view and the adapter are required. A null context is accepted but skips all view
        // setup, leaving the icons and text null.
        if (view == null) {
            throw new NullPointerException("the listView can not be null");
        } else if (baseadapter == null) {
            throw new NullPointerException("the listAdapter can not be null");
        } else {
            this.context = context;
            this.adapter = baseadapter;

            if (context == null) {
                return;
            }
            view.setVerticalScrollBarEnabled(false);
            view.setHorizontalScrollBarEnabled(false);
            view.setBackgroundColor(context.getColor(R.color.transparent));
            view.setAdapter(baseadapter);
            this.emptyIcon = context.getResources().getDrawable(R.drawable.ic_error);
            context.getResources().getDrawable(R.drawable.ic_add_empty_devecis);
            this.emptyText = context.getString(R.string.com_list_no_data);
            context.getString(R.string.com_list_no_data);
            this.errorIcon = context.getResources().getDrawable(R.drawable.ic_error);
        }
    }

    public final void showEmpty() {
        this.adapter.emptyList();
        this.setLoading(true);
        // Passing false hides the message while still storing the default text in it, so only the
        // loading indicator is visible.
        this.setEmptyText(false, this.emptyText, this.emptyIcon);
    }

    public final View getEmptyView() {
        // The view is inflated once and cached, so the animation start and the adapter's
        // setEmptyView happen only on the first call.
        if (this.emptyView == null) {
            View emptyView = LayoutInflater.from(this.context).inflate(R.layout.layout_list_empty, null);
            AnimationDrawable anim = (AnimationDrawable) ((ImageView) emptyView.findViewById(R.id.prodlg_loading_iv)).getDrawable();
            anim.start();
            ((TextView) emptyView.findViewById(R.id.empty)).setOnClickListener(this);
            this.adapter.setEmptyView(emptyView);
            this.emptyView = emptyView;
        }
        return this.emptyView;
    }

    public final void setEmptyText(boolean bl, String string, Drawable drawable) {
        View vie = this.getEmptyView();
        TextView TV = (TextView) vie.findViewById(R.id.empty);
        if (TV != null) {
            // The flag only controls visibility; the text is replaced in both cases.
            TV.setVisibility(bl ? View.VISIBLE : View.GONE);
            TV.setText(string);
            if (drawable != null && this.showIcon) {
                // setCompoundDrawables needs explicit bounds to draw anything, so they are set
                // from the drawable's minimum size. The icon is placed above the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TV.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
            }
        }
    }

    public final void setLoading(boolean boo) {
        View v = this.getEmptyView();
        View vi = v.findViewById(R.id.loading);
        if (vi != null) {
            vi.setVisibility(boo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the message view triggers a refresh.
        if (view.getId() == R.id.empty) {
            if (baseFragment != null) {
                ((OnDoneListener) this.baseFragment).refresh();
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only positions inside the current data are read.
        if (adapter.getData() != null && adapter.getData().size() > i) {
            adapter.getData().get(i);
            return;
        }

    }


}

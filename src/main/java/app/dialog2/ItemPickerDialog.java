package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.list.OnItemSelectListener;
import app.list.BaseItemAdapter;

/**
 * ItemPickerDialog is a custom dialog that allows the user to select an item from a list.
 * It extends the Android Dialog class and implements user interaction for selecting items.
 */
public final class ItemPickerDialog extends Dialog {

    public final Context context;
    public final List items;

    /**
     * Constructs a new ItemPickerDialog.
     *
     * @param context The context in which the dialog is used.
     * @param list    The list of items to display in the dialog.
     */
    public ItemPickerDialog(@NonNull Context context, ArrayList list) {
        super(context, R.style.DialogBottom);
        // The created list is discarded and has no effect.
        new ArrayList();
        this.context = context;
        this.items = list;
    }

    /**
     * The listener to handle item selection events.
     */
    public OnItemSelectListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        requestWindowFeature(1);
        Context context = this.context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_list, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Everything below, including the list setup, is skipped if there is no window.
        if (window != null) {
            // 81 is BOTTOM | CENTER_HORIZONTAL, so the dialog sits at the bottom edge.
            window.setGravity(81);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            layoutParams.width = -1;
            layoutParams.height = -2;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.mystyle);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            List list = this.items;
            BaseItemAdapter adapter = new BaseItemAdapter(list, context);
            // Copies the listener as it is at creation; setting listener after onCreate does not
            // reach the adapter.
            adapter.itemListener = this.listener;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            int i = 0;
            int size = list.size();
            // Every checked item triggers a scroll, so the last checked one wins; with none
            // checked the list stays at the top.
            while (i < size) {
                BaseItemInfo item = (BaseItemInfo) list.get(i);
                if (item.isCheck()) {
                    recyclerView.scrollToPosition(i);
                }
                i++;
            }
        }
    }
}

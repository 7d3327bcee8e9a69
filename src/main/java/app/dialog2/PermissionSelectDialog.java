/*
 * Bottom-sheet dialog that lists device permissions and lets the user toggle them. Permissions
 * already checked seed a shared selection set. The adapter receives that same set instance, so the
 * save listener (action 1) reads whatever the list left in it, while the close icon (action 0)
 * only dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.DevicePermissionBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.fenrofen.base.view.widget.BaseDialog;
import app.ui.adapter.DevicePermissionAdapter;
import app.util.DisplayUtils;

/**
 * Dialog for selecting device permissions.
 */
public final class PermissionSelectDialog extends BaseDialog {

    /**
     * Listener for handling permission changes.
     */
    public OnPermissionsChangedListener permissionListener;

    /**
     * The list of device permissions to be displayed in the dialog.
     */
    public final List permissionBeans;

    /**
     * Adapter for displaying and managing the device permissions.
     */
    public final DevicePermissionAdapter adapter;

    /**
     * TextView for the Save button.
     */
    public final TextView saveButton;

    /**
     * Set of permissions selected by the user.
     */
    public final HashSet selectedPermissions = new HashSet();

    /**
     * Constructs a new PermissionSelectDialog.
     *
     * @param context    The context in which the dialog is created.
     * @param permissions The list of device permissions to display.
     */
    public PermissionSelectDialog(Context context, ArrayList permissions) {
        // Everything is built here rather than in onCreate, so the fields are ready as soon as the
        // constructor returns.
        super(context, R.style.BottomSheetDialogStyle);

        permissionBeans = permissions;

        // Inflated with no parent, so the layout's root must be a ConstraintLayout or this cast
        // fails.
        View view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_permission_select_bottom_sheet, null);
        View saveBtn = view.findViewById(R.id.btn_save);
        saveButton = (TextView) saveBtn;
        View closeBtn = view.findViewById(R.id.iv_close);
        // Action 0 only dismisses, leaving the beans untouched.
        closeBtn.setOnClickListener(new PermissionSheetClickListener(this, 0));

        int screenHeight = DisplayUtils.getScreenHeight(context);
        setContentView((View) view);

        View recyclerViewContainer = view.findViewById(R.id.recyclerView);
        android.view.ViewGroup.LayoutParams layoutParams = (android.view.ViewGroup.LayoutParams) ((RecyclerView) recyclerViewContainer).getLayoutParams();
        // The list's min and max height are both set to two fifths of the screen, so its height is
        // fixed. For example, a 2000-pixel screen gives 800 pixels whether the list is short or
        // long.
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            throw new RuntimeException("Only children of ConstraintLayout.LayoutParams supported");
        }
        ((ConstraintLayout.LayoutParams) layoutParams).matchConstraintMaxHeight = (screenHeight * 2) / 5;
        ((ConstraintLayout.LayoutParams) layoutParams).matchConstraintMinHeight = (screenHeight * 2) / 5;
        ((RecyclerView) recyclerViewContainer).setLayoutManager(new LinearLayoutManager(context));

        // Only beans already checked enter the set. Several beans with the same permission value
        // collapse to one entry.
        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            DevicePermissionBean previousPermission = (DevicePermissionBean) iterator.next();
            if (previousPermission.isCheck()) {
                selectedPermissions.add(previousPermission.getPermission());
            }
        }

        // Fields are assigned directly after construction, so the adapter works on this dialog's
        // list and set, not on copies made here.
        DevicePermissionAdapter deviceAdapter = new DevicePermissionAdapter();
        Context dialogContext = this.getContext();
        deviceAdapter.context = dialogContext;
        deviceAdapter.items = (List) permissions;
        // Sharing this instance is what lets the save action see toggles made in the list.
        deviceAdapter.selectedPermissions = selectedPermissions;
        adapter = deviceAdapter;
        ((RecyclerView) recyclerViewContainer).setAdapter(adapter);
        ((android.view.View) saveButton).setOnClickListener(new PermissionSheetClickListener(this, 1));
    }
}

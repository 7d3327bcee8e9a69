/*
 * Lists DevicePermissionBean entries as rows from item_device_permission, each with a localized
 * permission name and a check icon. The checked state is not stored on the beans. A row shows as
 * selected when its permission key is in the shared selectedPermissions set. items,
 * selectedPermissions and context are public fields, and all must be set before binding, since
 * nothing here checks them for null. Each row's click goes to a ClickDispatchListener given code
 * 5, the adapter and the bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.DevicePermissionBean;

import java.util.HashSet;
import java.util.List;

import app.ui.click.ClickDispatchListener;

public final class DevicePermissionAdapter extends RecyclerView.Adapter {
    public List items;
    public HashSet selectedPermissions;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        TextImageViewHolder textImageViewHolder = (TextImageViewHolder) viewHolder;
        DevicePermissionBean devicePermissionBean = (DevicePermissionBean) this.items.get(i);
        TextView textView = textImageViewHolder.titleText;
        ImageView imageView = textImageViewHolder.iconView;
        String permission = devicePermissionBean.getPermission();
        Context context = this.context;
        // The switch on the key throws NullPointerException if getPermission returns null. An
        // unknown key falls back to the same com_setting label as "setting".
        switch (permission) {
            case "speaker":
                textView.setText(context.getString(R.string.device_setting_sound_speaker));
                break;
            case "ptzControl":
                textView.setText(context.getString(R.string.device_permissions_ptz_control));
                break;
            case "videoCall":
                textView.setText(context.getString(R.string.device_permissions_video_intercom));
                break;
            case "setting":
                textView.setText(context.getString(R.string.com_setting));
                break;
            case "switchLight":
                textView.setText(context.getString(R.string.device_permissions_switch_light));
                break;
            default:
                textView.setText(context.getString(R.string.com_setting));
                break;
        }
        // Both branches set the icon, so recycled rows are reset. For example, a set holding
        // "speaker" marks only the speaker row as selected.
        if (this.selectedPermissions.contains(devicePermissionBean.getPermission())) {
            imageView.setImageResource(R.drawable.ic_mode_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_mode_select);
        }
        textImageViewHolder.itemView.setOnClickListener(new ClickDispatchListener(5, this, devicePermissionBean));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the adapter's context field rather than the parent's, so that field must
        // be assigned first.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_device_permission, viewGroup, false);
        TextImageViewHolder textImageViewHolder = new TextImageViewHolder(inflate);
        textImageViewHolder.titleText = inflate.findViewById(R.id.tv_permission_name);
        textImageViewHolder.iconView = inflate.findViewById(R.id.iv_check);
        return textImageViewHolder;
    }
}

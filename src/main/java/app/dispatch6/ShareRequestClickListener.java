/*
 * Handles taps inside share-request list items. A tap on an item's layout, while the adapter is
 * not selected, opens an accept or reject dialog for requests in state "2" or "3". The device name
 * is wrapped in an HTML font tag in the main color. State "3" uses the msg_share_request_him text
 * and state "2" uses the msg_share_request_you text. Both dialog buttons get a
 * DeviceAcceptDialogListener carrying the message ID.
 */
package app.dispatch6;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.SelectableItem;
import com.dormelin.weeye.view.fragment.DeviceAcceptDialogListener;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;

import app.util.CommonUtils2;

public final class ShareRequestClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DeviceAcceptPresenter host;

    public ShareRequestClickListener(DeviceAcceptPresenter deviceAcceptPresenter) {
        this.host = deviceAcceptPresenter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only taps on R.id.layout go further; checkbox taps and all other views do nothing here.
        if (view.getId() != R.id.ll_checkbox && view.getId() == R.id.layout) {
            // The adapter must implement SelectableItem for this cast. While isSelected() is true,
            // tapping an item opens no dialog.
            SelectableItem selectableItem = (SelectableItem) baseQuickAdapter;
            if (selectableItem.isSelected()) {
                return;
            }
            DeviceAcceptFragment deviceAcceptFragment = this.host.fragment;
            ShareMessage shareMessage = ((DeviceShareMsgForMultiSelect) baseQuickAdapter.getItem(i)).data;
            String shareName = shareMessage.getShareName();
            String deviceName = shareMessage.getDeviceName();
            String msgID = shareMessage.getMsgID();
            String state = shareMessage.getState();
            // Requests in any other state open nothing.
            if ("2".equals(state) || "3".equals(state)) {
                int color = deviceAcceptFragment.getResources().getColor(R.color.color_main);
                // Each channel is 0 to 255, so its hex form has one or two digits. One-digit forms
                // get a leading zero: red 10 gives "a", which becomes "0a", so channels 10, 10,
                // 255 give "#0a0aff". Alpha is not included.
                String hexString = Integer.toHexString(Color.red(color));
                String hexString2 = Integer.toHexString(Color.green(color));
                String hexString3 = Integer.toHexString(Color.blue(color));
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                if (hexString.length() == 1) {
                    hexString = "0".concat(hexString);
                }
                sb.append(hexString);
                if (hexString2.length() == 1) {
                    hexString2 = "0".concat(hexString2);
                }
                sb.append(hexString2);
                if (hexString3.length() == 1) {
                    hexString3 = "0".concat(hexString3);
                }
                sb.append(hexString3);
                String sb2 = sb.toString();
                // In both texts the first format argument is the sharer's name and the second is
                // the colored device name, which Html.fromHtml turns into styled text.
                Spanned fromHtml = "3".equals(state) ? Html.fromHtml(String.format(deviceAcceptFragment.getResources().getString(R.string.msg_share_request_him), shareName, "<font color=" + sb2 + ">" + deviceName + "</font>")) : Html.fromHtml(String.format(deviceAcceptFragment.getResources().getString(R.string.msg_share_request_you), shareName, "<font color=" + sb2 + ">" + deviceName + "</font>"));
                // Accept is paired with listener index 0 and reject with index 1, both for the
                // same msgID.
                CommonUtils2.createMessageDialog(deviceAcceptFragment.getContext(), deviceAcceptFragment.getString(R.string.alert_tips), fromHtml, deviceAcceptFragment.getString(R.string.com_accept), new DeviceAcceptDialogListener(deviceAcceptFragment, msgID, 0), deviceAcceptFragment.getString(R.string.com_reject), new DeviceAcceptDialogListener(deviceAcceptFragment, msgID, 1), true);
            }
        }
    }
}

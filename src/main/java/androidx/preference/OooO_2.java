package androidx.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.device.hunting.view.HuntSdCardActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import com.velrizo.smarteye.R;

import java.util.List;

import app.adddevice.AddDeviceNavigator;
import app.base.callback.ScanCodeView;
import app.callback11.DeviceManager;
import app.customer.FragmentHolder;
import app.device.PreferenceStore;
import app.playback.DeviceController;
import app.playback.DeviceController2;
import app.text2.MiscUtils;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlaybackManager;
import app.zaldavo.ZaldaVoPresenter;
import permission.PermissionCallback;

/**
 * One object serves the dialog buttons (and the permission answer) of several screens; kind picks
 * the branch and target must be the type that branch casts it to:
 * 1: AddDeviceNavigator, OK of the wired-device dialog (the phone is on Wi-Fi): opens the
 *    device-connect page, which searches the wired device on that network.
 * 2: RouterWiFiPresenter, the "enter the Wi-Fi password" notice: closes it.
 * 5: HuntSdCardActivity, OK of the format question: formats the hunting camera's SD card.
 * 7: DeviceController2 (SD playback), 8: DeviceController (preview), OK of the unsupported SD card
 *    dialog: opens the SD card screen (the chime's, for a camera linked to a chime).
 * 12: DeviceInfoHolder, 13: PlayVideoControlMode, cancel of the firmware upgrade prompt.
 * 14: TransferQRCodeActivity, OK of the storage permission notice: asks for the permission, then
 *    saves the QR code.
 * 11: ZaldaVoPresenter, OK of the "visitor message expired" / "someone else is answering" notice
 *    (ResultCallbackDispatcher case 14): the bell answer can't go on, so the bell screen closes, as
 *    the answer's codes 1047 and 1050 close it.
 * Kinds 6 (PlaybackPresenter) and 9 (DeviceFragmentHost) are built, but nothing hands them to a
 * dialog or runs them, so they have no branch.
 */
public final class OooO_2 implements DialogInterface.OnClickListener, PermissionCallback {
    public final int kind;
    public final Object target;

    public OooO_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 1: {
                dialogInterface.dismiss();
                AddDeviceNavigator navigator = (AddDeviceNavigator) this.target;
                ((ScanCodeView) navigator.view).openDeviceConnect(navigator.bundle);
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                HuntSdCardActivity activity = (HuntSdCardActivity) this.target;
                activity.showLoading();
                FragmentHolder presenter = activity.presenter;
                // Each format run starts with the full budget of progress-poll failures.
                presenter.retryCount = 0;
                // Group 0 with the value "1" is the format command of the PRTP device; the answer
                // posts 2003 (then polls the progress) or 2004 to the screen's handler.
                DeviceManager.getInstance().setDeviceParam(0, "1", new maps.delegate.CallbackDispatcher(presenter, 8));
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                DeviceController2 controller = (DeviceController2) this.target;
                CameraInfo cameraInfo = ((PlaybackManager) controller.view).cameraInfo;
                openSdCard(controller.context, cameraInfo);
                return;
            }
            case 8: {
                dialogInterface.dismiss();
                DeviceController controller = (DeviceController) this.target;
                openSdCard(controller.previewActivity, controller.cameraHolder.cameraInfo);
                return;
            }
            case 11: {
                dialogInterface.dismiss();
                ((ZaldaVoPresenter) this.target).hostActivity.finish();
                return;
            }
            case 12: {
                dialogInterface.dismiss();
                DeviceInfoHolder holder = (DeviceInfoHolder) this.target;
                skipForcedUpgrade(holder.upgradeInfo != null && holder.upgradeInfo.isForceUpgrade(), holder.cameraInfo);
                return;
            }
            case 13: {
                dialogInterface.dismiss();
                PlayVideoControlMode mode = (PlayVideoControlMode) this.target;
                skipForcedUpgrade(mode.upgradeInfo != null && mode.upgradeInfo.isForceUpgrade(), mode.cameraInfo);
                return;
            }
            case 14: {
                dialogInterface.dismiss();
                TransferQRCodeActivity activity = (TransferQRCodeActivity) this.target;
                activity.subscribeAfterPermission((PermissionCallback) this,
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
    }

    /** Kind 14: the storage permission was granted, so the QR code is saved. */
    @Override
    public final void onPermissionGranted() {
        ((TransferQRCodeActivity) this.target).saveQrCode();
    }

    @Override
    public final void onPermissionDenied() {
        ((TransferQRCodeActivity) this.target).showToast(R.string.toast_need_permission);
    }

    /**
     * Only the master account may manage the card. A camera linked to a chime (relay licence)
     * opens the format screen of that chime, which becomes the current device; any other camera
     * opens its own SD card screen.
     */
    private static void openSdCard(Context context, CameraInfo cameraInfo) {
        if (!cameraInfo.isMaster()) {
            return;
        }
        String relayLicenseID = cameraInfo.getRelayLicenseID();
        if (relayLicenseID != null && !relayLicenseID.isEmpty()) {
            FenrofenDevice fenrofenDevice = DeviceManager.getInstance().fenrofenDevice;
            if (fenrofenDevice == null) {
                return;
            }
            List<CameraInfo> chimes = fenrofenDevice.getChimes();
            for (CameraInfo chime : chimes) {
                if (chime.getSnNum().equals(relayLicenseID)) {
                    DeviceManager.getInstance().cameraInfo = chime;
                    Intent intent = new Intent(context, ChimeSDFormatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromPreview", true);
                    bundle.putSerializable("chimeInfo", chime);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
            return;
        }
        Intent intent = new Intent(context, SdCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putBoolean("fromPreview", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Declining a forced upgrade appends the device serial to the comma-separated SN_UPGRADE_TIME
     * preference, which the previews check before they ask again.
     */
    private static void skipForcedUpgrade(boolean forced, CameraInfo cameraInfo) {
        if (!forced) {
            return;
        }
        StringBuilder builder = MiscUtils.newBuilderPair(PreferenceStore.defaultStore.decodeString("SN_UPGRADE_TIME"), ",").append(cameraInfo.getSnNum());
        PreferenceStore.putString("SN_UPGRADE_TIME", builder.toString());
    }
}

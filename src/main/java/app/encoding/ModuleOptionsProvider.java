package app.encoding;

import com.elvifen.module_add_device.view.ChimeClickListener;

import app.player.ClientSettings;

import barcode.internal.BarcodeUtils;

public final class ModuleOptionsProvider implements DeviceViewProvider {

    public ErrorCode options;

    @Override
    public ChimeClickListener getView() {
        // The value 6 is passed through as given.
        ClientSettings builder = new ClientSettings(6);
        ChannelType jsTarget =
                BarcodeUtils.isDynamiteAvailable()
                        ? ChannelType.TYPE_THICK
                        : ChannelType.TYPE_THIN;
        ErrorCode moduleOptions = this.options;
        builder.secondHolder = jsTarget;
        // A fresh provider carries the options, so later changes to this.options do not reach the
        // built host's ZoomState.
        ModuleOptionsProvider dataReader = new ModuleOptionsProvider();
        dataReader.options = moduleOptions;
        builder.thirdHolder = new ZoomState(dataReader);
        return new ChimeClickListener(builder, 0);
    }
}

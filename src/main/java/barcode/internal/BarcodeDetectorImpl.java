/*
 * Barcode detector entry point built on MobileVisionBase. Construction records whether the
 * optional module is installed and, through TimeLapseViewModel.INSTANCE, logs a create event
 * marked thick or thin together with the requested formats. processImage checks the closed state
 * and image size under the instance lock and gives valid images to the loader's runTask. It then
 * passes every outcome, failures included, through a ResultCode continuation that receives the
 * image size. getFeatures depends on the same module flag.
 */
package barcode.internal;

import androidx.appcompat.view.menu.OooOO0O_2;

import app.cache4.ResultCode;
import com.google.mlkit.common.MlKitException;
import app.encoding.ChannelType;
import app.encoding.LayoutState;
import app.encoding.ModelBundle;
import app.encoding.ModuleStatusChecker;
import app.encoding.ResultMapper;
import app.lifecycle.IntKey;
import app.lifecycle.LifecycleCloseable;
import app.media.FeatureSets;
import app.media.TimeLapseViewModel;
import app.pet.feed.MultiStateHolder;
import app.player.ClientSettings;

import com.elvifen.module_add_device.view.ChimeClickListener;
import com.google.android.gms.common.Feature;

import java.util.concurrent.Executor;

import tasks.HeartbeatEntry;

import vision.image.InputImage;
import vision.internal.MobileVisionBase;

public final class BarcodeDetectorImpl extends MobileVisionBase implements LifecycleCloseable {
    /**
     * Fixed at construction from the cached module check; both the logged channel type and
     * getFeatures follow it.
     */
    public final boolean dynamiteLoaded;

    public BarcodeDetectorImpl(IntKey intKey, BarcodeDetectorCore barcodeDetectorCore, Executor executor, ModuleStatusChecker moduleStatusChecker) {
        super(barcodeDetectorCore, executor);
        this.dynamiteLoaded = BarcodeUtils.isDynamiteAvailable();
        MultiStateHolder holder = new MultiStateHolder(10);
        ((MultiStateHolder) holder).valueA = BarcodeUtils.toBarcodeOptions(intKey);
        ModelBundle moduleLoadRequest = new ModelBundle(holder);
        ClientSettings clientConfig = new ClientSettings(6);
        ((ClientSettings) clientConfig).secondHolder = this.dynamiteLoaded ? ChannelType.TYPE_THICK : ChannelType.TYPE_THIN;
        ((ClientSettings) clientConfig).thirdHolder = moduleLoadRequest;
        ChimeClickListener instantiationEvent = new ChimeClickListener(clientConfig, 1);
        LayoutState event = LayoutState.ON_DEVICE_BARCODE_CREATE;
        String token = moduleStatusChecker.getInstanceId();
        TimeLapseViewModel.INSTANCE.execute(new OooOO0O_2(moduleStatusChecker, instantiationEvent, event, token, 2, false));
    }

    @Override
    public final Feature[] getFeatures() {
        // With the module present only OPTIONAL is returned; without it callers get a one-element
        // array holding REQUIRED.
        return this.dynamiteLoaded ? FeatureSets.OPTIONAL : new Feature[]{FeatureSets.REQUIRED};
    }

    @Override
    public final synchronized void close() {
        super.close();
    }

    public final HeartbeatEntry processImage(InputImage inputImage) {
        HeartbeatEntry taskCompletionSource;
        synchronized (this) {
            if (this.closed.get()) {
                taskCompletionSource = ResultMapper.forException(new MlKitException("This detector is already closed!", 14));
            } else if (inputImage.width < 32 || inputImage.height < 32) {
                taskCompletionSource = ResultMapper.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            } else {
                taskCompletionSource = this.loader.runTask(this.executor, new com.android.billingclient.api.oo000o_2(this, inputImage), this.resourceHolder.options);
            }
        }
        // Read outside the lock and passed to the continuation, which also runs for the closed and
        // too-small error tasks.
        int i = inputImage.width;
        int i2 = inputImage.height;
        return taskCompletionSource.continueWithTask(new ResultCode(this, i, i2));
    }
}

/*
 * Success callback for a request that turns one AI detection type on or off. Once the device
 * answers, it writes the new value into the DeviceManager's cached DeviceParams and then tells the
 * caller's ResultCallback. aiModel picks which detection field is written, and mode picks between
 * that field's SmartDetFront setter and its plain SmartDet setter, so the cache matches what was
 * just sent. Errors skip the cache and go straight to the listener's onError2.
 */
package app.callback11;

import com.fenrofen.sdk.bean.AiModel;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

public final class AiModelEnableCallback implements TextCallback {
    public final DeviceManager paramHolder;
    public final AiModel aiModel;
    /**
     * Setter selector: 0 writes the SmartDetFront field and any other value writes the plain
     * field. For example, mode 1 with CAR calls setSmartDetCarEnable(value).
     */
    public final int mode;
    public final int value;
    public final ResultCallback listener;

    public AiModelEnableCallback(DeviceManager paramHolder, AiModel aiModel, int mode, int value, ResultCallback listener) {
        this.paramHolder = paramHolder;
        this.aiModel = aiModel;
        this.mode = mode;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String responseText) {
        DeviceManager holder = paramHolder;
        // If DeviceParams is not cached yet, nothing is stored, but the listener below is still
        // told of success. The response text is never read.
        if (holder.deviceParams != null) {
            AiModel ai = aiModel;
            switch (ai) {
                case PERSON:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontPersonEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetPersonEnable(value);
                    }
                    break;
                case CAR:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontCarEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetCarEnable(value);
                    }
                    break;
                case ANIMAL:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontAnimalEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetAnimalEnable(value);
                    }
                    break;
                case PACKAGE:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontPackageEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetPackageEnable(value);
                    }
                    break;
                case FIRE:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontFireEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetFireEnable(value);
                    }
                    break;
                // BICYCLE is stored in the NonVehicle fields.
                case BICYCLE:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontNonVehicleEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetNonVehicleEnable(value);
                    }
                    break;
                case PET:
                    if (mode == 0) {
                        holder.deviceParams.setSmartDetFrontPetEnable(value);
                    } else {
                        holder.deviceParams.setSmartDetPetEnable(value);
                    }
                    break;
                // Any AiModel constant not listed above leaves the cache untouched.
                default:
                    break;
            }
        }
        listener.onSuccess();
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        listener.onError2(errorCode, errorMsg);
    }
}

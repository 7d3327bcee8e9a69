package maps.delegate;

import maps.result.ResultStatus;

/**
 * Receives a {@link ResultStatus}.
 */
public interface CameraChangeListener {

    /**
     * @param resultStatus the delivered status.
     */
    void onCameraChange(ResultStatus resultStatus);
}

/*
 * Routes list taps and camera-info results to one CameraPlayPresenter. Taps reach the player view
 * only in edit mode. A camera-info result copies its extra data onto the presenter's camera info,
 * then decides whether the player view shows recordings from the device type and the counts of
 * detected objects and AI results.
 */
package app.zaldavo;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.CameraInfoCallback;

import java.util.ArrayList;

import app.device.CameraInfoUtils;

public final class DeviceListClickHandler implements
        com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener,
        CameraInfoCallback{

    public final CameraPlayPresenter listController;

    public DeviceListClickHandler(CameraPlayPresenter cpl){
        this.listController = cpl;
    }

    @Override
    public void onItemClick(BaseQuickAdapter qa, View viewx, int i) {
        CameraPlayPresenter cameraView = listController;
        // Outside edit mode a tap is ignored.
        if (cameraView.playbackAdapter.editMode) {
            int pos;
            pos = i;
            cameraView.playerView.onViewClicked2(pos, viewx);
        }
    }

    @Override
	public void onCameraInfo(CameraInfo info) {
        CameraPlayPresenter cameraView = listController;
        ArrayList mscInfoArrayList = cameraView.aiResults;

		if (info != null) {
            cameraView.cameraInfo.setExtra(info.getExtra());

			// Type 15 and NVR devices never show recordings.
			boolean showRecordFragment = info.getDevTypeID() != 15 && !CameraInfoUtils.isNvrDevice(info);

			if(cameraView.getDetectedObjects().size()==0){
				cameraView.loadAiResults();

				if(mscInfoArrayList.size() == 0){
				    showRecordFragment = false;
                }
			}
			int objectCount = cameraView.getDetectedObjects().size();
			cameraView.loadAiResults();
			// One item in total also hides recordings: for example, 0 detected objects and 1 AI
			// result give 1.
			if(objectCount + mscInfoArrayList.size() == 1){
			    showRecordFragment = false;
            }
			if (cameraView.playerView != null) {
                cameraView.playerView.onRecordingChanged(showRecordFragment);
            }
		}
    }
}

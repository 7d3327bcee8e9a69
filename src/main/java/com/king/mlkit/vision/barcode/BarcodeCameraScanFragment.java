/*
 * Barcode scan fragment base: fixes the layout to ml_barcode_camera_scan and supplies
 * DayRecordTask as the analyzer for results of type List<Barcode>. getLayoutId and initUI are
 * final, so subclasses can change only the analyzer.
 */
package com.king.mlkit.vision.barcode;

import app.scan.DayRecordTask;

import com.velrizo.smarteye.R;
import com.king.camera.scan.BaseCameraScanFragment;
import com.king.view.viewfinderview.ViewfinderView;

import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;

public abstract class BarcodeCameraScanFragment extends BaseCameraScanFragment<List<Barcode>> {

    @Override
    public final int getLayoutId() {
        return R.layout.ml_barcode_camera_scan;
    }

    @Override
    public final void initUI() {
        //获取取景窗口视图
        ViewfinderView viewfinderView = getRootView().findViewById(R.id.viewfinderView);
        super.initUI();
    }

    /**
     * 定制我们的解码配置
     */
    @Override
    public DayRecordTask createAnalyzer(){
        // QRCodeCameraScanFragment overrides this with a first argument of 256 instead of 0.
        return new DayRecordTask(0, new int[0]);
    }

}

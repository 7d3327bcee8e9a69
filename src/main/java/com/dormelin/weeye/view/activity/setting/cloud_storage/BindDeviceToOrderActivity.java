/*
 * Shows the cameras that can be attached to a cloud-storage order and saves the user's choice.
 * onCreate reads the order number, bound count and package type from the intent, asks the SDK for
 * eligible cameras, builds the list, and turns the title bar's right text into a save button.
 * Saving sends the checked device ids to the SDK. On success the activity finishes with RESULT_OK
 * and a refresh extra; on failure it shows the error code and finishes without a result. The fetch
 * callback fills the adapter created in initView, so initView must have run before that callback
 * arrives.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.BindDeviceOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceToOrderActivity extends BaseActivity {
    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;
    @BindView(R.id.ll_null)
    RelativeLayout ll_null;
    private BindDeviceOrderAdapter adapter;
    /**
     * Passed to the adapter before its data. It is 0 when the extra is missing, since
     * Bundle.getInt defaults to 0.
     */
    private int orderBoundSize;
    private String orderNum;
    /**
     * Sent with both the fetch and the bind calls, so the eligible list and the saved binding use
     * the same package type.
     */
    private int servicePackageType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device_to_order);
        // Binding must come before initData and initView, which touch rvAlarm and ll_null.
        ButterKnife.bind(this);
        initData();
        initView();
        dealView();
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // Without extras no cameras are requested, and the adapter keeps no data.
        if (bundle == null) {
            return;
        }
        orderNum = bundle.getString("orderNum");
        orderBoundSize = bundle.getInt("orderBoundSize");
        servicePackageType = bundle.getInt("servicePackageType");

        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(orderNum, servicePackageType, new ICloudDeviceIdListCallback() {

            @Override
            public void onSuccess(List<CameraInfo> cameraInfoList) {
                dismissLoading();
                // With, say, three cameras, the first is pre-checked and saving is offered. With
                // none, the placeholder shows and the save text is hidden, so an empty list cannot
                // be submitted.
                if (cameraInfoList.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    rightText.setVisibility(View.VISIBLE);
                    cameraInfoList.get(0).isChecked = true;
                } else {
                    rightText.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
                adapter.setOrderBoundSize(orderBoundSize);
                adapter.setNewData(cameraInfoList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The loading indicator is dismissed on both paths before anything else.
                dismissLoading();
                showErrorCode(errorCode);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.add_select_device_title));
        // Starts with no data; the fetch callback supplies the list later.
        adapter = new BindDeviceOrderAdapter(R.layout.item_more_device, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider1.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        rvAlarm.addItemDecoration(divider1);
        rvAlarm.setAdapter(adapter);
    }

    private void dealView() {
        // The right text is inherited from the base activity and is reused here as the save
        // action.
        rightText.setText(R.string.com_save);
        rightText.setOnClickListener(v -> {
            List<String> deviceidList = new ArrayList<>();
            List<CameraInfo> list = adapter.getData();
            // Collects the ids of checked items in list order. If items 1 and 3 are checked, two
            // ids are sent.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked) {
                    deviceidList.add(list.get(i).getDeviceID());

                }
            }
            Logger.i("deviceidListzz", ""+deviceidList.size());
            Logger.i("deviceidListzz", GsonUtil.toJson(deviceidList));
            showLoading();
            FenrofenUser.getInstance().deviceBindOrder(orderNum, deviceidList, servicePackageType, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    // The "refresh" extra set to "1" travels back to the caller together with
                    // RESULT_OK.
                    intent.putExtra("refresh", "1");
                    dismissLoading();
                    setResult(RESULT_OK, intent);
                    finish();

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    dismissLoading();
                    showErrorCode(errorCode);
                    // Finishing without setResult leaves the caller with the default
                    // RESULT_CANCELED and no extras.
                    finish();
                }
            });

        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

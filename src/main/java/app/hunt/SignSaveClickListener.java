/*
 * Saves the sign form of a MapSignAddActivity to the server when the save view is clicked. It
 * ignores fast repeat clicks, requires a name and copies the form into a HuntSignLIstBean.ListDTO.
 * Then, depending on isEditMode, it posts either an add request at the picked signLocation or an
 * update request carrying the existing sign's id. Both requests show the loading view first and
 * tag the request with the DeviceManager instance. They report back through ActivityHolder2 for an
 * add or HuntListCallback for an update, and each posts 1005 or 1006 to the activity's handler.
 */
package app.hunt;

import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.HuntSignLIstBean;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.text2.MiscUtils;

import com.fenrofen.sdk.http.RequestParams;

import app.util.CommonUtils;
import app.util.CommonUtils3;

import app.callback11.ApiResponseHandler2;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback11.ResponseDispatcher2;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import app.device.FileLogger;

public final class SignSaveClickListener implements View.OnClickListener {
    public final MapSignAddActivity activity;

    public SignSaveClickListener(MapSignAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MapSignAddActivity mapSignAddActivity = this.activity;
        if (CommonUtils3.isFastClick()) {
            return;
        }
        HuntSignLIstBean.ListDTO listDTO = new HuntSignLIstBean.ListDTO();
        // When updating, the activity's own signItem is reused, so the setters below change that
        // list entry in place and its id, lat and lon are sent unchanged. When adding, a new DTO
        // is filled.
        if (!mapSignAddActivity.isEditMode && mapSignAddActivity.signItem != null) {
            listDTO = mapSignAddActivity.signItem;
        }
        // An empty name stops the save with a toast, before anything is changed or sent.
        if (CommonUtils.isEmptyOrNullString(mapSignAddActivity.nameEdit.getText().toString())) {
            mapSignAddActivity.showToast(R.string.com_input_name);
            return;
        }
        listDTO.setName(mapSignAddActivity.nameEdit.getText().toString());
        // Remark, date and time are copied only when non-empty, so in an update an empty field
        // keeps the stored value.
        if (!CommonUtils.isEmptyOrNullString(mapSignAddActivity.remarkEdit.getText().toString())) {
            listDTO.setRemark(mapSignAddActivity.remarkEdit.getText().toString());
        }
        if (!CommonUtils.isEmptyOrNullString(mapSignAddActivity.dataText.getText().toString())) {
            listDTO.setDate(mapSignAddActivity.dataText.getText().toString());
        }
        if (!CommonUtils.isEmptyOrNullString(mapSignAddActivity.timeText.getText().toString())) {
            listDTO.setTime(mapSignAddActivity.timeText.getText().toString());
        }
        // Type and colour are sent as decimal strings; for example, colorType 3 becomes "3".
        listDTO.setType("" + mapSignAddActivity.signType);
        listDTO.setColor("" + mapSignAddActivity.colorType);
        listDTO.setTime("" + mapSignAddActivity.currentTime);
        // a new sign is added at the picked location, otherwise the existing one is updated
        if (mapSignAddActivity.isEditMode) {
            // signLocation must be non-null here, and SignActivityCallback is what sets it.
            listDTO.setLat("" + mapSignAddActivity.signLocation.getLatitude());
            listDTO.setLon("" + mapSignAddActivity.signLocation.getLongitude());
            mapSignAddActivity.setLoadingVisible(true);
            DeviceManager deviceManager = DeviceManager.getInstance();
            String deviceID = mapSignAddActivity.cameraInfo.getDeviceID();
            ActivityHolder2 addCallback = new ActivityHolder2(mapSignAddActivity);
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            // The params start from OooO0o_2.OooOo0O with the request manager, 5 and the device ID
            // under deviceID, and the sign fields are added after.
            RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
            params.put("name", listDTO.getName());
            params.put("date", listDTO.getDate());
            params.put("time", listDTO.getTime());
            params.put("lon", listDTO.getLon());
            params.put("lat", listDTO.getLat());
            params.put("type", listDTO.getType());
            params.put("color", listDTO.getColor());
            params.put("remark", listDTO.getRemark());
            FileLogger.logDebug("UserRequestManager", "--->addHuntList:--" + deviceID);
            StringBuilder builder = new StringBuilder();
            // The endpoint URL is AppConfig2.serverUrl joined with the add path by
            // MiscUtils.appendTwo.
            String url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v1/app/hunting/point/add", builder);
            HttpRequest request = new HttpRequest(url);
            // The params given to the request are the ones OooO0o_2.OooOo00 returns for the path,
            // the request and the params.
            request.setParams(OooO0o_2.OooOo00("/v1/app/hunting/point/add", request, params));
            request.tag = deviceManager;
            // ResponseDispatcher2 with 8 routes the string reply to addCallback, while the update
            // path uses ApiResponseHandler2 with 28 instead.
            request.execute(new StringResponseHandler(new ResponseDispatcher2(moduleContext, addCallback, 8)));
            return;
        }
        mapSignAddActivity.setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        String deviceID = mapSignAddActivity.cameraInfo.getDeviceID();
        HuntListCallback updateCallback = new HuntListCallback(mapSignAddActivity);
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        // The update is keyed by the sign id taken from signItem.
        params.put("id", listDTO.getId());
        params.put("name", listDTO.getName());
        params.put("date", listDTO.getDate());
        params.put("time", listDTO.getTime());
        params.put("lon", listDTO.getLon());
        params.put("lat", listDTO.getLat());
        params.put("type", listDTO.getType());
        params.put("color", listDTO.getColor());
        params.put("remark", listDTO.getRemark());
        FileLogger.logDebug("UserRequestManager", "--->updateHuntList:--" + deviceID);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v1/app/hunting/point/update", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/hunting/point/update", request, params));
        request.tag = deviceManager;
        request.execute(new StringResponseHandler(new ApiResponseHandler2(28, moduleContext, updateCallback)));
    }
}

package app.mqtt;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.NumericWheelAdapter;

import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.velrizo.smarteye.R;

import java.util.List;

import app.callback.device.DeviceParamsCallback;
import app.util.CommonUtils3;

import info.mqtt.android.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * One MQTT session of the app (the iot, fenrofen or customer broker): the client with its connect
 * options. Connection loss, deliveries and arrived messages go to messageListener (an
 * MqttCallbackListener, set through setStatusCallback); connect results go to the listener given
 * to connect.
 */
public final class ListCallback implements DeviceParamsCallback {
    public final MqttAndroidClient client;
    public final MqttConnectOptions options;
    /** The MqttCallbackListener that MqttCallbackForwarder reads on every event. */
    public Object messageListener;

    public ListCallback(MqttAndroidClient client, MqttConnectOptions options) {
        this.client = client;
        this.options = options;
        client.setCallback(new MqttCallbackForwarder(this));
    }

    public void setStatusCallback(MqttCallbackListener listener) {
        this.messageListener = listener;
    }

    public boolean isConnected() {
        try {
            return client.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isMqttConnected() {
        return isConnected();
    }

    /** Connects with the session's options; the result reaches listener's onActionSuccess/onActionFailure. */
    public void connect(final MqttCallbackListener listener) throws MqttException {
        client.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                listener.onActionSuccess(asyncActionToken);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                listener.onActionFailure(asyncActionToken, exception);
            }
        });
    }

    /** Subscribes each topic at the quality of service of the same index. */
    public void subscribe(String[] topics, int[] qos) {
        for (int i = 0; i < topics.length; i++) {
            try {
                client.subscribe(topics[i], qos[i], null, null);
            } catch (MqttException e) {
                Log.e("PPMqttService", "subscribe " + topics[i] + " failed", e);
            }
        }
    }

    public void disconnect() {
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (Exception e) {
            Log.e("PPMqttService", "disconnect failed", e);
        }
    }

    /** Ends the session: disconnects and stops handing events on. */
    public void close() {
        disconnect();
        messageListener = null;
    }

    /**
     * Kind 6: the NVR parameters that HomeSimplifyAdapter.refreshNvrParams asks for before a channel
     * row opens (DeviceItemClickListener kinds 7 and 8), as HomeAdapter's capability refresh does:
     * the channel's bps2 is taken from the fresh channel list, then the channel opens in the mode the
     * operate item holds (0 live, 1 playback). The session's client and options stay null here.
     */
    public int kind;
    public HomeSimplifyAdapter adapter;
    public CameraInfo deviceInfo;
    public NumericWheelAdapter operate;
    public CameraInfo nvrDevice;

    public ListCallback(HomeSimplifyAdapter adapter, CameraInfo deviceInfo, NumericWheelAdapter operate, CameraInfo nvrDevice, int kind) {
        this.client = null;
        this.options = null;
        this.kind = kind;
        this.adapter = adapter;
        this.deviceInfo = deviceInfo;
        this.operate = operate;
        this.nvrDevice = nvrDevice;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        adapter.refreshing = false;
        int channel = operate.getMinValue();
        List<CameraInfo> channels = CommonUtils3.getNvrService().dealChannelList(adapter.context, deviceParams, deviceInfo);
        if (channels != null) {
            for (CameraInfo channelInfo : channels) {
                // Only the clicked channel may overwrite bps2, and an empty bps2 keeps the one held.
                if (channelInfo.getNvrChannelId() == channel && !TextUtils.isEmpty(channelInfo.getBps2())) {
                    nvrDevice.setBps2(channelInfo.getBps2());
                }
            }
        }
        if (adapter.homeFragment != null) {
            adapter.homeFragment.handleDeviceAction(operate.getMaxValue(), nvrDevice);
        }
    }

    @Override
    public void onError2(int code, String message) {
        adapter.refreshing = false;
        // The channel still opens on failure, with the capability data it already had.
        CommonUtils.showToast(R.string.com_device_msg_fail);
        if (adapter.homeFragment != null) {
            adapter.homeFragment.handleDeviceAction(operate.getMaxValue(), nvrDevice);
        }
    }
}

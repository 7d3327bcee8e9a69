package androidx.camera.camera2.internal;

import androidx.recyclerview.widget.OooOo00;

import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.RequestParams;

import api.config.ApiConfig;
import app.callback11.CallbackDispatcher3;
import app.callback11.DeviceManager;
import app.callback12.ResultCallback;
import app.device.FileLogger;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import http.HttpRequest;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The home list's non-core info request (DeviceHomeViewModel.loadExtraData, when the cached copy
 * of the user has expired): asks the server for the devices' non-core info and emits it.
 * CallbackDispatcher3 kind 20 answers through the request holder OooOo00 (the user ID and this
 * callback): it caches the info under the user ID and hands it, or an empty NonCoreInfo on
 * failure, to onResult.
 */
public final class NonCoreInfoRequest implements ObservableOnSubscribe, ResultCallback {
    public final DeviceHomeViewModel viewModel;
    public final long userId;
    public ObservableEmitter emitter;

    public NonCoreInfoRequest(DeviceHomeViewModel viewModel, long userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        this.emitter = emitter;
        FileLogger.logWarn("UserRequestManager", "--->getNonCoreInfo--start");
        String path = ServerUrl.API_NON_CORE_INFO;
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(ApiConfig.baseUrl, path, new StringBuilder()));
        httpRequest.setRequestParams(androidx.core.provider.OooO0o_2.OooOo00(path, httpRequest, new RequestParams(5)));
        httpRequest.owner = DeviceManager.getInstance();
        httpRequest.execute(new StringResponseHandler(new CallbackDispatcher3(new OooOo00(this, 3, userId), 20)));
    }

    @Override
    public void onResult(NonCoreInfo info) {
        emitter.onNext(info);
    }
}

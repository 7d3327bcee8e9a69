/*
 * Bundles many small callbacks into one class: the int type fixed at construction picks the branch
 * each interface method runs. The three-argument apply merges three RequestResult objects, the
 * two-argument apply ANDs Booleans or pairs strings, the one-argument apply turns a path into a
 * file Uri, test filters announcements or event names, onResponse logs network replies, and
 * onChoice dismisses a dialog. No state besides type is shared, and every branch casts its
 * arguments unchecked, so callers must pass the types the chosen branch expects.
 */
package app.handler;

import io.reactivex.ObservableEmitter;

import android.content.DialogInterface;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.device.nvr.NvrSearchResultActivity;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.RequestResult;
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener;

import java.util.HashMap;
import java.util.Map;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.util.ChoiceDialogListener;
import app.util.CommonUtils3;
import app.util.SettingsStore;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import io.reactivex.ObservableOnSubscribe;

import app.util.function.ValuePredicate;
import app.util.function.BinaryMapper;
import app.util.function.Transformer;
import app.util.function.TriFunction;

import app.ResultCallback;

import org.json.JSONException;

/**
 * Type values that match no case fall to each method's default branch, so an unexpected type
 * silently takes the default behaviour rather than failing.
 */
public final class CallbackHandler implements ValuePredicate, BinaryMapper, ObservableOnSubscribe, OSSProgressCallback, ChoiceDialogListener, CameraPlayerVideoSeekListener, NetworkClient, TriFunction, Transformer {
    public final int type;

    public CallbackHandler(int type) {
        this.type = type;
    }

    private final void discard(Object value) {
    }

    private final void discardValue(Object value) {
    }

    /**
     * Type 15 reports success if any of the three results succeeded, and merges their result maps
     * in argument order, so a key in a later result overwrites the same key from an earlier one.
     * Any other type returns true only when all three Booleans are true.
     */
    @Override
    public Object apply(Object first, Object second, Object third) {
        int i=this.type;
        switch (i) {
            case 15:
                RequestResult firstResult=(RequestResult)first;
                RequestResult secondResult=(RequestResult)second;
                RequestResult thirdResult=(RequestResult)third;
                RequestResult combined=new RequestResult();
                combined.setSuccess(firstResult.isSuccess()||secondResult.isSuccess()||thirdResult.isSuccess());
                // Null messages become the text "null" here, so messages "a", null and "c" give
                // "a,null,c".
                combined.setErrorMsg(firstResult.getErrorMsg()+","+secondResult.getErrorMsg()+","+thirdResult.getErrorMsg());
                String firstJson=firstResult.getResult();
                String secondJson=secondResult.getResult();
                String thirdJson=thirdResult.getResult();
                Map resultMap=new HashMap();
                if(!firstJson.equals("")) {
                    resultMap.putAll((Map)GsonUtil.fromJson(Map.class,firstJson));
                }

                if(!secondJson.equals("")) {
                    SafeJsonObject jsonObject;
                    try {
                        // Unlike the first and third results, the second holds its map as a string
                        // under a "result" key, so it is unwrapped before merging.
                        jsonObject=new SafeJsonObject(secondJson, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsonObject=null;
                    }

                    // If the second result is not valid JSON, jsonObject is null here and the
                    // second result is skipped.
                    if(jsonObject!=null) {
                        resultMap.putAll((Map)GsonUtil.fromJson(Map.class,jsonObject.getString("result")));
                    }
                }

                if(!thirdJson.equals("")) {
                    // Merged last, so its keys win: {"a":1} from the first result and {"a":2} from
                    // the third leave a=2.
                    resultMap.putAll((Map)GsonUtil.fromJson(Map.class,thirdJson));
                }

                // The merged map is wrapped back under "result", the same shape the second input
                // had.
                SafeJsonObject resultJson=new SafeJsonObject();
                resultJson.put("result",GsonUtil.toJson(resultMap));
                combined.setResult(resultJson.toString());
                return combined;
            default:
                return ((Boolean)first)&&((Boolean)second)&&((Boolean)third);
        }
    }

    // No interface of this class declares onData (no caller hands it on as a ProgressCallback, whose
    // onError/onProgress(int, int, int) it never had).
    public void onData(Object value) {
    }

    /**
     * Every branch logs the body after a fixed prefix. Types 18, 20 and the default also put the
     * result code in the prefix. Types 14, 16 and 17 log under "tag" and the rest under
     * "UserRequestManager", and only 19 skips the 1001 check.
     */
    @Override
    public void onResponse(ResponseData response) {
        int i=this.type;
        StringBuilder builder;
        switch (i) {
            case 14:
                builder=new StringBuilder("--->setCustomerJudge: ");
                CommonHelper.appendAndLog(response.body, "tag", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
            case 16:
                builder=new StringBuilder("--->startPTZ:");
                CommonHelper.appendAndLog(response.body, "tag", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
            case 17:
                builder=new StringBuilder("--->stopPTZ:");
                CommonHelper.appendAndLog(response.body, "tag", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
            case 18:
                builder=new StringBuilder("--->logStoreClick: ").append(response.resultCode).append("--");
                CommonHelper.appendAndLog(response.body, "UserRequestManager", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
            case 19:
                builder=new StringBuilder("--->sendBellHeartBeat:");
                CommonHelper.appendAndLog(response.body, "UserRequestManager", builder);
                return;
            case 20:
                builder=new StringBuilder("--->getNewSearchMark: ").append(response.resultCode).append("---");
                CommonHelper.appendAndLog(response.body, "UserRequestManager", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
            default:
                builder=new StringBuilder("--->getCustomerAdvertNoInterest: ").append(response.resultCode).append("---");
                CommonHelper.appendAndLog(response.body, "UserRequestManager", builder);
                if(response.resultCode!=1001){
                    response.getMessage();
                }
                return;
        }
    }

    /**
     * Type 10 opens the relay manager route and then dismisses the dialog, which must therefore be
     * non-null; every other type only dismisses and tolerates null. The string arguments are not
     * read.
     */
    @Override
    public void onChoice(DialogInterface di, String... ss) {
        int i = this.type;
        switch (i) {
            case 10:
                int relayValue = RelayOnView.DEFAULT_VALUE;
                CommonUtils3.navigate("/app/setting/relay/manager");
                di.dismiss();
                break;
            default:
                int nvrValue = NvrSearchResultActivity.DEFAULT_VALUE;
                if (di != null) {
                    di.dismiss();
                }
                break;
        }
    }

    /**
     * Emits one empty string per subscription and never calls onComplete, so subscribers see
     * exactly one item and the stream stays open.
     */
    @Override
    public void subscribe(ObservableEmitter callback) {
        callback.onNext("");

    }

    /**
     * Type 2 returns true only when both Booleans are true, and && skips the second cast when the
     * first is false. Other types return the two strings as a two-element array in argument order.
     */
    @Override
    public Object apply(Object first, Object second) {
        int i=this.type;
        switch (i) {
            case 2:
                return ((Boolean)first)&&((Boolean)second);
            default:
                return new String[]{((String)first), ((String)second)};
        }
    }

    @Override
    public void onCameraPlayerVideoSeek() {

    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        PutObjectRequest putRequest = (PutObjectRequest)request;
    }

    /**
     * Type 0 passes an announcement only while the settings store has not recorded its id as
     * shown; PushDispatcher type 2 records the id after displaying it. Other types pass only the
     * exact event name "EVENT_SHARE_DIALOG".
     */
    @Override
    public boolean test(Object value) {
        int i=this.type;
        boolean notShown;
        switch (i) {
            case 0:
                Announcement announcement = (Announcement)value;
                FenrofenApplication fenrofenApp = FenrofenApplication.instance;
                SettingsStore.getCacheInstance();
                notShown = !SettingsStore.isAnnouncementShown(announcement.getAnnouncementId());
                return notShown;
            default:
                String event = (String)value;
                FenrofenApplication fenrofenApp2 = FenrofenApplication.instance;
                return event.equals("EVENT_SHARE_DIALOG");
        }
    }
    /**
     * Extra arguments are dropped and only type is kept, so every constructor yields the same
     * behaviour for the same type.
     */
    public CallbackHandler(int type, Object first, Object second){
        this.type=type;
    }

    public CallbackHandler(Object value, int type){
        this.type=type;
    }

    @Override
    public Object apply(Object value) {
        int i= this.type;
        String path=(String) value;
        switch (i) {
            case 23:
                return Uri.parse("file://" + path);
            case 24:
                return Uri.parse("file://" + path);
            case 25:
                return Uri.parse("file://" + path);
            case 26:
                return Uri.parse("file://" + path);
            case 27:
                return Uri.parse("file://" + path);
            case 28:
                return Uri.parse("file://" + path);
            default:
                return Uri.parse("file://" + path);
        }
    }

}
